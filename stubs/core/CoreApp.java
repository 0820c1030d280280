// Stand-in for FirebaseApp as its components see it: the context, a persistence key, and the deleted check.
package core;
import android.content.Context;

public final class CoreApp {
    public final Context context;
    public final String name;
    private volatile boolean deleted;

    public CoreApp(Context context, String name) { this.context = context; this.name = name; }

    public String identifier() { return name + "+" + context.getPackageName(); }

    public void ensureActive() { if (deleted) throw new IllegalStateException("FirebaseApp was deleted"); }

    public void delete() { deleted = true; }
}
