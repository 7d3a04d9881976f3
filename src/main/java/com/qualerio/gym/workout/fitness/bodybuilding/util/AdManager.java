/*
 * Loads and shows AdMob and Facebook advertisements from one lazily created shared instance.
 * Creating it builds both interstitials from resource unit ids and starts loading them. Each
 * interstitial starts a fresh load after it is closed, or when a show is asked for before it is
 * ready. Every AdMob request goes through buildAdRequest, which reads the npa preference from
 * PrefsManager. Native ads are inflated into one of two layouts, bound by populateUnifiedNativeAd
 * and placed in the caller's container, while banners are attached to caller views only once
 * loaded.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.squareup.picasso.Picasso;
import com.qualerio.gym.workout.fitness.bodybuilding.Application;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;

import java.util.List;

/**
 * A Singleton class that handles all of the business logic concerning advertisements both from Facebook and AdMob.
 */

public class AdManager {
    /**
     * Chooses the layout that loadNativeAd inflates: REGULAR_TYPE uses ad_app_install, and any
     * other value uses banner_ad_app_install.
     */
    public enum AdLayoutType {REGULAR_TYPE, BANNER_TYPE}

    private final String TAG = AdManager.class.getName();
    private static AdManager instance = null;

    /**
     * Both interstitials live as long as this instance. Their listeners call the load methods
     * again, so a new ad is prepared after each one is closed.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private InterstitialAd facebookInterstitial;

    /**
     * Uses the application context rather than an activity, so Application.getInstance() must
     * already return a context before the first getInstance() call. Both loads start here but only
     * when the network is connected; otherwise the first show call starts them.
     */
    private AdManager() {
        Context context = Application.getInstance();
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        adMobInterstitial.setAdUnitId(context.getString(R.string.interstitial_ad_unit));
        facebookInterstitial = new InterstitialAd(context, context.getString(R.string.interstitial_facebook));
        loadAdMobInterstitial();
        loadFacebookInterstitial();
    }

    /**
     * The first call constructs the instance and starts both interstitial loads, and later calls
     * return that same object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Binds the ad's headline, body, call to action, icon, media or image, and star rating to the
     * views with the appinstall ids, then sets the ad on the view. Both inflated layouts must
     * contain every one of those ids. A null ad leaves the view untouched.
     */
    private void populateUnifiedNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        try {
            if (nativeAd != null) {
                final UnifiedNativeAd unifiedNativeAd = nativeAd;

                if (unifiedNativeAd != null) {
                    // Fetched first because hasVideoContent() later decides between the media view
                    // and the image view.
                    com.google.android.gms.ads.VideoController vc = unifiedNativeAd.getVideoController();

                    vc.setVideoLifecycleCallbacks(new com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    });

                    // The views are registered here so that the adView getters below return them.
                    // The casts to TextView, Button, ImageView and RatingBar must match the
                    // layout; otherwise a ClassCastException is caught below, and the ad is never
                    // set on the view.
                    adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
                    adView.setBodyView(adView.findViewById(R.id.appinstall_body));
                    adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
                    adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));

                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                    // The icon falls back to the first of getImages(). If that list is empty, get(0)
                    // throws and the catch below ends population.
                    if (unifiedNativeAd.getIcon().getUri() != null) {
                        // Picasso loads the image asynchronously, so the icon may appear after the
                        // ad view is already attached.
                        Picasso.get().load(unifiedNativeAd.getIcon().getUri()).into((ImageView) adView.getIconView());
                        Log.d(TAG, "getIcon() -> getUri()");
                    } else {
                        Picasso.get().load(unifiedNativeAd.getImages().get(0).getUri()).into((ImageView) adView.getIconView());
                        Log.d(TAG, "getImages() -> getUri()");
                    }

                    MediaView mediaView = adView.findViewById(R.id.appinstall_media);
                    ImageView mainImageView = adView.findViewById(R.id.appinstall_image);
                    // One of the two views stays: the media view when vc.hasVideoContent() is true,
                    // otherwise the image view showing the first image, if there is one.
                    if (vc.hasVideoContent()) {
                        adView.setMediaView(mediaView);
                        mainImageView.setVisibility(View.GONE);
                    } else {
                        adView.setImageView(mainImageView);
                        mediaView.setVisibility(View.GONE);

                        List<com.google.android.gms.ads.formats.NativeAd.Image> images = unifiedNativeAd.getImages();
                        // With no images, the image view stays empty but still visible.
                        if (images.size() > 0) {
                            Picasso.get().load(images.get(0).getUri()).into(mainImageView);
                        }
                    }

                    // A null getStarRating() hides the stars with INVISIBLE, not GONE, so the layout
                    // keeps their space.
                    if (unifiedNativeAd.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                    // Called last, after every asset is bound, so an exception earlier skips it.
                    adView.setNativeAd(unifiedNativeAd);
                }
            }
        } catch (Exception e) {
            // Any failure is only printed, and loadNativeAd still adds the partly filled view to
            // its container.
            e.printStackTrace();
        }
    }


    /**
     * Builds the request used by every AdMob load in this class. When the stored npa flag is true,
     * an extras bundle maps the npa string resource to "1" and is attached for AdMobAdapter. When
     * the flag is false or was never stored, getBoolean returns false and a plain request is
     * built.
     */
    private AdRequest buildAdRequest() {
        AdRequest.Builder builder;
        if (PrefsManager.getInstance().getBoolean(Application.getInstance().getString(R.string.npa))) {
            Bundle extras = new Bundle();
            extras.putString(Application.getInstance().getString(R.string.npa), "1");
            Log.d(TAG, "consent status: npa");
            builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
        } else {
            Log.d(TAG, "consent status: pa");
            builder = new AdRequest.Builder();
        }
        return builder.build();
    }


    /**
     * Does nothing when offline. Otherwise it requests an ad and installs a listener whose
     * onAdClosed calls this method again, so the next ad is already loading after each one is
     * shown. Failures are only logged and start no retry.
     */
    private void loadAdMobInterstitial() {
        if (AppUtils.isNetworkConnected(Application.getInstance())) {
            adMobInterstitial.loadAd(buildAdRequest());

            // Set after loadAd() and again on every call, replacing the previous listener on the
            // shared interstitial.
            adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.d(TAG, "AdMob InterstitialAd -> onAdFailedToLoad");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d(TAG, "AdMob InterstitialAd -> onAdLoaded");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.d(TAG, "AdMob InterstitialAd -> onAdClosed");
                    loadAdMobInterstitial();
                }
            });
        }
    }

    /**
     * Same pattern as the AdMob interstitial: offline it does nothing, and onInterstitialDismissed
     * calls this method again to start another load.
     */
    private void loadFacebookInterstitial() {
        if (AppUtils.isNetworkConnected(Application.getInstance())) {
            // Each call installs a new listener, replacing the previous one, before starting the
            // load.
            facebookInterstitial.setAdListener(new com.facebook.ads.AbstractAdListener() {
                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    super.onAdLoaded(ad);
                    Log.d(TAG, "Facebook InterstitialAd -> onAdLoaded");
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    super.onError(ad, adError);
                    Log.d(TAG, "Facebook InterstitialAd -> onError: " + adError.getErrorMessage());
                }

                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                    super.onInterstitialDisplayed(ad);
                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    super.onInterstitialDismissed(ad);
                    loadFacebookInterstitial();
                }
            });
            facebookInterstitial.loadAd();
        }
    }

    /**
     * Requests one native ad and, when it arrives, inflates the layout picked by adLayoutType,
     * fills it and replaces whatever frameLayout held. Nothing happens offline. The given context
     * is used for inflation and the ad unit id, while the network check uses the application
     * context.
     */
    @SuppressLint("InflateParams")
    public void loadNativeAd(final Context context, final FrameLayout frameLayout, final AdLayoutType adLayoutType) {
        if (AppUtils.isNetworkConnected(Application.getInstance())) {
            com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(context, context.getString(R.string.native_ad_unit))
                    .forUnifiedNativeAd(nativeAd -> {
                        Log.d(TAG, "onNativeAppInstallAdLoaded");
                        UnifiedNativeAdView unifiedNativeAdView;

                        if (adLayoutType == AdLayoutType.REGULAR_TYPE) {
                            // Inflated with no parent, as the lint suppression on this method
                            // allows, because the view is added to frameLayout only after it has
                            // been populated.
                            unifiedNativeAdView = (UnifiedNativeAdView) LayoutInflater.from(context)
                                    .inflate(R.layout.ad_app_install, null);
                        } else {
                            unifiedNativeAdView = (UnifiedNativeAdView) LayoutInflater.from(context)
                                    .inflate(R.layout.banner_ad_app_install, null);
                        }

                        populateUnifiedNativeAd(nativeAd, unifiedNativeAdView);
                        // Clearing first keeps at most one ad view in the container when this
                        // method is called again.
                        frameLayout.removeAllViews();
                        frameLayout.addView(unifiedNativeAdView);

                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            Log.d(TAG, "onNativeAppInstallAdFailedToLoad");
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The container may start out GONE. It is made visible only when onAdLoaded()
                            // fires.
                            if (frameLayout.getVisibility() == View.GONE) {
                                frameLayout.setVisibility(View.VISIBLE);
                            }
                            Log.d(TAG, "onNativeAppInstallAdLoaded");
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Log.d(TAG, "onNativeAppInstallAdClosed");
                        }
                    }).build();
            // The request carries the same consent extras as the interstitials.
            adLoader.loadAd(buildAdRequest());
        }
    }


    /**
     * Does not check the network and does nothing if linearLayout is null. The banner view is
     * added only in the onAdLoaded callback, replacing any existing children.
     */
    public void loadBannerAd(final Context context, final LinearLayout linearLayout) {
        // A new Facebook banner view is created on every call, before the null check, so each call
        // requests a separate ad.
        final com.facebook.ads.AdView bannerAd = new com.facebook.ads.AdView(context, context.getString(R.string.banner_facebook),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        if (linearLayout != null) {
            bannerAd.loadAd();
            bannerAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    Log.d(TAG, "Facebook BannerAd -> onAdLoaded");
                    linearLayout.removeAllViews();
                    linearLayout.addView(bannerAd);
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    Log.d(TAG, "Facebook BannerAd -> onError: " + adError.getErrorMessage());
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            });
        }
    }

    /**
     * Does nothing when offline or when adView is null. In onAdLoaded, a GONE
     * adView is made visible.
     */
    public void loadAdMobBanner(AdView adView) {

        if (AppUtils.isNetworkConnected(Application.getInstance())) {
            if (adView != null) {
                // Reuses the caller's AdView, so repeated calls reload into the same view and
                // replace its listener.
                adView.loadAd(buildAdRequest());

                adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        Log.d(TAG, "AdMob BannerAd -> onAdFailedToLoad");
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.d(TAG, "AdMob BannerAd -> onAdLoaded");
                        // Only a GONE view is changed; an INVISIBLE one stays hidden.
                        if (adView.getVisibility() == View.GONE) {
                            adView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * If isLoaded() is false, nothing is shown this time and a new load starts; the caller must call
     * again later.
     */
    public void showAdMobInterstitial() {
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        } else {
            loadAdMobInterstitial();
        }
    }

    /**
     * If isAdLoaded() is false, nothing is shown this time and a new load starts instead.
     */
    public void showFacebookInterstitial() {
        if (facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        } else {
            loadFacebookInterstitial();
        }
    }
}
