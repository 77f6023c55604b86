/*
 * A ViewPager that sets its page transformer during construction, so a pager made in code and one
 * inflated from a layout page the same way.
 */
package com.evmedor.seltalio.home.gallery.photo.photodetail;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The photo detail screen's pager, paging with PhotoDetailPageTransformer.
 */
public class PhotoDetailViewPager extends ViewPager {

    public PhotoDetailViewPager(Context context) {
        // This constructor passes null attributes to the two-argument one, so the transformer is
        // set in one place.
        this(context, null);
    }

    public PhotoDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PhotoDetailPageTransformer());
    }
}
