// Stand-in for Play services Tasks: factory and join helpers for Task.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Offers only forResult, forException and whenAllComplete; Play services' Tasks also has await,
 * call, whenAll and whenAllSuccess.
 */
public final class Tasks {
    private Tasks() {}

    public static <T> Task<T> forResult(T result) { TaskImpl<T> t = new TaskImpl<>(); t.finish(result, null, false); return t; }
    public static <T> Task<T> forException(Exception e) { TaskImpl<T> t = new TaskImpl<>(); t.finish(null, e, false); return t; }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) { return whenAllComplete(Arrays.asList(tasks)); }

    public static Task<List<Task<?>>> whenAllComplete(Collection<? extends Task<?>> tasks) {
        List<Task<?>> all = new ArrayList<>(tasks);
        TaskImpl<List<Task<?>>> done = new TaskImpl<>();
        AtomicInteger left = new AtomicInteger(all.size());
        if (all.isEmpty()) done.finish(all, null, false);
        for (Task<?> t : all) addDone(t, () -> { if (left.decrementAndGet() == 0) done.finish(all, null, false); });
        return done;
    }

    private static <T> void addDone(Task<T> t, Runnable r) { t.addOnCompleteListener(Runnable::run, x -> r.run()); }
}
