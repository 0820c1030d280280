// Stand-in for Gson's ObjectConstructor (obfuscated raw form), on the real interface.
package com.google.gson.internal;
public interface g_2 extends ObjectConstructor<Object> {}
