// Stand-in for InMobi SDK class com.inmobi.unifiedId.InMobiUserDataModel: only the members the app calls, no ad service behind it.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {}
