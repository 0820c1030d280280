// Stand-in for a media3 key/value metadata entry (e.g. a Vorbis comment).
package metadata;
public final class MetadataEntry {
    public final String key;
    public final String value;
    public MetadataEntry(String key, String value) { this.key = key; this.value = value; }
}
