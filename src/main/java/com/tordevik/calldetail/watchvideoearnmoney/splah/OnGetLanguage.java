/*
 * Callback that receives the parsed languages response from ApiGetLanguages, on the main thread.
 */
package com.tordevik.calldetail.watchvideoearnmoney.splah;

import com.tordevik.calldetail.watchvideoearnmoney.Models.getLanguage.LangData;

public interface OnGetLanguage {
    void onGetLanguages(LangData langData);
}
