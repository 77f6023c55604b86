/*
 * Gives typed access to the four views of the dialog_wechat layout (a card, an image, a text and a
 * check box) through a binding that declares no variables. Its static bind and inflate methods
 * resolve to the framework and cast the result. They use the default DataBindingComponent unless a
 * component is passed.
 */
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
     * Parameter order (card, image, text, check box) differs from the field order above. CheckBox
     * is a TextView subtype, so a CheckBox passed as textView would still compile.
     */
    public DialogWechatBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CardView cardView, ImageView imageView, TextView textView, CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
        this.checkBox = checkBox;
    }

    /**
     * Uses the default component. The cast holds only if the view came from dialog_wechat.
     */
    public static DialogWechatBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWechatBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogWechatBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_wechat);
    }

    /**
     * Inflates detached with no parent, so no container layout params are applied and the caller
     * must attach getRoot().
     */
    @NonNull
    public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params for the inflated view, and attachToRoot decides whether the view
     * is added to it.
     */
    @NonNull
    public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWechatBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogWechatBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_wechat, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogWechatBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (DialogWechatBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_wechat, null, false, bindingComponent);
    }
}
