/*
 * Opens MainActivity and counts AdManager log lines by prefix to confirm that each failed ad load
 * reached its listener. It also checks that the ad card and the exit dialog's ad view stay hidden.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.util;

import android.view.View;
import android.view.ViewGroup;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;

public class AdManagerTest extends AppTest {

    /**
     * Counts entries logged under AdManager's class name whose message starts with the given
     * prefix.
     */
    private static long logged(String start) {
        return ShadowLog.getLogsForTag(AdManager.class.getName()).stream().filter(l -> l.msg.startsWith(start)).count();
    }

    @Test
    public void failedLoadsReachTheirListenersAndLeaveTheAdsHidden() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for exactly one native ad failure before checking the card.
        idleUntil(() -> logged("onNativeAppInstallAdFailedToLoad") == 1);
        ViewGroup card = main.findViewById(R.id.ad_container);
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(0, card.getChildCount());
        assertEquals(1, logged("AdMob BannerAd -> onAdFailedToLoad"));
        // Pressing back opens the dialog that holds the interstitial ad view.
        main.onBackPressed();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.adView).getVisibility());
        assertEquals(1, logged("AdMob InterstitialAd -> onAdFailedToLoad"));
        // The second interstitial listener is expected to log two errors.
        assertEquals(2, logged("Facebook InterstitialAd -> onError"));
    }
}
