/*
 * Runs a wheel-of-points game whose prizes and counters are all kept as strings in preferences
 * through PrefMethods. A tap on the spin button rotates the wheel. When the wheel stops,
 * onStopRotation decides from two inputs what happens: the stored spin count, and whether tvTime's
 * text is exactly "Time Left: 00". A spin only pays out when spins remain and that text matches.
 * The winning item is then parsed as an integer and added to several stored totals, and
 * MainAppController's spin timer is started. The points view is refreshed from preferences on
 * every resume, and the watch-video row credits a fixed reward.
 */
package com.tordevik.calldetail.watchvideoearnmoney;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.tordevik.calldetail.R;
import com.tordevik.calldetail.watchvideoearnmoney.Utils.AdsUtils;
import com.tordevik.calldetail.watchvideoearnmoney.Utils.PrefMethods;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

@SuppressLint("SetTextI18n")
public class SpinAndWinActivity extends AppCompatActivity {

    ImageView imgBack;
    /**
     * These views are public static, so code outside this activity can reach them without an
     * instance; each onCreate points them at the newly inflated views.
     */
    public static TextView tvPoints, tvWatchVideoAd;
    SpinningWheelView wheelSpin;
    ImageView imgSpinButton;
    /**
     * tvTime's displayed text acts as the cooldown gate: the stop handler treats the timer as
     * finished only when the whole text equals "Time Left: 00".
     */
    public static TextView tvTime, tvSpin;
    public static LinearLayout llWatchVideoAds;
    LinearLayout linerBannerAds;
    Intent intent;

    int[] colors = new int[]{R.color.colorAccent, R.color.colorAccentLight, R.color.colorAccent, R.color.colorAccentLight, R.color.colorAccent
            , R.color.colorAccentLight, R.color.colorAccent, R.color.colorAccentLight, R.color.colorAccent, R.color.colorAccentLight
            , R.color.colorAccent, R.color.colorAccentLight};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so this
        // comes first.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(new Fade(Fade.OUT));
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        setContentView(R.layout.activity_spin_and_win);
        imgBack = findViewById(R.id.imgBack);
        tvPoints = findViewById(R.id.tvPoints);
        wheelSpin = findViewById(R.id.wheelSpin);
        imgSpinButton = findViewById(R.id.imgSpinButton);
        tvTime = findViewById(R.id.tvTime);
        tvSpin = findViewById(R.id.tvSpin);
        llWatchVideoAds = findViewById(R.id.llWatchVideo);
        tvWatchVideoAd = findViewById(R.id.tvWatchVideo);
        linerBannerAds = findViewById(R.id.linerBannerAds);
        // The native ad is loaded into the screen's own banner container; each result dialog below
        // loads its own native banner into its own container.
        AdsUtils.nativeAds(SpinAndWinActivity.this, linerBannerAds);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Every entry of this array is later passed to Integer.parseInt when the wheel stops on
        // it, so each must be plain integer text or the handler throws NumberFormatException.
        wheelSpin.setItems(R.array.dummy1);
        tvSpin.setText("Spin Left: " + PrefMethods.getSpin());

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The listener is typed to String, so onStopRotation receives the text of the item the
        // wheel stopped on.
        wheelSpin.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
            @SuppressLint("SetTextI18n")
            public void onRotation() {
                Log.d("XXXX", "On Rotation");
            }

            public void onStopRotation(String item) {
                // The button is disabled while the result is handled and re-enabled at the end of
                // both branches below.
                imgSpinButton.setEnabled(false);
                // A stored spin count of "0" means no spins are left; a non-numeric stored value
                // would make parseInt throw here.
                if (Integer.parseInt(PrefMethods.getSpin()) == 0) {
                    PrefMethods.musicPlayer(R.raw.error);
                    // String.matches needs the whole text to match, so only an exact "Time Left:
                    // 00" counts as the timer having finished; out of spins with the timer done
                    // offers a refill, otherwise a wait message is shown.
                    if (tvTime.getText().toString().matches("Time Left: 00")) {
                        Dialog dialog = new Dialog(SpinAndWinActivity.this, R.style.PopupDialog);
                        dialog.setContentView(R.layout.dialog_out_of_slotspin);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                        TextView btnWatch = dialog.findViewById(R.id.btnWatch);
                        TextView btnLetter = dialog.findViewById(R.id.btnLetter);
                        LinearLayout linerBannerAds = dialog.findViewById(R.id.linerBannerAds);
                        AdsUtils.nativeBannerAds(SpinAndWinActivity.this, linerBannerAds);
                        btnWatch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PrefMethods.bounceClick(btnWatch);
                                Dialog loadingDialog = new Dialog(SpinAndWinActivity.this);
                                loadingDialog.setContentView(R.layout.layout_dialog_ad_load);
                                loadingDialog.setCancelable(false);
                                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                ImageView imageView = loadingDialog.findViewById(R.id.imgLoading);
                                Glide.with(SpinAndWinActivity.this)
                                        .load(R.drawable.ic_loading_gif_transparant)
                                        .apply(new RequestOptions().centerCrop())
                                        .into(imageView);
                                loadingDialog.show();
                                // The refill writes "3" to both spin and spinCount, so the next
                                // three wins decrement spin from 3 back to 0 before this branch is
                                // reached again.
                                PrefMethods.editor("spin", "3");
                                PrefMethods.editor("spinCount", "3");
                                loadingDialog.dismiss();
                                dialog.dismiss();
                                tvSpin.setText("Spin Left: " + PrefMethods.getSpin());
                            }
                        });
                        btnLetter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PrefMethods.bounceClick(btnLetter);
                                dialog.dismiss();

                            }
                        });

                    } else {
                        Dialog dialog = new Dialog(SpinAndWinActivity.this, R.style.PopupDialog);
                        dialog.setContentView(R.layout.layout_dialog_spin_timer);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                        LinearLayout linerBannerAds = dialog.findViewById(R.id.linerBannerAds);
                        AdsUtils.nativeBannerAds(SpinAndWinActivity.this, linerBannerAds);
                        TextView tvDescription = dialog.findViewById(R.id.tvDescription);
                        tvDescription.setText("Please wait until 30 seconds to finish.");
                        Button btnOk = dialog.findViewById(R.id.btnOk);
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                    imgSpinButton.setEnabled(true);
                } else {
                    // Spins remain; points are awarded only if the cooldown text also reads zero.
                    PrefMethods.bounceClick(imgSpinButton);
                    if (tvTime.getText().toString().matches("Time Left: 00")) {
                        // Worked example: with spin "3", point "100", tempPoint "40" and item
                        // "25", this writes point "125", tempPoint "65" and spin "2", and adds the
                        // same 25 to spintemp.
                        int exsistingSpinCount = Integer.parseInt(PrefMethods.getSpin());
                        int newPoint = Integer.parseInt(PrefMethods.getPoints()) + Integer.parseInt(item);
                        int newTempoint = Integer.parseInt(PrefMethods.getTempPoint()) + Integer.parseInt(item);
                        PrefMethods.editor("point", String.valueOf(newPoint));

                        PrefMethods.editor("tempPoint", String.valueOf(newTempoint));
                        PrefMethods.editor("spin", String.valueOf(exsistingSpinCount - 1));
                        // This overload of getPoints reads the given key, here the running total
                        // earned from spins alone.
                        int exsistingSpinTempCount = Integer.parseInt(PrefMethods.getPoints("spintemp"));
                        int newSpinTempPoint = exsistingSpinTempCount + Integer.parseInt(item);
                        PrefMethods.editor("spintemp", newSpinTempPoint + "");  //<spin only point
                        // spinCount goes up by one per paid spin, while spin goes down by one.
                        int spinCheckCount = Integer.parseInt(PrefMethods.getSpinCount()) + 1;
                        PrefMethods.editor("spinCount", String.valueOf(spinCheckCount));

                        // scratchBySpin counts down once per paid spin; when the written value is
                        // "0" the result dialog below mentions a scratch card, e.g. "1" becomes
                        // "0" on this spin.
                        int scratchBySpin = Integer.parseInt(PrefMethods.getScratchBySpin()) - 1;
                        PrefMethods.editor("scratchBySpin", String.valueOf(scratchBySpin));

                        tvSpin.setText("Spin Left: " + PrefMethods.getSpin());
                        tvPoints.setText(PrefMethods.getPoints() + "");
                        PrefMethods.musicPlayer(R.raw.dialog);
                        Dialog dialog = new Dialog(SpinAndWinActivity.this, R.style.PopupDialog);
                        dialog.setContentView(R.layout.dialog_dailycheckspinscratch);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The result dialog cannot be dismissed by back or an outside tap, so the
                        // OK button is the only way to close it.
                        dialog.setCancelable(false);
                        dialog.show();
                        TextView tvDescription = dialog.findViewById(R.id.tvDescription);
                        Button btnOk = dialog.findViewById(R.id.btnOk);
                        LinearLayout linerBannerAds = dialog.findViewById(R.id.linerBannerAds);
                        AdsUtils.nativeBannerAds(SpinAndWinActivity.this, linerBannerAds);
                        // This reads back the value just written above, so it reflects this spin's
                        // decrement.
                        if (PrefMethods.getScratchBySpin().equals("0")) {
                            tvDescription.setText("You won " + Integer.parseInt(item) + " points, and get 1 scratch card!");
                        } else {
                            tvDescription.setText("You won " + Integer.parseInt(item) + " points!");
                        }
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PrefMethods.musicPlayer(R.raw.click);
                                PrefMethods.bounceClick(btnOk);
                                dialog.dismiss();
                            }
                        });

                        // The timer starts only after a paid spin; until tvTime shows "Time Left:
                        // 00" again, later stops take the wait branch below.
                        MainAppController.timerSpin().start();
                    } else {
                        // Cooldown still running: no points are added and the stored spin count is
                        // left unchanged.
                        PrefMethods.musicPlayer(R.raw.error);
                        Dialog dialog = new Dialog(SpinAndWinActivity.this, R.style.PopupDialog);
                        dialog.setContentView(R.layout.layout_dialog_spin_timer);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                        LinearLayout linerBannerAds = dialog.findViewById(R.id.linerBannerAds);
                        AdsUtils.nativeBannerAds(SpinAndWinActivity.this, linerBannerAds);
                        TextView tvDescription = dialog.findViewById(R.id.tvDescription);
                        tvDescription.setText("Please wait until 30 seconds to finish.");
                        Button btnOk = dialog.findViewById(R.id.btnOk);
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PrefMethods.musicPlayer(R.raw.click);
                                dialog.dismiss();
                            }
                        });

                    }
                    imgSpinButton.setEnabled(true);
                }
                // Applied after every stop, in both the paid and the unpaid branches.
                PrefMethods.bounceContinue(imgSpinButton);
            }
        });

        // The wheel view itself is disabled; rotation is started from imgSpinButton's click
        // handler instead.
        wheelSpin.setEnabled(false);

        imgSpinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.musicPlayer(R.raw.click);
                PrefMethods.musicPlayer(R.raw.spin_wheel);
                // Each tap starts one rotation; the item under the pointer when it ends is
                // delivered to onStopRotation above.
                wheelSpin.rotate(50, 3000, 50);

            }
        });
        // getDimension returns the resource size converted to pixels.
        wheelSpin.setWheelTextSize(getResources().getDimension(R.dimen.wheel_text_size));

        llWatchVideoAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefMethods.bounceClick(llWatchVideoAds);
                PrefMethods.musicPlayer(R.raw.click);
                ProgressDialog dialog = new ProgressDialog(SpinAndWinActivity.this, R.style.AppCompatAlertDialogStyle);
                dialog.setMessage("Loading Advertisement....");
                // The interstitial is requested, the video-ad timer is started and 20 points are
                // credited all in the same click; the credit does not wait for the ad.
                AdsUtils.interstitialAds2(SpinAndWinActivity.this, dialog);
                MainAppController.timerVideoAd_spin().start();
                addCoins(20);
            }
        });
    }

    /**
     * Adds points to both the point and tempPoint totals, e.g. 100 and 40 plus 20 become "120" and
     * "60", then calls onResume so tvPoints shows the new total.
     */
    public void addCoins(int points) {
        int newTempoint = Integer.parseInt(PrefMethods.getTempPoint()) + points;
        PrefMethods.editor("point", String.valueOf(Integer.parseInt(PrefMethods.getPoints()) + points));
        PrefMethods.editor("tempPoint", String.valueOf(newTempoint));
        onResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The total is re-read from preferences on each resume, so changes made while away from
        // this screen are shown on return.
        tvPoints.setText(PrefMethods.getPoints());
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen, instead of returning to
        // whatever was beneath it.
        intent = new Intent(SpinAndWinActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
