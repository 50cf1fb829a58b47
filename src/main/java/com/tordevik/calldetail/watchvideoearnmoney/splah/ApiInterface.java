/*
 * Retrofit interface for three GET endpoints, plus two static helpers that the Api singletons
 * share. create builds a client whose base URL comes from a string resource, whose JSON Gson
 * parses and whose callbacks run on the main thread. enqueue starts a call in the background and
 * passes only a non-null body to the listener; error statuses, empty bodies and network failures
 * go to the log, and the listener is not called for them.
 */
package com.tordevik.calldetail.watchvideoearnmoney.splah;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tordevik.calldetail.R;
import com.tordevik.calldetail.watchvideoearnmoney.MainAppController;
import com.tordevik.calldetail.watchvideoearnmoney.Models.category_model.CategoryModel;
import com.tordevik.calldetail.watchvideoearnmoney.Models.getLanguage.LangData;
import com.tordevik.calldetail.watchvideoearnmoney.Models.video_list.VideoListModel;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The app's back-end, at the base URL of the api_base_url setting. */
public interface ApiInterface {

    @GET("languages")
    Call<LangData> getLanguages();

    @GET("categories")
    Call<CategoryModel> getCategories(@Query("search") String search);

    @GET("videos")
    Call<VideoListModel> getVideos(@Query("category_id") int categoryId, @Query("type") String type,
                                   @Query("search") String search, @Query("page") int page, @Query("lang") String lang);

    /**
     * MainAppController.getInstance must already be set, and Retrofit rejects a base URL that does
     * not end with a slash.
     */
    static ApiInterface create() {
        return new Retrofit.Builder()
                .baseUrl(MainAppController.getInstance().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiInterface.class);
    }

    /** Hands the parsed answer to the listener on the main thread; a failed call is logged. */
    static <T> void enqueue(Call<T> call, Consumer<T> listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit gives a null body for non-2xx statuses, so a 404 is logged as the URL
                // followed by "answered 404".
                if (response.body() != null) {
                    listener.accept(response.body());
                } else {
                    Log.e("ApiInterface", call.request().url() + " answered " + response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.e("ApiInterface", call.request().url() + " failed", t);
            }
        });
    }
}
