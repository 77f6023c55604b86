/*
 * Renders each LanagerItem as a row with its name and a check icon that is visible only when the
 * item is checked.
 */
package com.evmedor.seltalio.home.mine.setting.lanager;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.R;

import java.util.List;

public class LanagerAdapter extends BaseQuickAdapter<LanagerItem, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, LanagerItem item) {
        helper.setText(R.id.tv_lanager_name, item.name);
        // Both branches set visibility because row holders are recycled and may still show the
        // icon from another item.
        if (item.checked){
            helper.setVisible(R.id.iv_checked, true);
        }else{
            helper.setVisible(R.id.iv_checked, false);
        }
    }

    public LanagerAdapter(Context context, @LayoutRes int layoutId, @Nullable List<LanagerItem> mData) {
        super(layoutId, mData);
    }
}
