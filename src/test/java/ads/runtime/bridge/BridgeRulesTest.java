/*
 * Unit tests of the bridge's rules under Robolectric, so android.os.Parcel and org.json behave as
 * on a device: task timing written into an event store's params, position-to-buffer offsets, event
 * parameters rendered as a query string, sorting by order, and reading request fields back from a
 * SafeParcel. Each test builds its inputs by hand and checks exact values.
 */
package ads.runtime.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The bridge's own rules, run through the plain stand-ins in stubs/.
@RunWith(RobolectricTestRunner.class)
public class BridgeRulesTest {

    @Test
    public void timingListenerWritesElapsedTimeUnderTaskName() {
        Map<String, String> params = new HashMap<>();
        // The store only exposes the map, so the listener's writes can be read straight from
        // params.
        EventStore store = new EventStore() {
            @Override public Map<String, String> getParams() { return params; }
            @Override public void update(ConfigUpdate config) { }
            @Override public void recordError(int code) { }
        };
        // A one-element array lets the clock lambda see each later change of now[0].
        long[] now = {1000L};
        TaskKey load = new TaskKey() { };
        TaskKey render = new TaskKey() { };
        TimingListener listener = new TimingListener(store, Collections.emptySet(), () -> now[0]);

        listener.onTaskStart(load, "load");
        listener.onTaskStart(render, "render");
        // load ran from 1000 to 1250, so 250; render, started at the same 1000, fails at 1400 and
        // still records 400.
        now[0] = 1250L;
        listener.onTaskSuccess(load, "load");
        now[0] = 1400L;
        listener.onTaskFailure(render, "render", new RuntimeException());
        // A key never started yields no entry, which the size check of 2 confirms.
        listener.onTaskSuccess(new TaskKey() { }, "never-started");

        assertEquals("250", params.get("task.load"));
        assertEquals("400", params.get("task.render"));
        assertEquals(2, params.size());
    }

    @Test
    public void chunkNodeTranslatesAPositionIntoItsBuffer() {
        ChunkNode node = new ChunkNode(65536L, 65536);
        node.dataHolder = new ChunkBuffer(100);
        // 65546 lies 10 past the node's first argument 65536; adding the buffer's 100 gives the
        // expected 110.
        assertEquals(110, node.relativeOffset(65546L));
    }

    @Test
    public void eventParamsQueryStringCarriesSetFieldsAsJson() throws Exception {
        EventParams params = new EventParams("rewarded", null);
        EventParams.setEvent(params, "onRewarded");
        EventParams.setObjectId(params, 42L);
        EventParams.setRewardType(params, "coins");
        EventParams.setRewardAmount(params, 5);

        String query = EventParams.toQueryString(params);
        assertTrue(query.endsWith(");"));
        // The JSON object is cut out between the first '{' and the last '}' of the wrapped string.
        JSONObject json = new JSONObject(query.substring(query.indexOf('{'), query.lastIndexOf('}') + 1));

        assertEquals("rewarded", json.getString("eventCategory"));
        assertEquals("onRewarded", json.getString("event"));
        assertEquals(42L, json.getLong("objectId"));
        assertEquals("coins", json.getString("rewardType"));
        assertEquals(5, json.getInt("rewardAmount"));
        // A field never set, like errorCode, must be absent from the object.
        assertFalse(json.has("errorCode"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void orderComparatorOrdersByOrder() {
        List<OrderedItem> items = new ArrayList<>(Arrays.asList(new OrderedItem(3), new OrderedItem(-1), new OrderedItem(2)));
        items.sort(OrderComparator.BY_ORDER);
        int[] orders = items.stream().mapToInt(item -> item.order).toArray();
        // Ascending by order, so -1 leads: 3, -1, 2 becomes -1, 2, 3.
        assertArrayEquals(new int[] {-1, 2, 3}, orders);
    }

    @Test
    public void requestCreatorReadsWrittenParcelBack() {
        Parcel parcel = Parcel.obtain();
        // The header marks the object's extent so the reader knows where its fields stop.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "banner", false);
        SafeParcelWriter.writeInt(parcel, 3, 320);
        SafeParcelWriter.writeInt(parcel, 4, 50);
        SafeParcelWriter.writeBoolean(parcel, 5, true);
        // The test expects this id 99 to be skipped: orientation below stays 0 despite the 7
        // written here.
        SafeParcelWriter.writeInt(parcel, 99, 7);
        SafeParcelWriter.writeInt(parcel, 7, 2);
        SafeParcelWriter.writeBoolean(parcel, 16, true);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds to the start so createFromParcel reads what was just written.
        parcel.setDataPosition(0);

        RequestParams read = (RequestParams) new RequestCreator().createFromParcel(parcel);
        parcel.recycle();

        assertEquals("banner", read.tag);
        assertEquals(320, read.clickAreaWidth);
        assertEquals(50, read.clickAreaHeight);
        assertTrue(read.useTouchEvents);
        assertEquals(0, read.orientation);
        assertEquals(2, read.rewardItemCount);
        // content and nativeOnly were never written, so they keep their defaults.
        assertNull(read.content);
        assertFalse(read.nativeOnly);
        assertTrue(read.useNativeAdViewWrapper);
    }
}
