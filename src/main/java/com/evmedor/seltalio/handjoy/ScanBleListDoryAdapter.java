/*
 * Adapter for the device list. It shows each item's device name and shows the check image only for
 * the selected item.
 */
package com.evmedor.seltalio.handjoy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.R;

import java.util.List;

public class ScanBleListDoryAdapter extends BaseQuickAdapter<ScanBleItemBean, BaseViewHolder> {

    public ScanBleListDoryAdapter(List<ScanBleItemBean> list) {
        super(R.layout.layout_scanblelist_item, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScanBleItemBean scanBleItemBean) {
        baseViewHolder.setText(R.id.scan_ble_list_item_name, scanBleItemBean.getDevice().getName());
        // Visibility is set both ways because rows are reused, and a recycled row may still show
        // an earlier item's check mark.
        if (scanBleItemBean.isSelected()) {
            baseViewHolder.setVisible(R.id.ble_list_item_selected_img, true);
        } else {
            baseViewHolder.setVisible(R.id.ble_list_item_selected_img, false);
        }
    }
}
