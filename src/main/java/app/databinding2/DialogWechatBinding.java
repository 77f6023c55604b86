package app.databinding2;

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

import annotation.MaybeNull;
import annotation.NeverNull;

/**
 * Binds the dialog layout's card, check box, image and text views; each reference is final and set
 * once in the constructor.
 */
public abstract class DialogWechatBinding extends ViewDataBinding {
    @NeverNull
    public final CardView cardView;
    @NeverNull
    public final CheckBox checkBox;
    @NeverNull
    public final ImageView imageView;
    @NeverNull
    public final TextView textView;

    /**
     * Arguments arrive as card, image, text, check box, not in field order. CheckBox is a
     * TextView, so swapping the last two still compiles but binds the wrong views.
     */
    public DialogWechatBinding(Object obj, View view, int i, CardView cardView2, ImageView imageView2, TextView textView2, CheckBox checkBox2) {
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
    public static DialogWechatBinding bind(@NeverNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWechatBinding bindWithComponent(@NeverNull View view, @MaybeNull Object obj) {
        return (DialogWechatBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_wechat);
    }

    @NeverNull
    public static DialogWechatBinding inflate(@NeverNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NeverNull
    public static DialogWechatBinding inflate(@NeverNull LayoutInflater layoutInflater, @MaybeNull ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NeverNull
    public static DialogWechatBinding inflateWithComponent(@NeverNull LayoutInflater layoutInflater, @MaybeNull ViewGroup viewGroup, boolean z, @MaybeNull Object obj) {
        return (DialogWechatBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_wechat, viewGroup, z, obj);
    }

    @Deprecated
    @NeverNull
    public static DialogWechatBinding inflateWithComponent(@NeverNull LayoutInflater layoutInflater, @MaybeNull Object obj) {
        // No parent and no attach, so the caller adds the returned root view itself.
        return (DialogWechatBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_wechat, null, false, obj);
    }
}
