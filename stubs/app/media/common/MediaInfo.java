// Stand-in for media3 MediaMetadata: the title of the current item.
package app.media.common;
public final class MediaInfo {
    public final CharSequence title;
    public MediaInfo(CharSequence title) { this.title = title; }
}
