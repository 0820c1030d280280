// Stand-in for InMobi SDK class com.inmobi.ads.InMobiAdRequestStatus: only the members the app calls, no ad service behind it.
package com.inmobi.ads;

public class InMobiAdRequestStatus {}
