// Stand-in for Crashlytics' CrashlyticsReport (obfuscated name): its top-level fields.
package e6;
import java.util.LinkedHashMap;
import java.util.Map;

public final class f0_2 {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
