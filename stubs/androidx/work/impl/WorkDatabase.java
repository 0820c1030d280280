// Stand-in for AndroidX WorkDatabase: the ids of the work a WorkManager still has to run.
package androidx.work.impl;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class WorkDatabase {
    private final LinkedHashSet<String> mPending = new LinkedHashSet<>();
    private final WorkSpecs mSpecs = new WorkSpecs();

    public void enqueued(String id) { synchronized (mPending) { mPending.add(id); } }
    public void finished(String id) { synchronized (mPending) { mPending.remove(id); } }

    private int mDepth;
    private boolean mSuccessful;

    /** Begins a transaction. */
    public void c() { mDepth++; mSuccessful = false; }
    /** Marks the current transaction successful. */
    public void n() { mSuccessful = true; }
    /** Ends the current transaction; reports whether it was marked successful. */
    public boolean j() { mDepth = Math.max(0, mDepth - 1); return mSuccessful; }

    /** The work-spec table. */
    public WorkSpecs u() { return mSpecs; }

    public final class WorkSpecs {
        /** Ids of all unfinished work. */
        public List<String> l() { synchronized (mPending) { return new ArrayList<>(mPending); } }

        /** Marks all unfinished work to be scheduled again; returns how many there are. */
        public int k() { synchronized (mPending) { return mPending.size(); } }

        /** Ids of the work waiting to run, as a new list. */
        public ArrayList<String> n() { synchronized (mPending) { return new ArrayList<>(mPending); } }
    }
}
