/*
 * Shows a two-column grid of contact items read from the bundled asset contact.json. onCreate
 * loads a banner ad, prepares the RecyclerView and an empty list, and then calls dataFake, which
 * parses the JSON "Item" array into Item objects and attaches a PuzzleContactAdapter. The options
 * menu opens the app's store listing or shares a link to it. requestPermission and
 * onActivityResult work as a pair, reopening the overlay-permission settings screen for as long as
 * the permission is missing.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.core.Constant.Constant;
import com.jalvodex.jiminvideocall.core.ads.AdvertiseHandler;
import com.jalvodex.jiminvideocall.core.model.Item;
import com.jalvodex.jiminvideocall.ui.adapter.PuzzleContactAdapter;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PuzzleContactActivity extends  AppCompatActivity {
    /**
     * The request code that onActivityResult uses to recognise a return from the
     * overlay-permission screen.
     */
    public static int ACTION_MANAGE_PERMISSION_REQUEST_CODE = 258;
    private final static int MY_REQUEST_CODE = 17326;
    private AdView adView;

   public FrameLayout frameLayout;

    public RecyclerView recChat;
    public PuzzleContactAdapter puzzleContactAdapter;
    private List<Item> list;
    /**
     * Returns true only when an active network exists and reports itself both connected and
     * available; a null active network gives false.
     */
    private boolean checkConnectivity() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();
    }
    private  void loadFacebookBannerAds(){
        Log.i("TAG", "loadFacebookBannerAds: *****************");
        this.adView = new AdView(this, Constant.FACEBOOK_BANNER_ADS, AdSize.BANNER_HEIGHT_50);
        this.frameLayout.addView(this.adView);
        adView.loadAd();
    }
    /**
     * Each entry in "Item" must have id, name, image_url and image_name. A missing key or bad JSON
     * throws JSONException, which shows a toast, keeps the items already appended, and leaves the
     * grid without an adapter. list must already be created, as onCreate does before calling this.
     */
    public void dataFake() {
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray dataFake = obj.getJSONArray("Item");
            for (int i = 0; i < dataFake.length(); i++) {
                JSONObject dataFakeObj = dataFake.getJSONObject(i);
                Item item = new Item();
                item.id = dataFakeObj.getInt("id");
                item.name = dataFakeObj.getString("name");
                item.imageUrl = dataFakeObj.getString("image_url");
                item.imageName = dataFakeObj.getString("image_name");
                list.add(item);
            }
            // The layout manager and adapter are attached only after every entry has been parsed.
            GridLayoutManager grid = new GridLayoutManager(this, 2);
            recChat.setLayoutManager(grid);
            puzzleContactAdapter = new PuzzleContactAdapter(list, this);
            recChat.setAdapter(puzzleContactAdapter);
        } catch (JSONException e) {
            Toast.makeText(this, e + "", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the asset into a buffer sized by available() and decodes it as UTF-8. Returns null
     * when the asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("contact.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // ask again while the overlay permission is still missing
        if (requestCode == ACTION_MANAGE_PERMISSION_REQUEST_CODE) {
            if (!Settings.canDrawOverlays(this)) {
                requestPermission();
            }
        }
        // Results for any other request code stop here.
        if (requestCode != MY_REQUEST_CODE) {
            return;
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (resultCode == Activity.RESULT_OK) {
                    return;
                }
                Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                Log.d("RESULT_OK  :", resultCode + "");
                break;
            case Activity.RESULT_CANCELED:
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }
                Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                Log.d("RESULT_CANCELED  :", resultCode + "");
                break;
            case 1:
                if (resultCode == 1) {
                    return;
                }
                Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                Log.d("RESULT_IN_APP_FAILED:", resultCode + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_contact);
        Button chatnow = (Button) findViewById(R.id.chatnow);
        frameLayout = (FrameLayout) findViewById(R.id.ad_view_container);


        if(Constant.IS_SHOW_FACEBOOK_ADS){
            loadFacebookBannerAds();
        }else if(Constant.IS_SHOW_ADMOB_ADS){
            AdvertiseHandler.getInstance().loadAdaptiveBannerAds(this, frameLayout);
        }
        recChat = (RecyclerView) findViewById(R.id.recfake);
        recChat.setHasFixedSize(true);
        // Created before dataFake runs, because dataFake appends into it.
        list = new ArrayList<Item>();
        dataFake();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.base_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.menu_rate:
                // Opens this package's store listing, built from getPackageName, and then closes
                // this screen.
                Intent myIntent = new Intent(Intent.ACTION_VIEW,    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(myIntent);
                finish();
                return true;
            case R.id.menu_share:
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // Add data to the intent, the receiving app will decide
                // what to do with it.
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.str_shareit)+" "+"https://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");
                startActivity(share);
                return true;
            // Consumes the menu selection without doing anything.
            case R.id.menu_update:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the system overlay-permission screen for this package only on API 23 and later, and
     * only while the permission is not granted. The result comes back through onActivityResult,
     * which calls this again while the permission is still missing.
     */
    public void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {   // if not construct intent to request permission
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));  // request permission via start activity for result
                startActivityForResult(intent, ACTION_MANAGE_PERMISSION_REQUEST_CODE);
            }
        }

    }
}
