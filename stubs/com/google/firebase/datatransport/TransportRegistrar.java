// Stand-in for the Firebase data-transport component registrar: the transport is not rebuilt.
package com.google.firebase.datatransport;

public class TransportRegistrar {
    /** Component factories (default, legacy and qualified transport): each returns a placeholder, as no events are sent. */
    public static Object a(Object container) { return new Object(); }
    public static Object b(Object container) { return new Object(); }
    public static Object c(Object container) { return new Object(); }
}
