package ads.runtime.bridge;

import json.core.JsonError;
import json.core.JsonRecord;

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

    public static String toQueryString(EventParams params) {
        ConfigFlag<String> batchSizeKey = ConfigFlags.EVENT_SCRIPT_PREFIX;
        String value = ConfigRegistry.getConfig().getValue(batchSizeKey);
        JsonRecord json = new JsonRecord();
        try {
            Long id = params.objectId;
            json.putOptional("objectId", id);
            String category = params.eventCategory;
            json.put("eventCategory", category);
            String eventName = params.event;
            json.putOptional("event", eventName);
            Integer error = params.errorCode;
            json.putOptional("errorCode", error);
            String reward = params.rewardType;
            json.putOptional("rewardType", reward);
            Integer amount = params.rewardAmount;
            json.putOptional("rewardAmount", amount);
        } catch (JsonError e) {
            AdLog.warn("Could not convert parameters to JSON.");
        }
        String jsonString = json.toString();
        int jsonSize = String.valueOf(value).length();
        int size = String.valueOf(jsonString).length();
        String body = new StringBuilder(jsonSize + 16 + size).append(value).append("").append(jsonString).append(");").toString();
        return body;
    }
}
