// Stand-in for Crashlytics CrashlyticsReportJsonTransform: parses a JSON array with an element parser.
package transform;
import android.util.JsonReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ReportJsonTransform {
    private ReportJsonTransform() {}

    public static <T> List<T> parseArray(JsonReader reader, ObjectParser<T> parser) throws IOException {
        List<T> out = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) out.add(parser.parse(reader));
        reader.endArray();
        // Returned list is mutable; Crashlytics returns an unmodifiable one.
        return out;
    }

    public interface ObjectParser<T> {
        T parse(JsonReader reader) throws IOException;
    }
}
