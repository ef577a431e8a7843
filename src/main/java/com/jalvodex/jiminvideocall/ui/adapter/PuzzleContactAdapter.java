/*
 * Shows a list of Item images in a RecyclerView, each loaded by Picasso. Tapping an image copies
 * that item's name, image URL, voice URL, video URL and image name into static fields. It then
 * opens PuzzleActivity and passes the image name as the "assetName" extra. The item list is static
 * and set by the constructor, so every instance and any other code that reads it share it.
 */
package com.jalvodex.jiminvideocall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.core.model.Item;
import com.jalvodex.jiminvideocall.ui.activity.PuzzleActivity;

import java.util.List;

public class PuzzleContactAdapter extends RecyclerView.Adapter {
    /**
     * Replaced whenever an adapter is constructed, and readable from other classes without an
     * adapter reference.
     */
    public static List<Item> itemList;
    public static String strju;
    public static String strGamr;
    public static String strImageName;
    public static String strvideo;
    public static String strVoice;
    public Context context;

    /**
     * kontruktor param dari list Item
     */
    public PuzzleContactAdapter(List<Item> itemList, Context context) {
        // The caller's list is kept by reference, so later changes to it appear after the next
        // refresh.
        PuzzleContactAdapter.itemList= itemList;
        this.context = context;
    }

    /**
     *  jumlah item dari itemlist
     */
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * method yang menghubungkan view di item_contact.xml
     * dengan data item
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The adapter is raw-typed, so the check guards the cast. onCreateViewHolder only returns
        // this ViewHolder.
        if (holder instanceof ViewHolder) {
            final Item rowItem = itemList.get(position);
            ViewHolder holders = (ViewHolder) holder;

            // Picasso loads the image asynchronously into the row's image view.
            Picasso.get().load(rowItem.getImageUrl()).into(holders.avatarUrl);

            holders.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All five statics are set before the activity starts, so they describe this
                    // item while PuzzleActivity runs.
                    strju = rowItem.getName();
                    strGamr = rowItem.getImageUrl();
                    strVoice = rowItem.getVoiceUrl();
                    strvideo = rowItem.getViodeUrl();
                    strImageName = rowItem.getImageName();
                    Log.i("TAG", "onClick: strImageName "+strImageName);
                    Intent intent = new Intent(context, PuzzleActivity.class);
                    // The image name goes into the Intent as well as into strImageName, so
                    // PuzzleActivity can get it either way.
                    intent.putExtra("assetName", strImageName);
                    context.startActivity(intent);
                }


            });
        }
    }



    /**
     * memanggil view pada file item_contact.xml
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)  {
        // Uses the same item_contact layout as VideoCallContactAdapter, so both depend on the
        // img_fake and klik_fake ids.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return  new ViewHolder(v);
    }

    /**
     * class yang terkandung di dalamnya
     */
    public static class  ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarUrl;
        public RelativeLayout layout;


        public ViewHolder(View view) {
            super(view);
            avatarUrl = view.findViewById(R.id.img_fake);
            layout = view.findViewById(R.id.klik_fake);

        }
    }
}
