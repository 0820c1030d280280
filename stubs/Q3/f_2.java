// Stand-in for Facebook SDK internal (obfuscated) class Q3.f_2: only the members the app calls.
package Q3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class f_2 {
    public static final f_2 a = new f_2();
    public static final List<String> c = new CopyOnWriteArrayList<>();
    public static volatile boolean b;
    public void a() {}
}
