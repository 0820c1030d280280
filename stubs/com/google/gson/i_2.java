// Stand-in for Gson's JsonIOException (obfuscated name; a JsonParseException, as the real final class cannot be extended), on the real Gson class.
package com.google.gson;
public final class i_2 extends JsonParseException {
    public i_2(String message) { super(message); }
}
