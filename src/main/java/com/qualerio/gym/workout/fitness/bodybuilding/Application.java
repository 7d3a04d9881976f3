/*
 * Keeps a static reference to the Application, assigned in onCreate after the framework's own
 * setup, so code without a Context can fetch one later.
 */
package com.qualerio.gym.workout.fitness.bodybuilding;

/**
 * The running application. Classes without a Context of their own reach it through getInstance().
 */
public class Application extends android.app.Application {

    private static Application instance;

    /**
     * Returns the application once onCreate has run, null before.
     */
    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
