// Stand-in for the Crashlytics report parsers: reads one JSON value into maps, lists, strings, numbers, booleans or null.
package parsers;
import android.util.JsonReader;
import android.util.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import transform.ReportJsonTransform;

public final class JsonParsers implements ReportJsonTransform.ObjectParser<Object> {
    public final int kind;
    public JsonParsers(int kind) { this.kind = kind; }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) map.put(reader.nextName(), parse(reader));
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) list.add(parse(reader));
                reader.endArray();
                return list;
            }
            case BOOLEAN: return reader.nextBoolean();
            case NUMBER: return Double.parseDouble(reader.nextString());
            case NULL: reader.nextNull(); return null;
            default: return reader.nextString();
        }
    }
}
