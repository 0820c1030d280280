// Stand-in for a media3 track entry holding one value.
package tracks;
public final class TrackItem {
    public final Object value;
    public TrackItem(Object value) { this.value = value; }
}
