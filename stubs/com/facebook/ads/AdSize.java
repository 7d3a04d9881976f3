// Stand-in for Facebook Audience Network's AdSize (not served by any registry): the size of a
// banner AdView.
package com.facebook.ads;

public enum AdSize {
    /**
     * Only one size exists here, while Audience Network's AdSize is a class that offers several
     * banner and rectangle sizes.
     */
    BANNER_HEIGHT_50
}
