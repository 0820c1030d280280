// Stand-in for AndroidX FragmentStateAdapter: each ViewPager2 page is a fragment; only the current page's fragment is resumed.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    final FragmentManager mFragmentManager;
    /**
     * Unlike AndroidX, fragments are never removed and their state is never saved; each fragment
     * made stays in this map and in the manager for the adapter's life.
     */
    private final LinkedHashMap<Long, Fragment> mFragments = new LinkedHashMap<>();
    private ViewPager2 mPager;
    private final ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override public void onPageSelected(int position) { updateMaxLifecycles(); }
    };

    public FragmentStateAdapter(FragmentActivity activity) { mFragmentManager = activity.getSupportFragmentManager(); }

    public abstract Fragment createFragment(int position);

    @Override public long getItemId(int position) { return position; }

    @Override public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return FragmentViewHolder.create(parent); }

    /** Makes the page's fragment on first bind and adds it into the page container. */
    @Override public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long id = getItemId(position);
        Fragment fragment = mFragments.get(id);
        if (fragment == null) {
            fragment = createFragment(position);
            mFragments.put(id, fragment);
        }
        if (!fragment.isAdded()) {
            updateMaxLifecycles();
            mFragmentManager.beginTransaction()
                    .setMaxLifecycle(fragment, isCurrent(id) ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED)
                    .add(holder.getContainer().getId(), fragment, "f" + id)
                    .commitNow();
        } else if (fragment.getView() != null && fragment.getView().getParent() != holder.getContainer()) {
            if (fragment.getView().getParent() instanceof ViewGroup) ((ViewGroup) fragment.getView().getParent()).removeView(fragment.getView());
            holder.getContainer().addView(fragment.getView());
        }
    }

    private boolean isCurrent(long id) { return mPager == null || getItemId(mPager.getCurrentItem()) == id; }

    private void updateMaxLifecycles() {
        for (Map.Entry<Long, Fragment> e : mFragments.entrySet()) {
            if (!e.getValue().isAdded()) continue;
            mFragmentManager.beginTransaction()
                    .setMaxLifecycle(e.getValue(), isCurrent(e.getKey()) ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED)
                    .commitNow();
        }
    }

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // AndroidX throws IllegalStateException when the RecyclerView's parent is not a
        // ViewPager2; this stub just skips the page callback.
        if (recyclerView.getParent() instanceof ViewPager2) {
            mPager = (ViewPager2) recyclerView.getParent();
            mPager.registerOnPageChangeCallback(mPageCallback);
        }
    }

    @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (mPager != null) mPager.unregisterOnPageChangeCallback(mPageCallback);
        mPager = null;
    }
}
