/*
 * Validates the feedback form, uploads any pictures and then posts the feedback as JSON. Control
 * runs from submitFeedback to an upload token request, then to FeedbackImageUploader.uploadAll,
 * and finally to postFeedback; with no pictures it goes straight to postFeedback. The progress
 * dialog is shown only after validation passes, and each later failure and the final success
 * dismiss it. feedbackType is held here between the activity's selections and the moment the JSON
 * body is built.
 */
package com.evmedor.seltalio.data.feedback.dialog;

import android.app.Application;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.data.feedback.FeedbackSuccessctivity;
import com.evmedor.seltalio.home.mine.feedback.FeedbackDetailActivity;
import com.evmedor.seltalio.home.mine.feedback.FeedbackImageUploader;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.FileUtils2;
import com.evmedor.seltalio.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.config3.AppConfig;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Feedback form of Feedbackctivity: the description (titleText) and the phone or e-mail to answer
 * to (contentText), the type, and the pictures; a sent feedback opens the success screen.
 */
public class FeedbackViewModel extends VMBaseViewModel {

    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> contentText = new ObservableField<>("");
    /**
     * Written by the activity's labels and radio group, and read only when postFeedback builds the
     * body.
     */
    public int feedbackType = 1; // 1: bug, 2: suggestion

    public FeedbackViewModel(Application application) {
        super(application);
    }

    public ObservableField<String> getTitleText() {
        return titleText;
    }

    public ObservableField<String> getContentText() {
        return contentText;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    /**
     * Ends the screen through requestFinish without sending anything.
     */
    public void onCancelClick(View view) {
        requestFinish();
    }

    /** The top bar's send mark: the form's Submit (btn_commit), which sends the pictures picked. */
    public void onSubmitClick(View view) {
        // Looks the button up from the root of the given view, so the view must belong to a layout
        // holding btn_commit; clicking it runs that button's listener.
        view.getRootView().findViewById(R.id.btn_commit).performClick();
    }

    /**
     * The pictures go to the picture storage first (upload token, then one upload each); their
     * addresses are sent with the feedback.
     */
    public void submitFeedback(View view, List<LocalMedia> pictures) {
        String description = titleText.get();
        String contact = contentText.get();
        // An empty description stops here with a toast, before any dialog or request.
        if (TextUtils.isEmpty(description)) {
            ToastUtils.getInstance().showCustomRes(R.string.enter_problem);
            return;
        }
        // The contact must pass either the phone check or the e-mail check; otherwise nothing is
        // sent.
        if (!FileUtils2.isPhoneNumber(contact) && !FileUtils2.isEmail(contact)) {
            ToastUtils.getInstance().showCustomRes(R.string.enter_sure_contact);
            return;
        }
        // The dialog opens only after both checks, so the early returns above need no dismiss.
        showDialog();
        if (pictures.isEmpty()) {
            postFeedback(description, contact, new ArrayList<>());
            return;
        }
        // The token request runs on the io scheduler and its callbacks run on the main thread,
        // where the dialog and toasts are handled.
        RetrofitClient.withBaseUrl(AppConfig.serverUrl).getUserApi()
                .getQiniuToken(FeedbackDetailActivity.generateKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String token) {
                        List<String> paths = new ArrayList<>();
                        for (LocalMedia picture : pictures) paths.add(picture.getPath());
                        // The token is handed over through a static field and is assigned before
                        // uploadAll starts.
                        FeedbackImageUploader.uploadToken = token;
                        FeedbackImageUploader.uploadAll(paths, new FeedbackImageUploader.UploadCallback() {
                            @Override
                            public void onSuccess(List<String> keys) {
                                List<String> urls = new ArrayList<>();
                                // Each returned key is turned into an address by prefixing the
                                // storage base, in the order uploadAll returns the keys.
                                for (String key : keys) urls.add("https://web.file.example/" + key);
                                postFeedback(description, contact, urls);
                            }

                            @Override
                            public void onFailure(String error) {
                                // Upload and token failures both dismiss the dialog and show
                                // network_failure, and leave the form open for another try.
                                dismissDialog();
                                ToastUtils.getInstance().showCustomRes(R.string.network_failure);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String error) {
                        dismissDialog();
                        ToastUtils.getInstance().showCustomRes(R.string.network_failure);
                    }
                });
    }

    public final void postFeedback(String description, String contact, List<String> imageUrls) {
        JSONObject json = new JSONObject();
        try {
            json.put("app_version", AppUtils.getVersionName(App.getAppContext()));
            json.put("imgurl", new JSONArray(imageUrls));
            // The same phone check picks the key: a contact that passes isPhoneNumber is sent as
            // "phone", any other as "email", since submitFeedback already required one of the two
            // checks to pass.
            json.put(FileUtils2.isPhoneNumber(contact) ? "phone" : "email", contact);
            json.put("type", feedbackType);
            json.put("description", description);
        } catch (JSONException e) {
            // A JSONException is only printed, and the body is still sent with the fields put
            // before it.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        RetrofitClient.withBaseUrl(AppConfig.serverUrl).getUserApi().feedbackBug(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // On success the dialog closes, the success screen opens and this screen
                        // is asked to finish.
                        dismissDialog();
                        navigateTo(FeedbackSuccessctivity.class);
                        requestFinish();
                    }

                    @Override
                    public void onFailure(Throwable e, String error) {
                        dismissDialog();
                        // A rejected post shows operation_failed rather than the network_failure
                        // used for upload errors.
                        ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                    }
                });
    }
}
