/*
 * Shows video categories in a three-column grid and opens the video list for the one tapped.
 * onCreate requests storage permission and fetches languages only when a network is active. It
 * also shows a loading spinner and asks ApiGetCategoryVideos for categories. Results come back
 * through the two callback interfaces: onGetLanguages stores the video languages in
 * MainAppController, and onGetCategories replaces dataItems and calls setAdapter. setAdapter
 * builds a display list that inserts an ad-flagged copy before every twelfth category and wires
 * taps to WatchVideoListActivity.
 */
package com.tordevik.calldetail.watchvideoearnmoney;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.calldetail.R;
import com.tordevik.calldetail.watchvideoearnmoney.Adapter.CategoriesAdapter;
import com.tordevik.calldetail.watchvideoearnmoney.Models.category_model.CategoryModel;
import com.tordevik.calldetail.watchvideoearnmoney.Models.category_model.DataItem;
import com.tordevik.calldetail.watchvideoearnmoney.Models.getLanguage.LangData;
import com.tordevik.calldetail.watchvideoearnmoney.Models.getLanguage.LangItem;
import com.tordevik.calldetail.watchvideoearnmoney.Utils.AdsUtils;
import com.tordevik.calldetail.watchvideoearnmoney.splah.ApiGetCategoryVideos;
import com.tordevik.calldetail.watchvideoearnmoney.splah.ApiGetLanguages;
import com.tordevik.calldetail.watchvideoearnmoney.splah.OnGetCategories;
import com.tordevik.calldetail.watchvideoearnmoney.splah.OnGetLanguage;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;

/**
 * Implementing both callback interfaces lets the API singletons deliver their results back to this
 * activity.
 */
public class WatchVideoActivity extends AppCompatActivity implements OnGetCategories, OnGetLanguage{

    ImageView imgBack;
    RecyclerView recycleViewWatchVideo;
    CategoriesAdapter categoriesAdapter;
    /**
     * Raw categories from the last response; setAdapter derives the displayed list from it without
     * changing it.
     */
    ArrayList<DataItem> dataItems = new ArrayList<>();
    LinearLayout linerBannerAds, linerBannerAds2;
    Intent intent;
    SpinKitView spin_kit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(new Fade(Fade.OUT));
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimary));
        }

        setContentView(R.layout.activity_watch_video);
        recycleViewWatchVideo = findViewById(R.id.recycleViewWatchVideo);
        spin_kit = findViewById(R.id.spin_kit);
        imgBack = findViewById(R.id.imgBack);
        linerBannerAds = findViewById(R.id.linerBannerAds);
        linerBannerAds2 = findViewById(R.id.linerBannerAds2);

        AdsUtils.nativeBannerAds(WatchVideoActivity.this,linerBannerAds);
        AdsUtils.banner(WatchVideoActivity.this,linerBannerAds2);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // On API 23 and above this shows the system permission prompt, with request code 1, when
        // write access is not yet granted.
        isStoragePermissionGranted();

        // Languages are fetched only when a network is connected; otherwise an alert is shown
        // whose OK button closes this screen.
        getLanguages();


        spin_kit.setVisibility(View.VISIBLE);
        // The category request is sent whether or not a network is connected; the spinner shown
        // here is hidden again in onGetCategories.
        ApiGetCategoryVideos.getInstance().setListener(WatchVideoActivity.this, "");
    }

    @Override
    public void onBackPressed() {
        intent = new Intent(WatchVideoActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns true below API 23 or when already granted; otherwise it starts the prompt and
     * returns false at once, before the user answers.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }


    public void getLanguages(){
        if(isInternetOn()){
            ApiGetLanguages.getInstance().setListener(WatchVideoActivity.this);
        }else {
            showNetworkAlert();
        }
    }

    // Alert popup when there is no internet connection
    public void showNetworkAlert() {
        // Showing a dialog for a window that is no longer valid can throw, so any exception is
        // caught and only logged.
        try {
            new AlertDialog.Builder(WatchVideoActivity.this)
                    .setMessage(R.string.check_internet)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // With no connection, confirming the alert closes the activity.
                            finish();
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            Log.d("BadTokenException:::", e.getMessage() + "");
        }
    }


    /**
     * getActiveNetworkInfo returns null when no network is active, and any exception is treated as
     * offline, so the result is true only for an active, connected network.
     */
    public boolean isInternetOn() {
        boolean check = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                check = true;
            }
        } catch (Exception e) {
            check = false;
        }

        return check;
    }

    public void onGetLanguages(LangData langData) {
        // One shared "All" entry is inserted at index 0 of each of the four lists; the casts need
        // the getters to return ArrayList instances.
        LangItem load = new LangItem();
        load.setName("All");
        ArrayList<LangItem> vl = (ArrayList<LangItem>) langData.getVideoCategories();
        ArrayList<LangItem> pl = (ArrayList<LangItem>) langData.getDpCategories();
        ArrayList<LangItem> jl = (ArrayList<LangItem>) langData.getJokeCategories();
        ArrayList<LangItem> tl = (ArrayList<LangItem>) langData.getTextCategories();
        // Clearing first makes a repeated callback replace the stored video languages rather than
        // append to them; the other three lists are only logged.
        MainAppController.getInstance().Vlanguages.clear();
        vl.add(0, load);
        pl.add(0, load);
        jl.add(0, load);
        tl.add(0, load);
        MainAppController.getInstance().Vlanguages.addAll(vl);
        Log.e("onGetLanguages: ", vl.toString() + " ");
        Log.e("onGetLanguages: ", pl.toString() + " ");
        Log.e("onGetLanguages: ", jl.toString() + " ");
        Log.e("onGetLanguages: ", tl.toString() + " ");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onGetCategories(CategoryModel categoryModel) {
        spin_kit.setVisibility(View.GONE);
        // Clearing first makes a repeated response replace the categories rather than add to them.
        if (dataItems != null && dataItems.size() > 0) {
            dataItems.clear();
        }

        dataItems.addAll(categoryModel.getData());
        Log.e("onGetCategories: ", dataItems.size() + " ");
        setAdapter();
    }

    /**
     * Worked example: with 25 categories, indices 0 to 11 are copied with isAds "0". At i = 12 and
     * i = 24, an isAds "1" copy and a normal copy of the same category are both added, giving 27
     * entries.
     */
    public void setAdapter() {
        ArrayList<DataItem> list = new ArrayList<>();
        for (int i = 0; i < dataItems.size(); i++) {
            // every 12th item is preceded by an ad entry
            if (i % 12 == 0 && i != 0) {
                DataItem categories = new DataItem();
                DataItem categories2 = new DataItem();

                categories.setIcon(dataItems.get(i).getIcon());
                categories.setIsAds("1");
                categories.setName(dataItems.get(i).getName());
                categories.setId(dataItems.get(i).getId());

                categories2.setIcon(dataItems.get(i).getIcon());
                categories2.setIsAds("0");
                categories2.setName(dataItems.get(i).getName());
                categories2.setId(dataItems.get(i).getId());

                list.add(categories);
                list.add(categories2);
            } else {
                DataItem categories = new DataItem();
                categories.setIcon(dataItems.get(i).getIcon());
                categories.setIsAds("0");
                categories.setName(dataItems.get(i).getName());
                categories.setId(dataItems.get(i).getId());
                list.add(categories);
            }
        }

        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(WatchVideoActivity.this, 3);
        recycleViewWatchVideo.setLayoutManager(gridLayoutManager);
        // The adapter is built from the list of the first call; on later calls the existing
        // adapter is attached again.
        if (categoriesAdapter == null) {
            categoriesAdapter = new CategoriesAdapter(list, WatchVideoActivity.this);
            recycleViewWatchVideo.setAdapter(categoriesAdapter);
        } else {
            recycleViewWatchVideo.setAdapter(categoriesAdapter);
        }

        // The tap position indexes the display list, which includes ad entries, so an ad entry
        // opens the same category id and name as the item it was copied from.
        categoriesAdapter.setOnItemClickListener(new CategoriesAdapter.OnItemClicked() {
            @Override
            public void onClick(int i) {
                Bundle bundle = new Bundle();
                bundle.putString("ButtonName", "video_categoriesAdapter");
                Intent intent = new Intent(WatchVideoActivity.this, WatchVideoListActivity.class);
                intent.putExtra("CategoryId", list.get(i).getId());
                intent.putExtra("CategoryName", list.get(i).getName());
                startActivity(intent);
            }
        });
    }
}
