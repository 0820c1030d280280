// Stand-in for Unity Ads SDK class com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout: only the members the app calls, no ad service behind it.
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState state) {}
}
