// Stand-in for FirebaseRemoteConfigFetchThrottledException.
package remoteconfig;
/**
 * Extends Exception, not FirebaseRemoteConfigException.
 */
public class FetchThrottledException extends Exception {
    public final long throttleEndTimeMillis;
    public FetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
