// Stand-in for the Facebook Android SDK's GraphResponse: the Graph API's answer (its JSON, or null with an error).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject json;
    private final String error;

    public GraphResponse(JSONObject json, String error) {
        this.json = json;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return json;
    }

    @Override
    public String toString() {
        return "{GraphResponse: " + (json != null ? json : "error: " + error) + "}";
    }
}
