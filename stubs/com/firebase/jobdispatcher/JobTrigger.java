// Stand-in for Firebase JobDispatcher's JobTrigger (not served by any registry): when a job runs.
// Only the execution window is stood in for.
package com.firebase.jobdispatcher;

public abstract class JobTrigger {

    private JobTrigger() {
    }

    /**
     * Runs the job between windowStart and windowEnd seconds after it is scheduled.
     */
    public static final class ExecutionWindowTrigger extends JobTrigger {
        private final int windowStart;
        private final int windowEnd;

        ExecutionWindowTrigger(int windowStart, int windowEnd) {
            this.windowStart = windowStart;
            this.windowEnd = windowEnd;
        }

        public int getWindowStart() {
            return windowStart;
        }

        public int getWindowEnd() {
            return windowEnd;
        }
    }
}
