// Stand-in for AndroidX work Data: the key/value input handed to a worker.
package androidx.work;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class Data {
    public static final int MAX_DATA_BYTES = 10 * 1024;
    public static final Data EMPTY = new Data(new HashMap<String, Object>());

    final Map<String, Object> mValues;

    public Data(Map<String, ?> values) { mValues = new HashMap<>(values); }

    /**
     * Array values compare by reference here, while the library's Data compares array contents.
     */
    @Override public boolean equals(Object o) { return o instanceof Data && ((Data) o).mValues.equals(mValues); }
    @Override public int hashCode() { return mValues.hashCode(); }
    @Override public String toString() { return "Data " + mValues; }

    /** Serialization of Data, as stored with a work request. */
    public static final class b_3 {
        private b_3() {}

        /** The data as bytes; throws if it is over MAX_DATA_BYTES. */
        public static byte[] b(Data data) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                out.writeInt(data.mValues.size());
                for (Map.Entry<String, Object> e : data.mValues.entrySet()) {
                    out.writeUTF(e.getKey());
                    Object v = e.getValue();
                    out.writeBoolean(v != null);
                    // Class name plus toString text cannot be read back, unlike the library's
                    // restorable format.
                    if (v != null) out.writeUTF(v.getClass().getName() + ":" + v);
                }
                out.close();
                if (bytes.size() > MAX_DATA_BYTES)
                    throw new IllegalStateException("Data cannot occupy more than " + MAX_DATA_BYTES + " bytes when serialized");
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException("Error in Data#toByteArray: ", e);
            }
        }
    }
}
