// Stand-in for the JSONObject Crashlytics writes user data with.
package metadata;
import org.json.JSONObject;

public final class UserDataJson extends JSONObject {
    public UserDataJson() {}
}
