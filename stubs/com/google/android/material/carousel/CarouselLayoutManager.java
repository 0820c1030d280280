// Stand-in for Material CarouselLayoutManager: a RecyclerView layout manager for a carousel; X0 re-lays out the items.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /** Asks for a new layout pass (posted after the carousel's item sizes change). */
    public void X0() { requestLayout(); }
}
