/*
 * Gives typed access to the data binding for R.layout.activity_play_video: the
 * StandardGSYVideoPlayer view, the binding of the included title layout, and the
 * VideoPlayViewModel. Each bind and inflate overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * binds or inflates the layout through the data binding library and casts the result. A subclass
 * implements setViewModel, and getViewModel returns the stored field.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.viewmodel.VideoPlayViewModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class PlayVideoBinding extends ViewDataBinding {

    @NonNull
    public final StandardGSYVideoPlayer player;
    @NonNull
    public final IncludeTitleBinding toolbarBinding;
    @Bindable
    public VideoPlayViewModel videoPlayViewModel;

    public PlayVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, StandardGSYVideoPlayer player,
                            IncludeTitleBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.player = player;
        this.toolbarBinding = toolbarBinding;
    }

    public static PlayVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view's layout is activity_play_video; a view from another layout
        // maps to a different binding class.
        return (PlayVideoBinding) ViewDataBinding.bind(component, view, R.layout.activity_play_video);
    }

    @NonNull
    public static PlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (PlayVideoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_play_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent and attachToRoot false, the inflated root is detached and must be added
        // to a hierarchy by the caller.
        return (PlayVideoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_play_video, null, false, component);
    }

    public abstract void setViewModel(@Nullable VideoPlayViewModel viewModel);

    @Nullable
    public VideoPlayViewModel getViewModel() {
        return videoPlayViewModel;
    }
}
