// Stand-in for media3 ExoPlayer component bundle: the context, allocator and load control it was built from.
package F4;
import G.e_2;
import c0.a_2;
import android.content.Context;

public final class i_2 {
    public final Context context;
    public final a_2 allocator;
    public final e_2 loadControl;
    public i_2(Context context, a_2 allocator, e_2 loadControl) { this.context = context; this.allocator = allocator; this.loadControl = loadControl; }
}
