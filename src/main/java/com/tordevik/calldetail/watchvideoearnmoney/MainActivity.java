/*
 * Home screen with two buttons, one starting WatchVideoActivity and the other SpinAndWinActivity,
 * each through a plain explicit intent with no extras; it keeps no state of its own.
 */
package com.tordevik.calldetail.watchvideoearnmoney;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevik.calldetail.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnWatchVideo).setOnClickListener(v -> startActivity(new Intent(this, WatchVideoActivity.class)));
        findViewById(R.id.btnSpinAndWin).setOnClickListener(v -> startActivity(new Intent(this, SpinAndWinActivity.class)));
    }
}
