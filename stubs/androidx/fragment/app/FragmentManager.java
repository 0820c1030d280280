// Stand-in for AndroidX FragmentManager: keeps a host's fragments, runs their transactions and moves them with the host's state.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity mActivity;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    private final ArrayList<Runnable> mPending = new ArrayList<>();
    private boolean mExecuting;
    int mState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity) { mActivity = activity; }

    FragmentActivity getHost() { return mActivity; }

    View findContainer(int id) { return mActivity.findViewById(id); }

    public FragmentTransaction beginTransaction() { return new BackStackRecord(this); }

    public List<Fragment> getFragments() { return new ArrayList<>(mAdded); }

    public Fragment findFragmentByTag(String tag) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag != null && tag.equals(f.mTag)) return f;
        }
        return null;
    }

    /** Transactions run at once; one committed while another runs (e.g. from a lifecycle callback) runs right after it. */
    void enqueue(Runnable op) {
        if (mExecuting) {
            mPending.add(op);
            return;
        }
        mExecuting = true;
        try {
            op.run();
            while (!mPending.isEmpty()) mPending.remove(0).run();
        } finally {
            mExecuting = false;
        }
    }

    void addFragment(Fragment f) {
        if (mAdded.contains(f)) throw new IllegalStateException("Fragment already added: " + f);
        f.mManager = this;
        f.mAdded = true;
        mAdded.add(f);
        moveToState(f);
    }

    void removeFragment(Fragment f) {
        if (!mAdded.remove(f)) return;
        f.mAdded = false;
        f.moveTo(Fragment.INITIALIZING);
        f.mManager = null;
        f.mContainer = null;
    }

    /** Moves a fragment to its manager's state, capped by its own maximum. */
    void moveToState(Fragment f) { f.moveTo(f.mAdded ? Math.min(mState, f.mMaxState) : Fragment.INITIALIZING); }

    void setMaxState(Fragment f, int max) {
        f.mMaxState = max;
        if (f.mManager == this) moveToState(f);
    }

    /** Brings every fragment to the host's new state. */
    void dispatch(int state) {
        enqueue(() -> {
            mState = state;
            for (Fragment f : new ArrayList<>(mAdded)) moveToState(f);
        });
    }
}
