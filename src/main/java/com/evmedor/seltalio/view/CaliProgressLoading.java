/*
 * Shows a calibration progress dialog with a progress bar and a text label, which callers update
 * through the two setters. The constructor sets the layout before binding so the views exist, and
 * both setters rely on that binding.
 */
package com.evmedor.seltalio.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;

import android.support.annotation.NonNull;

public class CaliProgressLoading extends Dialog {

    @BindView(R.id.compass_cal_progress_bar)
    ProgressBar compassCalProgressBar;
    @BindView(R.id.compass_cal_progress)
    TextView compassCalProgress;

    public CaliProgressLoading(@NonNull Context context) {
        // Same caliProgressLoading style as BaitSwitchLoading.
        this(context, R.style.caliProgressLoading);
    }


    public CaliProgressLoading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_cali_progress);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(null);
    }

    public void setCalProgress(int progress) {
        // ProgressBar clamps the value to its range, whose maximum comes from the layout.
        compassCalProgressBar.setProgress(progress);
    }

    public void setCalProgressText(String text) {
        compassCalProgress.setText(text);
    }
}
