// Stand-in for media3 TsExtractor: keeps its mode and collaborators.
package ts;
import extractor.Extractor;
import subtitle.Parser;
import util.TimestampAdjuster;

public final class TsExtractor implements Extractor {
    public final int mode;
    public final Parser.Factory parserFactory;
    public final TimestampAdjuster timestampAdjuster;
    public final PayloadReaderFactory payloadReaderFactory;

    /**
     * Only stores its arguments; media3's TsExtractor parses transport streams with them.
     */
    public TsExtractor(int mode, Parser.Factory parserFactory, TimestampAdjuster timestampAdjuster, PayloadReaderFactory payloadReaderFactory) {
        this.mode = mode;
        this.parserFactory = parserFactory;
        this.timestampAdjuster = timestampAdjuster;
        this.payloadReaderFactory = payloadReaderFactory;
    }
}
