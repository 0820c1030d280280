// Stand-in for media3 Metadata: a list of metadata entries.
package metadata;
import java.util.Arrays;
import java.util.List;

public final class Metadata {
    public final List<MetadataEntry> entries;
    public Metadata(MetadataEntry... entries) { this.entries = Arrays.asList(entries); }
}
