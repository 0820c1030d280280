/*
 * Gives a DRM session that only carries a preset error. It offers no crypto config, reports a
 * fixed state, never asks for a secure decoder and ignores acquire and release.
 */
package media.drm;

import androidx.annotation.Nullable;

import common.Constants;

import decoder.CryptoConfig;

import java.util.UUID;

public final class ClearDrmSession implements DrmSession {


    public final DrmSession.DrmSessionException error;

    public ClearDrmSession(DrmSession.DrmSessionException error) {
        this.error = error;
    }

    @Nullable
    @Override
    public CryptoConfig getCryptoConfig() {
        return null;
    }

    @Nullable
    @Override
    public DrmSession.DrmSessionException getError() {
        return error;
    }

    @Override
    public int getState() {
        // The state is constant, because this session never moves through any other state.
        return 1;
    }

    @Override
    public boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    /**
     * There is no reference count, so acquire and release calls need not be balanced.
     */
    @Override
    public void acquire(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {
        // Do nothing.
    }

    @Override
    public void release(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {
        // Do nothing.
    }

    @Override
    public UUID getSchemeUuid() {
        // Returns the shared empty UUID constant in place of a real scheme id.
        return Constants.EMPTY_UUID;
    }

    @Override
    public boolean isPlaceholder() {
        return false;
    }
}
