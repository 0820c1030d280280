// Stand-in for AndroidX ContextCompat (obfuscated name).
package G;
import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {}
    public static Drawable getDrawable(Context context, int id) { return context.getDrawable(id); }
}
