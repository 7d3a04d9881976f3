// Stand-in for Facebook Audience Network's InterstitialAdListener (not served by any registry): an
// AdListener that is also told when an interstitial is displayed and dismissed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
