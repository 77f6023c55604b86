/*
 * Display contract that MessagePresenter drives to show, hide and animate out messages.
 */
package com.evmedor.seltalio.camera.message;

public interface MessageView {
    void showMessage(int type, String message, int remaining, int position, boolean handled);

    void hideLayout();

    void hideTip();

    void animateOut();
}
