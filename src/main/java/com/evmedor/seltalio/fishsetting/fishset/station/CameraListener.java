/*
 * Makes a span of text clickable and keeps the activity and address it was built with. A tap asks
 * the system to view that address.
 */
package com.evmedor.seltalio.fishsetting.fishset.station;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in the station-mode help text: a tap opens its address.
 */
public class CameraListener extends ClickableSpan {
    public final Activity activity;
    public final String url;

    public CameraListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        // If no installed app can handle the address, startActivity throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
