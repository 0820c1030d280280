// Stand-in for a privacy-sandbox web redirect registration request (no platform class of this name): the redirect URI.
package sandbox.measurement;
import android.net.Uri;

public final class WebRedirectRegistrationRequest {
    public final Uri redirectUri;
    public WebRedirectRegistrationRequest(Uri redirectUri) { this.redirectUri = redirectUri; }
}
