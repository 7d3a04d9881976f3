// Stand-in for Google Mobile Ads' AdListener (not served by any registry): the callbacks an ad
// reports its load to. Every method does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Receives the events of an ad's load. The stand-in ads only ever call onAdFailedToLoad.
 */

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
