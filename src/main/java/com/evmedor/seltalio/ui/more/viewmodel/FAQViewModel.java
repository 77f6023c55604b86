/*
 * Fetches the FAQ page address for the app language and publishes it in faqUrl for the view to
 * load. onCreate starts the request. A progress dialog is shown first and dismissed on both
 * success and failure, so it does not stay up after the reply.
 */
package com.evmedor.seltalio.ui.more.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.ui.bean.FAQUrlBean;

import app.config3.AppConfig;
import app.livedata.SingleLiveEvent;
import app.response.ResultObserver;
import app.response.RetrofitClient;

import android.support.annotation.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FAQViewModel extends ToolbarViewModel {
    public FaqEvents faqEvents = new FaqEvents();
    /**
     * Starts as "" and keeps its last value when a request fails.
     */
    public ObservableField<String> faqUrl = new ObservableField<>("");

    public class FaqEvents {
        public SingleLiveEvent<Integer> liveValue = new SingleLiveEvent<>();
    }

    public FAQViewModel(@NonNull Application application) {
        super(application);
        setTitle(getApplication().getString(R.string.tv_to_problem_content));
    }

    public final void loadFaq() {
        // Maps the two-letter language to a locale tag: "zh" gives "zh-CN", "ja" gives "ja-JP",
        // and any other value, such as "de", gives "en-US".
        String langCode;
        if (language.get().equals("zh")) {
            langCode = "zh-CN";
        } else if (language.get().equals("ja")) {
            langCode = "ja-JP";
        } else {
            langCode = "en-US";
        }
        showDialog();
        RetrofitClient.withBaseUrl(AppConfig.FAQ_BASE_URL).getUserApi().getFaq(langCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResultObserver<FAQUrlBean>() {
            @Override
            public void onSuccess(FAQUrlBean faqUrlBean) {
                dismissDialog();
                // The page address comes from the bean's getDory value.
                faqUrl.set(faqUrlBean.getDory());
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadFaq();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
