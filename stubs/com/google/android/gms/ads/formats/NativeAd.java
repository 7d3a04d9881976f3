// Stand-in for Google Mobile Ads' NativeAd (not served by any registry): only its Image type,
// which UnifiedNativeAd hands out for the icon and the images.
package com.google.android.gms.ads.formats;

import android.net.Uri;

/**
 * Holder of the native ad asset types.
 */

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Uri getUri();
    }
}
