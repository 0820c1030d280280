// Stand-in for media3 ExoPlayer: the player the app builds.
package androidx.media3.exoplayer;

import android.content.Context;
import androidx.media3.common.Player;

public interface ExoPlayer extends Player {
    final class Builder {
        private boolean built;

        /**
         * The context is ignored, unlike the real builder.
         */
        public Builder(Context context) {}

        public ExoPlayer build() {
            if (built) throw new IllegalStateException("build() already called");
            built = true;
            return new d_2();
        }
    }
}
