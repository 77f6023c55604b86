/*
 * Subclasses supply the socket work (open, receive, send, close, getHost), and this base owns the
 * threads and the state around it. onStart, onData and onTextReceived run on the manager thread.
 * onStop runs on whichever thread calls disconnect, and per-packet callbacks are posted to the
 * handler. The atomic state is the shared stop signal, because both loops run only while it reads
 * CONNECTED.
 */
package app.transport;

import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the datagram links. connect() starts a manager thread that opens the socket, then sends
 * queued packets on a sending thread and reads on its own thread, handing each read to the
 * ReceiveListener. State goes IDLE -> CONNECTING -> CONNECTED and back to IDLE through close or an
 * error.
 */
public abstract class Connection {

    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    public static final class Packet {
        public final byte[] data;
        public final int length;
        public final ConnectCallback callback;

        public Packet(byte[] data, int length, ConnectCallback callback) {
            this.data = data;
            this.length = length;
            this.callback = callback;
        }
    }

    public final Handler handler;
    public final int bufferSize;
    /**
     * With skipSending there is no sending thread, so queued packets are never sent. With
     * skipDispatch there is no read loop, and the manager thread only waits on the sending thread.
     */
    public final boolean skipSending;
    public final boolean skipDispatch;
    /**
     * Whether a read timeout is only retried instead of ending the connection.
     */
    public final boolean tolerateTimeout;
    public final LinkedBlockingQueue<Packet> sendQueue = new LinkedBlockingQueue<>();
    public final AtomicInteger state = new AtomicInteger(STATE_IDLE);
    public ReceiveListener listener;
    public Thread managerThread;

    public Connection(Handler handler, boolean skipSending, boolean skipDispatch) {
        this(handler, DEFAULT_BUFFER_SIZE, skipSending, skipDispatch, false);
    }

    public Connection(Handler handler, int bufferSize, boolean tolerateTimeout) {
        this(handler, bufferSize, false, false, tolerateTimeout);
    }

    public Connection(Handler handler, int bufferSize, boolean skipSending, boolean skipDispatch, boolean tolerateTimeout) {
        this.handler = handler;
        this.bufferSize = bufferSize;
        this.skipSending = skipSending;
        this.skipDispatch = skipDispatch;
        this.tolerateTimeout = tolerateTimeout;
    }

    public abstract void open(Bundle options) throws IOException;

    public abstract int receive(byte[] data, int length) throws IOException;

    public abstract void send(Packet packet) throws IOException;

    public abstract void close();

    public abstract String getHost();

    public void setReceiveListener(ReceiveListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state.get();
    }

    /**
     * Starts connecting when idle; ignored while connecting or connected.
     */
    public void connect(Bundle options) {
        // compareAndSet lets only one caller start a manager thread. Clearing the queue drops
        // packets written before connecting.
        if (state.compareAndSet(STATE_IDLE, STATE_CONNECTING)) {
            sendQueue.clear();
            managerThread = new Thread(() -> run(options), "Connection-Manager Thread");
            managerThread.start();
        }
    }

    /**
     * Queues data for the sending thread; callback (may be null) hears the outcome on the handler.
     */
    public void write(byte[] data, int length, ConnectCallback callback) {
        // Null data or a non-positive length is dropped without calling the callback.
        if (data != null && length > 0) {
            sendQueue.offer(new Packet(data, length, callback));
        }
    }

    /**
     * Ends a running connection: the loops stop, the socket closes and the listener hears onStop.
     */
    public void disconnect() {
        // getAndSet makes disconnect act once: a repeated call, or the manager's own call in run's
        // finally after a user disconnect, sees IDLE and returns.
        if (state.getAndSet(STATE_IDLE) == STATE_IDLE) {
            return;
        }
        if (managerThread != null) {
            managerThread.interrupt();
        }
        close();
        if (listener != null) {
            listener.onStop();
        }
    }

    private void run(Bundle options) {
        Thread sendingThread = null;
        try {
            try {
                open(options);
            } catch (IOException e) {
                if (listener != null) {
                    listener.onTextReceived("1~" + e.getMessage());
                }
                // An open failure is reported as "1~" plus the message. finally still calls
                // disconnect, so the state goes from CONNECTING back to IDLE and onStop follows.
                return;
            }
            state.set(STATE_CONNECTED);
            if (listener != null) {
                listener.onStart();
            }
            if (!skipSending) {
                sendingThread = new Thread(this::sendLoop, "Connection-Sending Thread");
                sendingThread.start();
            }
            if (skipDispatch) {
                if (sendingThread != null) {
                    // The join ends through disconnect's interrupt, and finally then interrupts
                    // the sending thread. When skipSending is also set, run returns at once and
                    // the connection stops.
                    sendingThread.join();
                }
                return;
            }
            // One buffer is reused for every read, so onData must copy any bytes it keeps before
            // returning.
            byte[] buffer = new byte[bufferSize];
            while (state.get() == STATE_CONNECTED) {
                int size;
                try {
                    size = receive(buffer, bufferSize);
                } catch (InterruptedIOException e) {
                    // InterruptedIOException covers socket read timeouts. With tolerateTimeout the
                    // loop simply reads again while the state is still CONNECTED.
                    if (tolerateTimeout) {
                        continue;
                    }
                    throw e;
                }
                if (size > 0 && listener != null) {
                    listener.onData(buffer, size);
                }
            }
        } catch (Exception e) {
            // a read that fails while still connected is reported; one ended by close() is not
            if (state.get() == STATE_CONNECTED && listener != null) {
                listener.onTextReceived("2~" + e.getMessage());
            }
        } finally {
            if (sendingThread != null) {
                sendingThread.interrupt();
            }
            // Only the manager thread tears down here, so an error or a normal end of the loop
            // also closes the socket and delivers onStop.
            if (managerThread == Thread.currentThread()) {
                disconnect();
            }
        }
    }

    private void sendLoop() {
        try {
            while (state.get() == STATE_CONNECTED) {
                // take blocks until a packet arrives. The interrupt from run's finally ends the
                // loop, and packets still queued are never sent.
                Packet packet = sendQueue.take();
                boolean sent;
                try {
                    send(packet);
                    sent = true;
                } catch (IOException e) {
                    sent = false;
                }
                ConnectCallback callback = packet.callback;
                if (callback != null && handler != null) {
                    // A failed send does not end the loop: each packet's outcome is posted as
                    // onSuccess or onFailure, and without a handler no callback runs.
                    handler.post(sent ? callback::onSuccess : callback::onFailure);
                }
            }
        } catch (InterruptedException ignored) {
        }
    }
}
