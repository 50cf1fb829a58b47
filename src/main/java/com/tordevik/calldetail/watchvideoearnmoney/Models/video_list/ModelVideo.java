/*
 * One video from the videos response: its title, the thumbnail shown by VideoListAdapter and the
 * URL that FilpVideoActivity plays.
 */
package com.tordevik.calldetail.watchvideoearnmoney.Models.video_list;

public class ModelVideo {

    private String title;
    private String thumbnail;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
