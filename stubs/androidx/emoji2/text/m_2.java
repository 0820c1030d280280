// Stand-in for AndroidX emoji2 MetadataListReader (obfuscated form): finds the emoji metadata ("Emji" entry of the 'meta' table) in an OpenType font.
package androidx.emoji2.text;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class m_2 {
    private static final int META_TAG = 0x6D657461; // 'meta'
    private static final int EMJI_TAG = 0x456D6A69; // 'Emji'

    private m_2() {}

    /** The bytes of the emoji metadata in the font buffer. */
    public static ByteBuffer a(ByteBuffer font) throws IOException {
        ByteBuffer buf = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        buf.position(4);
        int numTables = buf.getShort() & 0xFFFF;
        if (numTables > 100) throw new IOException("Cannot read metadata.");
        buf.position(12);
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int tag = buf.getInt();
            buf.getInt();
            long offset = buf.getInt() & 0xFFFFFFFFL;
            buf.getInt();
            if (tag == META_TAG) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset < 0) throw new IOException("Cannot read metadata.");
        buf.position((int) metaOffset + 12);
        long mapsCount = buf.getInt() & 0xFFFFFFFFL;
        for (int i = 0; i < mapsCount; i++) {
            int tag = buf.getInt();
            long dataOffset = buf.getInt() & 0xFFFFFFFFL;
            long dataLength = buf.getInt() & 0xFFFFFFFFL;
            if (tag == EMJI_TAG) {
                ByteBuffer out = font.duplicate();
                out.position((int) (metaOffset + dataOffset));
                out.limit((int) (metaOffset + dataOffset + dataLength));
                // Returns the raw bytes of the entry, where AndroidX MetadataListReader parses
                // them into a MetadataList.
                return out.slice();
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
