// Stand-in for Firebase's shared executors: a the background pool, c the lite pool, each made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public class ExecutorsRegistrar {
    public static final Supplier<ScheduledExecutorService> a = lazy(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final Supplier<ScheduledExecutorService> c = lazy(() -> Executors.newScheduledThreadPool(1));

    private static <T> Supplier<T> lazy(Supplier<T> make) {
        return new Supplier<T>() {
            private T value;
            @Override public synchronized T get() { if (value == null) value = make.get(); return value; }
        };
    }
}
