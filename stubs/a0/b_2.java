// Stand-in for media3 DefaultExtractorsFactory built with flags.
package a0;
public final class b_2 {
    public final Object flags;
    public b_2(Object flags) { this.flags = flags; }
}
