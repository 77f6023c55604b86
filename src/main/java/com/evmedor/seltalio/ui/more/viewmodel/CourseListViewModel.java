/*
 * Loads the teaching videos for one product and exposes them as row view models for a bound list.
 * onCreate sends the request with the current language and the "goodsName" argument. On success
 * the list is replaced with one CourseItemViewModel per entry. Each item holds this view model so
 * it can navigate from it. A failed request shows a network-failure toast and leaves the list
 * unchanged.
 */
package com.evmedor.seltalio.ui.more.viewmodel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.data.server.bean.ChasingResponse;
import com.evmedor.seltalio.data.server.bean.TeachingBean;
import com.evmedor.seltalio.fishingspot.FishingSpotManager;
import com.evmedor.seltalio.utils.ToastUtils;

import app.config3.AppConfig;
import app.drone.core.DroneManager;
import app.response.RetrofitClient;
import seltalio.firmware.StationManager;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.Observer;
import android.support.annotation.NonNull;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

public class CourseListViewModel extends VMBaseViewModel {
    @Inject
    public EventBus apiService;
    @Inject
    public StationManager deviceManager;
    @Inject
    public FishingSpotManager fishingSpotRepository;

    public ObservableList<CourseItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each row is inflated from item_course_list and bound to its CourseItemViewModel.
     */
    public ItemBinding<CourseItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_course_list);
    @Inject
    public DroneManager userManager;

    public CourseListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The load starts in onCreate, so the "goodsName" argument must already be set by then.
        loadTeachings();
    }

    public final void loadTeachings() {
        // This request uses the file base URL, while each item's metadata request uses the API
        // base URL. Results are observed on the main thread because they change an observable list
        // bound to the UI.
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL_FILE).getUserApi().getTeachingVideos(language.get(), getArguments().getString("goodsName")).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ChasingResponse<ArrayList<TeachingBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(ChasingResponse<ArrayList<TeachingBean>> teachingResponse) {
                // Clearing first makes each reply replace the list. For example, three rows
                // followed by a reply with two entries leaves two rows, not five.
                items.clear();
                for (TeachingBean item : teachingResponse.getData()) {
                    // Building an item also starts that item's metadata request, so a reply with n
                    // entries triggers n more requests.
                    items.add(new CourseItemViewModel(CourseListViewModel.this, item));
                }
            }

            @Override
            public void onError(Throwable th) {
                ToastUtils.getInstance().showCustomRes(R.string.network_failure);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
