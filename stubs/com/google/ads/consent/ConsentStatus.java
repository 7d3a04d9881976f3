// Stand-in for the Google Mobile Ads Consent SDK's ConsentStatus (not served by any registry): the
// user's consent to personalised ads.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
