// Stand-in for WorkManager's runtime as used by cancellation: the ids cancelled so far.
package work;
import java.util.LinkedHashSet;
import java.util.Set;

public final class WorkRuntime {
    public final Set<String> cancelled = new LinkedHashSet<>();
}
