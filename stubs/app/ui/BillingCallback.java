// Stand-in for the constraint-layout helper contract (renamed into app.ui) that ProgressConstraintLayout declares; it carries no members the app calls.
package app.ui;

public final class BillingCallback {
    private BillingCallback() {}

    /** A view whose state follows a progress value. */
    public interface ProgressHelper {}
}
