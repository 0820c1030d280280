/*
 * Picks the DRM session manager for a media item. acquireSessionManager requires a local
 * configuration on the item and returns the no-op manager.
 */
package media.drm;

import common.MediaItem;

import datasource.DataSourceFactory;

import java.util.HashMap;

public final class DrmSessionFactory {

    public final Object lock = new Object();


    public static DrmManagerProvider createSessionManager(MediaItem.DrmConfiguration drmConfiguration) {

        DataSourceFactory mediaDrmCallback = new DataSourceFactory();
        drmConfiguration.getClass();
        new HashMap<>();
        throw null;
    }

    /**
     * Throws NullPointerException when the item has no local configuration; otherwise the result
     * does not depend on the item.
     */
    public final DrmSessionManager acquireSessionManager(MediaItem mediaItem) {
        mediaItem.localConfiguration.getClass();
        mediaItem.localConfiguration.getClass();
        return DrmSessionManager.NO_OP;
    }
}
