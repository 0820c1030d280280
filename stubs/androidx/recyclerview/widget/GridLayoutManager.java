// Stand-in for AndroidX GridLayoutManager: items in rows of spanCount equal cells.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // Any count is kept here; GridLayoutManager throws for a count below 1.
        mSpanCount = spanCount;
    }

    public int getSpanCount() { return mSpanCount; }
}
