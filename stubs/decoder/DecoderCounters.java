// Stand-in for media3 DecoderCounters: decoder statistics, guarded by the instance lock.
package decoder;
public final class DecoderCounters {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
