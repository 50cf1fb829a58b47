/*
 * Plays one video: it takes the item at WatchVideoListActivity.SelectedVideo from the shared
 * Utility.dataItems list, shows its title and starts a VideoView on its URL.
 */
package com.tordevik.calldetail.watchvideoearnmoney;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevik.calldetail.R;
import com.tordevik.calldetail.watchvideoearnmoney.Models.video_list.ModelVideo;
import com.tordevik.calldetail.watchvideoearnmoney.Utils.Utility;

/** The player: plays the video tapped in WatchVideoListActivity. */
public class FilpVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filp_video);
        // Both statics must be set before this screen opens; an index outside the list throws
        // here.
        ModelVideo video = Utility.dataItems.get(WatchVideoListActivity.SelectedVideo);
        ((TextView) findViewById(R.id.tvTitle)).setText(video.getTitle());
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(video.getUrl()));
        videoView.start();
    }
}
