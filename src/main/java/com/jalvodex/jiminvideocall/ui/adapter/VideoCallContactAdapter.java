/*
 * Shows Item images in a RecyclerView using Picasso. Tapping one stores the item's name, image
 * URL, voice URL and video URL in static fields, then opens ListContactActivity. The Intent
 * carries no extras, so the chosen item reaches that screen only through these statics. They are
 * separate from PuzzleContactAdapter's fields of the same names.
 */
package com.jalvodex.jiminvideocall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.core.model.Item;
import com.jalvodex.jiminvideocall.ui.activity.ListContactActivity;

import java.util.List;

public class VideoCallContactAdapter extends RecyclerView.Adapter {
    /**
     * Static, so the most recently constructed adapter's list is the one every instance reads.
     */
    public static List<Item> itemList;
    public static String strju;
    public static String strGamr;

    public static String strvideo;
    public static String strVoice;
    public Context context;

    /**
     * konstruktor dengan collection data List dari variabel
     * itemLIst dan context
     */
    public VideoCallContactAdapter(List<Item> itemList, Context context) {
        // Assigning through this still writes the class-wide static field.
        this.itemList = itemList;
        this.context = context;
    }

    /**
     * return jumlah item
     */
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * method ini berhubungan ViewHolder
     * yang di dialamnya ada method View dan image ava.   dan dari data Item
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        // The adapter is raw-typed, so the instanceof check guards the cast to this adapter's
        // ViewHolder.
        if (holder instanceof ViewHolder) {
            final Item rowItem = itemList.get(i);
            ViewHolder holders = (ViewHolder) holder;

            Picasso.get().load(rowItem.getImageUrl()).into(holders.avatarUrl);



            holders.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The statics are filled before the activity starts, so code running in
                    // ListContactActivity sees this item.
                    strju = rowItem.getName();
                    strGamr = rowItem.getImageUrl();
                    strVoice = rowItem.getVoiceUrl();
                    strvideo = rowItem.getViodeUrl();
                    context.startActivity(new Intent(context, ListContactActivity.class));
                }
            });
        }
    }

    /**
     * call file dari item_contact.xml
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type)  {
        // Inflates item_contact without attaching it, leaving that to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return  new ViewHolder(v);
    }

    /**
     * class ViewHolder berisi gambar dan layout dari item_contact.xml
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
