/*
 * Tracks MAVLink command requests and reports each outcome to a TaskCallback; it does not transmit
 * the messages itself. sendMessage registers each COMMAND_LONG or COMMAND_INT under its command
 * number and posts a TimeoutTask to run after 2000 ms. When a COMMAND_ACK for that command comes
 * in through onMessage, the task is taken out, given the ack's result and posted at once.
 * Otherwise it runs at the timeout with the pending code. In both cases the task clears its map
 * entries and calls onSuccess for result 0, onCancel for no result, and onProgress with any other
 * result.
 */
package app.poll;

import android.os.Handler;

import app.drone.core.DroneCallbacks;
import mavlink.MavlinkMessage;
import mavlink.msg_command_ack;
import mavlink.msg_command_int;
import mavlink.msg_command_long;

import java.util.concurrent.ConcurrentHashMap;

public class RequestRouter implements DroneCallbacks.MessageListener {

    public static final long TIMEOUT_MS = 2000;

    public final Handler handler;

    /**
     * pendingByKey maps a command number to its RequestKey, and tasksByKey maps that key to its
     * task. Keys compare by command number alone, so a second request for the same command
     * replaces the first one's entries. The first task still runs at its timeout, finds nothing to
     * clear and calls onCancel.
     */
    public final ConcurrentHashMap<Integer, RequestKey> pendingByKey = new ConcurrentHashMap<Integer, RequestKey>();
    public final ConcurrentHashMap<RequestKey, TimeoutTask> tasksByKey = new ConcurrentHashMap<RequestKey, TimeoutTask>();

    public RequestRouter(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void sendMessage(MavlinkMessage message, DroneCallbacks.TaskCallback callback) {
        // A null message or callback is dropped, and message types other than the two command
        // kinds are ignored.
        if (null == message || null == callback) {
            return;
        }

        if (message instanceof msg_command_long) {
            handleCommandLong((msg_command_long) message, callback);
        } else if (message instanceof msg_command_int) {
            handleCommandInt((msg_command_int) message, callback);
        }
    }

    @Override
    public void onMessage(int what, Object msg) {
        switch (what) {
            // Only code 77 carries a COMMAND_ACK. Other codes are ignored.
            case msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK: {
                handleResponse((msg_command_ack) msg);
            }
            break;
        }
    }

    public final void handleResponse(msg_command_ack response) {
        // Acks are matched by command number only; an ack for a command that is not pending is
        // dropped. The pendingByKey entry stays until the task itself runs.
        RequestKey requestKey = pendingByKey.get(response.command);
        if (null == requestKey) {
            return;
        }

        // Only a task still in the map is completed, so an ack that arrives after the timeout has
        // run is ignored. removeCallbacks cancels the delayed run before the task is posted again
        // to run right away.
        TimeoutTask timeoutTask = tasksByKey.remove(requestKey);
        if (null != timeoutTask) {
            handler.removeCallbacks(timeoutTask);
            // keyOf returns the ack's result, so a result of 0 leads to onSuccess and any other
            // value to onProgress.
            timeoutTask.setResultCode(requestKey.keyOf(response));
            handler.post(timeoutTask);
        }
    }

    public final void handleCommandLong(msg_command_long request, DroneCallbacks.TaskCallback callback) {
        int requestId = request.command;
        // handleCommandLong and handleCommandInt do the same thing. Both take the result from
        // Response.resultCode.
        RequestKey requestKey = new RequestKey<msg_command_ack>(requestId) {
            @Override
            public int keyOf(msg_command_ack response) {
                return response.result;
            }
        };
        TimeoutTask timeoutTask = new TimeoutTask(callback, requestId);

        pendingByKey.put(requestId, requestKey);
        tasksByKey.put(requestKey, timeoutTask);

        // If no matching ack arrives within 2000 ms, the task runs with CODE_PENDING and calls
        // onCancel.
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    public final void handleCommandInt(msg_command_int request, DroneCallbacks.TaskCallback callback) {
        int requestId = request.command;
        // Same key and timeout setup as in handleCommandLong.
        RequestKey requestKey = new RequestKey<msg_command_ack>(requestId) {
            @Override
            public int keyOf(msg_command_ack response) {
                return response.result;
            }
        };
        TimeoutTask timeoutTask = new TimeoutTask(callback, requestId);

        pendingByKey.put(requestId, requestKey);
        tasksByKey.put(requestKey, timeoutTask);

        handler.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    public class TimeoutTask implements Runnable {

        /**
         * CODE_PENDING means no ack was matched before the task ran; CODE_OK is the result value
         * treated as success.
         */
        public static final int CODE_PENDING = -1;
        public static final int CODE_OK = 0;

        public final DroneCallbacks.TaskCallback callback;
        public final int key;
        /**
         * Starts at CODE_PENDING and is changed only by handleResponse, before the task is posted
         * again.
         */
        public int resultCode;

        public TimeoutTask(DroneCallbacks.TaskCallback callback, int key) {
            this.resultCode = CODE_PENDING;
            this.callback = callback;
            this.key = key;
        }

        @Override
        public void run() {
            if (null == this.callback) {
                return;
            }

            // Clears both maps for its own request, whether the task runs from the timeout or
            // after a response. Entries of a newer request with the same id are kept.
            RequestKey requestKey = pendingByKey.get(key);
            if (null != requestKey) {
                TimeoutTask current = tasksByKey.get(requestKey);
                if (null == current || current == this) {
                    // Two-argument remove deletes only when the mapped value still matches, so a
                    // replacement made between the get and the remove is kept.
                    tasksByKey.remove(requestKey, this);
                    pendingByKey.remove(key, requestKey);
                }
            }

            // For example, a timeout leaves -1 and calls onCancel, result 0 calls onSuccess, and
            // result 4 calls onProgress(4).
            switch (this.resultCode) {
                case CODE_PENDING: {
                    this.callback.onCancel();
                }
                break;
                case CODE_OK: {
                    this.callback.onSuccess();
                }
                break;
                default: {
                    this.callback.onProgress(this.resultCode);
                }
                break;
            }
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }
    }

    /**
     * equals and hashCode use only the command number. Any two RequestKeys with the same number
     * are interchangeable as map keys, whatever their subclass or keyOf.
     */
    public static abstract class RequestKey<T> {
        public final int key;

        public RequestKey(int key) {
            this.key = key;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RequestKey)) {
                return false;
            }

            return key == ((RequestKey) obj).key;
        }

        @Override
        public int hashCode() {
            return this.key;
        }

        /**
         * Turns a response into the result code that TimeoutTask dispatches on.
         */
        public abstract int keyOf(T response);
    }
}
