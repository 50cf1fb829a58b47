/*
 * Singleton that, on every setListener call, requests one page of videos for a category, type,
 * search text and language, then hands the VideoListModel to the listener on the main thread.
 */
package com.tordevik.calldetail.watchvideoearnmoney.splah;

public class ApiGetVideos {

    private static final ApiGetVideos instance = new ApiGetVideos();
    private final ApiInterface api = ApiInterface.create();

    public static ApiGetVideos getInstance() {
        return instance;
    }

    public void setListener(OnGetVideo listener, int categoryId, String type, String search, int page, String lang) {
        ApiInterface.enqueue(api.getVideos(categoryId, type, search, page, lang), listener::onGetVideoList);
    }
}
