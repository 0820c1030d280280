/*
 * Turns on looping for each MediaPlayer as soon as it reports prepared, so playback repeats.
 */
package app.ruler.callbacks;

import android.media.MediaPlayer;

public final class LoopingPlayerListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
