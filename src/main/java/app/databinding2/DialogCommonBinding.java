/*
 * Abstract data-binding base for the dialog_common layout that holds final references to its two
 * buttons, its content container and its two text views. The short inflate and bind overloads fill
 * in DataBindingUtil's default component and pass it on to the deprecated overloads. Those
 * overloads call DataBindingUtil with R.layout.dialog_common. A concrete subclass looks up the
 * views and hands them to the constructor, so callers only use the factories and the public
 * fields.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class DialogCommonBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * Takes views already located by the subclass; _localFieldCount tells ViewDataBinding how many
     * observable slots to reserve.
     */
    public DialogCommonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button confirmButton, LinearLayout contentLayout, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the deprecated overload with the default component, which inflates with
        // no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only when the binding DataBindingUtil creates for dialog_common is a
        // DialogCommonBinding subclass.
        return (DialogCommonBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_common, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so no parent layout params apply and the view is not
        // attached anywhere.
        return (DialogCommonBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_common, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from dialog_common; the default component is supplied here.
     */
    public static DialogCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's static bind, which builds the binding for the given layout id
        // around the existing view.
        return (DialogCommonBinding)bind(bindingComponent, view, R.layout.dialog_common);
    }
}
