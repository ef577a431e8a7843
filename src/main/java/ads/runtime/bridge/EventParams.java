/*
 * Collects the parameters of one event and renders them as a script call: the configured prefix,
 * then the parameters as a JSON object, then ");". Only eventCategory is fixed at construction.
 * The static setters fill the other fields and return the value they stored, so a call can be used
 * as an expression.
 */
package ads.runtime.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventParams {

    public final String eventCategory;
    public String event;
    public Long objectId;
    public String rewardType;
    public Integer rewardAmount;
    public Integer errorCode;
    public EventParams(String eventCategory, ParamsMarker batch) {
        this.eventCategory = eventCategory;
    }

    public static Long setObjectId(EventParams params, Long objectId) {
        params.objectId = objectId;
        return objectId;
    }

    public static String setEvent(EventParams params, String event) {
        params.event = event;
        return event;
    }

    public static Integer setErrorCode(EventParams params, Integer errorCode) {
        params.errorCode = errorCode;
        return errorCode;
    }

    public static String setRewardType(EventParams params, String rewardType) {
        params.rewardType = rewardType;
        return rewardType;
    }

    public static Integer setRewardAmount(EventParams params, Integer rewardAmount) {
        params.rewardAmount = rewardAmount;
        return rewardAmount;
    }

    /**
     * The prefix comes from the shared config on every call, so a change to the config shows up in
     * the next string.
     */
    public static String toQueryString(EventParams params) {
        String prefix = ConfigRegistry.getConfig().getValue(ConfigFlags.EVENT_SCRIPT_PREFIX);
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves out keys whose value is null, so unset fields do not appear. With only
            // eventCategory "c" and event "e" set, the object holds just those two keys.
            json.putOpt("objectId", params.objectId);
            json.put("eventCategory", params.eventCategory);
            json.putOpt("event", params.event);
            json.putOpt("errorCode", params.errorCode);
            json.putOpt("rewardType", params.rewardType);
            json.putOpt("rewardAmount", params.rewardAmount);
        } catch (JSONException e) {
            // On a JSON error only a warning is logged, and the keys added so far are still used
            // in the result.
            AdLog.warn("Could not convert parameters to JSON.");
        }
        // For a prefix P and object J the result is P followed by J and then ");", so the caller
        // gets one complete call.
        return prefix + "" + json + ");";
    }
}
