// Stand-in for Firebase JobDispatcher's FirebaseJobDispatcher (not served by any registry): builds
// jobs and passes scheduling and cancelling on to its Driver.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * The job is neither validated nor answered with a result code here, unlike JobDispatcher's
     * schedule.
     */
    public void schedule(Job job) {
        driver.schedule(job);
    }

    public void cancelAll() {
        driver.cancelAll();
    }
}
