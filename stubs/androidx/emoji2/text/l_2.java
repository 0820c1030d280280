// Stand-in for AndroidX emoji2 FontRequestEmojiCompatConfig (obfuscated form): its loader fetches the emoji font through the framework's font provider.
package androidx.emoji2.text;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

public final class l_2 {
    private l_2() {}

    /** Receives the loaded metadata or the failure. */
    public abstract static class Callback {
        public abstract void a(Throwable throwable);
        public abstract void b(n_2 metadataRepo);
    }

    /** Loads the emoji font named by a font request. */
    public static final class b_2 {
        /** The context fonts are fetched with. */
        public final Context a;
        /** Guards h. */
        public final Object d = new Object();
        /** Where the result goes; null once loading is over. */
        public Callback h;
        private final FontRequest request;

        public b_2(Context context, FontRequest request, Callback callback) {
            a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.request = request;
            h = callback;
        }

        /** Cleans up after a load: the callback is dropped. */
        public void b() {
            // Only the callback is dropped here; emoji2 also unregisters its content observer and
            // releases its handler.
            synchronized (d) {
                h = null;
            }
        }

        /** Fetches the font; the provider must answer OK with at least one font. */
        public FontsContract.FontInfo c() throws Exception {
            FontsContract.FontFamilyResult result = FontsContract.fetchFonts(a, null, request);
            if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK)
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            FontsContract.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
            return fonts[0];
        }
    }
}
