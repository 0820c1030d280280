// Stand-in for AndroidX emoji2 MetadataRepo (obfuscated form): the emoji typeface with its metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;
import java.nio.ByteBuffer;

public final class n_2 {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public n_2(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
