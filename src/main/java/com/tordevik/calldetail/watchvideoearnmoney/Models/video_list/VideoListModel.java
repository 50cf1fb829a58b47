/*
 * Parsed videos response, holding one page's data list of videos.
 */
package com.tordevik.calldetail.watchvideoearnmoney.Models.video_list;

import java.util.List;

public class VideoListModel {

    private List<ModelVideo> data;

    public List<ModelVideo> getData() {
        return data;
    }
}
