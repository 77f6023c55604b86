/*
 * Shows a swipeable pager of photos passed in the launching Intent and keeps the counter, title
 * and operation bar matched to the visible page. onCreate binds the views, registers on the
 * EventBus and calls setupViews. setupViews fills dataList from the "dataBean" extra and jumps to
 * "currentPosition". Every page change goes through showPage, which rewrites the counter and title
 * and gives the operation view the current photo's name. A sticky SwitchState event removes the
 * current photo from the list on success or shows a snackbar on failure. The bus registration is
 * dropped in onDestroy.
 */
package com.evmedor.seltalio.home.gallery.photo.photodetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.PhotoDetailAdapter;
import app.config3.AppConfig;
import app.model.RecordBean;
import app.model4.SwitchState;
import app.base.BaseActivity;
import app.photo.PhotoBean;
import app.share2.ShareController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationView;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "PhotoDetailActivity";
    @BindView(R.id.viewpager_photo)
    PhotoDetailViewPager mViewPager;
    @BindView(R.id.tv_image_count)
    TextView tvPosOrCount;
    @BindView(R.id.gov_photo_detail)
    GalleryOperationView goView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    public PhotoDetailAdapter adapter;
    /**
     * Photos in page order. The indexes used by showPage and handleEvent are positions in this
     * list, and it is handed to the adapter before it is filled.
     */
    public List<PhotoBean> dataList = new ArrayList<>();
    public int source;
    /**
     * Holds only the current photo's name; showPage clears and refills it before passing it to the
     * operation view.
     */
    public List<String> optionList = new ArrayList<>();
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Swipes also go through showPage, so the counter and title follow the user.
            showPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    @Inject
    public ShareController presenter;

    /**
     * Must run after ButterKnife.bind because every step uses bound views. The adapter is set on
     * the still-empty dataList first, and the extras are copied in afterwards.
     */
    public final void setupViews() {
        adapter = new PhotoDetailAdapter(dataList, this);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(pageChangeListener);

        Intent intent = getIntent();
        List<PhotoBean> listDate = (List<PhotoBean>) intent.getSerializableExtra("dataBean");
        // A missing position defaults to 0, the first photo.
        int currentPos = intent.getIntExtra("currentPosition", 0);
        source = intent.getIntExtra("source", 0);
        goView.setSource(source);

        // Only a list with an entry at currentPos is copied in. A null list or an out-of-range
        // position leaves the pager empty; for example, 3 photos with position 3 copy nothing,
        // since 3 > 3 is false.
        if (listDate != null && listDate.size() > currentPos) {
            dataList.addAll(listDate);
            PhotoBean bean = listDate.get(currentPos);
            // A null entry at that position still leaves the list copied but skips selecting a
            // page.
            if (bean != null) {
                showPage(currentPos);
            }
        }
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        // Storage permission is requested only when the helper reports it missing.
        if (!permissionHelper.hasRequiredPermissions(this)) {
            permissionHelper.requestStoragePermissions(this);
        }

        // The back icon and the title share one handler; see onClick.
        ivBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
    }

    /**
     * Precondition: i is a valid index into dataList. Example: i = 2 with 5 photos shows "3/5" and
     * uses the third photo's name as the title.
     */
    public void showPage(int i) {
        tvPosOrCount.setText((i + 1) + "/" + dataList.size());
        optionList.clear();
        optionList.add(dataList.get(i).getName());
        goView.setType(GalleryOperationView.editType);
        goView.setOptionList(optionList);
        // Smooth-scrolls to i. When the call came from onPageSelected, the pager is already on
        // that page.
        mViewPager.setCurrentItem(i, true);
        tvTitle.setText(dataList.get(i).getName());
        adapter.notifyDataSetChanged();
    }

    /**
     * Sticky delivery on the main thread means an event posted before this activity registered is
     * still handed over when register runs in onCreate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(SwitchState switchState) {
        if (switchState.enabled) {
            // On success, the photo being removed is the one on screen.
            int i = mViewPager.getCurrentItem();
            dataList.remove(i);
            adapter.notifyDataSetChanged();
            // With the last photo gone there is nothing left to show, so the screen closes,
            // returning before the RecordBean post.
            if (dataList.size() == 0) {
                finish();
                return;
            } else if (i == 0) {
                i = 0;
            } else {
                i = i - 1;
            }
            showPage(i);
            // Tells other bus subscribers that a photo was removed by posting a RecordBean.
            EventBus.getDefault().post(new RecordBean(13));
        } else {
            // Failure branch: the message shown depends on the global AppConfig.isDisplayBlocked
            // flag.
            if (AppConfig.isDisplayBlocked) {
                AppUtils.showSnackbar(getString(R.string.delete_failed_try_again));
            } else {
                AppUtils.showSnackbar(getString(R.string.permission_denied));
            }
        }
        // Removing the sticky event stops it from being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(switchState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the operation view.
        goView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        // Registration happens before setupViews and is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setupViews();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the global share-waiting-for-Wi-Fi flag is set, the operation view's selection is
        // cleared on return.
        if (AppConfig.isShareWaitingForWifi) {
            goView.clearSelection();
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon and the title are the only views given this listener here, and both lead
        // to handleBack.
        handleBack();
    }
}
