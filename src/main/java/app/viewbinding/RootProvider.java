package app.viewbinding;

import android.view.View;

import p.NonNull;

public interface RootProvider {
    @NonNull View getRoot();
}
