// Stand-in for AndroidX CallbackToFutureAdapter: only the Completer and Resolver types the app names.
package concurrent;

public final class FutureAdapter {
    private FutureAdapter() {}

    public static final class Completer {}

    public interface Resolver {
        Object attachCompleter(Completer completer) throws Exception;
    }
}
