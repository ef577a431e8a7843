package com.jalvodex.jiminvideocall.ui.activity;

import com.jalvodex.jiminvideocall.ui.adapter.BtsContactAdapter;

/**
 * The video call started from a chat: the chat contact's name, picture and video; hang-up and back
 * close it, back to the chat list.
 */
public class SimpleVideocallActivity extends WhatsAppVideoCallActivity {

    @Override
    protected String[] getContact() {
        // The chat list adapter's fields for the tapped row: name, picture and video asset, in the
        // order onCreate reads them.
        return new String[]{BtsContactAdapter.strjud, BtsContactAdapter.strgra, BtsContactAdapter.strpos};
    }

    @Override
    public void onBackPressed() {
        // Unlike the parent, this starts no other screen, so the chat list beneath shows again.
        mediaPlayer.stop();
        finish();
    }
}
