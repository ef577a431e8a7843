/*
 * Shows a list of Video entries in a RecyclerView, each row with a title, a description and a
 * picture loaded by Glide. Tapping a row copies that video's URL, title and picture URL into
 * static fields and then opens ChatActivity with the row position as an extra. Because the fields
 * are static, other code can read them without a reference to the adapter. ChatMessageAdapter uses
 * strgra as the bot avatar, so the picture it shows is the one from the most recent tap.
 */
package com.jalvodex.jiminvideocall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.core.model.Video;
import com.jalvodex.jiminvideocall.ui.activity.ChatActivity;

import java.util.ArrayList;

public class BtsContactAdapter extends RecyclerView.Adapter<BtsContactAdapter.ViewHolder> {
    /**
     * Set on each row tap. Being static, these keep the values of the last tap across all adapter
     * instances until the next tap.
     */
    public static String strpos;
    public static String strjud;
    public static String strgra;


    public Context context;



    /**
     * The constructor points both lists at the caller's list, so row count and binding read that
     * same list. Being static, constructing a new adapter replaces them for every instance.
     */
    public static ArrayList<Video> list;
    public static ArrayList<Video> filterList;

    /**
     * Konstruktor dari class ini
     * berhubungan dengan konstruktor param dari variabel ArrayList
     */
    public BtsContactAdapter(ArrayList<Video> filterList, Context context) {
        // Writing through this still sets the static fields for the whole class. Both end up
        // referring to the caller's list itself, not a copy.
        this.filterList = filterList;
        this.list = filterList;
        this.context = context;
    }

    /**
     * return jumlah item si ArrayList
     */
    @Override
    public int getItemCount() {
        return filterList.size();
    }

    /**
     * tugasnya meng-hubungkan data ArrayList dengan view di tiap
     * object icon bts di list_bts_contact.xml
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            final Video video = filterList.get(position);



            holder.judul_vid.setText(video.getJudul_url());
            holder.deskrispi.setText(video.getDesVid());
            Glide.with(context)
                    .load(video.getGambarUrl())
                    .centerCrop()
                    .into(holder.avatar_url);

            holder.layVid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The statics are written before the activity starts, so code that runs after
                    // the tap sees this row's values, such as the bot avatar in
                    // ChatMessageAdapter.
                    strpos = video.getVideoUrl();
                    strjud = video.getJudul_url();
                    strgra = video.getGambarUrl();
                    Intent intent = new Intent(context, ChatActivity.class);
                        // The listener captures the position from bind time, so the third row
                        // sends 2.
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public BtsContactAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_bts_contact, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * class ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView judul_vid, deskrispi;
        public ImageView avatar_url;
        public RelativeLayout layVid;
        public ViewHolder(View view) {
            super(view);
            judul_vid = (TextView) view.findViewById(R.id.txtJudul);
            deskrispi = (TextView) view.findViewById(R.id.txtDes);
            avatar_url = (ImageView)view.findViewById(R.id.gbrvideo);
            layVid = (RelativeLayout) view.findViewById(R.id.layvid);
        }
    }
}
