package com.tordevik.calldetail.watchvideoearnmoney.Utils;

import com.tordevik.calldetail.watchvideoearnmoney.Models.video_list.ModelVideo;

import java.util.ArrayList;

public class Utility {

    /** The video list the player screen reads; set when a video is tapped. */
    public static ArrayList<ModelVideo> dataItems = new ArrayList<>();
}
