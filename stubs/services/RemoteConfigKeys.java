// Stand-in for Firebase RemoteConfigComponent: hands out the default Remote Config instance.
package services;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigKeys {
    public FirebaseRemoteConfig getDefault() { return FirebaseRemoteConfig.getInstance(); }
}
