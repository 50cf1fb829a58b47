/*
 * Wraps AdNetwork requests for three inline ad formats and for interstitials. The inline methods
 * differ only in the format string they pass to fill, which places a received ad view in the given
 * layout. interstitialAds shows a progress dialog, then either shows the ad in a full-screen
 * Dialog and goes on when that is dismissed, or goes on at once on no fill; going on dismisses the
 * progress dialog and starts the intent if there is one.
 */
package com.tordevik.calldetail.watchvideoearnmoney.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import adnetwork.AdNetwork;

/** The app's ad slots and interstitials, through the ad network. */
public class AdsUtils {

    public static void nativeAds(Activity activity, LinearLayout layout) {
        fill(activity, layout, "native");
    }

    public static void nativeBannerAds(Activity activity, LinearLayout layout) {
        fill(activity, layout, "native_banner");
    }

    public static void banner(Activity activity, LinearLayout layout) {
        fill(activity, layout, "banner");
    }

    /** The slot stays hidden unless an ad comes. */
    private static void fill(Activity activity, LinearLayout layout, String format) {
        AdNetwork.request(activity, format, new AdNetwork.Listener() {
            @Override
            public void onAd(View ad) {
                // Clearing first keeps a single ad in the slot when a layout is filled more than
                // once.
                layout.removeAllViews();
                layout.addView(ad);
                layout.setVisibility(View.VISIBLE);
            }

            // On no fill the layout is left as it was, so a slot its caller hid stays hidden.
            @Override
            public void onNoFill() {
            }
        });
    }

    /** Shows the dialog while an interstitial is asked for; when the ad step ends, starts the intent. */
    public static void interstitialAds(Activity activity, Intent intent, ProgressDialog progressDialog) {
        progressDialog.show();
        AdNetwork.request(activity, "interstitial", new AdNetwork.Listener() {
            @Override
            public void onAd(View ad) {
                Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
                dialog.setContentView(ad);
                // Closing the ad runs the same path as no fill, so both end by dismissing the
                // progress dialog and starting the intent.
                dialog.setOnDismissListener(d -> onNoFill());
                dialog.show();
            }

            @Override
            public void onNoFill() {
                progressDialog.dismiss();
                if (intent != null) {
                    activity.startActivity(intent);
                }
            }
        });
    }

    public static void interstitialAds2(Activity activity, ProgressDialog progressDialog) {
        // With a null intent the ad step ends by only dismissing the progress dialog.
        interstitialAds(activity, null, progressDialog);
    }
}
