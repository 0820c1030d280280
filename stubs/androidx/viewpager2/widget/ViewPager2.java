// Stand-in for AndroidX ViewPager2: shows the current page of its adapter; setCurrentItem or a fling turns pages and callbacks hear of it.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    /** The registered page callbacks. */
    public final CompositeCallback c = new CompositeCallback();
    private final PageHolder mRecyclerView;
    /**
     * Unlike AndroidX, which recycles pages as they leave the screen, each page's holder made here
     * is kept until setAdapter or a data-set change clears the map.
     */
    private final SparseArray<RecyclerView.ViewHolder> mPages = new SparseArray<>();
    private RecyclerView.Adapter mAdapter;
    private int mCurrentItem;
    private boolean mPendingFirstSelect;
    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private final GestureDetector mGestures;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { refresh(); }
        @Override public void onItemRangeChanged(int positionStart, int itemCount) {
            for (int i = positionStart; i < positionStart + itemCount; i++) {
                RecyclerView.ViewHolder h = mPages.get(i);
                if (h != null) mAdapter.bindViewHolder(h, i);
            }
        }
    };

    public ViewPager2(Context context) { this(context, null); }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new PageHolder(context);
        mRecyclerView.setId(View.generateViewId());
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Only a mostly horizontal fling turns a page, one at a time; AndroidX also lets a
            // drag move pages with the finger, reporting partial offsets.
            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) < Math.abs(vy)) return false;
                boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
                setCurrentItem(mCurrentItem + ((vx < 0) != rtl ? 1 : -1));
                return true;
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(mRecyclerView);
        }
        mAdapter = adapter;
        mCurrentItem = 0;
        mPages.clear();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(mRecyclerView);
        }
        mPendingFirstSelect = true;
        showPage();
    }

    public RecyclerView.Adapter getAdapter() { return mAdapter; }

    public int getCurrentItem() { return mCurrentItem; }

    public void setCurrentItem(int item) { setCurrentItem(item, true); }

    /**
     * smoothScroll is ignored: the page switches at once, with one onPageScrolled at offset 0 and
     * no scroll-state callbacks, unlike the animated scroll of AndroidX.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (count == 0) return;
        item = Math.max(0, Math.min(item, count - 1));
        // As in ViewPager2, the current page is not selected again; the first selection comes with the first layout.
        if (item == mCurrentItem) return;
        mCurrentItem = item;
        mPendingFirstSelect = false;
        showPage();
        c.onPageSelected(item);
        c.onPageScrolled(item, 0f, 0);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) { c.a.add(callback); }
    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) { c.a.remove(callback); }

    /**
     * AndroidX throws IllegalArgumentException for a limit below 1 other than the default; here
     * any value is stored and no offscreen pages are ever made.
     */
    public void setOffscreenPageLimit(int limit) { mOffscreenPageLimit = limit; }
    public int getOffscreenPageLimit() { return mOffscreenPageLimit; }

    private void refresh() {
        mPages.clear();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (mCurrentItem >= count) mCurrentItem = Math.max(0, count - 1);
        showPage();
    }

    /** Puts the current page's view (made and bound on first show) in the page holder. */
    @SuppressWarnings("unchecked")
    private void showPage() {
        mRecyclerView.removeAllViews();
        if (mAdapter == null || mAdapter.getItemCount() == 0) return;
        RecyclerView.ViewHolder holder = mPages.get(mCurrentItem);
        boolean fresh = holder == null;
        if (fresh) {
            holder = mAdapter.createViewHolder(mRecyclerView, mAdapter.getItemViewType(mCurrentItem));
            mPages.put(mCurrentItem, holder);
        }
        if (holder.itemView.getParent() instanceof ViewGroup) ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
        mRecyclerView.addView(holder.itemView);
        if (fresh) mAdapter.bindViewHolder(holder, mCurrentItem);
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mPendingFirstSelect && mAdapter != null && mAdapter.getItemCount() > 0) {
            mPendingFirstSelect = false;
            post(() -> {
                c.onPageSelected(mCurrentItem);
                c.onPageScrolled(mCurrentItem, 0f, 0);
            });
        }
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mGestures.onTouchEvent(ev);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        return mGestures.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Hears page turns. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        /** The page at position became the current one. */
        public void onPageSelected(int position) {}
    }

    /** Passes each event on to every registered callback. */
    public static final class CompositeCallback extends OnPageChangeCallback {
        public final List<OnPageChangeCallback> a = new ArrayList<>();

        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            for (OnPageChangeCallback cb : new ArrayList<>(a)) cb.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override public void onPageSelected(int position) {
            for (OnPageChangeCallback cb : new ArrayList<>(a)) cb.onPageSelected(position);
        }
    }

    /** The inner RecyclerView: holds the current page, sized to fill the pager. */
    private static final class PageHolder extends RecyclerView {
        PageHolder(Context context) { super(context); }

        @Override protected void onMeasure(int widthSpec, int heightSpec) {
            int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
            int mw = 0, mh = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.measure(getChildMeasureSpec(widthSpec, lp.leftMargin + lp.rightMargin, lp.width),
                        getChildMeasureSpec(heightSpec, lp.topMargin + lp.bottomMargin, lp.height));
                mw = Math.max(mw, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                mh = Math.max(mh, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            setMeasuredDimension(resolveSize(MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? mw : w, widthSpec),
                    resolveSize(MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? mh : h, heightSpec));
        }

        @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + child.getMeasuredWidth(), lp.topMargin + child.getMeasuredHeight());
            }
        }
    }
}
