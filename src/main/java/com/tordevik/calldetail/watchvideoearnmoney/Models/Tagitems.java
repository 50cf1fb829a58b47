/*
 * One language tag: an id, a display name and the selected flag that LanguageCategoryAdapter
 * colours by. A new tag is unselected, with id 0 and a null name.
 */
package com.tordevik.calldetail.watchvideoearnmoney.Models;

public class Tagitems {

    private boolean selected;
    private int mTagId;
    private String mTagName;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getmTagId() {
        return mTagId;
    }

    public void setmTagId(int mTagId) {
        this.mTagId = mTagId;
    }

    public String getmTagName() {
        return mTagName;
    }

    public void setmTagName(String mTagName) {
        this.mTagName = mTagName;
    }
}
