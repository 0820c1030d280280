// Stand-in for media3 SubtitleParser: only the default factory is named.
package subtitle;
public interface Parser {
    interface Factory {
        Factory DEFAULT = new Factory() {};
    }
}
