// Stand-in for AndroidX ActivityResultCallback: receives the parsed result of a launched contract.
package androidx.activity.result;

public interface ActivityResultCallback<O> extends b_2 {
    void onActivityResult(O result);

    @SuppressWarnings("unchecked")
    @Override default void a(Object result) { onActivityResult((O) result); }
}
