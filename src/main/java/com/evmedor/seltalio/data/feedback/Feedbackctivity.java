/*
 * Collects a feedback with a text, a contact, a type and up to four pictures picked with
 * PictureSelector. The pictures live in imgAdapter's data list, where the ADD_ITEM placeholder is
 * the tile that opens the gallery. onActivityResult merges the picked pictures into that list, and
 * tvContentHint shows how many of the four slots are used. Submit sends a copy of the list without
 * the placeholder to FeedbackViewModel.submitFeedback, which validates the form, uploads the
 * pictures and sends the feedback.
 */
package com.evmedor.seltalio.data.feedback;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RadioGroup;

import app.databinding2.FeedbackActivityBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.data.feedback.dialog.FeedbackViewModel;
import com.evmedor.seltalio.data.feedback.adapter.FeedbackImgAdapter;
import com.evmedor.seltalio.utils.StatusBarUtils;
import com.evmedor.seltalio.utils.StatusBarHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.feedback.dialog.FeedbackDialog;

import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import android.support.annotation.Nullable;

public class Feedbackctivity extends BaseActivity<FeedbackActivityBinding, FeedbackViewModel> {
    /**
     * The adapter's data list is the only record of the chosen pictures, plus the ADD_ITEM tile
     * while it is present, so the counts below subtract 1 for that tile.
     */
    public FeedbackImgAdapter imgAdapter = new FeedbackImgAdapter();
    /**
     * Passed to forResult and matched in onActivityResult to recognise the gallery's result.
     */
    public int requestCode = 100;
    /**
     * Only selectMax reads this field; the hint texts and onActivityResult use a literal 4, so
     * they have to change together with it.
     */
    public int maxImageCount = 4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedbackctivity;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public void initView() {



    }

    @Override
    public void initData() {
        binding.etContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Three tiles per row: at most four pictures, or fewer pictures plus the add tile, so the
        // grid spans up to two rows.
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        binding.rvImages.setAdapter(imgAdapter);
        // The list starts with nothing but the add tile, so the first tap opens the gallery.
        imgAdapter.setNewData(new ArrayList<>());
        imgAdapter.addData(FeedbackImgAdapter.ADD_ITEM);


        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If the list has become empty, the add tile is put back before the item at
                // position is read.
                if(imgAdapter.getData().size() == 0) {
                    imgAdapter.addData(FeedbackImgAdapter.ADD_ITEM);
                }
                if (FeedbackImgAdapter.ADD_ITEM.equals(imgAdapter.getData().get(position))) {
                    // Free slots are 4 minus the pictures, and the pictures are the size minus the
                    // tile. For example, 1 picture plus the tile gives size 2, so 4 - 1 = 3 may
                    // still be picked.
                    int selectMax = maxImageCount - (imgAdapter.getData().size() - 1);
                    PictureSelector.create(Feedbackctivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(selectMax)
                            .isCamera(false)
                            .forResult(requestCode);
                }
            }
        });

        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    imgAdapter.remove(position);
                    if (!imgAdapter.getData().contains(FeedbackImgAdapter.ADD_ITEM)) {//没有添加按钮时补一个添加的
                        imgAdapter.addData(FeedbackImgAdapter.ADD_ITEM);
                    }
                    // For example, deleting one of four pictures leaves 3 pictures plus the
                    // re-added tile, so size - 1 = 3 and the hint reads "( 3/4 )".
                    binding.tvContentHint.setText("( " + (imgAdapter.getData().size() - 1) + "/4 )");
                }
            }
        });

        // The two labels act as a toggle: the tapped label gets the selected colour and
        // background, the other the unselected ones, and the type becomes 1 here and 2 in the
        // other listener.
        binding.tvTypeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvTypeLabel.setTextColor(ContextCompat.getColor(Feedbackctivity.this, R.color.feedback_select_text));
                binding.tvTypeLabel.setBackgroundResource(R.drawable.feedback_select_bg);
                binding.tvContactLabel.setTextColor(ContextCompat.getColor(Feedbackctivity.this, R.color.feedback_unselect_text));
                binding.tvContactLabel.setBackgroundResource(R.drawable.feedback_unselect_bg);
                viewModel.setFeedbackType(1);
            }
        });

        binding.tvContactLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvTypeLabel.setTextColor(ContextCompat.getColor(Feedbackctivity.this, R.color.feedback_unselect_text));
                binding.tvTypeLabel.setBackgroundResource(R.drawable.feedback_unselect_bg);
                binding.tvContactLabel.setTextColor(ContextCompat.getColor(Feedbackctivity.this, R.color.feedback_select_text));
                binding.tvContactLabel.setBackgroundResource(R.drawable.feedback_select_bg);
                viewModel.setFeedbackType(2);
            }
        });

        // The radio group sets the same feedbackType as the labels, so whichever changed last
        // before submit decides the type sent.
        binding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.type1:
                        viewModel.setFeedbackType(1);
                        break;
                    case R.id.type2:
                        viewModel.setFeedbackType(2);
                        break;
                }
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on a copy so that removing ADD_ITEM does not change the adapter's data.
                // When four pictures already fill the list, the tile is absent and remove changes
                // nothing.
                ArrayList<LocalMedia> list = new ArrayList<>();
                list.addAll(imgAdapter.getData());
                list.remove(FeedbackImgAdapter.ADD_ITEM);
                viewModel.submitFeedback(v, list);
            }
        });

        binding.tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping tvCount opens FeedbackDialog on top of the form.
                new FeedbackDialog(Feedbackctivity.this).show();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the request code is checked; the result code is not looked at before the selection
        // is read.
        if (requestCode == this.requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // count is the pictures already shown (size minus the tile) plus the newly picked
            // ones. For example, 1 shown and 2 picked give 1 + 2 = 3.
            int count = imgAdapter.getData().size() - 1 + selectList.size();
            if(selectList.size() >= 4) {
                // Four or more picked pictures replace the whole list, tile included, so the grid
                // holds no add tile.
                imgAdapter.setNewData(selectList);
                binding.tvContentHint.setText("( 4/4 )");
            } else if(count >= 4) {
                // For example, 2 shown and 2 picked give 4. The picks are appended after the tile
                // and the tile is then removed, leaving four pictures. The list is changed in
                // place, so notifyDataSetChanged is needed to redraw.
                List<LocalMedia> tempList = imgAdapter.getData();
                tempList.addAll(selectList);
                tempList.remove(FeedbackImgAdapter.ADD_ITEM);
                imgAdapter.notifyDataSetChanged();
                binding.tvContentHint.setText("( 4/4 )");
            } else {
                // Inserting at index 0 keeps the add tile last in the grid.
                imgAdapter.getData().addAll(0,selectList);
                imgAdapter.notifyDataSetChanged();
                binding.tvContentHint.setText("( "+count+"/4 )");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.applyStatusBarMode(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart sets the status bar colour and mode; onResume applies the mode again each time
        // the screen returns to the front.
        StatusBarUtils.setStatusBarColor(this, R.color.theme_back_ff_or_1f2021);
        StatusBarHelper.applyStatusBarMode(this);
    }

    @Override
    public FeedbackViewModel createViewModel() {
        return new FeedbackViewModel(getApplication());
    }
}
