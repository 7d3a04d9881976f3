// Stand-in for Firebase JobDispatcher's JobService (not served by any registry): a started
// Service that runs the job the GooglePlayDriver's alarm names.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * onStartJob runs on the main thread with the job's tag and extras. Returning false ends the job
 * there; otherwise jobFinished ends it. The stand-in does not retry a job, so needsReschedule is
 * not acted on.
 */

public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        // stopSelf() without a start id stops the whole service, even if another job has started
        // it since.
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobParameters job = new Job.Builder()
                .setService(getClass())
                .setTag(intent.getStringExtra(GooglePlayDriver.EXTRA_TAG))
                .setExtras(intent.getBundleExtra(GooglePlayDriver.EXTRA_EXTRAS))
                .build();
        if (!onStartJob(job)) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
