// Stand-in for AndroidX ActivityResultCallback (obfuscated form): receives a parsed activity result.
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
