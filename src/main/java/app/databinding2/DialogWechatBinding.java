package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * Binds the dialog layout's card, check box, image and text views; each reference is final and set
 * once in the constructor.
 */
public abstract class DialogWechatBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * Arguments arrive as card, image, text, check box, not in field order. CheckBox is a
     * TextView, so swapping the last two still compiles but binds the wrong views.
     */
    public DialogWechatBinding(DataBindingComponent obj, View view, int i, CardView cardView2, ImageView imageView2, TextView textView2, CheckBox checkBox2) {
        super(obj, view, i);
        this.cardView = cardView2;
        this.imageView = imageView2;
        this.textView = textView2;
        this.checkBox = checkBox2;
    }

    /**
     * Every overload falls back to the default binding component; the overloads taking a component
     * are deprecated.
     */
    public static DialogWechatBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWechatBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent obj) {
        return (DialogWechatBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_wechat);
    }

    @NonNull
    public static DialogWechatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWechatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWechatBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent obj) {
        return (DialogWechatBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_wechat, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static DialogWechatBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent obj) {
        // No parent and no attach, so the caller adds the returned root view itself.
        return (DialogWechatBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_wechat, null, false, obj);
    }
}
