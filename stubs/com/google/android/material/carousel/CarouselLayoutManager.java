// Stand-in for Material CarouselLayoutManager: a RecyclerView layout manager for a carousel; X0 re-lays out the items.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    /** Asks for a new layout pass (posted after the carousel's item sizes change). */
    public void X0() { requestLayout(); }
}
