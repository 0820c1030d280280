// Stand-in for FirebaseApp as its components see it: the context and a persistence key; it is never deleted, so ensureActive passes.
package core;
import android.content.Context;

public final class CoreApp {
    public final Context context;
    public final String name;

    public CoreApp(Context context, String name) { this.context = context; this.name = name; }

    /**
     * Joins the raw name and package; FirebaseApp's key Base64-encodes the name and application
     * ID.
     */
    public String identifier() { return name + "+" + context.getPackageName(); }

    public void ensureActive() {}
}
