/*
 * Runs a video call screen: onCreate shows the contact from getContact, registers for the video
 * surface and prepares a looping MediaPlayer on a bundled asset, which starts once prepared while
 * surfaceCreated gives it the display. Leaving goes through onBackPressed, which subclasses
 * override, and onDestroy releases the player.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.ui.adapter.VideoCallContactAdapter;

import java.io.IOException;

/**
 * A video call: the contact's name and picture over its video, a bundled asset that plays in a
 * loop until hang-up.
 */
public class WhatsAppVideoCallActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * Subclasses' onBackPressed stop it, and tests read isPlaying from it.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        // Index 0 is the name, 1 the picture URI, 2 the video's asset path; subclasses override
        // getContact to pick another contact source.
        String[] contact = getContact();
        ((TextView) findViewById(R.id.txtname)).setText(contact[0]);
        Picasso.get().load(contact[1]).into((ImageView) findViewById(R.id.imguser));
        ((SurfaceView) findViewById(R.id.video_view)).getHolder().addCallback(this);
        // The close button goes through onBackPressed so a subclass's own leaving rule also
        // applies to it.
        findViewById(R.id.layclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getAssets().openFd(contact[2]);
            // Offset and length are needed because an asset descriptor can point into a larger
            // packed file.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.setLooping(true);
            // prepareAsync returns before the player is ready, so playback starts in this
            // callback.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // On failure only the trace is printed; the screen keeps name and picture but shows no
            // video.
            e.printStackTrace();
        }
    }

    /**
     * Name, picture and video asset of the contact chosen in the video-call grid.
     */
    protected String[] getContact() {
        return new String[]{VideoCallContactAdapter.strju, VideoCallContactAdapter.strGamr, VideoCallContactAdapter.strvideo};
    }

    /**
     * Hang-up and back stop the video and return to the contact grid, as the voice calls leave.
     */
    @Override
    public void onBackPressed() {
        mediaPlayer.stop();
        startActivity(new Intent(this, VideoCallContactActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player however the screen ends; onBackPressed has only stopped it.
        mediaPlayer.release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
