package com.jalvodex.jiminvideocall.core.model;

/**
 * One entry of assets/contact.json: the contact's name, picture, puzzle picture, voice and video.
 */
public class Item {
    /**
     * Filled field by field from contact.json entries; the getters return these fields unchanged.
     */
    public int id;
    public String name;
    public String imageUrl;
    public String imageName;
    public String voiceUrl;
    public String videoUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageName() {
        return imageName;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    /**
     * Returns videoUrl, the video_url asset path.
     */
    public String getViodeUrl() {
        return videoUrl;
    }
}
