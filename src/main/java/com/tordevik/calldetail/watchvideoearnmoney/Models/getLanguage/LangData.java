/*
 * Parsed languages response holding four separate lists, for video, dp, joke and text categories;
 * ApiGetLanguages hands it to OnGetLanguage. Any list missing from the JSON stays null.
 */
package com.tordevik.calldetail.watchvideoearnmoney.Models.getLanguage;

import java.util.List;

public class LangData {

    private List<LangItem> videoCategories;
    private List<LangItem> dpCategories;
    private List<LangItem> jokeCategories;
    private List<LangItem> textCategories;

    public List<LangItem> getVideoCategories() {
        return videoCategories;
    }

    public List<LangItem> getDpCategories() {
        return dpCategories;
    }

    public List<LangItem> getJokeCategories() {
        return jokeCategories;
    }

    public List<LangItem> getTextCategories() {
        return textCategories;
    }
}
