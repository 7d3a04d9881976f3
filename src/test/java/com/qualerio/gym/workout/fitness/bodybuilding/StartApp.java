/*
 * Launches the app as a launcher tap would under Robolectric, waits for the splash screen to start
 * its next screen, builds that screen from the recorded intent, prints the texts it shows and
 * renders its window into a 720 by 1280 PNG. The steps run in a fixed order: the Picasso provider
 * is registered before any activity exists, the splash result is polled, and only then is the next
 * screen measured and drawn. printTexts walks the view tree depth first.
 */
package com.qualerio.gym.workout.fitness.bodybuilding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app under Robolectric as Android would on a fresh install, lets the
 * splash pass, prints the screen it opened with its texts and writes target/start.png of it.
 * Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Authority under which PicassoProvider is registered before the splash is built.
     */
    private static final String PICASSO = "com.qualerio.gym.workout.fitness.bodybuilding.com.squareup.picasso";

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, PICASSO);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("Opened " + splash.getClass().getSimpleName());
        Intent next = null;
        // Polls for at most 300 rounds, each sleeping 20 ms of real time and advancing the main
        // looper by 100 ms, so the splash gets about 6 s of real time and 30 s of looper time to
        // start a screen; getNextStartedActivity consumes the intent it returns.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("the splash opened no screen");
        // The class named by the intent's component is loaded and checked as an Activity;
        // asSubclass throws ClassCastException for any other class.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Opened " + type.getSimpleName() + ", showing:");
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // An exact measure and layout to 720 by 1280 size the views to match the bitmap created
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }

    /**
     * Skips a view that is not VISIBLE together with its whole subtree, prints a TextView's text
     * or, when the text is empty, its hint, and then recurses into children in index order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
