/*
 * One category from the categories response: id, name, the icon that CategoriesAdapter loads with
 * Glide, and the isAds string that turns the entry into an ad slot.
 */
package com.tordevik.calldetail.watchvideoearnmoney.Models.category_model;

public class DataItem {

    private int id;
    private String name;
    private String icon;
    private String isAds;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIsAds() {
        return isAds;
    }

    public void setIsAds(String isAds) {
        this.isAds = isAds;
    }
}
