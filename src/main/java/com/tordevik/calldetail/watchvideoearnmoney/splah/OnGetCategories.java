/*
 * Callback that receives the parsed categories response from ApiGetCategoryVideos, on the main
 * thread.
 */
package com.tordevik.calldetail.watchvideoearnmoney.splah;

import com.tordevik.calldetail.watchvideoearnmoney.Models.category_model.CategoryModel;

public interface OnGetCategories {
    void onGetCategories(CategoryModel categoryModel);
}
