/*
 * Application subclass that publishes itself through a static instance, so code with no Context at
 * hand can reach resources and preferences. It also holds the shared language list and builds the
 * two 30-second countdowns of the Spin & Win screen, which write straight into that screen's
 * static views. Each timer method returns a new CountDownTimer that has not been started; the
 * caller starts and cancels it.
 */
package com.tordevik.calldetail.watchvideoearnmoney;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.CountDownTimer;

import com.tordevik.calldetail.watchvideoearnmoney.Models.getLanguage.LangItem;

import java.util.ArrayList;

@SuppressLint("SetTextI18n")
public class MainAppController extends Application {

    private static MainAppController instance;

    /** The video languages, "All" first: WatchVideoActivity fills it, getLanguages() hands it on. */
    public ArrayList<LangItem> Vlanguages = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this has run.
        instance = this;
    }

    public static MainAppController getInstance() {
        return instance;
    }

    public ArrayList<LangItem> getLanguages() {
        return Vlanguages;
    }

    /** The 30 seconds between two spins, shown in SpinAndWinActivity.tvTime. */
    public static CountDownTimer timerSpin() {
        return new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left as two digits: 29500 ms left shows "Time Left: 29".
                SpinAndWinActivity.tvTime.setText(String.format("Time Left: %02d", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                SpinAndWinActivity.tvTime.setText("Time Left: 00");
            }
        };
    }

    /** The 30 seconds before the next video ad of Spin & Win's Watch Video row. */
    public static CountDownTimer timerVideoAd_spin() {
        return new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The row is disabled on every tick, so it stays off for the whole countdown.
                SpinAndWinActivity.llWatchVideoAds.setEnabled(false);
                SpinAndWinActivity.tvWatchVideoAd.setText(String.format("Next video in %02d", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                SpinAndWinActivity.llWatchVideoAds.setEnabled(true);
                SpinAndWinActivity.tvWatchVideoAd.setText("Watch Video");
            }
        };
    }
}
