// Stand-in for AndroidX BackStackRecord: the FragmentTransaction a FragmentManager hands out.
package androidx.fragment.app;

final class BackStackRecord extends FragmentTransaction {
    BackStackRecord(FragmentManager manager) { super(manager); }
}
