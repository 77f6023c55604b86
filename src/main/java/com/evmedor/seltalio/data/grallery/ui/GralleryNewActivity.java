/*
 * Runs the gallery screen on BaseActivity's data-binding frame. initView wires a three-column
 * grid, two tabs and the buttons to the view model. Each tab switch or resume asks the view model
 * to list the files again. Its fileList LiveData then drives the grid, the empty view and the
 * selection count. Selection lives in the adapter, and confirmDelete hands a copy of the selected
 * names to deleteFiles.
 */
package com.evmedor.seltalio.data.grallery.ui;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.data.grallery.adapter.GralleryNewAdapter;
import com.evmedor.seltalio.data.grallery.viewmodel.GralleryViewModel;
import com.evmedor.seltalio.view.ConfirmCancelDialog;

import java.util.ArrayList;

import app.databinding2.ActivityGralleryNewBinding;

/**
 * The F1's gallery (from the F1 home): its photos or videos (tabs) as thumbnails, newest first;
 * tapping a thumbnail's mark selects it, the delete icon deletes the selected files after a
 * confirmation. Listed again on each return to the screen.
 */
public class GralleryNewActivity extends BaseActivity<ActivityGralleryNewBinding, GralleryViewModel> {

    public GralleryNewAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grallery_new;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public GralleryViewModel createViewModel() {
        return new GralleryViewModel(getApplication());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        adapter = new GralleryNewAdapter();
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.mRecyclerView.setAdapter(adapter);
        // A child click toggles that row's selection, then showSelection refreshes the count text
        // and the delete icon.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            adapter.toggleSelection(position);
            showSelection();
        });
        binding.mTabLayout.addTab(binding.mTabLayout.newTab().setText(R.string.photo));
        binding.mTabLayout.addTab(binding.mTabLayout.newTab().setText(R.string.video));
        binding.mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Adding one to tab position 0 or 1 gives the view model's type 1, photos, or type
                // 2, videos.
                viewModel.refreshFiles(tab.getPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.mBack.setOnClickListener(v -> finish());
        binding.mDeleteImage.setOnClickListener(v -> confirmDelete());
        viewModel.getFileList().observe(this, files -> {
            // The selection is cleared before the new data arrives, so a kept position can never
            // point at a different file after a relist.
            adapter.clearSelection();
            adapter.setNewData(files);
            binding.mEmptyLayout.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
            showSelection();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relisting on each resume keeps the grid current after the user leaves the screen; with
        // the photo tab selected, this asks for type 1.
        viewModel.refreshFiles(binding.mTabLayout.getSelectedTabPosition() + 1);
    }

    public void showSelection() {
        int count = adapter.getSelectedNames().size();
        binding.mBottomText.setText(getString(R.string.file_selection) + getString(R.string.left_parenthesis) + count
                + getString(R.string.right_parenthesis));
        // The delete icon is enabled only while at least one file is selected.
        binding.mDeleteImage.setEnabled(count > 0);
    }

    public void confirmDelete() {
        // Copied so that later selection changes cannot alter what the confirm action deletes;
        // with 3 selected, $1$ in the message becomes 3.
        ArrayList<String> names = new ArrayList<>(adapter.getSelectedNames());
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(this);
        dialog.setTitleText(R.string.delete);
        dialog.setMessageText(getString(R.string.alert_dialog_confirm_delete).replace("$1$", String.valueOf(names.size())));
        dialog.setConfirmListener((d, which) -> viewModel.deleteFiles(names));
        dialog.show();
    }
}
