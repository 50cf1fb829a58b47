/*
 * Callback that receives one parsed page of videos from ApiGetVideos, on the main thread.
 */
package com.tordevik.calldetail.watchvideoearnmoney.splah;

import com.tordevik.calldetail.watchvideoearnmoney.Models.video_list.VideoListModel;

public interface OnGetVideo {
    void onGetVideoList(VideoListModel model);
}
