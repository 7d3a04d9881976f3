// Stand-in for Google Mobile Ads' AdMobAdapter (not served by any registry): only the class
// itself, which names the AdMob network extras of an AdRequest.
package com.google.ads.mediation.admob;

/**
 * The key class of AdMob's network extras bundle.
 */

public class AdMobAdapter {
}
