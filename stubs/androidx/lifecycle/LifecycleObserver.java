// Stand-in for AndroidX LifecycleObserver: marker for objects that observe a Lifecycle.
package androidx.lifecycle;

public interface LifecycleObserver {}
