/*
 * Shows a refreshable list of tutorial video categories, built from a JSON document embedded in
 * the code and chosen by the device language and the productModel field. initView binds the views,
 * creates the adapter over items, wires the click and refresh listeners, then calls loadData.
 * loadData parses the chosen JSON into category items that hold video sub-items and passes them to
 * showData, which refills items in place and notifies the adapter. Tapping a video entry opens a
 * player activity with that video's URL and title. setProductModel only affects the list if it is
 * called before initView or before a refresh.
 */
package com.evmedor.seltalio.home.mine.noviceteaching;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so that the swipe gesture calls onRefresh, which reloads the same
 * embedded data.
 */
public class NoviceTeachingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecycleView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Only set in initView, and showData dereferences it, so loadData and showData must not run
     * before initView.
     */
    public NoviceTeachingAdapter adapter;

    /**
     * Backing list for the rows, which showData clears and refills in place; initView replaces it,
     * so the list from this initializer is discarded.
     */
    public ArrayList<MultiItemEntity> items = new ArrayList<>();
    public com.google.gson.Gson gson;

    /**
     * Starts empty, which selects the else branch in loadData; only an exact, case-sensitive match
     * with the model literal picks the other document.
     */
    public String productModel = "";

    @Override
    public void initView(View view) {
        // Must come before any use of mRecycleView or mRefreshLayout, because this is the call
        // that fills them from the layout ids.
        ButterKnife.bind(this, view);
        items = new ArrayList<>();
        adapter = new NoviceTeachingAdapter(getContext(), items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes items directly, and rows of other types share the list, so
                // the item type is checked before the cast.
                MultiItemEntity multiItemEntity = items.get(position);
                // item type 2 is a video entry
                if (multiItemEntity.getItemType() == 2) {
                    // This cast relies on every type 2 entry being a NoviceVideo.
                    NoviceVideo video = (NoviceVideo) multiItemEntity;
                    // A null or zero-length URL shows an error toast instead of starting the
                    // player.
                    if (!TextUtils.isEmpty(video.getVideoUrl())) {
                        Intent intent = new Intent(getActivity(), NoviceVideoPlayActivity.class);
                        // The player activity receives the URL and title under the keys videoUrl
                        // and title.
                        intent.putExtra("videoUrl", video.getVideoUrl());
                        intent.putExtra("title", video.getTitle());
                        startActivity(intent);
                    }else {
                        ToastUtils.getInstance().showCustomRes( R.string.error_occurred);
                    }
                }
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        // The first load runs synchronously here, so the list is filled before initView returns.
        loadData();
    }

    public final void loadData() {
        // getLanguage gives the lowercase language code only, so for example both Chinese regions
        // map to zh.
        String localLanguage = App.getAppContext().getResources().getConfiguration().locale.getLanguage();
        String response = "";
        // Only zh and en assign response, and there is no default branch, so any other language
        // leaves response at its initial value.
        switch (localLanguage) {
            case "zh":
                // Calling equals on the literal keeps this check from throwing when
                // setProductModel was given null.
                if ("dory".equals(productModel)) {
                    // Each embedded document is an array of objects with a category name and a
                    // videos array; each video carries id, title, cover, created_at, video_url and
                    // tag_name, which are read below.
                    response = "[{\"category\": \"校准教程\",\"videos\": [{\"id\": \"75\",\"title\": \"Acme多睿加速度计校准教程\",\"cover\": \"https://video.acme.example/loq6mfsooRy5cXAxkYj45s9_6pxT?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/loq6mfsooRy5cXAxkYj45s9_6pxT\",\"tag_name\": [\"需消耗约35MB流量\", \"教程\"]},{\"id\": \"77\",\"title\": \"Acme多睿水平校准教程\",\"cover\": \"https://video.acme.example/lsFe9C4KwFKdOE-DA1ODNdnuhs8G?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lsFe9C4KwFKdOE-DA1ODNdnuhs8G\",\"tag_name\": [\"需消耗约22MB流量\", \"教程\"]},{\"id\": \"76\",\"title\": \"Acme多睿深度校准教程\",\"cover\": \"https://video.acme.example/lkEIvoBC1gPwEa1Da4_5MHge-Gyq?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lkEIvoBC1gPwEa1Da4_5MHge-Gyq\",\"tag_name\": [\"需消耗约21MB流量\", \"教程\"]}]},{\"category\": \"数据备份\",\"videos\": [{\"id\": \"79\",\"title\": \"Acme多睿手机端数据备份\",\"cover\": \"https://video.acme.example/lgmwaiWUIAJer3WTp--I8Bz9mLiu?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lgmwaiWUIAJer3WTp--I8Bz9mLiu\",\"tag_name\": [\"需消耗约26MB流量\",\"教程\"]}]},{\"category\": \"新手指引\",\"videos\": [{\"id\": \"45\",\"title\": \"快速入门指南\",\"cover\": \"https://video.acme.example/lvMbvIAHhpzB_qaOgZqk8XTQiB7a?vframe/png/offset/1/w/529\",\"created_at\": \"1579104000\",\"video_url\": \"https://video.acme.example/lvMbvIAHhpzB_qaOgZqk8XTQiB7a\",\"tag_name\": [\"快速入门\",\"指南\"]},{\"id\": \"44\",\"title\": \"mini手柄\",\"cover\": \"https://video.acme.example/lgAD8qxCs4YL7bkiYulBwNyqGYrG?vframe/png/offset/55/w/529\",\"created_at\": \"1579104000\",\"video_url\": \"https://video.acme.example/lgAD8qxCs4YL7bkiYulBwNyqGYrG\",\"tag_name\": [\"手柄\",\"指南\"]},{\"id\": \"40\",\"title\": \"防丢绳使用指南\",\"cover\": \"https://video.acme.example/lva7ZmJE_jiA8hSiJntqCotBw2yN?vframe/png/offset/3/w/529\",\"created_at\": \"1579104000\",\"video_url\": \"https://video.acme.example/lva7ZmJE_jiA8hSiJntqCotBw2yN\",\"tag_name\": [\"防丢\",\"指南\"]},{\"id\": \"39\",\"title\": \"摇杆使用指南\",\"cover\": \"https://video.acme.example/ltX-J2Ikx4hCIXp_BsjHm5h3fSI9?vframe/png/offset/3/w/529\",\"created_at\": \"1579104000\",\"video_url\": \"https://video.acme.example/ltX-J2Ikx4hCIXp_BsjHm5h3fSI9\",\"tag_name\": [\"摇杆\"]}]}]";
                } else {
                    response = "[{\"category\": \"校准教程\",\"videos\": [{\"id\": \"59\",\"title\": \"潜鲟F1加速度计校准教程\",\"cover\": \"https://video.acme.example/ligqap0XxeViAUmTJiSiG2AsM6ss?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/ligqap0XxeViAUmTJiSiG2AsM6ss\",\"tag_name\": [\"需消耗约27MB流量\", \"教程\"]},{\"id\": \"60\",\"title\": \"潜鲟F1罗盘校准教程\",\"cover\": \"https://video.acme.example/lmfMhq_rh0leBE3p3LKbf__S5GNk?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lmfMhq_rh0leBE3p3LKbf__S5GNk\",\"tag_name\": [\"需消耗约25MB流量\", \"教程\"]},{\"id\": \"85\",\"title\": \"潜鲟F1磁力计校准教程\",\"cover\": \"https://video.acme.example/lvKIwWQ5xlbdTv6ZsfeLc4PC7Fuc?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lvKIwWQ5xlbdTv6ZsfeLc4PC7Fuc\",\"tag_name\": [\"需消耗约22MB流量\", \"教程\"]},{\"id\": \"61\",\"title\": \"潜鲟F1深度校准教程\",\"cover\": \"https://video.acme.example/lttS6Flw8MZKUeFmT0an7j4HEouz?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lttS6Flw8MZKUeFmT0an7j4HEouz\",\"tag_name\": [\"需消耗约15MB流量\", \"教程\"]},{\"id\": \"62\",\"title\": \"潜鲟F1水平校准教程\",\"cover\": \"https://video.acme.example/ljgAkXiCazSDmgitokml1TqKjJt1?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/ljgAkXiCazSDmgitokml1TqKjJt1\",\"tag_name\": [\"需消耗约14MB流量\", \"教程\"]}]},{\"category\": \"数据备份\",\"videos\": [{\"id\": \"64\",\"title\": \"潜鲟F1手机端数据备份\",\"cover\": \"https://video.acme.example/li8_UOriKJzP9A3tcC-j-aaXnYM4?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/li8_UOriKJzP9A3tcC-j-aaXnYM4\",\"tag_name\": [\"需消耗约17MB流量\", \"教程\"]}]}]";
                }
                break;
            case "en":
                if ("dory".equals(productModel)) {
                    response = "[{\"category\": \"Calibration\",\"videos\": [{\"id\": \"82\",\"title\": \"Level sensor calibration tutorial of ACME DORY\",\"cover\": \"https://video.acme.example/ltpUEHFlUUTVNDPBKcjugrgutyQo?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/ltpUEHFlUUTVNDPBKcjugrgutyQo\",\"tag_name\": [\"21MB\",\"Tutorials\"]},{\"id\": \"81\",\"title\": \"Depth transducer calibration tutorial of ACME DORY\",\"cover\": \"https://video.acme.example/lg9HUFXf0QLD_HAC8kwzazhHvbjN?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lg9HUFXf0QLD_HAC8kwzazhHvbjN\",\"tag_name\": [\"21MB\",\"Tutorials\"]},{\"id\": \"80\",\"title\": \"Accelerometer calibration tutorial of ACME DORY\",\"cover\": \"https://video.acme.example/lsZI36IHhbEyDv7VH9q4gepHKYFR?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lsZI36IHhbEyDv7VH9q4gepHKYFR\",\"tag_name\": [\"32MB\",\"Tutorials\"]}]},{\"category\": \"Data Backup\",\"videos\": [{\"id\": \"83\",\"title\": \"DORYmobile phone data backup\",\"cover\": \"https://video.acme.example/lpcVDaCRqhNSFccupBm444e4qJRn?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lpcVDaCRqhNSFccupBm444e4qJRn\",\"tag_name\": [\"27MB\",\"Tutorials\"]}]},{\"category\": \"Novice guide\",\"videos\": [{\"id\": \"46\",\"title\": \"Quick Start Guide\",\"cover\": \"https://video.acme.example/lnR0_vqyCxOx0t3fjrrer9EVkLYx?vframe/png/offset/1/w/529\",\"created_at\": \"1579104000\",\"video_url\": \"https://video.acme.example/lnR0_vqyCxOx0t3fjrrer9EVkLYx\",\"tag_name\": [\"Quick\",\"Guide\"]},{\"id\": \"43\",\"title\": \"Remote Controller\",\"cover\": \"https://video.acme.example/lvv9VhGPEWh77r2tfoGXw1uHE3z0?vframe/png/offset/55/w/529\",\"created_at\": \"1579104000\",\"video_url\": \"https://video.acme.example/lvv9VhGPEWh77r2tfoGXw1uHE3z0\",\"tag_name\": [\"\"]},{\"id\": \"42\",\"title\": \"The throw the rope_Use guide\",\"cover\": \"https://video.acme.example/lteV3YBLnawcvC6QYctngm__gzYY?vframe/png/offset/3/w/529\",\"created_at\": \"1579104000\",\"video_url\": \"https://video.acme.example/lteV3YBLnawcvC6QYctngm__gzYY\",\"tag_name\": [\"\"]},{\"id\": \"41\",\"title\": \"The virtual joystick\",\"cover\": \"https://video.acme.example/lqytlbhj6KdbX2EJOULeeSaqrZMT?vframe/png/offset/3/w/529\",\"created_at\": \"1579104000\",\"video_url\": \"https://video.acme.example/lqytlbhj6KdbX2EJOULeeSaqrZMT\",\"tag_name\": [\"\"]}]}]";
                } else {
                    response = "[{\"category\": \"Calibration\",\"videos\": [{\"id\": \"84\",\"title\": \"Magnetometer calibration tutorial of AcmeF1\",\"cover\": \"https://video.acme.example/lkZoNdpdTL1SxNGviebI-fqQ3mKf?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lkZoNdpdTL1SxNGviebI-fqQ3mKf\",\"tag_name\": [\"22MB\",\"Tutorials\"]},{\"id\": \"73\",\"title\": \"Level sensor calibration tutorial of AcmeF1\",\"cover\": \"https://video.acme.example/lvRfokjL6BoA3nd3a9RQ1uG6-Qj9?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lvRfokjL6BoA3nd3a9RQ1uG6-Qj9\",\"tag_name\": [\"14MB\",\"Tutorials\"]},{\"id\": \"72\",\"title\": \"Depth transducer calibration tutorial of AcmeF1\",\"cover\": \"https://video.acme.example/lvI0ycHGiiMpnlm0Czn9eQQxp2p7?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lvI0ycHGiiMpnlm0Czn9eQQxp2p7\",\"tag_name\": [\"15MB\",\"Tutorials\"]},{\"id\": \"70\",\"title\": \"Compass calibration tutorial of AcmeF1\",\"cover\": \"https://video.acme.example/lkIkZCL0XmI8qpISB9LmEKC7ogKS?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lkIkZCL0XmI8qpISB9LmEKC7ogKS\",\"tag_name\": [\"27MB\",\"Tutorials\"]},{\"id\": \"67\",\"title\": \"Accelerometer calibration tutorial of AcmeF1\",\"cover\": \"https://video.acme.example/lnXS8MRdq164dwXUZOJ3FQ4A3EdI?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lnXS8MRdq164dwXUZOJ3FQ4A3EdI\",\"tag_name\": [\"27MB\",\"Tutorials\"]}]},{\"category\": \"Data Backup\",\"videos\": [{\"id\": \"74\",\"title\": \"Acme F1 mobile phone data backup\",\"cover\": \"https://video.acme.example/lh3vP2G4kVpFaRpui2Iyp3qcLkvL?vframe/png/offset/2/w/529\",\"created_at\": \"1630339200\",\"video_url\": \"https://video.acme.example/lh3vP2G4kVpFaRpui2Iyp3qcLkvL\",\"tag_name\": [\"15MB\",\"Tutorials\"]}]}]";
                }
                break;
        }
        // Gets one NoviceCategoryItem per category; videos are attached beneath their category
        // rather than added here.
        ArrayList<MultiItemEntity> videos = new ArrayList<>();
        try {
            // getString, getJSONObject and getJSONArray throw JSONException when a key is missing
            // or has the wrong type, which ends the parse.
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject categoryObject = array.getJSONObject(i);
                String category = categoryObject.getString("category");
                NoviceCategoryItem item = new NoviceCategoryItem();
                item.setCategory(category);
                JSONArray videoArray = categoryObject.getJSONArray("videos");
                for (int j = 0; j < videoArray.length(); j++) {
                    JSONObject videoJSONObject = videoArray.getJSONObject(j);
                    NoviceVideo video = new NoviceVideo();
                    video.setId(videoJSONObject.getString("id"));
                    video.setTitle(videoJSONObject.getString("title"));
                    video.setCover(videoJSONObject.getString("cover"));
                    // The timestamp is kept as its string form, with no conversion.
                    video.setCreatedAt(videoJSONObject.getString("created_at"));
                    video.setVideoUrl(videoJSONObject.getString("video_url"));
                    // Tags are copied as they are, including empty strings, so a video can end up
                    // with a single empty tag.
                    JSONArray tagArray = videoJSONObject.getJSONArray("tag_name");
                    ArrayList<String> tags = new ArrayList<>();
                    for (int k = 0; k < tagArray.length(); k++) {
                        tags.add(tagArray.getString(k));
                    }
                    video.setTagNames(tags);
                    // Attaches the video as a sub-item of the category, so the top level of videos
                    // holds category items only.
                    item.addSubItem(video);
                }
                videos.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a parse failure, so the list is always replaced and the refresh
        // indicator is always cleared.
        showData(videos);
    }

    /**
     * Clears before adding, so a null or empty list leaves items empty and the adapter shows no
     * rows.
     */
    public final void showData(List<MultiItemEntity> list) {
        items.clear();
        if (list != null && list.size() > 0)
            items.addAll(list);
        adapter.notifyDataSetChanged();
        // The null check covers calls made before binding or after unbind, when the field is null.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_novice_teaching;
    }

    @Override
    public void onRefresh() {
        Logger.e("onRefresh   .....");
        // loadData is synchronous, so showData sets this back to false before onRefresh returns.
        mRefreshLayout.setRefreshing(true);
        loadData();
    }

    /**
     * Returns the live items list as a raw ArrayList, so changes made by the caller change the
     * fragment's data.
     */
    public static ArrayList getItems(NoviceTeachingFragment fragment) {
        return fragment.items;
    }

    /**
     * Only stores the value and does not reload, so call loadData or trigger a refresh afterwards
     * to apply it.
     */
    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }
}
