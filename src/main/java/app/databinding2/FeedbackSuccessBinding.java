/*
 * Abstract data-binding base for the activity_feedback_successctivity layout that holds final
 * references to seven views: two images, a MaterialButton, two text views and two LinearLayouts.
 * It declares no bindable variables, so a subclass only needs to supply the views through the
 * constructor. The inflate and bind overloads without a component supply DataBindingUtil's default
 * component and pass it on to the deprecated overloads, which resolve the layout id.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class FeedbackSuccessBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView titleText;

    /**
     * The view parameters come in a different order from the field declarations. A subclass must
     * pass them in this order: icon, action button, title, second icon, content, button row,
     * message.
     */
    public FeedbackSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, MaterialButton actionButton, TextView titleText, ImageView secondIcon, LinearLayout contentLayout, LinearLayout buttonLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.secondIcon = secondIcon;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.messageText = messageText;
    }

    @NonNull
    public static FeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the two-argument overload, which inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params when given; attachToRoot decides whether the view is
        // added to it. The cast holds only if the layout's binding is a FeedbackSuccessBinding.
        return (FeedbackSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback_successctivity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached root view.
        return (FeedbackSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback_successctivity, null, false, bindingComponent);
    }

    public static FeedbackSuccessBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding's static bind with this layout's id.
        return (FeedbackSuccessBinding)bind(bindingComponent, view, R.layout.activity_feedback_successctivity);
    }
}
