// Stand-in for AndroidX Fragment: a piece of UI with its own view and a lifecycle that follows its host's.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    // States, in order: detached, created, view created (stopped), started, resumed.
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    int mState = INITIALIZING;
    int mMaxState = RESUMED;
    boolean mAdded;
    FragmentManager mManager;
    FragmentActivity mHost;
    int mContainerId;
    ViewGroup mContainer;
    String mTag;
    Bundle mArguments;
    View mView;
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);

    public Fragment() {}

    @Override public Lifecycle getLifecycle() { return mLifecycle; }

    public final FragmentActivity getActivity() { return mHost; }
    public Context getContext() { return mHost; }

    public final FragmentActivity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost;
    }

    public final Context requireContext() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return mHost;
    }

    public final Resources getResources() { return requireContext().getResources(); }
    public final String getString(int resId) { return getResources().getString(resId); }
    public final String getString(int resId, Object... args) { return getResources().getString(resId, args); }

    public void setArguments(Bundle args) { mArguments = args; }
    public final Bundle getArguments() { return mArguments; }

    public final Bundle requireArguments() {
        if (mArguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return mArguments;
    }

    public final boolean isAdded() { return mHost != null && mAdded; }
    /** This stand-in has no detach transaction, so a fragment is never detached from its UI while added. */
    public final boolean isDetached() { return false; }

    /**
     * There is no hidden state here, so this skips the isHidden check that AndroidX makes.
     */
    public final boolean isVisible() {
        return isAdded() && mView != null && mView.getWindowToken() != null && mView.getVisibility() == View.VISIBLE;
    }

    public final String getTag() { return mTag; }
    public final int getId() { return mContainerId; }
    public View getView() { return mView; }

    public final LayoutInflater getLayoutInflater() { return LayoutInflater.from(requireContext()); }

    public void startActivity(Intent intent) { requireActivity().startActivity(intent); }

    public void onCreate(Bundle savedInstanceState) {}
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onViewCreated(View view, Bundle savedInstanceState) {}
    /**
     * These callbacks do nothing and no call to super is checked, unlike AndroidX, which throws
     * SuperNotCalledException when an override of a lifecycle callback skips super.
     */
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroyView() {}
    public void onDestroy() {}
    public void onDetach() {}

    /** Makes the view in the container (found by id in the host, or given directly) and reports it. */
    void performCreateView() {
        ViewGroup container = mContainer;
        if (container == null && mContainerId != 0) {
            View found = mManager.findContainer(mContainerId);
            if (!(found instanceof ViewGroup))
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(mContainerId) + " for fragment " + this);
            container = (ViewGroup) found;
        }
        mContainer = container;
        mView = onCreateView(LayoutInflater.from(mHost), container, null);
        if (mView != null) {
            if (container != null && mView.getParent() == null) container.addView(mView);
            onViewCreated(mView, null);
        }
    }

    /** Takes the view out of its container. */
    void performDestroyView() {
        onDestroyView();
        if (mView != null && mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
        mView = null;
    }

    /** Steps this fragment one state at a time to the target. */
    void moveTo(int target) {
        while (mState < target) {
            switch (mState) {
                case INITIALIZING:
                    // No onAttach is called before onCreate, unlike AndroidX, and onCreate,
                    // onCreateView and onViewCreated always get a null saved state, even where
                    // AndroidX would pass one after recreation.
                    mHost = mManager.getHost();
                    onCreate(null);
                    mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    break;
                case CREATED: performCreateView(); break;
                case VIEW_CREATED: onStart(); mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START); break;
                default: onResume(); mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME); break;
            }
            mState++;
        }
        while (mState > target) {
            switch (mState) {
                case RESUMED: mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE); onPause(); break;
                case STARTED: mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP); onStop(); break;
                case VIEW_CREATED: performDestroyView(); break;
                default:
                    mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroy();
                    onDetach();
                    mHost = null;
                    break;
            }
            mState--;
        }
    }
}
