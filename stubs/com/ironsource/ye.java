// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.ye: only the members the app calls, no ad service behind it.
package com.ironsource;

public interface ye {
    void a(ue event);
}
