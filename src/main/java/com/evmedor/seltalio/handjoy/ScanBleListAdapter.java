/*
 * Fills each list row of scanned Bluetooth devices with the device's name, and shows or hides a
 * selection image according to the item's selected flag.
 */
package com.evmedor.seltalio.handjoy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.R;

import java.util.List;

/**
 * 带蓝牙选择按钮
 */
public class ScanBleListAdapter extends BaseQuickAdapter<ScanBleItemBean, BaseViewHolder> {

    public ScanBleListAdapter(List<ScanBleItemBean> data) {
        super(R.layout.layout_scanblelist_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ScanBleItemBean item) {
        helper.setText(R.id.scan_ble_list_item_name, item.getDevice().getName());
        // Both branches set visibility because row views are reused, and without the else branch a
        // recycled row could keep the previous item's image.
        if (item.isSelected())
            helper.setVisible(R.id.ble_list_item_selected_img, true);
        else
            helper.setVisible(R.id.ble_list_item_selected_img, false);
    }
}
