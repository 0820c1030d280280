// Stand-in for media3 DefaultExtractorsFactory: gathers the extractors of the given factories, and of extension modules found by their suppliers.
package extractor;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    private final List<ExtractorsFactory> factories = new ArrayList<>();

    public DefaultExtractorsFactory(ExtractorsFactory... factories) { Collections.addAll(this.factories, factories); }

    @Override
    public Extractor[] createExtractors() {
        List<Extractor> out = new ArrayList<>();
        for (ExtractorsFactory f : factories) Collections.addAll(out, f.createExtractors());
        return out.toArray(new Extractor[0]);
    }

    /** Loads an optional extension extractor through its supplier; a missing module gives null. */
    public static final class ExtensionLoader {
        public interface ConstructorSupplier {
            Constructor<? extends Extractor> getConstructor() throws Exception;
        }

        private final ConstructorSupplier supplier;
        public ExtensionLoader(ConstructorSupplier supplier) { this.supplier = supplier; }

        public Extractor getExtractor(Object... args) {
            try {
                Constructor<? extends Extractor> c = supplier.getConstructor();
                return c == null ? null : c.newInstance(args);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
