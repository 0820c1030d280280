// Stand-in for Play services Tasks: thrown when the result of a canceled task is read.
package com.google.android.gms.tasks;

public class CancellationException extends IllegalStateException {
    public CancellationException(String message) { super(message); }
}
