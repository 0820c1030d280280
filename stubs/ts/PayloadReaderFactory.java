// Stand-in for media3 DefaultTsPayloadReaderFactory: holds the closed-caption formats it was given.
package ts;
import java.util.List;

public final class PayloadReaderFactory {
    public final List<?> closedCaptionFormats;
    public PayloadReaderFactory(List<?> closedCaptionFormats) { this.closedCaptionFormats = closedCaptionFormats; }
}
