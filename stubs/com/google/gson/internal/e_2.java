// Stand-in for a Gson internal sorted collection (obfuscated name): a TreeSet.
package com.google.gson.internal;
import java.util.TreeSet;

public final class e_2<E> extends TreeSet<E> {
    public e_2() {}
}
