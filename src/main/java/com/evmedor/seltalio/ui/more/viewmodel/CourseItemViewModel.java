/*
 * Backs one row of the teaching-video list. It keeps its TeachingBean and starts a metadata
 * request for that video as soon as it is built. When the reply arrives it fills duration and
 * size, which replace the "00:00" and "0M" placeholders. The play command hands the video URL and
 * title to the parent list view model to open the player screen, or shows an error toast when the
 * URL is empty.
 */
package com.evmedor.seltalio.ui.more.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseItemViewModel;
import com.evmedor.seltalio.data.server.bean.TeachingBean;
import com.evmedor.seltalio.ui.bean.VideoDetailBean;
import com.evmedor.seltalio.ui.more.VideoPlayActivity;
import com.evmedor.seltalio.utils.DateUtils;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import app.config3.AppConfig;
import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.response.RetrofitClient;
import app.response.SimpleObserver;

import java.math.BigDecimal;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseItemViewModel extends VMBaseItemViewModel<CourseListViewModel> {
    public ObservableField<String> duration = new ObservableField<>("00:00");
    public ObservableField<String> size = new ObservableField<>("0M");
    public ObservableField<TeachingBean> teaching = new ObservableField<>();

    public GuardedAction playCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            // A null or empty URL skips navigation and falls through to the error toast.
            if (!TextUtils.isEmpty(CourseItemViewModel.this.teaching.get().getVideo_url())) {
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", CourseItemViewModel.this.teaching.get().getVideo_url());
                // "title" is the argument VideoPlayViewModel reads in onCreate for its toolbar
                // title.
                bundle.putString("title", CourseItemViewModel.this.teaching.get().getTitle());
                CourseItemViewModel.this.viewModel.navigateToWithBundle(VideoPlayActivity.class, bundle);
                return;
            }
            ToastUtils.getInstance().showCustomRes(R.string.error_occurred);
        }
    });

    public CourseItemViewModel(CourseListViewModel courseListViewModel, TeachingBean teachingBean) {
        super(courseListViewModel);
        this.teaching.set(teachingBean);
        // Called from the constructor, so every item the list builds sends its own metadata
        // request at once.
        loadVideoInfo();
    }

    // Queries the video's metadata to fill in its duration and file size
    public final void loadVideoInfo() {
        // "?avinfo" is appended to the video URL itself, so the request goes to the video's own
        // address. The work runs on the io scheduler and the reply is delivered on the main
        // thread, where the bound fields are set.
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL_API).getUserApi().getVideoDetail(teaching.get().getVideo_url() + "?avinfo").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SimpleObserver<VideoDetailBean>() {
            @Override
            public void onSuccess(VideoDetailBean videoDetailBean) {
                if (videoDetailBean != null) {
                    // ROUND_HALF_UP keeps two places; intValue then drops the fraction, e.g.
                    // "12.345" becomes 12.35 and then 12 seconds.
                    BigDecimal decimal = new BigDecimal(videoDetailBean.getFormat().getDuration()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    duration.set(DateUtils.formatHmsShort(decimal.intValue()));
                    // The size from the reply is cast to long before formatting, and the result
                    // has no "bytes" unit form.
                    size.set(AppUtils.formatFileSizeNoBytes((long) videoDetailBean.getFormat().getSize()));
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }
}
