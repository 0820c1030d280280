// Stand-in for AndroidX RecyclerView: shows one view holder per adapter item, stacked vertically (in rows of equal cells under a GridLayoutManager); no recycling or scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    Adapter mAdapter;
    LayoutManager mLayout;
    final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override public void onChanged() { rebuild(); }
        @Override public void onItemRangeChanged(int positionStart, int itemCount) { rebind(positionStart, itemCount); }
    };

    public RecyclerView(Context context) { this(context, null); }
    public RecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public RecyclerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public Adapter getAdapter() { return mAdapter; }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() { return mLayout; }

    /** Makes and binds a holder for every item, in order. */
    void rebuild() {
        // Unlike AndroidX, which makes holders only for items in view and recycles them, every
        // item gets its own new holder and view on each data-set change.
        removeAllViews();
        mHolders.clear();
        if (mAdapter == null) return;
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = mAdapter.createViewHolder(this, mAdapter.getItemViewType(i));
            mAdapter.bindViewHolder(holder, i);
            mHolders.add(holder);
            addView(holder.itemView);
        }
    }

    /** Binds the changed items again (made anew if their view type changed). */
    void rebind(int start, int count) {
        if (mAdapter == null) return;
        for (int i = start; i < start + count && i < mHolders.size(); i++) {
            ViewHolder holder = mHolders.get(i);
            if (holder.mItemViewType != mAdapter.getItemViewType(i)) {
                rebuild();
                return;
            }
            mAdapter.bindViewHolder(holder, i);
        }
    }

    private int spans() { return mLayout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) mLayout).getSpanCount()) : 1; }

    /**
     * AndroidX hands measuring to the layout manager and scrolls; here the stub itself stacks
     * every shown child, so the wrapped height is the sum of all rows.
     */
    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        int spans = spans();
        int wMode = MeasureSpec.getMode(widthSpec);
        int wSize = MeasureSpec.getSize(widthSpec);
        int padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
        // Children get the width split into equal cells, and are unbounded in height.
        int cell = Math.max(0, (wSize - padW) / spans);
        boolean widthKnown = wMode != MeasureSpec.UNSPECIFIED;
        int height = 0, row = 0, maxWidth = 0, rowWidth = 0, n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int hs = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int room = Math.max(0, cell - (lp.leftMargin + lp.rightMargin));
            int ws = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : !widthKnown ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(room, lp.width == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            child.measure(ws, hs);
            row = Math.max(row, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            rowWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (++n % spans == 0) {
                height += row;
                maxWidth = Math.max(maxWidth, rowWidth);
                row = 0;
                rowWidth = 0;
            }
        }
        height += row;
        maxWidth = Math.max(maxWidth, rowWidth);
        setMeasuredDimension(resolveSize(Math.max(maxWidth + padW, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(height + padH, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spans();
        int cell = (r - l - getPaddingLeft() - getPaddingRight()) / spans;
        int along = getPaddingTop();
        int line = 0, n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int span = n % spans;
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            int x = getPaddingLeft() + span * cell + lp.leftMargin, y = along + lp.topMargin;
            child.layout(x, y, x + cw, y + ch);
            line = Math.max(line, ch + lp.topMargin + lp.bottomMargin);
            n++;
            if (n % spans == 0) {
                along += line;
                line = 0;
            }
        }
    }

    @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }
    /**
     * AndroidX asks the layout manager here (LinearLayoutManager gives wrap_content in both
     * directions) and throws when there is none; this gives match_parent width and ignores the
     * manager.
     */
    @Override protected ViewGroup.LayoutParams generateDefaultLayoutParams() { return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); }
    @Override public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }
    @Override protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** Layout parameters of an item view. */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }
        public LayoutParams(int width, int height) { super(width, height); }
        public LayoutParams(MarginLayoutParams source) { super(source); }
        public LayoutParams(ViewGroup.LayoutParams source) { super(source); }
    }

    /** Places the item views; here they are always stacked vertically. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public void requestLayout() { if (mRecyclerView != null) mRecyclerView.requestLayout(); }
    }

    /** Holds one item's view and where it sits in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() { return mPosition; }
    }

    /** Hears about changes to an adapter's items. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {}
        public void onItemRangeChanged(int positionStart, int itemCount) {}
    }

    /** Makes and binds the view holders of a list of items. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
        public int getItemViewType(int position) { return 0; }
        public long getItemId(int position) { return -1; }
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {}
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {}

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position);
        }

        /**
         * The framework's observable throws IllegalStateException on a duplicate register or on
         * unregistering an unknown observer; this stub skips the duplicate, and its unregister
         * ignores an unknown one.
         */
        public void registerAdapterDataObserver(AdapterDataObserver observer) { if (!mObservers.contains(observer)) mObservers.add(observer); }
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) { mObservers.remove(observer); }

        public final void notifyDataSetChanged() { for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onChanged(); }
        /**
         * Rebinding happens at once here, while AndroidX defers it to the next layout pass.
         */
        public final void notifyItemChanged(int position) { for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeChanged(position, 1); }
    }
}
