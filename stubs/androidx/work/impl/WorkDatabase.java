// Stand-in for AndroidX WorkDatabase: the transaction calls and work-spec table the app's dispatcher names; it stores no work (WorkManager keeps its own), so the table is empty.
package androidx.work.impl;

import java.util.ArrayList;
import java.util.List;

public class WorkDatabase {
    private final WorkSpecs mSpecs = new WorkSpecs();

    /** Begins a transaction (nothing is stored, so there is nothing to begin). */
    public void c() {}
    /** Marks the current transaction successful. */
    public void n() {}
    /** Ends the current transaction. */
    public void j() {}

    /** The work-spec table. */
    public WorkSpecs u() { return mSpecs; }

    public final class WorkSpecs {
        /** Ids of all unfinished work. */
        public List<String> l() { return n(); }

        /** Marks all unfinished work to be scheduled again; returns how many there are. */
        public int k() { return 0; }

        /** Ids of the work waiting to run, as a new list. */
        public ArrayList<String> n() { return new ArrayList<>(); }
    }
}
