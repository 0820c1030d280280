// Stand-in for Crashlytics CrashlyticsReportJsonTransform's object parser type (raw form).
package json;
import android.util.JsonReader;
import java.io.IOException;

public final class JsonParsing {
    private JsonParsing() {}

    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }
}
