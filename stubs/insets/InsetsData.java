// Stand-in for AndroidX WindowInsetsCompat: only the type the app casts to.
package insets;

public final class InsetsData {
    private InsetsData() {}
}
