/*
 * Draws each fishing spot row: title, coordinates, depth and temperature with units chosen by a
 * config flag, remark, and a go-here button whose state depends on the distance from the vehicle's
 * current GPS position. The edit and delete icons show only in manage mode. Their clicks, and the
 * go-here click, go to the activity's child-click listener. It also implements SectionIndexer over
 * each spot's letter.
 */
package com.evmedor.seltalio.fishingspot;

import android.widget.SectionIndexer;
import android.widget.TextView;

import app.config3.AppConfig;
import app.drone.core.DroneDevice;
import app.drone.core.DroneManager;
import app.telemetry.GpsRaw;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.AppUtils;

import java.util.List;

public class FishingSpotAdapter extends BaseQuickAdapter<FishingSpotBean, BaseViewHolder> implements SectionIndexer {
    public boolean manageMode;
    public List<FishingSpotBean> spots;
    public DroneManager stateManager;

    public FishingSpotAdapter(int layoutResId, List<FishingSpotBean> spots, DroneManager droneManager) {
        super(layoutResId, spots);
        this.spots = spots;
        this.stateManager = droneManager;
    }

    @Override
    public void convert(BaseViewHolder helper, FishingSpotBean spot) {
        helper.setGone(R.id.tv_index, false);
        helper.setText(R.id.tv_spot_title, spot.getTitle());
        helper.setText(R.id.tv_spot_lon, String.valueOf(spot.getLon()));
        helper.setText(R.id.tv_spot_lat, String.valueOf(spot.getLat()));
        if (AppConfig.isAudioEnabled) {
            // With AppConfig.isAudioEnabled set, depth and temperature pass through the AppUtils
            // conversions and carry ft and ℉ suffixes. Otherwise the raw values are shown with m
            // and ℃.
            helper.setText(R.id.tv_spot_depth, AppUtils.feetToMeters((float) (spot.getDepth())) + "ft");
            helper.setText(R.id.tv_spot_tmp, AppUtils.celsiusToFahrenheit((float) (spot.getTemperature())) + "℉");
        } else {
            helper.setText(R.id.tv_spot_depth, spot.getDepth() + "m");
            helper.setText(R.id.tv_spot_tmp, spot.getTemperature() + "℃");
        }
        helper.setText(R.id.tv_spot_remarek, spot.getRemark() != null ? String.valueOf(spot.getRemark()) : "");

        helper.setGone(R.id.iv_spot_del, manageMode);
        helper.addOnClickListener(R.id.iv_spot_del);
        helper.setGone(R.id.iv_edit_fish_spot, manageMode);
        helper.addOnClickListener(R.id.iv_edit_fish_spot);
        helper.addOnClickListener(R.id.tv_go_here);

        TextView goHere = ((TextView) helper.getView(R.id.tv_go_here));
        // Go-here is enabled first because rows are recycled. If the vehicle or its GPS data is
        // missing, the method returns below with go-here still enabled and no distance set.
        goHere.setEnabled(true);

        DroneDevice vehicle = stateManager.getVehicle();
        if (vehicle == null) return;
        GpsRaw gps = vehicle.getPositionData();
        if (gps == null) return;

        // Distance in metres from the spot to the vehicle. For example, 12.5 leaves go-here
        // enabled, while 45 shows out of range unless isGpsSupported is set.
        double dis = AppUtils.distanceMeters(spot.getLat(), spot.getLon(), gps.getLat(), gps.getLon());
        helper.setText(R.id.tv_spot_distance, String.valueOf(dis));

        // Spots 30 or more away can only be targeted when the flag is set
        if (dis < 30 || AppConfig.isGpsSupported) {
            goHere.setEnabled(true);
            goHere.setText(R.string.go_here);
            goHere.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            goHere.setEnabled(false);
            goHere.setText(R.string.out_of_range);
            goHere.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < spots.size(); i++) {
            String l = spots.get(i).getLetter();
            char firstChar = l.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        return spots.get(i).getLetter().charAt(0);
    }


    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
    }

    /**
     * Redraws every row, so go-here state and units are worked out again.
     */
    public void refresh(boolean lightOn) {
        notifyDataSetChanged();
    }
}
