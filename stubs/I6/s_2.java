// Stand-in for media3 DefaultDataSource.Factory: keeps the context.
package I6;
import android.content.Context;

public final class s_2 {
    public final Context context;
    public s_2(Context context) { this.context = context; }
}
