// Stand-in for AndroidX JavaScriptReplyProxy.
package webmessage;
public abstract class ReplyProxy {
    public abstract void postMessage(String message);
}
