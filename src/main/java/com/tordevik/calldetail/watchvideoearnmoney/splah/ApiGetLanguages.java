/*
 * Singleton that sends a languages request on every setListener call and passes the parsed
 * LangData to the listener on the main thread; failures never reach it.
 */
package com.tordevik.calldetail.watchvideoearnmoney.splah;

public class ApiGetLanguages {

    private static final ApiGetLanguages instance = new ApiGetLanguages();
    private final ApiInterface api = ApiInterface.create();

    public static ApiGetLanguages getInstance() {
        return instance;
    }

    public void setListener(OnGetLanguage listener) {
        ApiInterface.enqueue(api.getLanguages(), listener::onGetLanguages);
    }
}
