// Stand-in for Firebase Remote Config's ConfigContainer (obfuscated name): a set of config values.
package com.google.firebase.remoteconfig.internal;

public class b_2 {
}
