/*
 * Describes a DRM session: its crypto config, error, state, scheme UUID and secure decoder need,
 * with acquire and release calls that take an optional event dispatcher.
 */
package media.drm;

import androidx.annotation.Nullable;

import decoder.CryptoConfig;

import java.io.IOException;
import java.util.UUID;

public interface DrmSession {

    final class DrmSessionException extends IOException {

        /**
         * Carries a numeric code beside the cause; for example, the no-op manager uses 6001 for
         * protected content it cannot play.
         */
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }

    @Nullable
    CryptoConfig getCryptoConfig();

    @Nullable
    DrmSessionException getError();

    int getState();

    boolean requiresSecureDecoder(String mimeType);

    /**
     * Real sessions keep this false; implementations override it only to mark a placeholder.
     */
    default boolean isPlaceholder() {
        return false;
    }

    void acquire(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher);

    void release(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher);

    UUID getSchemeUuid();
}
