// Stand-in for AppLovin MAX SDK class com.applovin.impl.sdk.utils.JsonUtils: only the members the app calls, no ad service behind it.
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray fallback) {
        JSONArray value = json == null ? null : json.optJSONArray(key);
        return value != null ? value : fallback;
    }
}
