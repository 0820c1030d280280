// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (obfuscated name): a is the shared element.
package kotlin.jvm.internal;
public final class Q_2 {
    public Object a;
}
