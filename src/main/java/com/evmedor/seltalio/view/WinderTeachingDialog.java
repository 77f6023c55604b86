/*
 * Shows a four-page walkthrough dialog in which each page is a WinderTeachingFragment built from a
 * string resource and an icon. bindViews runs from onCreateView, looks up the views and then calls
 * initPages, which builds the pages, attaches the pager adapter and installs the page-change
 * listener. That listener and onClick share currentPage and keep the four indicator views and the
 * two buttons in step with the visible page. The cancel button steps forward through the pages and
 * wraps around. The confirm button, shown only on the last page, writes a flag to AppSettings and
 * closes the dialog.
 */
package com.evmedor.seltalio.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.winderteaching.WinderTeachInfo;
import com.evmedor.seltalio.camera.winderteaching.WinderTeachingFragment;

import java.util.ArrayList;
import java.util.List;

import app.config3.AppSettings;

public class WinderTeachingDialog extends DialogFragment implements View.OnClickListener {

    public View.OnClickListener confirmListener, cancelListener;
    public TextView titleView, messageView, cancelButton, confirmButton;
    public View  pointIndicator1,pointIndicator2,pointIndicator3,pointIndicator4;
    public Activity activity;
    public View middleDivider;
    public ViewPager viewPager;
    public List<Fragment> fragments;
    /**
     * Index of the page the pager shows, from 0 to 3; onPageSelected writes it and onClick reads
     * it to choose the next page.
     */
    public int currentPage;

    @Override
    public void onClick(View v) {
        // The close icon, the cancel button and the confirm button all route here, because
        // bindViews registers this dialog as their click listener.
        int id = v.getId();
        if (id == R.id.app_close_dialog) {
            dismiss();
        } else if (id == R.id.tv_dialog_cancel) {
            // The cancel button acts as "continue" and moves to currentPage + 1, wrapping from
            // page 3 back to page 0. The colours set in each branch are repainted by the
            // page-change listener in initPages once setCurrentItem has changed the page.
            if (currentPage==0){
                pointIndicator1.setBackgroundColor(getResources().getColor(R.color.main_color));
                pointIndicator2.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                pointIndicator3.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                pointIndicator4.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                viewPager.setCurrentItem(1);
            }else if (currentPage==1){
                pointIndicator1.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                pointIndicator2.setBackgroundColor(getResources().getColor(R.color.main_color));
                pointIndicator3.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                pointIndicator4.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                viewPager.setCurrentItem(2);
            }else if (currentPage==2){
                pointIndicator1.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                pointIndicator2.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                pointIndicator3.setBackgroundColor(getResources().getColor(R.color.main_color));
                pointIndicator4.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                viewPager.setCurrentItem(3);
            }else if (currentPage==3){
                pointIndicator1.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                pointIndicator2.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                pointIndicator3.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                pointIndicator4.setBackgroundColor(getResources().getColor(R.color.main_color));
                viewPager.setCurrentItem(0);
            }

        } else if (id == R.id.tv_dialog_confir) {
            // Stores the value "know" under the key "winderTeach" in AppSettings before closing;
            // this button is visible only after the pager reaches page 3.
            AppSettings.putString("winderTeach", "know");
            dismiss();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because initPages reads activity for every resource lookup, and onCreate
        // runs before onCreateView calls bindViews and initPages.
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing null as the parent inflates the layout without attaching it; the dialog then
        // hosts the returned view.
        View view = inflater.inflate(R.layout.dialog_winder_teaching, null);
        bindViews(view);
        return view;
    }
    /**
     * 初始化与布局pager相关的东西
     */
    public final void initPages() {
        // Builds a fresh list of four pages on each call, so fragments is replaced rather than
        // appended to when the view is created again.
        fragments = new ArrayList<>();
        WinderTeachingFragment fragment1 = new WinderTeachingFragment();
        WinderTeachInfo info1;
        // The literal " 111 " is spliced into the resource text at a fixed offset, and whether the
        // text contains a space decides that offset. Any resource shorter than the offset makes
        // substring throw StringIndexOutOfBoundsException.
        if (activity.getResources().getString(R.string.winder_teaching_updown_scroll).contains(" ")){
            StringBuffer sb =new StringBuffer().append(activity.getResources().getString(R.string.winder_teaching_updown_scroll).
                    substring(0,3)+" 111 "+activity.getResources().getString(R.string.winder_teaching_updown_scroll).substring(3));
            info1 = new WinderTeachInfo(sb.toString(), R.drawable.icon_weitiao_anniu_tuchuan, "");
            // With a split at 3, characters 0 to 2 are kept, a space lands at index 3, and "111"
            // fills indexes 4 to 6. The begin index 4 and end index 7 therefore bracket exactly
            // the inserted "111"; the other branch splits at 4 and shifts both indexes by one.
            info1.setBeginIndex(4);
            info1.setEndIndex(7);
        }else {
            StringBuffer sb =new StringBuffer().append(activity.getResources().getString(R.string.winder_teaching_updown_scroll).
                    substring(0,4)+" 111 "+activity.getResources().getString(R.string.winder_teaching_updown_scroll).substring(4));
            info1 = new WinderTeachInfo(sb.toString(), R.drawable.icon_weitiao_anniu_tuchuan, "");
            info1.setBeginIndex(5);
            info1.setEndIndex(8);
        }
        // The page data travels in the fragment's arguments under the key "winderTeach", which the
        // framework keeps when it re-creates the fragment.
        Bundle args1 = new Bundle();
        args1.putSerializable("winderTeach", info1);
        fragment1.setArguments(args1);
        fragments.add(fragment1);

        WinderTeachInfo info2;
        WinderTeachingFragment fragment2 = new WinderTeachingFragment();
        // Same splice as page 1, with offsets 5 and 2. After a split at 5, "111" sits at indexes 6
        // to 8 (begin 6, end 9); after a split at 2, it sits at 3 to 5 (begin 3, end 6).
        if (activity.getResources().getString(R.string.winder_teaching_click_on_up).contains(" ")){
             StringBuffer sb = new StringBuffer().append(activity.getResources().getString(R.string.winder_teaching_click_on_up).
                    substring(0,5)+" 111 "+activity.getResources().getString(R.string.winder_teaching_click_on_up).substring(5));
            info2 = new WinderTeachInfo(sb.toString(), R.drawable.icon_shouxian_anniu_tuchuan, "");
            info2.setBeginIndex(6);
            info2.setEndIndex(9);
        }else{
            StringBuffer sb = new StringBuffer().append(activity.getResources().getString(R.string.winder_teaching_click_on_up).
                    substring(0,2)+" 111 "+activity.getResources().getString(R.string.winder_teaching_click_on_up).substring(2));
            info2 = new WinderTeachInfo(sb.toString(), R.drawable.icon_shouxian_anniu_tuchuan, "");
            info2.setBeginIndex(3);
            info2.setEndIndex(6);
        }

        Bundle args2 = new Bundle();
        args2.putSerializable("winderTeach", info2);
        fragment2.setArguments(args2);
        fragments.add(fragment2);

        WinderTeachInfo info3;
        WinderTeachingFragment fragment3 = new WinderTeachingFragment();
        // Same offsets as page 2, applied to a different string and icon.
        if (activity.getResources().getString(R.string.winder_teaching_click_on_down).contains(" ")){
            StringBuffer sb = new StringBuffer().append(activity.getResources().getString(R.string.winder_teaching_click_on_down).
                    substring(0,5)+" 111 "+activity.getResources().getString(R.string.winder_teaching_click_on_down).substring(5));
            info3 = new WinderTeachInfo(sb.toString(), R.drawable.icon_fangxian_anniu_tuchuan, "");
            info3.setBeginIndex(6);
            info3.setEndIndex(9);
        }else{
            StringBuffer sb = new StringBuffer().append(activity.getResources().getString(R.string.winder_teaching_click_on_down).
                    substring(0,2)+" 111 "+activity.getResources().getString(R.string.winder_teaching_click_on_down).substring(2));
            info3 = new WinderTeachInfo(sb.toString(), R.drawable.icon_fangxian_anniu_tuchuan, "");
            info3.setBeginIndex(3);
            info3.setEndIndex(6);
        }



        Bundle args3 = new Bundle();
        args3.putSerializable("winderTeach", info3);
        fragment3.setArguments(args3);
        fragments.add(fragment3);

        WinderTeachInfo info4;
        WinderTeachingFragment fragment4 = new WinderTeachingFragment();
        // Same offsets as page 1 (3 or 4), applied to the speed string and its icon.
        if (activity.getResources().getString(R.string.winder_teaching_updown_scroll_speed).contains(" ")){
            StringBuffer sb = new StringBuffer().append(activity.getResources().getString(R.string.winder_teaching_updown_scroll_speed).
                    substring(0,3)+" 111 "+activity.getResources().getString(R.string.winder_teaching_updown_scroll_speed).substring(3));
            info4 = new WinderTeachInfo(sb.toString(), R.drawable.icon_sudu_anniu_tuchuan_n, "");
            info4.setBeginIndex(4);
            info4.setEndIndex(7);
        }else{
            StringBuffer sb = new StringBuffer().append(activity.getResources().getString(R.string.winder_teaching_updown_scroll_speed).
                    substring(0,4)+" 111 "+activity.getResources().getString(R.string.winder_teaching_updown_scroll_speed).substring(4));
            info4 = new WinderTeachInfo(sb.toString(), R.drawable.icon_sudu_anniu_tuchuan_n, "");
            info4.setBeginIndex(5);
            info4.setEndIndex(8);
        }


        Bundle args4 = new Bundle();
        args4.putSerializable("winderTeach", info4);
        fragment4.setArguments(args4);
        fragments.add(fragment4);

        // Sets up the buttons for page 0 directly, because the listener below is installed after
        // the adapter and is not called for the page that is shown first.
        setCancelText(activity.getResources().getString(R.string.continue_str));
        cancelButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.GONE);
        middleDivider.setVisibility(View.GONE);


        // Pages live inside this DialogFragment, so they are managed by its child fragment manager
        // rather than by the activity's manager.
        viewPager.setAdapter(new WinderTeachingPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded first so that a later tap on the cancel button advances from the page
                // that is actually visible.
                currentPage=position;
                if (position == 0) {
                    // Pages 0 to 2 share one button setup: only the cancel button is shown,
                    // labelled as continue, and the divider is hidden. The pages differ only in
                    // which indicator gets the main colour.
                    setCancelText(getHostActivity(WinderTeachingDialog.this).getResources().getString(R.string.continue_str));
                    cancelButton.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.GONE);
                    middleDivider.setVisibility(View.GONE);
                    pointIndicator1.setBackgroundColor(getResources().getColor(R.color.main_color));
                    pointIndicator2.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                    pointIndicator3.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                    pointIndicator4.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                } else if (position==1){
                    setCancelText(getHostActivity(WinderTeachingDialog.this).getResources().getString(R.string.continue_str));
                    cancelButton.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.GONE);
                    middleDivider.setVisibility(View.GONE);
                    pointIndicator1.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                    pointIndicator2.setBackgroundColor(getResources().getColor(R.color.main_color));
                    pointIndicator3.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                    pointIndicator4.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                } else if (position==2){
                    setCancelText(getHostActivity(WinderTeachingDialog.this).getResources().getString(R.string.continue_str));
                    cancelButton.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.GONE);
                    middleDivider.setVisibility(View.GONE);
                    pointIndicator1.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                    pointIndicator2.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                    pointIndicator3.setBackgroundColor(getResources().getColor(R.color.main_color));
                    pointIndicator4.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                } else if (position==3){
                    // On the last page both buttons appear with the divider between them. Cancel
                    // gets a different label but still wraps the pager to page 0, while confirm
                    // closes the dialog.
                    setCancelText(getHostActivity(WinderTeachingDialog.this).getResources().getString(R.string.winder_teaching_donot_understand));
                    cancelButton.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.VISIBLE);
                    confirmButton.setText(getHostActivity(WinderTeachingDialog.this).getResources().getString(R.string.winder_teaching_understood));
                    middleDivider.setVisibility(View.VISIBLE);
                    pointIndicator1.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                    pointIndicator2.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                    pointIndicator3.setBackgroundColor(getResources().getColor(R.color.tablayout_normal_text_color));
                    pointIndicator4.setBackgroundColor(getResources().getColor(R.color.main_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }



    public final void bindViews(View view) {
        // Every view must be assigned before initPages runs, because initPages dereferences
        // cancelButton, confirmButton, middleDivider and viewPager.
        confirmButton = (TextView) view.findViewById(R.id.tv_dialog_confir);
        confirmButton.setOnClickListener(this);
        cancelButton = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        cancelButton.setOnClickListener(this);

        this.titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        this.messageView = (TextView) view.findViewById(R.id.tv_dialog_msg);
        this.viewPager = (ViewPager) view.findViewById(R.id.app_camera_winder_teach_vp);

        ImageView dismissView = (ImageView) view.findViewById(R.id.app_close_dialog);
        this.middleDivider = view.findViewById(R.id.app_winder_teach_middle_devider);

        pointIndicator1 =   view.findViewById(R.id.app_winder_teach_point_1_v);
        pointIndicator2 =   view.findViewById(R.id.app_winder_teach_point_2_v);
        pointIndicator3 =   view.findViewById(R.id.app_winder_teach_point_3_v);
        pointIndicator4 =   view.findViewById(R.id.app_winder_teach_point_4_v);
        dismissView.setOnClickListener(this);

        // Runs last, after all the fields it reads have been assigned.
        initPages();

    }

    /**
     * Serves the prebuilt fragment list by position, so the adapter creates no pages of its own.
     */
    public class WinderTeachingPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments = new ArrayList<>();

        public WinderTeachingPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Guards against a null list, so a pager given no pages reports zero items instead of
            // throwing.
            return fragments == null ? 0 : fragments.size();
        }

    }

    public static Activity getHostActivity(WinderTeachingDialog dialog) {
        // Returns the activity stored in onCreate, so the listener can reach resources through the
        // dialog instance.
        return dialog.activity;
    }

    /**
     * These setters write straight into views assigned in bindViews, so calling them before
     * onCreateView hits null fields and throws NullPointerException.
     */
    public void setCancelText(int resId) {
        this.cancelButton.setText(resId);
    }

    public void setCancelText(String text) {
        this.cancelButton.setText(text);
    }

    public void setConfirmText(int resId) {
        this.confirmButton.setText(resId);
    }

    public void setConfirmText(String text) {
        this.confirmButton.setText(text);
    }

    public void setMessageText(int messageId) {
        this.messageView.setText(messageId);
    }

    public void setMessageText(String message) {
        this.messageView.setText(message);
    }

    /**
     * Stores the listener in its field; onClick here does not read either listener field.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setTitleText(int resId) {
        this.titleView.setText(resId);
    }

    public void setTitleText(String text) {
        this.titleView.setText(text);
    }

}
