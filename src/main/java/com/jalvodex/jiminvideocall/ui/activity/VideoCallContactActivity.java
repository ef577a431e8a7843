/*
 * Replaces the puzzle grid's data step: dataFake parses the parent's contact JSON text into Item
 * objects carrying id, name, both pictures, voice and video, then shows them two to a row through
 * VideoCallContactAdapter.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jalvodex.jiminvideocall.core.model.Item;
import com.jalvodex.jiminvideocall.ui.adapter.VideoCallContactAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The video-call contact grid: the same screen as the puzzle grid, whose entries also carry their
 * voice and video, and whose tap opens the call set-up.
 */
public class VideoCallContactActivity extends PuzzleContactActivity {

    @Override
    public void dataFake() {
        try {
            // loadJSONFromAsset comes from PuzzleContactActivity; its text must hold an "Item"
            // array.
            JSONArray dataFake = new JSONObject(loadJSONFromAsset()).getJSONArray("Item");
            List<Item> list = new ArrayList<Item>();
            for (int i = 0; i < dataFake.length(); i++) {
                JSONObject dataFakeObj = dataFake.getJSONObject(i);
                Item item = new Item();
                item.id = dataFakeObj.getInt("id");
                item.name = dataFakeObj.getString("name");
                item.imageUrl = dataFakeObj.getString("image_url");
                item.imageName = dataFakeObj.getString("image_name");
                // Voice and video are kept so the chosen contact's call screens can play them.
                item.voiceUrl = dataFakeObj.getString("voice_url");
                item.videoUrl = dataFakeObj.getString("video_url");
                list.add(item);
            }
            // Both set-up calls sit inside the try, so any parse failure leaves the grid with no
            // layout manager or adapter, and nothing is shown.
            recChat.setLayoutManager(new GridLayoutManager(this, 2));
            recChat.setAdapter(new VideoCallContactAdapter(list, this));
        } catch (JSONException e) {
            Toast.makeText(this, e + "", Toast.LENGTH_LONG).show();
        }
    }
}
