// Stand-in for android.viewbinding.ViewBinding (the viewbinding artifact is not served by any
// registry): the interface data binding's ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
