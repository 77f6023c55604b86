/*
 * Reusable confirm/cancel dialog fragment: callers set the public text fields, showCancel and a
 * listener before showing it, and onViewCreated copies them into the inflated layout. Button taps
 * go to the listener along with this dialog; nothing here dismisses it, so that is left to the
 * listener.
 */
package com.evmedor.seltalio.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.DialogUniversalBinding;

import com.evmedor.seltalio.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class UniversalDialog extends DialogFragment {
    /**
     * Must be set before either button is tapped, since both click handlers call it without a null
     * check.
     */
    public DialogClickListener listener = null;
    public String cancelText;
    public String confirmText;

    public String message;
    /**
     * Used instead of message whenever it is non-empty.
     */
    public Spanned spannedMessage;

    public String title;
    public boolean showCancel = true;

    /**
     * When true, the window background is cleared so only the layout's own background shows.
     */
    public boolean transparentBackground = true;
    public DialogUniversalBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogUniversalBinding.inflate(inflater, container, false);
        // Back presses and outside taps cannot close the dialog, so the buttons are the way out.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (transparentBackground) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!TextUtils.isEmpty(this.spannedMessage)) {
            binding.mMessageText.setText(this.spannedMessage);
        } else {
            binding.mMessageText.setText(this.message);
        }
        binding.mTipText.setText(this.title);
        // Null or empty button texts fall back to the confirm and cancel string resources.
        binding.mOkButton.setText(TextUtils.isEmpty(this.confirmText) ? getString(R.string.confirm) : this.confirmText);
        binding.mCancelButton.setText(TextUtils.isEmpty(this.cancelText) ? getString(R.string.cancel) : this.cancelText);
        if (this.showCancel) {
            binding.mCancelButton.setVisibility(View.VISIBLE);
        } else {
            binding.mCancelButton.setVisibility(View.GONE);
        }

        binding.mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UniversalDialog.this.listener.onCancel(UniversalDialog.this);
            }
        });

        binding.mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UniversalDialog.this.listener.onConfirm(UniversalDialog.this);
            }
        });
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public interface DialogClickListener {
        void onConfirm(UniversalDialog dialog);

        void onCancel(UniversalDialog dialog);
    }

}
