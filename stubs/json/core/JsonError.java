// Stand-in for the ad SDK's internals: its JSON error, org.json's JSONException.
package json.core;

import org.json.JSONException;

public class JsonError extends JSONException {
    public JsonError(String message) {
        super(message);
    }
}
