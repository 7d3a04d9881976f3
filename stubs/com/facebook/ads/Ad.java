// Stand-in for Facebook Audience Network's Ad (not served by any registry): what the listeners are
// told about.
package com.facebook.ads;

public interface Ad {

    /**
     * Only loadAd is declared in this stub; the library's Ad also declares destroy and
     * getPlacementId.
     */
    void loadAd();
}
