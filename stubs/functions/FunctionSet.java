// Stand-in for the media code's track-group mapping functions (Guava Function); selector 2 keeps each group as it is.
package functions;
import com.google.common.base.Function;

public final class FunctionSet implements Function<Object, Object> {
    public final int selector;
    public FunctionSet(int selector) { this.selector = selector; }

    @Override
    public Object apply(Object input) { return input; }
}
