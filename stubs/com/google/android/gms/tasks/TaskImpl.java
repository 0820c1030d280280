// Stand-in for Play services Tasks: the one Task implementation; completes once and then runs its listeners.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class TaskImpl<T> extends Task<T> {
    /** Listeners without an executor run on the main thread, as in Play services. */
    static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);

    private final Object lock = new Object();
    private boolean complete, canceled;
    private T result;
    private Exception exception;
    private List<Runnable> pending = new ArrayList<>();

    boolean finish(T value, Exception e, boolean cancel) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) return false;
            complete = true; result = value; exception = e; canceled = cancel;
            run = pending; pending = null;
        }
        for (Runnable r : run) r.run();
        return true;
    }

    private Task<T> whenDone(Executor executor, Runnable action) {
        Runnable r = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) { pending.add(r); return this; }
        }
        r.run();
        return this;
    }

    @Override public boolean isComplete() { synchronized (lock) { return complete; } }
    @Override public boolean isSuccessful() { synchronized (lock) { return complete && !canceled && exception == null; } }
    @Override public boolean isCanceled() { synchronized (lock) { return canceled; } }
    @Override public Exception getException() { synchronized (lock) { return exception; } }

    @Override public T getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new CancellationException("Task is already canceled.");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    @Override public <X extends Throwable> T getResult(Class<X> type) throws X {
        synchronized (lock) {
            if (exception != null && type.isInstance(exception)) throw type.cast(exception);
        }
        return getResult();
    }

    @Override public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        return whenDone(executor, () -> listener.onComplete(this));
    }

    @Override public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return whenDone(executor, () -> { if (isSuccessful()) listener.onSuccess(result); });
    }

    @Override public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenDone(executor, () -> {
            try { follow(continuation.then(this), next); }
            catch (Exception e) { next.finish(null, unwrap(e), false); }
        });
        return next;
    }

    private static <R> void follow(Task<R> source, TaskImpl<R> target) {
        if (source == null) { target.finish(null, new NullPointerException("Continuation returned null"), false); return; }
        source.addOnCompleteListener(Runnable::run, t -> target.finish(t.isSuccessful() ? t.getResult() : null, t.getException(), t.isCanceled()));
    }

    private static Exception unwrap(Exception e) {
        return e instanceof RuntimeExecutionException && e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }
}
