/*
 * Gson-mapped header row for an expandable multi-type list. It holds one category name and carries
 * NoviceVideo children through its expandable base. Item type 1 and level 0 are constants, so it
 * always renders as a top-level group.
 */
package com.evmedor.seltalio.home.mine.noviceteaching;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class NoviceCategoryItem extends AbstractExpandableItem<NoviceVideo> implements Serializable, MultiItemEntity {

    @SerializedName("category")
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
