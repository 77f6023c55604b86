/*
 * Binds a dialog layout that has no variables and no observed fields. The constructor finds the
 * root layout and four child views by id and passes the children to the base class, in an order
 * set by the base constructor's parameters. Rebinding has nothing to write: invalidateAll sets one
 * bit and executeBindings only clears it.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;

public class CardDialogBinding extends DialogWechatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four layout ids map to binding indexes 1–4; the root is index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.close_wechat_dialog, 2);
        sViewsWithIds.put(R.id.ignore_wechat, 3);
        sViewsWithIds.put(R.id.go_wechat, 4);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mRootView;
    public CardDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, CardDialogBinding.sIncludes, CardDialogBinding.sViewsWithIds));
    }
    public CardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The children are passed as indexes 1, 2, 4, 3, so the index order
        // differs from the argument order.
        super(bindingComponent, root, 0
            , (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (CheckBox) bindings[3]);
        this.mRootView = ((LinearLayout) bindings[0]);
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, although nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the only work, after which hasPendingBindings reports false.
            mDirtyFlags = 0L;
        }
    }
}
