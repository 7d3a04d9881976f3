// Stand-in for Google Mobile Ads' MediaView (not served by any registry): a plain, empty
// FrameLayout usable in layouts where a native ad's video or main image would play.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The media area of a native ad layout; it shows nothing.
 */

public final class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
