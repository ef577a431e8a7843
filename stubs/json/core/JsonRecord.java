// Stand-in for the ad SDK's internals: its JSON object, org.json's JSONObject.
package json.core;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRecord extends JSONObject {
    @Override
    public JsonRecord put(String name, Object value) throws JsonError {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new JsonError(e.getMessage());
        }
        return this;
    }

    public JsonRecord putOptional(String name, Object value) throws JsonError {
        try {
            super.putOpt(name, value);
        } catch (JSONException e) {
            throw new JsonError(e.getMessage());
        }
        return this;
    }
}
