/*
 * Base for bottom-animated dialogs whose content is a data-binding layout tied to a view model.
 * onCreate inflates getLayoutId, creates the view model, binds it under getBindingVariableId,
 * configures gravity, animation and a full-width window, and then calls initView. dismiss tears
 * the view model down via onDestroy.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;

public abstract class BaseBindingDialog<T extends ViewDataBinding, VM extends VMBaseViewModel> extends Dialog {
    public T binding;
    public VM viewModel;

    /**
     * Static, so one slot is shared by every subclass; this class never assigns it.
     */
    public static BaseBindingDialog currentDialog;

    public BaseBindingDialog(Context context) {
        super(context);
    }

    public BaseBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Null when dismiss runs before onCreate has created the view model.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        viewModel = createViewModel();
        // The view model must be bound before initView runs, so subclasses can rely on both
        // binding and viewModel there.
        binding.setVariable(getBindingVariableId(), viewModel);
        setContentView(binding.getRoot());
        getWindow().setGravity(getGravity());
        getWindow().setWindowAnimations(R.style.entry_bottom_Style);
        // Full screen width, height wrapped to the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();

    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract int getGravity();

    public abstract int getThemeId();

    public abstract int getBindingVariableId();

    public abstract VM createViewModel();


}
