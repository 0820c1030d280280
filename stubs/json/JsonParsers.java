// Stand-in for Crashlytics CrashlyticsReportJsonTransform's object reader type.
package json;
import android.util.JsonReader;
import java.io.IOException;

public final class JsonParsers {
    private JsonParsers() {}

    public interface ObjectReader {
        Object read(JsonReader reader) throws IOException;
    }
}
