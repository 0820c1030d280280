/*
 * Gives an abstract base for DRM session managers, plus the exception type for an unsupported DRM
 * scheme.
 */
package media.drm;

public abstract class DrmManagerProvider implements DrmSessionManager {


    public static final class UnsupportedDrmException extends Exception {
    }

}
