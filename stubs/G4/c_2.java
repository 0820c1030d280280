// Stand-in for media3 ExoPlayer.Builder: holds the context the suppliers build from.
package G4;
public final class c_2 {
    public final Object b;
    public c_2(Object context) { this.b = context; }
}
