// Stand-in for an SDK holder (renamed package): wraps the same inner owner chain as loader.Wrapper.
package holders;
import loader.Wrapper;

public class Holder {
    public final Wrapper.Inner inner;
    public Holder(Wrapper.Inner inner) { this.inner = inner; }
}
