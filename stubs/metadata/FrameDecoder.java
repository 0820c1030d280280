// Stand-in for media3 Id3Decoder: the predicate that picks which ID3 frames to decode.
package metadata;
public final class FrameDecoder {
    public final FramePredicate framePredicate;
    public FrameDecoder(FramePredicate framePredicate) { this.framePredicate = framePredicate; }

    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
