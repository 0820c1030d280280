// Stand-in for AndroidX WebViewCompat's web message listener type.
package webmessage;
import android.net.Uri;
import android.webkit.WebView;

public final class WebMessaging {
    private WebMessaging() {}

    public interface MessageListener {
        void onPostMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
    }
}
