// Stand-in for WorkManagerImpl as the cancellation helper sees it: the ids cancelled so far.
package app.work;
import java.util.LinkedHashSet;
import java.util.Set;

public final class WorkManagerHost {
    public final Set<String> cancelled = new LinkedHashSet<>();
}
