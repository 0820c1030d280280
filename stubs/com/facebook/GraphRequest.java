// Stand-in for Facebook SDK class com.facebook.GraphRequest: holds a Graph API request; nothing is sent (no Facebook service here).
package com.facebook;

import android.os.Bundle;

public class GraphRequest {
    public final String graphPath;
    public final Bundle parameters;
    public final HttpMethod httpMethod;
    /**
     * Access token and callback are dropped here, unlike the SDK's GraphRequest, which keeps both.
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, com.facebook.internal.D_2 callback) {
        this.graphPath = graphPath; this.parameters = parameters; this.httpMethod = httpMethod;
    }
    public static class ParcelableResourceWithMimeType<R extends android.os.Parcelable> implements android.os.Parcelable {
        public final R resource;
        public ParcelableResourceWithMimeType(R resource) { this.resource = resource; }
        @Override public int describeContents() { return 1; }
        @Override public void writeToParcel(android.os.Parcel out, int flags) { out.writeParcelable(resource, flags); }
    }
}
