// Stand-in for Unity Ads SDK class com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker: only the members the app calls, no ad service behind it.
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
