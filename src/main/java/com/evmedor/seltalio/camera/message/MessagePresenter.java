/*
 * Keeps the message queue and drives its lifetime: MessageItem events from the bus are appended,
 * the first three go to the MessageView at positions 1 to 3, and a one-second timer counts down
 * their remaining ticks. At 0 the first message is animated out, and the view's call to
 * dismissMessage(0) removes it and redraws. attach must come before any event or tick, since both
 * use the view.
 */
package com.evmedor.seltalio.camera.message;

import android.os.Handler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.ThreadMode;

public class MessagePresenter {
    private Handler handler;
    public EventBus eventBus;
    public Timer timer = null;
    private MessageView view;
    /**
     * Index order is display order: index 0 is position 1, and items past index 2 wait unshown and
     * uncounted.
     */
    public ArrayList<MessageItem> messages = new ArrayList<MessageItem>();

    @Inject
    public MessagePresenter(@Named("main") Handler handler, EventBus eventBus) {
        this.handler = handler;
        this.eventBus = eventBus;
    }

    public void attach(MessageView view) {
        this.view = view;
        eventBus.register(this);
        this.startTimer();
    }

    public void detach() {
        eventBus.unregister(this);
        this.stopTimer();
    }

    // Removes the first message of type 1000
    public synchronized void removeExpired() {
        // i advances only when nothing is removed, and the loop stops after one removal, so each
        // further type-1000 item needs another call.
        for (int i = 0; i < messages.size(); ) {
            if (messages.get(i).getType() == 1000) {
                removeMessage(i);
                redraw();
                break;
            } else i++;
        }
    }

    public synchronized void dismissMessage(int position) {
        removeMessage(position);
        redraw();
    }

    // Counts down the shown messages once per tick; the first one is animated out when it reaches 0
    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // Drops other copies of this task still queued on the handler, so a backlog of timer
            // posts collapses into one tick.
            handler.removeCallbacks(this);
            // Slots are checked from index 2 down; only shown (handled) messages count, type 1000
            // never does, and -1 or 0 is left as it is.
            if (messages.size() >= 3 && messages.get(2).isHandled() && messages.get(2).getType() != 1000) {
                int remaining = messages.get(2).getRemaining();
                if (remaining != -1 && remaining >= 1) {
                    messages.get(2).setRemaining(remaining - 1);
                }
            }
            if (messages.size() >= 2 && messages.get(1).isHandled() && messages.get(1).getType() != 1000) {
                int remaining = messages.get(1).getRemaining();
                if (remaining != -1 && remaining >= 1) {
                    messages.get(1).setRemaining(remaining - 1);
                }
            }
            if (messages.size() >= 1 && messages.get(0).isHandled() && messages.get(0).getType() != 1000) {
                int remaining = messages.get(0).getRemaining();
                if (remaining != -1) {
                    if (remaining >= 1)
                        messages.get(0).setRemaining(remaining - 1);
                    else if (remaining == 0) {
                        view.animateOut();
                    }
                }
            }
        }
    };

    public final void redraw() {
        view.hideTip();
        if (messages.size() >= 3) {
            // handled is read before being set to true, so an item first shown here, such as one
            // that waited past index 2, arrives with false and can animate in.
            view.showMessage(messages.get(0).getType(), messages.get(0).getText(), messages.get(0).getRemaining(), 1, messages.get(0).isHandled());
            view.showMessage(messages.get(1).getType(), messages.get(1).getText(), messages.get(1).getRemaining(), 2, messages.get(1).isHandled());
            view.showMessage(messages.get(2).getType(), messages.get(2).getText(), messages.get(2).getRemaining(), 3, messages.get(2).isHandled());
            messages.get(0).setHandled(true);
            messages.get(1).setHandled(true);
            messages.get(2).setHandled(true);
        } else if (messages.size() == 2) {
            view.showMessage(messages.get(0).getType(), messages.get(0).getText(), messages.get(0).getRemaining(), 1, messages.get(0).isHandled());
            view.showMessage(messages.get(1).getType(), messages.get(1).getText(), messages.get(1).getRemaining(), 2, messages.get(1).isHandled());
            messages.get(0).setHandled(true);
            messages.get(1).setHandled(true);
        } else if (messages.size() == 1) {
            view.showMessage(messages.get(0).getType(), messages.get(0).getText(), messages.get(0).getRemaining(), 1, messages.get(0).isHandled());
            messages.get(0).setHandled(true);
        } else if (messages.size() == 0) {
            view.hideLayout();
        }
    }

    public final synchronized void removeMessage(int position) {
        try {
            // An out-of-range position is ignored, so dismissing from an empty list only redraws.
            this.messages.remove(position);
        } catch (IndexOutOfBoundsException e) {

        }
    }

    public final void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot schedule again, so each start cancels the old one and makes a
        // new daemon Timer, leaving only one ticking.
        timer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (messages.size() == 0)
                    return;
                handler.post(tickTask);
            }
        };
        // The first run is immediate, then each next run follows 1000 ms after the previous one.
        timer.schedule(timerTask, 0, 1000);

    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageItem msg) {
        // The new item's position is the list size plus one, so the first three show at once; a
        // fourth or later item is only queued, unhandled, until redraw reaches it.
        if (messages.size() == 0) {
            this.view.showMessage(msg.getType(), msg.getText(), msg.getRemaining(), 1, msg.isHandled());

            msg.setHandled(true);
        } else if (messages.size() == 1) {
            this.view.showMessage(msg.getType(), msg.getText(), msg.getRemaining(), 2, msg.isHandled());

            msg.setHandled(true);
        } else if (messages.size() == 2) {
            this.view.showMessage(msg.getType(), msg.getText(), msg.getRemaining(), 3, msg.isHandled());

            msg.setHandled(true);
        }
        this.messages.add(msg);
    }
}
