// Stand-in for Firebase JobDispatcher's Job (not served by any registry): the description of a
// unit of work, built by Job.Builder.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/**
 * Which JobService runs, under which tag, when, how often and with which extras.
 */

public final class Job implements JobParameters {
    private final Class<? extends JobService> service;
    private final String tag;
    private final int lifetime;
    private final boolean recurring;
    private final JobTrigger trigger;
    private final boolean replaceCurrent;
    private final Bundle extras;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        lifetime = builder.lifetime;
        recurring = builder.recurring;
        trigger = builder.trigger;
        replaceCurrent = builder.replaceCurrent;
        extras = builder.extras;
    }

    public Class<? extends JobService> getService() {
        return service;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public int getLifetime() {
        return lifetime;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public JobTrigger getTrigger() {
        return trigger;
    }

    public boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private int lifetime;
        private boolean recurring;
        private JobTrigger trigger;
        private boolean replaceCurrent;
        private Bundle extras;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Nothing is checked here, while JobDispatcher's build() validates the job and throws when
         * it is invalid. An unset trigger also stays null here instead of defaulting to
         * Trigger.NOW.
         */
        public Job build() {
            return new Job(this);
        }
    }
}
