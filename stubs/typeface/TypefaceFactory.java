// Stand-in for AndroidX TypefaceCompat: builds a typeface from fetched font files through the framework.
package typeface;
import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontsContract;

public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();
    private TypefaceFactory() {}

    public Typeface createFromFontInfo(Context context, FontsContract.FontInfo[] fonts, int style) {
        // The style argument is ignored here, unlike TypefaceCompat.
        return FontsContract.buildTypeface(context, null, fonts);
    }
}
