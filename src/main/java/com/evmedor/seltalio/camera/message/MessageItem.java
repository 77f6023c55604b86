/*
 * Carries one message posted on the event bus to MessagePresenter, which reads its type, text and
 * remaining count and sets handled once it is shown.
 */
package com.evmedor.seltalio.camera.message;

public class MessageItem {
    public String title;
    public String subtitle;
    public int type;
    public String text;
    /**
     * Ticks left before the presenter animates the message out; -1 never counts down.
     */
    public int remaining;
    public boolean handled;

    public MessageItem(int type, String text, int remaining) {
        this.type = type;
        this.text = text;
        this.remaining = remaining;
    }

    public MessageItem() {
        this.type = 4;
        this.text = "";
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getRemaining() {
        return remaining;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }
}
