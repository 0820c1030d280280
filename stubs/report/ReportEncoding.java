// Stand-in for CrashlyticsReport's text charset.
package report;
import java.nio.charset.Charset;

public final class ReportEncoding {
    public static final Charset charset = Charset.forName("UTF-8");
    private ReportEncoding() {}
}
