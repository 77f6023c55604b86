/*
 * Shows Wi-Fi names as RecyclerView rows, with an icon on the selected name and taps reported to a
 * listener. Three status strings from resources can appear as rows. They are drawn dimmed and
 * ignored on tap. updateData swaps the list and the selection and redraws all rows. A tap records
 * the selection and then calls the listener.
 */
package com.evmedor.seltalio.home.f1_handle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;

import java.util.List;

public class SelectWifiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> wifiList;
    public String selectedWifi;

    public Context context;

    public OnWifiSelectListener listener;

    public interface OnWifiSelectListener {
        void onWifiSelected(String name);
    }

    public SelectWifiAdapter(Context context, List<String> wifiList) {
        this.wifiList = wifiList;
        this.context = context;
    }

    /**
     * With no listener set, the tap changes nothing, not even selectedWifi.
     */
    private void handleItemClick(String name, View v) {
        // Status placeholder rows are not selectable
        if (listener == null ||
                name.equals(context.getString(R.string.not_scanned_wifi)) ||
                name.equals(context.getString(R.string.connect_failed)) ||
                name.equals(context.getString(R.string.scanned_wifi))) {
            return;
        }

        selectedWifi = name;
        listener.onWifiSelected(name);
    }

    public void updateData(List<String> wifiList, String selectedWifi) {
        this.wifiList = wifiList;
        this.selectedWifi = selectedWifi;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This is reached only when getItemCount is positive, so wifiList is non-null here.
        String name = wifiList.get(position);
        WifiViewHolder wifiHolder = (WifiViewHolder) holder;
        wifiHolder.tvName.setText(name);

        // A null selectedWifi matches no row, so every icon is hidden.
        if (name.equals(selectedWifi)) {
            wifiHolder.ivSignal.setVisibility(View.VISIBLE);
        } else {
            wifiHolder.ivSignal.setVisibility(View.GONE);
        }

        if (name.equals(context.getString(R.string.not_scanned_wifi)) ||
                name.equals(context.getString(R.string.connect_failed)) ||
                name.equals(context.getString(R.string.scanned_wifi))) {
            wifiHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.trans_45_white));
        } else {
            wifiHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // The click handler is set again on each bind because holders are reused, so a row always
        // reports the name it currently shows.
        holder.itemView.setOnClickListener(v -> {
            handleItemClick(name, v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_wireless_select_wifi_list, null);
        return new WifiViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than failing.
        return wifiList == null ? 0 : wifiList.size();
    }

    /**
     * Passing null turns taps into no-ops.
     */
    public void setListener(OnWifiSelectListener listener) {
        this.listener = listener;
    }

    public class WifiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivSignal)
        ImageView ivSignal;

        public WifiViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvName and ivSignal through the matching view binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
