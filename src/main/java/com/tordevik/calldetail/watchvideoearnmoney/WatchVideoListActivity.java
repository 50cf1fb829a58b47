/*
 * Shows a paged, filterable list of videos for the category named in the launching Intent, with a
 * horizontal row of language tags and latest, popular and random sort buttons. Every fetch goes
 * through getVideoList, which shows the loader and asks ApiGetVideos for the current page using
 * categoryId, the sort type and default_lang, with this activity as the OnGetVideo listener.
 * Results arrive in onGetVideoList, which hides the loader, appends to dataItems and marks the
 * last page when fewer than 15 items come back. Changing language or sort, or pulling to refresh,
 * resets page to 1 and clears dataItems before fetching, while the list adapter's Load callback
 * advances page. The loader's visibility also serves as an in-flight flag that blocks language and
 * sort changes until the pending response arrives.
 */
package com.tordevik.calldetail.watchvideoearnmoney;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tordevik.calldetail.R;
import com.tordevik.calldetail.watchvideoearnmoney.Adapter.LanguageCategoryAdapter;
import com.tordevik.calldetail.watchvideoearnmoney.Adapter.VideoListAdapter;
import com.tordevik.calldetail.watchvideoearnmoney.Models.Tagitems;
import com.tordevik.calldetail.watchvideoearnmoney.Models.video_list.ModelVideo;
import com.tordevik.calldetail.watchvideoearnmoney.Models.video_list.VideoListModel;
import com.tordevik.calldetail.watchvideoearnmoney.Utils.AdsUtils;
import com.tordevik.calldetail.watchvideoearnmoney.Utils.Utility;
import com.tordevik.calldetail.watchvideoearnmoney.splah.ApiGetVideos;
import com.tordevik.calldetail.watchvideoearnmoney.splah.OnGetVideo;

import java.util.ArrayList;

public class WatchVideoListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnGetVideo {

    /**
     * Position of the tapped video, kept in a static field together with Utility.dataItems so that
     * code outside this activity can read them after it opens the player.
     */
    public static int SelectedVideo;
    LinearLayout loaderLayout;
    TextView txtMessage;
    TextView txtLatest;
    TextView txtPopular;
    TextView txtRandom;
    RecyclerView rcvList;
    SwipeRefreshLayout refreshLayout;
    TextView tvToolBarName;
    RecyclerView trendingTags;
    ImageView imgBack;


    /**
     * The adapter is built on this same list, which is only cleared and appended to, never
     * reassigned, so adapter notifications always reflect its current contents.
     */
    ArrayList<ModelVideo> dataItems = new ArrayList<>();
    VideoListAdapter adapter;
    /**
     * An empty value means no language filter; otherwise it holds the selected tag id as text and
     * is sent with every request.
     */
    String default_lang = "";
    String default_type = "latest";

    /**
     * Set by onGetVideoList when a response is short or empty; it stops Load from requesting more
     * pages.
     */
    public boolean isLastPage = false;
    /**
     * Exactly one of these three flags is true at a time, matching default_type, so tapping the
     * already active sort button does nothing.
     */
    public boolean isPopular = false;
    public boolean isRandom = false;
    public boolean islatest = true;

    /**
     * The language value last applied, compared against a tapped tag so that tapping the current
     * language does not refetch.
     */
    String last_lang = "";
    /**
     * One-based number of the next page to request; it is reset to 1 whenever the list is rebuilt
     * from scratch.
     */
    public int page = 1;
    int categoryId;
    String categoryName;

    LanguageCategoryAdapter languageCategoryAdapter;
    ArrayList<Tagitems> tagitems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        getWindow().setExitTransition(new Fade(Fade.OUT));

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        setContentView(R.layout.activity_watch_video_list);

        // A missing extra gives categoryId 0, and that value is still sent with each request.
        categoryId = getIntent().getIntExtra("CategoryId", 0);
        categoryName = getIntent().getStringExtra("CategoryName");

        tvToolBarName = findViewById(R.id.tvToolBarName);
        tvToolBarName.setText(categoryName);

        tagitems = new ArrayList<>();
        loaderLayout = findViewById(R.id.loader_layout);
        rcvList = findViewById(R.id.rcvList);
        refreshLayout = findViewById(R.id.refresh_layout);
        trendingTags = findViewById(R.id.trending_tags);
        txtLatest = findViewById(R.id.txtLatest);
        txtMessage = findViewById(R.id.txtMessage);
        txtPopular = findViewById(R.id.txtPopular);
        txtRandom = findViewById(R.id.txtRandom);
        imgBack = findViewById(R.id.imgBack);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorPrimaryDark));

        refreshLayout.setOnRefreshListener(this);

        // The language row and the layout manager are set up before the first fetch, so rcvList
        // already has a layout manager when setAdapter attaches the adapter.
        setLanguage();
        setLayoutManager();

        // The first request loads page 1 of the latest videos with no language filter.
        getVideoList(default_type);

    }

    @Override
    public void onRefresh() {
        // The swipe spinner is dismissed at once; loaderLayout shows progress for the reload
        // instead.
        refreshLayout.setRefreshing(false);

        if (isNetworkAvailable(this)) {
            page = 1;
            // The list is cleared before the fetch so that page 1 replaces the old rows instead of
            // being appended after them.
            dataItems.clear();
            // the adapter only exists once the first page has arrived
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            getVideoList(default_type);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context is reported as offline rather than causing a failure.
        if (context == null) return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected())
            return true;
        return false;
    }


    public void setLanguage() {
        // Clearing first lets this method be called again without duplicating tags.
        if (tagitems != null && tagitems.size() > 0) tagitems.clear();

        for (int i = 0; i < MainAppController.getInstance().getLanguages().size(); i++) {
            Tagitems tagitems1 = new Tagitems();
            // The first language tag starts out highlighted and every other tag starts unselected.
            if (i==0)tagitems1.setSelected(true);
            else tagitems1.setSelected(false);
            tagitems1.setmTagId(MainAppController.getInstance().getLanguages().get(i).getId());
            tagitems1.setmTagName(MainAppController.getInstance().getLanguages().get(i).getName());
            tagitems.add(tagitems1);
        }

        Log.d("tag", "size :: " + tagitems.size());

        languageCategoryAdapter = new LanguageCategoryAdapter(tagitems,
                this);

        trendingTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        trendingTags.setAdapter(languageCategoryAdapter);

        // The click listener is attached here because setAdapterClick needs
        // languageCategoryAdapter to exist.
        setAdapterClick();
    }

    public void setAdapterClick() {
        languageCategoryAdapter.setOnItemClickListener(new LanguageCategoryAdapter.SetOnItemClickListener() {
            @Override
            public void OnItemClick(View v, int pos) {

                // Taps are ignored while a request is pending, and tapping position 0 is ignored
                // while no filter is active.
                if ((loaderLayout == null || loaderLayout.getVisibility() != View.VISIBLE) && (!default_lang.equals("") || pos != 0)) {

                    // Example: if last_lang is "3" and the tapped tag's id is 3, the selection,
                    // the page and the list are all left unchanged.
                    if (!last_lang.equals(String.valueOf(tagitems.get(pos).getmTagId()))) {
                        for (int i = 0; i < tagitems.size(); i++) {
                            if (i == pos) {
                                tagitems.get(i).setSelected(true);
                            } else {
                                tagitems.get(i).setSelected(false);
                            }
                        }

                        languageCategoryAdapter.refreshData(tagitems);

                        // A tag id of 0 clears the filter instead of sending "0" as the language.
                        if (tagitems.get(pos).getmTagId() == 0) {
                            default_lang = "";
                        } else {
                            default_lang = String.valueOf(tagitems.get(pos).getmTagId());
                        }
                        last_lang = default_lang;

                        page = 1;
                        dataItems.clear();
                        adapter.notifyDataSetChanged();
                        getVideoList(default_type);
                    }

                }
            }
        });
    }

    /**
     * All list loads, whether first, refresh, filter change or next page, pass through here using
     * the current page and default_lang.
     */
    public void getVideoList(String type) {
        if (isInternetOn()) {
            txtMessage.setVisibility(View.GONE);
            loaderLayout.setVisibility(View.VISIBLE);
            ApiGetVideos.getInstance().setListener(this, categoryId, type, "", page, default_lang);
        } else {
            // When offline, no request is sent; the alert that appears closes the activity once OK
            // is pressed.
            showNetworkAlert();
        }

    }

    public boolean isInternetOn() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // Any connected active network counts, whatever its type; both flags are set together.
            if (ni != null && ni.isConnected()) {
                haveConnectedWifi = true;
                haveConnectedMobile = true;
            }
        } catch (Exception e) {
        }
        return (haveConnectedWifi || haveConnectedMobile);
    }


    public void showNetworkAlert() {
        // Showing a dialog can throw if the activity's window is no longer valid, so such an
        // exception is logged and the alert is skipped.
        try {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.check_internet)

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(R.string.ok
                            , new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                    dialog.dismiss();
                                }

                            })


                    .show();
        } catch (Exception e) {
            Log.d("BadTokenException:::", "" + e.getMessage());
        }
    }

    public void setAdapter() {

        // The adapter is created on the first response only; later responses have already appended
        // to dataItems and just notify the adapter.
        if (adapter == null) {
            adapter = new VideoListAdapter(dataItems, WatchVideoListActivity.this) {
                @Override
                public void Load() {
                    Log.d("tag", "isLastpage : " + isLastPage);
                    if (!isLastPage) {
                        page++;
                        getVideoList(default_type);
                    } else {
                        if (page > 1) {
                            showToast("No More Videos !!");
                        }
                    }
                }
            };

            rcvList.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }

        adapter.setOnItemClickListener(new VideoListAdapter.OnItemClicked() {
            @Override
            public void onClick(int position) {
                // The whole list and the tapped position are stored statically before leaving this
                // screen.
                Utility.dataItems = dataItems;
                SelectedVideo = position;
                ProgressDialog progressBar = new ProgressDialog(WatchVideoListActivity.this,
                        R.style.AppCompatAlertDialogStyle);
                progressBar.setMessage("Loading Advertisement....");
                // The player Intent is not started here; it is handed to AdsUtils.interstitialAds
                // together with the progress dialog.
                AdsUtils.interstitialAds(WatchVideoListActivity.this, new Intent(WatchVideoListActivity.this, FilpVideoActivity.class), progressBar);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
        });
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }


    @SuppressLint("WrongConstant")
    public void setLayoutManager() {
        rcvList.setHasFixedSize(true);
        rcvList.setDrawingCacheEnabled(true);
        rcvList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // A GridLayoutManager with a span count of 1 places one video on each row.
        rcvList.setLayoutManager(new GridLayoutManager(this, 1));
    }

    @SuppressLint("WrongConstant")
    public void onViewClicked(View view) {
        // The three sort cases follow the same pattern: switch the flags, reset paging, clear the
        // list, refetch, then highlight the chosen label in the accent colour.
        switch (view.getId()) {
            case R.id.btnLatest:
                // A visible loader means a response is still pending, so the tap is ignored to
                // avoid starting a second request for a different sort.
                if (loaderLayout == null || loaderLayout.getVisibility() != View.VISIBLE) {
                    if (!islatest) {
                        islatest = true;
                        isPopular = false;
                        isRandom = false;
                        page = 1;
                        default_type = "latest";
                        dataItems.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        getVideoList(default_type);
                        txtLatest.setTextColor(getResources().getColor(R.color.colorAccent));
                        txtPopular.setTextColor(getResources().getColor(R.color.black));
                        txtRandom.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                break;
            case R.id.btnPopular:
                if (loaderLayout == null || loaderLayout.getVisibility() != View.VISIBLE) {
                    if (!isPopular) {
                        isPopular = true;
                        islatest = false;
                        isRandom = false;
                        page = 1;
                        default_type = "popular";
                        dataItems.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        getVideoList(default_type);
                        txtLatest.setTextColor(getResources().getColor(R.color.black));
                        txtPopular.setTextColor(getResources().getColor(R.color.colorAccent));
                        txtRandom.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                break;
            case R.id.btnRandom:
                if (loaderLayout == null || loaderLayout.getVisibility() != View.VISIBLE) {
                    if (!isRandom) {
                        isRandom = true;
                        islatest = false;
                        isPopular = false;
                        page = 1;
                        default_type = "random";
                        dataItems.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        getVideoList(default_type);
                        txtLatest.setTextColor(getResources().getColor(R.color.black));
                        txtPopular.setTextColor(getResources().getColor(R.color.black));
                        txtRandom.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onGetVideoList(VideoListModel model) {
        // Hiding the loader here reopens the language and sort controls that were blocked while
        // the request was running.
        if (loaderLayout != null && loaderLayout.getVisibility() == View.VISIBLE) {
            loaderLayout.setVisibility(View.GONE);
        }

        // Null data adds nothing, and the branch below then treats it as the last page.
        if (model.getData() != null) {
            dataItems.addAll(model.getData());
        }
        if (model.getData() != null && model.getData().size() > 0) {
            // Fifteen items count as a full page; for example, 15 items leave more pages possible,
            // while 14 items or an empty list end paging.
            if (model.getData().size() < 15) isLastPage = true;
            else isLastPage = false;
        } else {
            isLastPage = true;
        }

        // setAdapter runs only after the new items have been appended, so either the new adapter
        // or the notification sees the full list.
        setAdapter();

        // The empty message is shown only for page 1, so a short later page never replaces
        // existing rows with this message.
        if (page == 1) {
            if (dataItems != null && dataItems.size() <= 0) {
                txtMessage.setVisibility(View.VISIBLE);
                txtMessage.setText("No Video Found !!");
            } else if (dataItems == null) {
                txtMessage.setVisibility(View.VISIBLE);
                txtMessage.setText("No Video Found !!");
            }
        }
    }
}
