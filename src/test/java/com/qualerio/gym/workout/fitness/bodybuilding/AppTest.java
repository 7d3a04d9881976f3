/*
 * Resets app-wide state before every test and offers two helpers for Room. idleUntil pumps the
 * main looper until a condition holds. query runs a call on a background thread and waits for its
 * result.
 */
package com.qualerio.gym.workout.fitness.bodybuilding;

import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AdManager;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;
import com.qualerio.gym.workout.fitness.bodybuilding.util.ReminderScheduler;
import com.qualerio.gym.workout.fitness.bodybuilding.util.SpeechManager;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests: each test starts from a fresh install. Robolectric gives each test a new
 * application and data folder, but the app's singletons live in static fields, so they are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshApp() throws Exception {
        // The old database is closed before it is dropped, so its connection does not stay open
        // into the next test; null means no earlier test opened it.
        AppDatabase db = (AppDatabase) drop(AppDatabase.class, "instance");
        if (db != null) db.close();
        drop(PrefsManager.class, "instance");
        drop(SpeechManager.class, "instance");
        drop(AdManager.class, "instance");
        drop(ReminderScheduler.class, "instance");
        // Registers Picasso's provider under the authority it would have in the app: the package
        // name followed by ".com.squareup.picasso".
        Robolectric.setupContentProvider(PicassoProvider.class,
                "com.qualerio.gym.workout.fitness.bodybuilding.com.squareup.picasso");
    }

    /** Idles the main looper until done holds (Room posts LiveData values from its own thread). */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds; each one advances the main looper by 50 ms and sleeps 10 ms of real
        // time so Room's thread can post.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Runs a database call off the main thread, where Room refuses it, and returns its result. */
    protected static <T> T query(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        // Waits at most 10 seconds. A timeout throws TimeoutException, and an exception from call
        // arrives wrapped in ExecutionException.
        return task.get(10, TimeUnit.SECONDS);
    }

    private static Object drop(Class<?> type, String name) throws Exception {
        // Reads the static field through reflection, sets it to null and returns the old value; a
        // wrong name throws NoSuchFieldException.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(null);
        field.set(null, null);
        return value;
    }
}
