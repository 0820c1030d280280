// Stand-in for AndroidX FragmentViewHolder: a page of a FragmentStateAdapter, a container the page's fragment is placed in.
package androidx.viewpager2.adapter;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentViewHolder extends RecyclerView.ViewHolder {
    FragmentViewHolder(FrameLayout container) { super(container); }

    FrameLayout getContainer() { return (FrameLayout) itemView; }

    static FragmentViewHolder create(android.view.ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        container.setId(View.generateViewId());
        container.setSaveEnabled(false);
        return new FragmentViewHolder(container);
    }
}
