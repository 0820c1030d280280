/*
 * Defines the event dispatcher handed to DRM session acquire and release. It bundles the listener
 * list with the window index and media period that events refer to.
 */
package media.drm;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

import source.MediaSource;

public interface DrmSessionEventListener {

    final class EventDispatcher {


        /**
         * A copy-on-write list lets entries be added or removed while another thread iterates, and
         * each iteration sees a fixed snapshot.
         */
        public final CopyOnWriteArrayList<ListenerEntry> listeners;
        public final int windowIndex;
        @Nullable
        public final MediaSource.PeriodId mediaPeriodId;

        /**
         * The default dispatcher starts with an empty listener list, window 0 and no media period.
         */
        public EventDispatcher() {
            this(
                    new CopyOnWriteArrayList<>(),
                    /* windowIndex= */ 0,
                    /* mediaPeriodId= */ null);
        }

        public EventDispatcher(
                CopyOnWriteArrayList<ListenerEntry> listeners,
                int windowIndex,
                @Nullable MediaSource.PeriodId mediaPeriodId) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }


        public static final class ListenerEntry {

            public Object listener;
        }

    }

}
