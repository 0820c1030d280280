// Stand-in for AndroidX BackStackRecord (obfuscated form): the FragmentTransaction a FragmentManager hands out.
package androidx.fragment.app;

public final class a_2 extends FragmentTransaction {
    public a_2(FragmentManager manager) { super(manager); }

    /** Puts the fragment in the container, in place of what is there. */
    public a_2 d(int containerViewId, Fragment fragment, String tag) {
        replace(containerViewId, fragment, tag);
        return this;
    }

    /** Commits the transaction. */
    public int g() { return commit(); }
}
