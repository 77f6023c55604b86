/*
 * Turns either a long click or a primary-button mouse drag on one view into a call to
 * DragCallback.handleDrag. attach installs both listeners and detach removes them. The touch
 * listener records a start point, which the callback can read through getStartPoint, and keeps a
 * dragging flag that blocks repeat calls until the gesture ends.
 */
package app.drag;

import android.graphics.Point;
import android.support.v4.view.MotionEventCompat;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

public class DragTouchHandler {

    public final View.OnTouchListener touchListener = (v, event) -> {

        return DragTouchHandler.this.onTouchEvent(v, event);
    };

    public final View.OnLongClickListener longClickListener = v -> {

        return DragTouchHandler.this.onLongClick2(v);
    };

    public int startX, startY;
    public boolean dragging;
    public final View view;
    public final DragCallback callback;

    public DragTouchHandler(View view, DragCallback dragCallback) {
        this.view = view;
        this.callback = dragCallback;
    }

    public void attach() {
        this.view.setOnLongClickListener(this.longClickListener);
        this.view.setOnTouchListener(this.touchListener);
    }

    public void detach() {
        this.view.setOnLongClickListener(null);
        this.view.setOnTouchListener(null);
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                // A mouse drag starts only with the primary button held and after the pointer moved
                if (!MotionEventCompat.isFromSource(event, InputDevice.SOURCE_MOUSE)
                        || (event.getButtonState() & MotionEvent.BUTTON_PRIMARY) == 0
                        || dragging
                        || (startX == x && startY == y)) {
                    break;
                }

                // The start point moves to where the drag began. After a DOWN at (10,10), a MOVE
                // to (10,10) is skipped, while a MOVE to (14,10) records (14,10) and asks the
                // callback.
                startX = x;
                startY = y;
                // A true result marks the drag active and consumes the event, so later moves are
                // ignored until UP or CANCEL.
                return dragging = callback.handleDrag(view, this);

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning false leaves the event to the view's own handling, which is where long-click
        // detection happens.
        return false;
    }

    public void getStartPoint(Point point) {
        point.set(startX, startY);
    }

    public boolean onLongClick2(View view) {
        return callback.handleDrag(view, this);
    }

    public interface DragCallback {
        boolean handleDrag(View v, DragTouchHandler dragTouchHandler);
    }
}
