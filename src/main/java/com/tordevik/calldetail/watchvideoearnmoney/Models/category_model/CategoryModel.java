/*
 * Parsed categories response, whose data list Gson fills from the JSON.
 */
package com.tordevik.calldetail.watchvideoearnmoney.Models.category_model;

import java.util.List;

public class CategoryModel {

    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}
