/*
 * Adapter with the same binding as ScanBleListDoryAdapter, but it uses the f1 row layout, which
 * must contain the same two ids.
 */
package com.evmedor.seltalio.handjoy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.R;

import java.util.List;

public class ScanBleListF1Adapter extends BaseQuickAdapter<ScanBleItemBean, BaseViewHolder> {

    public ScanBleListF1Adapter(List<ScanBleItemBean> list) {
        super(R.layout.layout_scanblelist_item_f1, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScanBleItemBean scanBleItemBean) {
        baseViewHolder.setText(R.id.scan_ble_list_item_name, scanBleItemBean.getDevice().getName());
        // Visibility is set both ways because reused rows would otherwise keep the previous item's
        // check image.
        if (scanBleItemBean.isSelected()) {
            baseViewHolder.setVisible(R.id.ble_list_item_selected_img, true);
        } else {
            baseViewHolder.setVisible(R.id.ble_list_item_selected_img, false);
        }
    }
}
