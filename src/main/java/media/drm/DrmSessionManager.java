/*
 * Sets the contract by which a player asks for DRM sessions per format, after binding the manager
 * with setPlayer. It also holds NO_OP, a shared manager that supports no DRM and turns protected
 * formats into error sessions.
 */
package media.drm;

import analytics.PlayerId;

import android.os.Looper;

import androidx.annotation.Nullable;

import common.Format;

public interface DrmSessionManager {

    interface ReleasableReference {

        /**
         * Shared reference whose release does nothing, so it may be released any number of times.
         */
        public static final Strings NOOP = new Strings(0);

        void release();
    }

    /** A manager that supports no DRM. */
    DrmSessionManager NO_OP = new DrmSessionManager() {

        @Override
        public final int getCryptoType(Format format) {
            // 1 marks a format that carries DRM init data and 0 one that does not, so the player
            // can tell protected media from clear media.
            return format.drmInitData != null ? 1 : 0;
        }

        @Nullable
        @Override
        public final DrmSession acquireSession(
                @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
            // Clear formats need no session, so null is returned, while protected ones get a
            // session that reports error 6001 wrapping NoDrmException.
            if (format.drmInitData == null) {
                return null;
            }
            return new ClearDrmSession(
                    new DrmSession.DrmSessionException(
                            new NoDrmException(), 6001));
        }

        @Override
        public final void setPlayer(Looper playbackLooper, PlayerId playerId) {}
    };

    /**
     * Both lifecycle hooks do nothing by default, so managers with no resources need not override
     * them.
     */
    default void prepare() {}

    default void release() {}

    int getCryptoType(Format format);

    @Nullable
    DrmSession acquireSession(
            @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format);

    void setPlayer(Looper playbackLooper, PlayerId playerId);

}
