/*
 * Shows chat messages from a Cursor in a RecyclerView, one row per cursor record. Each row layout
 * holds both a bot bubble and a user bubble. Binding hides one of them and fills the other,
 * depending on whether the sender column equals ChatConstants.CHAT_BOT. Bot rows load the picture
 * URL that BtsContactAdapter.strgra holds from the last video tap. swapCur closes the current
 * cursor, takes the new one and redraws the list, so the adapter closes every cursor it replaces.
 */
package com.jalvodex.jiminvideocall.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.ui.util.ChatConstants;

/**
 * adapter khusus chat
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder> {
    private Context context;
    /**
     * May be null, which counts as zero rows. A cursor is closed here once swapCur replaces it.
     */
    private Cursor cur;


    /**
     * konstruktor param
     */
    public ChatMessageAdapter(Context context, Cursor cursor) {
        this.cur = cursor;
        this.context = context;
    }

    /**
     * pengembalian nilai dari jumlah kursor
     */
    public int getItemCount() {
        // A null cursor yields a count of 0, so nothing is drawn before the first cursor arrives.
        return cur == null ? 0 : cur.getCount();
    }

    /**
     * class dengan data View-Holder
     */
    public class MessageViewHolder
            extends RecyclerView.ViewHolder {

        public ImageView bot_image_view;
        public RelativeLayout botLayout, userLayout;
        public TextView botMessageView, userMessageView;


        public MessageViewHolder(View view) {
            super(view);

            botLayout = view.findViewById(R.id.bot_layout);
            userLayout = view.findViewById(R.id.user_layout);

            botMessageView = view.findViewById(R.id.bot_message_view);
            userMessageView = view.findViewById(R.id.user_message_view);
            bot_image_view = view.findViewById(R.id.bot_image_view);
        }
    }

    /**
     * kondisi dimana untuk menampilkan data sesuai dengan
     * kondisi chatbot jika membalas maka gambar bot tampil
     * apabila pesan dari user maka tampil pesan user tersebut..
     */
    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder userViewHolder, int i) {
        // If the cursor cannot move to row i, the holder is left as it was, still showing whatever
        // an earlier bind put in it.
        if (this.cur.moveToPosition(i)) {
            // Values are looked up by the column names sender, message, timestamp and _id, so the
            // query feeding this cursor must return those names.
            String senderName = this.cur
                    .getString(this
                            .cur
                            .getColumnIndex("sender"));
            String message = this.cur
                    .getString(this
                            .cur
                            .getColumnIndex("message"));
            String messageDate = this.cur
                    .getString(this
                            .cur
                            .getColumnIndex("timestamp"));
            long messageId = this.cur
                    .getLong(this
                            .cur
                            .getColumnIndex("_id"));
            // The constant is on the left, so a null sender falls into the user branch without
            // throwing.
            if (ChatConstants.CHAT_BOT.equals(senderName)) {
                // Both visibilities are set on every bind because holders are recycled. Without
                // this, a holder reused from a bot row would keep its bot bubble showing next to a
                // user message.
                userViewHolder.userLayout.setVisibility(View.GONE);
                userViewHolder.botLayout.setVisibility(View.VISIBLE);
                userViewHolder.botMessageView.setText(message);
                // Every bot row loads the same static URL, so all bot messages share one avatar,
                // the picture of the last tapped video.
                Glide.with(context)
                        .load(BtsContactAdapter.strgra)
                        .centerCrop()
                        .into(userViewHolder.bot_image_view);
            } else {
                userViewHolder.botLayout.setVisibility(View.GONE);
                userViewHolder.userLayout.setVisibility(View.VISIBLE);
                userViewHolder.userMessageView.setText(message);
            }
            // The row's _id is stored as a Long tag so code holding only the view can tell which
            // message it shows.
            userViewHolder.itemView.setTag(Long.valueOf(messageId));
        }
    }

    /**
     * include pada list_chat.xml
     */
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with the adapter's own context rather than the parent's. attachToRoot is false
        // because RecyclerView attaches the view itself.
        return new MessageViewHolder(LayoutInflater.from(this.context)
                .inflate(R.layout.list_chat, viewGroup, false));
    }

    /**
     * mengganti kursor lama dengan kursor baru
     * lalu memperbarui tampilan data
     */
    public void swapCur(Cursor cursor) {
        // The old cursor is closed before it is replaced, so callers must not use a cursor after
        // handing over a new one.
        if (this.cur != null) {
            this.cur.close();
        }
        this.cur = cursor;
        // A null cursor shows an empty list.
        notifyDataSetChanged();
    }
}
