// Stand-in for Firebase JobDispatcher's Driver (not served by any registry): the scheduling engine
// a FirebaseJobDispatcher hands its jobs to.
package com.firebase.jobdispatcher;

public interface Driver {

    /**
     * Both return nothing here, while JobDispatcher's Driver returns a result code from schedule
     * and cancelAll and can also cancel a single tag.
     */
    void schedule(Job job);

    void cancelAll();
}
