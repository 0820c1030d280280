// Stand-in for media3 DefaultDrmSessionManager: only its preacquired session reference.
package F0;
import media.drm.DrmSessionManager;

public final class K_2 {
    private K_2() {}

    public static final class b_2 {
        public final DrmSessionManager.ReleasableReference b;
        public b_2(DrmSessionManager.ReleasableReference session) { this.b = session; }
    }
}
