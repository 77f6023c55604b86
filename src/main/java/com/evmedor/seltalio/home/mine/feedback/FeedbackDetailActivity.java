/*
 * Collects a problem description, a contact and up to five gallery pictures, then posts them as
 * JSON. onViewClicked checks the input and the network; with no pictures it calls submitFeedback
 * at once, otherwise requestUploadToken fetches a token, uploadPictures sends each picture on a
 * background thread, and submitFeedback runs once every upload has reported back. The pictures
 * list is shared by the adapter, the remove handler and onActivityResult, while uploadedUrls
 * carries stored URLs from the upload callbacks into the request body.
 */
package com.evmedor.seltalio.home.mine.feedback;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.FileUtils2;
import com.evmedor.seltalio.utils.Md5Utils;
import com.evmedor.seltalio.utils.NetworkUtils;
import com.evmedor.seltalio.utils.ScreenUtils2;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.TitleBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.config3.AppConfig;
import app.config3.AppSettings;

import app.response.ResultObserver;
import app.response.RetrofitClient;

import com.evmedor.seltalio.utils.StatusBarUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.support.annotation.Nullable;

import com.qiniu.android.http.ResponseInfo;

import dialog.LoadingDialog;
import io.reactivex.schedulers.Schedulers;

public class FeedbackDetailActivity extends BaseActivity implements TitleBarView.TitleBarListener {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.et_problem)
    EditText etProblem;
    @BindView(R.id.recycler_view_pics)
    RecyclerView mRecycleView;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.tv_select_pic_count)
    TextView tvSelectPicCount;
    @BindView(R.id.tv_sn_code)
    TextView tvSnCode;
    public FeedbackAdapter adapter;
    /**
     * URLs of pictures whose upload succeeded; uploadPictures replaces this list on each run and
     * submitFeedback copies it into "imgurl".
     */
    public List<String> uploadedUrls = new ArrayList<>();
    /**
     * Backing list of the adapter, created in initViews; every change to it is followed by
     * notifyDataSetChanged and a refresh of the count label.
     */
    public List<LocalMedia> pictures;
    /**
     * Snapshot of the form taken in onViewClicked and read later by submitFeedback, after any
     * uploads finish.
     */
    public String problem, contact, snCode;
    public int feedbackType = 1; // 1:bug反馈 , 2:产品建议
    /**
     * A new dialog is made for each submission and dismissed by whichever result callback runs.
     */
    public LoadingDialog progressDialog;

    /**
     * Counts token requests over the activity's life; the empty-token branch retries only while
     * this is below 3.
     */
    public int uploadAttempts = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        ButterKnife.bind(this);
        // initViews uses the bound views, so it must follow ButterKnife.bind.
        initViews();
    }

    public final void initViews() {
        titlebar.setTitle(R.string.problem_feedback, 0).setLeftIcon(R.drawable.white_back_arrow).setTitleBarBackground(R.color.main_bg_color_light);
        titlebar.setOnTitleBarClickListener(this);

        tvSelectPicCount.setText("( 0/5 )");

        pictures = new ArrayList<>();
        adapter = new FeedbackAdapter(this, R.layout.item_feedback_pic, pictures);
        // Only the close child reaches this handler; removing a picture takes the count below
        // five, so the add footer is shown again.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch (view.getId()) {
                case R.id.iv_feedback_fork:
                    pictures.remove(position);
                    adapter.notifyDataSetChanged();
                    tvSelectPicCount.setText("( " + pictures.size() + "/5 )");
                    if (pictures.size() < 5) adapter.getFooterLayout().setVisibility(View.VISIBLE);
                    break;
            }
        });
        // The footer acts as the add button: it opens the gallery for images only, at most 5 per
        // pick, without a camera entry, and request code 100 brings the result to
        // onActivityResult.
        View footer = getLayoutInflater().inflate(R.layout.item_feedback_add, null);
        footer.setOnClickListener((View view) -> PictureSelector.create(FeedbackDetailActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(5)
                .isCamera(false)
                .forResult(100));
        adapter.addFooterView(footer);
        // Pictures are laid out as one horizontal strip.
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecycleView.setAdapter(adapter);

        // For a logged-in user the contact is pre-filled with the phone number, or else the email,
        // when that value is longer than five characters; otherwise it is cleared. A logged-out
        // user's field is left untouched.
        if (AppSettings.isLogin()) {
            if (AppSettings.getLoginUserPhone() != null && AppSettings.getLoginUserPhone().length() > 5) {
                etContact.setText(AppSettings.getLoginUserPhone());
            } else if (AppSettings.getLoginUserEmail() != null && AppSettings.getLoginUserEmail().length() > 5) {
                etContact.setText("" + AppSettings.getLoginUserEmail());
            } else {
                etContact.setText("");
            }
        }

        // onViewClicked reads this label back as snCode, so the "sn" sent is
        // AppConfig.apVersionLabel.
        tvSnCode.setText(AppConfig.apVersionLabel);

        etContact.setHintTextColor(getResources().getColor(R.color.trans_white_50));
    }

    public final void requestUploadToken() {
        // An empty key means hashing failed; an error toast is shown and no request is made or
        // counted.
        String key = generateKey();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.getInstance().showCustomRes(R.string.error_occurred);
            return;
        }
        uploadAttempts++;
        Logger.e("key generated");
        // The token request runs on an io thread and its result arrives on the main thread, so the
        // callbacks can show toasts.
        RetrofitClient.withBaseUrl(AppConfig.serverUrl)
                .getUserApi()
                .getQiniuToken(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        // A network failure shows a toast and is not retried.
                        ToastUtils.getInstance().showCustomRes(R.string.network_failure);
                    }

                    @Override
                    public void onSuccess(String token) {
                        // A non-empty token starts the uploads; an empty one asks again only while
                        // fewer than three requests have been made.
                        if (!TextUtils.isEmpty(token)) {
                            uploadPictures(token);
                        } else if (uploadAttempts < 3) {
                            // Retry the token request, at most three attempts in total
                            requestUploadToken();
                        }
                    }
                });
    }

    // MD5 of the first eight digits of the current time, salted and hashed again
    public static String generateKey() {
        long time = System.currentTimeMillis();
        String timeStr = String.valueOf(time);
        // For a 13-digit millisecond time, dropping the last five digits means the key changes
        // only once every 100,000 ms.
        String data = timeStr.substring(0, 8);
        String dataMd5 = Md5Utils.md5Lower(data);
        // An empty first hash gives an empty key, which requestUploadToken treats as an error.
        if (TextUtils.isEmpty(dataMd5)) return "";
        String dataWithCst = dataMd5 + "YOUR_SALT";
        return Md5Utils.md5Lower(dataWithCst);
    }

    public final void submitFeedback() {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            String appVer = AppUtils.getVersionName(App.getAppContext());
            if (!TextUtils.isEmpty(appVer)) json.put("app_version", appVer);
            String phoneModel = Build.MODEL;
            if (!TextUtils.isEmpty(appVer)) json.put("phone_model", phoneModel);
            String phoneVer = Build.VERSION.RELEASE;
            if (!TextUtils.isEmpty(appVer)) json.put("phone_system_version", phoneVer);
            // Width and height are joined by X, for example 1080X1920.
            String resolution = ScreenUtils2.getScreenWidth(App.getAppContext()) + "X" +
                    ScreenUtils2.getScreenHeight(App.getAppContext());
            if (!TextUtils.isEmpty(appVer)) json.put("resolution", resolution);
            JSONArray imageUrlArray = new JSONArray();
            for (String _url : uploadedUrls) {
                imageUrlArray.put(_url);
            }

            // "imgurl" is always present, as an empty array when there were no pictures or every
            // upload failed.
            json.put("imgurl", imageUrlArray);
            // The contact must read as a phone number or an email; otherwise a toast is shown and
            // the method returns before any dialog or request.
            if (FileUtils2.isPhoneNumber(contact)) {
                json.put("phone", contact);
            } else if (FileUtils2.isEmail(contact)) {
                json.put("email", contact);
            } else {
                ToastUtils.getInstance().showCustom(getResources().getString(R.string.enter_sure_contact));
                return;
            }
            json.put("type", feedbackType);
            json.put("description", problem);
            json.put("sn", snCode);
            json.put("rov_version", AppConfig.cameraModel);
            json.put("ap_version", AppConfig.deviceModel);
            json.put("flight_control_version", AppConfig.flightControlVersion);
        } catch (JSONException e) {
            // A JSONException is only logged; the request still goes out with the fields put
            // before it.
            e.printStackTrace();
        }

        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage(R.string.please_wait);
        progressDialog.show();

        // String.valueOf serializes the object to its JSON text.
        RequestBody body = RequestBody.create(JSON, String.valueOf(json));

        // The network call runs on an io thread and the callbacks run on the main thread, so they
        // can dismiss the dialog and show toasts.
        RetrofitClient.withBaseUrl(AppConfig.serverUrl).getUserApi().feedbackBug(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Void>() {

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        progressDialog.dismiss();
                        ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        progressDialog.dismiss();
                        ToastUtils.getInstance().showCustomRes(R.string.feedback_successful);
                        // The screen closes 2000 ms later so the success toast stays visible;
                        // postDelayed already runs on the UI thread, so runOnUiThread runs the
                        // finish right away.
                        etContact.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FeedbackDetailActivity.this.finish();
                                    }
                                });
                            }
                        }, 2000);
                    }
                });
    }

    @OnClick(R.id.btn_commit)

    public void onViewClicked() {
        // The form is read once here; later edits don't change what is sent.
        problem = etProblem.getText().toString();
        contact = etContact.getText().toString();
        snCode = tvSnCode.getText().toString();

        // Checks run in order: description, then contact, then network; the first failure shows
        // its toast and stops.
        if (TextUtils.isEmpty(problem)) {
            ToastUtils.getInstance().showCustomRes(R.string.enter_problem);
            return;
        }

        if (TextUtils.isEmpty(contact)) {
            ToastUtils.getInstance().showCustomRes(R.string.enter_contact);
            return;
        }

        boolean connectHome = NetworkUtils.isConnected(this);
        boolean connectOther = NetworkUtils.isOnline();
        // Either check passing is enough to go on.
        if (!connectHome && !connectOther) {
            ToastUtils.getInstance().showCustomRes(R.string.network_not_available);
            return;
        }

        // With pictures, the token and uploads come before the submit; without them, the submit
        // happens at once.
        if (pictures.size() > 0) {
            requestUploadToken();
            Log.e("oooo", "onViewClicked: if");
        } else {
            submitFeedback();
            Log.e("oooo", "onViewClicked: else");
        }
    }

    @OnClick({R.id.rbtn_bug})
    public void oncheckbox_bugClicked() {
        // Type 1 is the default until a radio button is clicked.
        feedbackType = 1;
    }

    @OnClick({R.id.rbtn_product})
    public void oncheckbox_prodectClicked() {
        feedbackType = 2;
    }

    public final void uploadPictures(String uploadToken) {
        // Working from a copy keeps the loop and the expected count fixed even if pictures are
        // removed during the upload.
        final List<LocalMedia> toUpload = new ArrayList<>(pictures);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // A fresh list per run keeps URLs from an earlier attempt out of this submission.
                uploadedUrls = new ArrayList<>();

                // A one-element array lets the completion callbacks change the count, which they
                // could not do with a captured local.
                final int[] count = {0};
                for (int i = 0; i < toUpload.size(); i++) {
                    LocalMedia filePath = toUpload.get(i);
                    // The extension is the text after the last dot of the path: "/x/a.b.jpg" gives
                    // "jpg". A path with no dot gives the whole path, since lastIndexOf returns -1
                    // and substring starts at 0.
                    String postfix = filePath.getPath().substring(
                            filePath.getPath().lastIndexOf(".") + 1);
                    // The index keeps keys distinct when two files start in the same millisecond.
                    String upKeyString = "img-meteor-feedback-" + System.currentTimeMillis() + '-' + i + '.' + postfix;

                    if (uploadToken != null) {
                        // Each picture gets its own UploadManager, built to honor
                        // AppConfig.uploadHost.
                        UploadManager uploader = FeedbackImageUploader.newUploader();

                        // The public URL is built from the key before the upload, and kept only if
                        // the upload succeeds.
                        String url = "https://web.file.example/" + upKeyString;

                        uploader.put(filePath.getPath(),
                                upKeyString, uploadToken, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo status, JSONObject response) {

                                        Logger.e("qiniu:  " + status.toString());
                                        // A failed upload still counts, so the submit goes ahead
                                        // with fewer URLs: with 3 pictures and one failure, 2 URLs
                                        // are sent.
                                        if (status.isOK()) uploadedUrls.add(url);
                                        ++count[0];
                                        // Submit once every picture has reported back
                                        if (count[0] == toUpload.size()) {
                                            Logger.e("qiniu:   requestFeedback");

                                            submitFeedback();
                                        }
                                    }
                                }, null);
                    }
                }
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the gallery request code 100 is handled here.
        if (requestCode == 100) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            List<LocalMedia> oldPictures = new ArrayList<>();
            oldPictures.addAll(pictures);
            // Only the free slots are filled: with 3 pictures kept and 4 picked, 7 > 5, so the
            // loop adds the first 5 - 3 = 2; with 2 kept and 3 picked, all 3 are added.
            if (oldPictures.size() + selectList.size() > 5) {
                for (int i = 0; i < Math.abs(oldPictures.size() - 5); i++) {
                    pictures.add(selectList.get(i));
                }
            } else {
                pictures.addAll(selectList);
            }
            // At the limit the add footer is hidden; the remove handler shows it again.
            if (pictures.size() >= 5) {
                adapter.getFooterLayout().setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            tvSelectPicCount.setText("( " + pictures.size() + "/5 )");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The status bar is tinted again each time the activity starts.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_color_light), 0);

    }

    @Override
    public void onTitleBarClick(int direction) {
        // Only direction 1 is handled, as the back action.
        if (direction == 1) {
            handleBack();
        }
    }
}
