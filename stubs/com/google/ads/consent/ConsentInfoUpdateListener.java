// Stand-in for the Google Mobile Ads Consent SDK's ConsentInfoUpdateListener (not served by any
// registry): the answer to ConsentInformation.requestConsentInfoUpdate.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
