// Stand-in for Firebase Remote Config: fetch settings.
package com.google.firebase.remoteconfig;

/**
 * Only the minimum fetch interval is kept; Firebase's own settings class also holds a fetch
 * timeout.
 */
public class FirebaseRemoteConfigSettings {
    private final long minimumFetchInterval;

    FirebaseRemoteConfigSettings(Builder b) { minimumFetchInterval = b.minimumFetchInterval; }

    public long getMinimumFetchIntervalInSeconds() { return minimumFetchInterval; }

    public static class Builder {
        long minimumFetchInterval = 43200L;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
            minimumFetchInterval = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(this); }
    }
}
