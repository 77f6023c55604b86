/*
 * Shows the sensor list of the control area, with a detail panel (binding.container) that slides
 * up from the bottom and back down. The view model drives the panel through dismissEvent (true
 * shows it, false hides it), asks for a one-button message dialog through toastEvent and asks the
 * host activity to refresh through sailEvent. Scrolling the list or leaving the page also hides
 * the panel. The field hideAnimator is shared by hidePanel and showPanel so a hide still in flight
 * can be cancelled and reversed.
 */
package com.evmedor.seltalio.ui.control;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseFragment;
import com.evmedor.seltalio.ui.control.viewmodel.BasanListViewModel;
import com.evmedor.seltalio.view.MessageDialog;

import app.databinding2.BasanListFragmentBinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class BasanListFragment extends VMBaseFragment<BasanListFragmentBinding, BasanListViewModel> {
    private boolean initialized;
    private F1ControlActivity activity;
    /**
     * Reused for every toastEvent message, so each dialog is built from the same builder.
     */
    private MessageDialog.Builder dialogBuilder;
    /**
     * Non-null only while a hide animation is running; both panel methods use it to tell a running
     * hide from a finished one.
     */
    private ObjectAnimator hideAnimator;

    @Override

    public void initView() {
    }

    @Override
    public void initData() {
        activity = (F1ControlActivity) getActivity();
        dialogBuilder = new MessageDialog.Builder(getActivity());
        // A true value slides the panel in and a false value slides it out.
        viewModel.uiEvents.dismissEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    showPanel();
                } else {
                    hidePanel();
                }
            }
        });
        // The emitted integer is passed to setMessage as the message, and the single confirm
        // button only closes the dialog.
        viewModel.uiEvents.toastEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer length) {
                dialogBuilder.setMessage(length).setMasterButton(R.string.sure_setting, new MessageDialog.OnMasterClickListener() {
                    @Override
                    public void onMasterClick(MessageDialog dialog) {
                        dialog.dismiss();
                    }
                }).create().show();


            }
        });
        // Any sailEvent value, including null, only asks the host activity to refresh its view
        // model.
        viewModel.uiEvents.sailEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                activity.refreshViewModel();
            }
        });
        // Every scroll-state change, starting a drag or settling, hides the panel, so it never
        // stays open over a moving list.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hidePanel();
            }
        });
    }

    /**
     * Returns early when there is no binding or the panel is already gone or sliding out, so
     * repeated calls do not restart the animation.
     */
    private void hidePanel() {
        if (binding == null) {
            return;
        }

        if (binding.container == null) {
            return;
        }
        if (binding.container.getVisibility() == View.GONE || hideAnimator != null) {
            return;
        }


        // Slides the panel down by its own height, for example from 0 to 300 px for a 300 px
        // panel, over the 200 ms set below.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.container, "translationY", 0, binding.container.getHeight(), binding.container.getHeight());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only the hide that is still stored finishes the job; a hide cancelled by
                // showPanel has already been cleared, so its end callback leaves the panel
                // visible.
                if (animation == hideAnimator) {
                    hideAnimator = null;
                    binding.container.setVisibility(View.GONE);
                }
            }
        });
        animator.setDuration(200);
        // Stored before start so a second hidePanel call during the slide returns at the guard
        // above.
        hideAnimator = animator;
        animator.start();
        // Clearing the selection, edit and pin flags at the start of the hide resets the panel's
        // state before it is gone.
        viewModel.selectedItem.selected.set(false);
        viewModel.selectedItem.editable.set(false);
        viewModel.pinState.set(false);
    }


    /**
     * Slides the panel back in, reversing a hide that is still running; does nothing when the
     * panel is already visible and no hide is in flight.
     */
    private void showPanel() {
        if (binding == null) {
            return;
        }

        if (binding.container == null) {
            return;
        }
        if (hideAnimator != null) {
            // The field is cleared before cancel because cancel fires onAnimationEnd, and that
            // callback must not find itself still stored or it would set the panel to GONE.
            ObjectAnimator running = hideAnimator;
            hideAnimator = null;
            running.cancel();
        } else if (binding.container.getVisibility() == View.VISIBLE) {
            return;
        }

        // Always starts from the full panel height, e.g. 300 px up to 0, even when it interrupts a
        // hide partway.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.container, "translationY", binding.container.getHeight(), 0, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is restored when the slide begins so the panel is seen moving in from
                // below.
                binding.container.setVisibility(View.VISIBLE);
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page hides the panel, so it is closed when the user returns.
        if (!isVisibleToUser) {
            hidePanel();

        }
    }

    // data-binding variable id
    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basan_list;
    }

    @Override
    public BasanListViewModel createViewModel() {
        return new BasanListViewModel(getActivity().getApplication());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
