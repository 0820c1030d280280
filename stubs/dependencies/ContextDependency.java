// Stand-in for a component that wraps the application Context.
package dependencies;
import android.content.Context;

public final class ContextDependency {
    public final Context context;
    public ContextDependency(Context context) { this.context = context; }
}
