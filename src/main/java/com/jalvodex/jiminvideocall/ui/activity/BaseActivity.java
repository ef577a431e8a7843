/*
 * Shows the chat contact list: onCreate first fills the ad container with a Facebook or AdMob
 * banner, then reads every entry of the bundled contact.json into Video rows and binds them to a
 * vertical RecyclerView through BtsContactAdapter. The banner field is kept only so onDestroy can
 * release it.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.core.Constant.Constant;
import com.jalvodex.jiminvideocall.core.ads.AdvertiseHandler;
import com.jalvodex.jiminvideocall.core.model.Video;
import com.jalvodex.jiminvideocall.ui.adapter.BtsContactAdapter;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The chat contact list, read from contact.json; a tap opens the chat with that contact.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Null unless the Facebook branch ran, which onDestroy checks before destroying it.
     */
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        // Facebook banners take precedence when both ad flags are set, as in the contact grids.
        if (Constant.IS_SHOW_FACEBOOK_ADS) {
            adView = new AdView(this, Constant.FACEBOOK_BANNER_ADS, AdSize.BANNER_HEIGHT_50);
            frameLayout.addView(adView);
            adView.loadAd();
        } else if (Constant.IS_SHOW_ADMOB_ADS) {
            AdvertiseHandler.getInstance().loadAdaptiveBannerAds(this, frameLayout);
        }

        ArrayList<Video> list = new ArrayList<Video>();
        try {
            // The "\\A" delimiter matches only the input's start, so next() returns the whole
            // asset as one token.
            String json = new Scanner(getAssets().open("contact.json"), "UTF-8").useDelimiter("\\A").next();
            // The entries sit in the array under the top-level key "Item".
            JSONArray items = new JSONObject(json).getJSONArray("Item");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // Every entry needs all four keys; a missing one throws and ends the loop, but
                // rows already added stay in the list.
                list.add(new Video(item.getString("name"), item.getString("description"),
                        item.getString("image_url"), item.getString("video_url")));
            }
        } catch (IOException | JSONException e) {
            // The error is only shown; the list still reaches the adapter below, possibly empty or
            // partial.
            Toast.makeText(this, e + "", Toast.LENGTH_LONG).show();
        }
        RecyclerView recyclerView = findViewById(R.id.recbts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BtsContactAdapter(list, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
