/*
 * Holds one chat contact row as four strings set once by the constructor and read through getters;
 * BaseActivity builds one per contact.json entry for the contact adapter.
 */
package com.jalvodex.jiminvideocall.core.model;

/**
 * A chat contact row: title (the contact's name), description, picture and video.
 */
public class Video {
    private String judulUrl;
    private String desVid;
    private String gambarUrl;
    private String videoUrl;

    /**
     * Argument order matters: BaseActivity passes name, description, image_url and video_url in
     * that order.
     */
    public Video(String judulUrl, String desVid, String gambarUrl, String videoUrl) {
        this.judulUrl = judulUrl;
        this.desVid = desVid;
        this.gambarUrl = gambarUrl;
        this.videoUrl = videoUrl;
    }

    public String getJudul_url() {
        return judulUrl;
    }

    public String getDesVid() {
        return desVid;
    }

    public String getGambarUrl() {
        return gambarUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
