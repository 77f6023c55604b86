/*
 * Shows one teaching page from a WinderTeachInfo passed in its arguments under "winderTeach".
 * onCreateView binds the views, doubles the size of the info's image and places it as an ImageSpan
 * inside text plus suffix in the begin TextView. onDestroyView releases the bindings.
 */
package com.evmedor.seltalio.camera.winderteaching;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evmedor.seltalio.R;

import com.orhanobut.logger.Logger;

public class WinderTeachingFragment extends Fragment {

    @BindView(R.id.app_winder_teach_begin_tv)
    TextView appWinderTeachBeginTv;
    @BindView(R.id.app_winder_teach_middle_iv)
    ImageView appWinderTeachMiddleIv;
    @BindView(R.id.app_winder_teach_end_tv)
    TextView appWinderTeachEndTv;

    public Unbinder unbinder;


    public WinderTeachInfo teachInfo;

    public WinderTeachingFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_winder_teaching, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The bundle is used without a check, so the fragment must be created with arguments set.
        Bundle bundle = getArguments();

        teachInfo = (WinderTeachInfo) bundle.getSerializable("winderTeach");
        // A missing key yields null, and the views keep whatever the layout defines.
        if (teachInfo != null) {
            Bitmap src = BitmapFactory.decodeResource(getResources(), teachInfo.getImageResId());
            Matrix matrix = new Matrix();
            Logger.d(" beginIndex "+teachInfo.getBeginIndex());
            // Scales by 2 on both axes, so a 40x30 resource becomes 80x60; the filter flag smooths
            // the enlarged pixels.
            matrix.postScale(2f, 2f);
            Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            ImageSpan imageSpan = new ImageSpan(dst);
            SpannableString spannableString = new SpannableString(teachInfo.getText() + teachInfo.getSuffix());
            // The image replaces the characters from beginIndex up to endIndex; indexes outside
            // text + suffix make setSpan throw.
            spannableString.setSpan(imageSpan, teachInfo.getBeginIndex(), teachInfo.getEndIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            appWinderTeachBeginTv.setText(spannableString);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment keeps no references to destroyed views.
        unbinder.unbind();
    }


}
