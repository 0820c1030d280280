// Stand-in for InMobi SDK class com.inmobi.unifiedId.InMobiUnifiedIdService: only the members the app calls, no ad service behind it.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a(InMobiUserDataModel data) {}
    public static void b(InMobiUnifiedIdInterface callback) {}
}
