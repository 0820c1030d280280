// Stand-in for AndroidX FragmentTransaction: a set of add/replace/remove steps applied together on commit.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;

public abstract class FragmentTransaction {
    final FragmentManager mManager;
    private final ArrayList<Runnable> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) { mManager = manager; }

    public FragmentTransaction add(Fragment fragment, String tag) { return add(0, fragment, tag); }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(() -> {
            fragment.mContainerId = containerViewId;
            fragment.mTag = tag;
            mManager.addFragment(fragment);
        });
        return this;
    }

    /** Removes the fragments in the container, then adds this one there. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        mOps.add(() -> {
            for (Fragment f : mManager.getFragments())
                if (f != fragment && f.mContainerId == containerViewId) mManager.removeFragment(f);
            if (mManager.mAdded.contains(fragment)) {
                if (fragment.mContainerId == containerViewId) return;
                mManager.removeFragment(fragment);
            }
            fragment.mContainerId = containerViewId;
            fragment.mTag = tag;
            mManager.addFragment(fragment);
        });
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(() -> mManager.removeFragment(fragment));
        return this;
    }

    /** Caps the fragment's state: CREATED (no view), STARTED or RESUMED. */
    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        int max = state == Lifecycle.State.RESUMED ? Fragment.RESUMED : state == Lifecycle.State.STARTED ? Fragment.STARTED : Fragment.CREATED;
        mOps.add(() -> mManager.setMaxState(fragment, max));
        return this;
    }

    /**
     * The ops run before commit returns, as with commitNow, unlike AndroidX, where commit only
     * schedules the transaction on the main thread.
     */
    public int commit() {
        if (mCommitted) throw new IllegalStateException("commit already called");
        mCommitted = true;
        mManager.enqueue(() -> { for (Runnable op : mOps) op.run(); });
        return -1;
    }

    public int commitAllowingStateLoss() { return commit(); }
    public void commitNow() { commit(); }
}
