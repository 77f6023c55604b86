/*
 * Renders each fishing spot row and acts as a SectionIndexer over the spots' initial letters.
 * spots is the same list handed to the base adapter, so its indexes match the displayed rows. The
 * activity flips showDelete and then notifies the adapter to show or hide each row's delete icon.
 * Clicks on that icon reach the activity's item-child listener.
 */
package com.evmedor.seltalio.home.mine.fishspot;

import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;
import com.evmedor.seltalio.utils.DateUtils;

import java.util.List;

import app.drone.core.DroneManager;

public class FishingSpotInMineAdapter extends BaseQuickAdapter<FishingSpotBean, BaseViewHolder> implements SectionIndexer {


    public List<FishingSpotBean> spots;
    public boolean showDelete;

    public FishingSpotInMineAdapter( int layoutResId,  List<FishingSpotBean> data, DroneManager userManager) {
        super(layoutResId, data);
        spots = data;
    }

    @Override
    public void convert(BaseViewHolder helper, final FishingSpotBean item) {
        // setGone with false hides tv_index in every row.
        helper.setGone(R.id.tv_index, false);
        helper.setText(R.id.tv_spot_title, item.getTitle());
        helper.setText(R.id.tv_spot_lon, String.valueOf(item.getLon()));
        helper.setText(R.id.tv_spot_lat, String.valueOf(item.getLat()));
        helper.setText(R.id.tv_spot_depth, String.valueOf(item.getDepth()));
        helper.setText(R.id.tv_spot_tmp, String.valueOf(item.getTemperature()));
        // A null remark or time is written as an empty string, so a recycled row does not keep the
        // previous spot's text.
        helper.setText(R.id.tv_spot_remarek, item.getRemark() != null ? String.valueOf(item.getRemark()) : "");
        if (item.getLastUpdateTime() != null){
            helper.setText(R.id.tv_spot_last_time, DateUtils.formatDateTime(item.getLastUpdateTime()));
        }else {
            helper.setText(R.id.tv_spot_last_time, "");
        }
        // Registering the icon for child clicks is what makes the activity's listener receive its
        // row position.
        helper.setGone(R.id.iv_spot_del, showDelete);
        helper.addOnClickListener(R.id.iv_spot_del);
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < spots.size(); i++) {
            if (spots.get(i).getLetter().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return spots.get(position).getLetter().charAt(0);
    }
}
