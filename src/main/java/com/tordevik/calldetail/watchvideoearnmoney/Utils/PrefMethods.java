/*
 * Reads and writes string values in one private SharedPreferences file, reached through
 * MainAppController, and also offers a one-shot sound player and a press-bounce animation. The
 * getters default to "0", except the spin and scratch-card counters, which default to "3"; callers
 * parse the numbers themselves. editor writes with apply, so getters see the new value at once
 * while the disk write finishes later.
 */
package com.tordevik.calldetail.watchvideoearnmoney.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.tordevik.calldetail.watchvideoearnmoney.MainAppController;

/** The app's saved values, all Strings. */
public class PrefMethods {

    private static SharedPreferences preferences() {
        return MainAppController.getInstance().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static void editor(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getPoints(String key) {
        return preferences().getString(key, "0");
    }

    public static String getPoints() {
        return getPoints("point");
    }

    public static String getTempPoint() {
        return getPoints("tempPoint");
    }

    public static String getSpinCount() {
        return getPoints("spinCount");
    }

    /** Spins left; a new player has 3. */
    public static String getSpin() {
        return preferences().getString("spin", "3");
    }

    /** Spins until the next scratch card. */
    public static String getScratchBySpin() {
        return preferences().getString("scratchBySpin", "3");
    }

    public static void musicPlayer(int rawId) {
        MediaPlayer player = MediaPlayer.create(MainAppController.getInstance(), rawId);
        if (player != null) {
            // Each player releases itself when its sound ends, so callers need not keep or free
            // it.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    public static void bounceClick(View view) {
        view.startAnimation(bounce(1));
    }

    public static void bounceContinue(View view) {
        view.startAnimation(bounce(Animation.INFINITE));
    }

    private static Animation bounce(int repeatCount) {
        // Scales to 90% around the view's centre over 150 ms and, with REVERSE, back again; a
        // repeat count of 1 gives one press and return, INFINITE a pulse that does not stop.
        ScaleAnimation animation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(repeatCount);
        return animation;
    }
}
