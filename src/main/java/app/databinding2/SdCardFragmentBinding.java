/*
 * Abstract binding for the fragment_sdcard layout that exposes one SeekBar and a bindable
 * SdCardViewModel. setViewModel is left to a subclass, and getViewModel simply returns the stored
 * field. The static inflate and bind overloads without a component add DataBindingUtil's default
 * component and pass it on to the deprecated overloads, which resolve R.layout.fragment_sdcard.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.SdCardViewModel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * SD卡界面
 *
 */
public abstract class SdCardFragmentBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar seekBar;

    /**
     * Set through a subclass's setViewModel; stays null until then.
     */
    @Bindable
    public SdCardViewModel viewModel;

    /**
     * _localFieldCount reserves observable slots in ViewDataBinding; the seek bar is supplied by
     * the subclass.
     */
    public SdCardFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable SdCardViewModel viewModel);

    @Nullable
    public SdCardViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SdCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SdCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SdCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the binding built for fragment_sdcard is an
        // SdCardFragmentBinding.
        return (SdCardFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sdcard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SdCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached root view.
        return (SdCardFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sdcard, null, false, bindingComponent);
    }

    public static SdCardFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_sdcard view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SdCardFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding's static bind with the layout id.
        return (SdCardFragmentBinding)bind(bindingComponent, view, R.layout.fragment_sdcard);
    }
}
