// Stand-in for Google Mobile Ads: a major.minor.micro version.
package com.google.android.gms.ads;

public class VersionInfo {
    private final int major, minor, micro;

    public VersionInfo(int major, int minor, int micro) { this.major = major; this.minor = minor; this.micro = micro; }

    @Override public String toString() { return major + "." + minor + "." + micro; }
}
