// Stand-in for media3 HorizontalTextInVerticalContextSpan: a marker span without data.
package subtitle;
public final class MarkerSpan {
    public MarkerSpan() {}
}
