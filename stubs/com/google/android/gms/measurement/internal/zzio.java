// Stand-in for the measurement service (obfuscated names): zzaW() its log, whose zze()/zzk() levels log a message with zza().
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzio {
    private final Logs logs = new Logs();

    public Logs zzaW() { return logs; }

    public static final class Logs {
        private final Level warn = new Level(Log.WARN), error = new Level(Log.ERROR);

        public Level zze() { return warn; }
        public Level zzk() { return error; }
    }

    public static final class Level {
        private final int priority;

        Level(int priority) { this.priority = priority; }

        public void zza(String message) { Log.println(priority, "FA", message); }
    }
}
