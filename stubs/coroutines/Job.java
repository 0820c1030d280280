// Stand-in for kotlinx.coroutines.Job as the app names it: Job.Key.INSTANCE is the real Job key.
package coroutines;
import kotlin.coroutines.CoroutineContext;

public final class Job {
    private Job() {}

    public static final class Key {
        public static final CoroutineContext.Key<kotlinx.coroutines.Job> INSTANCE = kotlinx.coroutines.Job.Key;
        private Key() {}
    }
}
