// Stand-in for Facebook SDK internal (obfuscated) class Z3.d_2: only the members the app calls.
package Z3;

import java.io.File;

public class d_2 implements java.io.FilenameFilter {
    private final int kind;
    public d_2(int kind) { this.kind = kind; }
    @Override public boolean accept(File dir, String name) { return name.startsWith(kind == 1 ? "error_log_" : "crash_log_") && name.endsWith(".json"); }
}
