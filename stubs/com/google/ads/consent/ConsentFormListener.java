// Stand-in for the Google Mobile Ads Consent SDK's ConsentFormListener (not served by any
// registry): the events of a ConsentForm. Every method does nothing unless overridden.
package com.google.ads.consent;

public abstract class ConsentFormListener {

    public void onConsentFormLoaded() {
    }

    public void onConsentFormError(String reason) {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
}
