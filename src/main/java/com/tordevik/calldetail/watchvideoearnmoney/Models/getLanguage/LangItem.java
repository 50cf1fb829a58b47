/*
 * One language from the languages response. The name has a setter; the id has none and is filled
 * only by Gson.
 */
package com.tordevik.calldetail.watchvideoearnmoney.Models.getLanguage;

public class LangItem {

    /** 0 stands for no language filter ("All"). */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
