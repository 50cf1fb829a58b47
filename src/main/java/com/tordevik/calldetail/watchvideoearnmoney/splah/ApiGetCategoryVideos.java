/*
 * Singleton that sends a categories request, filtered by the search text, on every setListener
 * call and passes the parsed CategoryModel to the listener on the main thread; failures never
 * reach the listener.
 */
package com.tordevik.calldetail.watchvideoearnmoney.splah;

public class ApiGetCategoryVideos {

    private static final ApiGetCategoryVideos instance = new ApiGetCategoryVideos();
    private final ApiInterface api = ApiInterface.create();

    public static ApiGetCategoryVideos getInstance() {
        return instance;
    }

    public void setListener(OnGetCategories listener, String search) {
        ApiInterface.enqueue(api.getCategories(search), listener::onGetCategories);
    }
}
