// Stand-in for AndroidX LifecycleOwner: anything that has a Lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
