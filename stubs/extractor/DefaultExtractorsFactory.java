// Stand-in for media3 DefaultExtractorsFactory: only the supplier shape of its extension loader.
package extractor;
import java.lang.reflect.Constructor;

public final class DefaultExtractorsFactory {
    private DefaultExtractorsFactory() {}

    public static final class ExtensionLoader {
        private ExtensionLoader() {}

        public interface ConstructorSupplier {
            Constructor<? extends Extractor> getConstructor() throws Exception;
        }
    }
}
