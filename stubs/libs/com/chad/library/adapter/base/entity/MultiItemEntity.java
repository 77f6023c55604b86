package com.chad.library.adapter.base.entity;

/**
 * Stands in for MultiItemEntity of BaseRecyclerViewAdapterHelper 2.x (not served): an item that
 * tells its row type.
 */
public interface MultiItemEntity {
    int getItemType();
}
