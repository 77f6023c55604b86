/*
 * Runs a socket connection on background threads that subclasses fill in with openSocket,
 * readBytes, writePacket and close. connect starts a manager thread that opens the socket, marks
 * the state CONNECTED and then starts a sending thread, which writes packets taken from sendQueue.
 * The manager also starts a dispatch thread, which hands receiveQueue buffers to the listener,
 * while the manager itself reads into those buffers. Every loop runs only while the shared state
 * is CONNECTED. disconnect sets IDLE, interrupts the manager, closes the socket and notifies the
 * listener, and the manager's finally block calls it too.
 */
package socketconn;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import device.CameraDevice2;
import app.buildinfo.Logger;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class IpConnection {

    /**
     * State moves from IDLE to CONNECTING only through the compare-and-set in connect, to
     * CONNECTED in the manager once openSocket returns, and back to IDLE in disconnect.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    /**
     * 10 000 ms; not read here, but UdpConnection uses it as its receive timeout.
     */
    public static final int DEFAULT_TIMEOUT = 1000 * 10;
    /**
     * 4 096 bytes, the read buffer size for constructors that take no size.
     */
    public static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    public final int bufferSize;
    /**
     * Send callbacks are posted here so they run on the handler's thread; with a null handler no
     * callback is invoked.
     */
    public final Handler handler;

    /**
     * One queued write: the first length bytes of data are sent; a null callback means no result
     * is reported.
     */
    public static final class Packet {

        public final byte[] data;
        public final int length;
        public final ConnectionCallback callback;

        public Packet(int length, final byte[] data, final ConnectionCallback callback) {
            this.length = length;
            this.data = data;
            this.callback = callback;
        }

    }

    /**
     * Unbounded, so sendPacket never waits for room; emptied on each connect that leaves IDLE.
     */
    public final LinkedBlockingQueue<Packet> sendQueue = new LinkedBlockingQueue<>();
    /**
     * Each element is allocated to exactly the bytes read and filled without a flip, so its limit
     * equals the read count.
     */
    public final LinkedBlockingQueue<ByteBuffer> receiveQueue = new LinkedBlockingQueue<>();
    public final AtomicInteger state = new AtomicInteger(STATE_IDLE);

    public String tag = getClass().getSimpleName();
    /**
     * Set by connect before the manager starts and handed to openSocket; getExtras returns null
     * until then.
     */
    public final AtomicReference<Bundle> extras = new AtomicReference<>();
    /**
     * When true no sending thread starts, so packets from sendPacket stay queued until the next
     * connect clears them.
     */
    public final boolean skipSending;
    /**
     * When true the manager joins the sending thread instead of reading; if skipSending is also
     * true, the manager falls straight to its finally block and disconnects right after
     * connecting.
     */
    public final boolean skipDispatch;
    /**
     * 是否容忍读取超时(InterruptedIOException)并继续读取
     */
    public final boolean tolerateInterrupt;
    /**
     * Marks the current manager: its error report and final disconnect run only while this equals
     * the running thread, so a manager replaced by a later connect leaves the newer connection
     * alone.
     */
    public volatile Thread managerThread;

    /**
     * Called directly on the manager, sending, dispatch and disconnecting threads, not through the
     * handler.
     */
    public ConnectionListener listener;

    /**
     * Optional; set by connectWithCallback and used by subclasses in openSocket.
     */
    public CameraDevice2 socketFactory;

    public IpConnection(Handler handler) {
        this(handler, false, false);
    }

    public IpConnection(Handler handler, boolean skipSending, boolean skipDispatch) {
        this(handler, DEFAULT_BUFFER_SIZE, skipSending, skipDispatch, false);
    }

    public IpConnection(Handler handler, int bufferSize, boolean tolerateInterrupt) {
        this(handler, bufferSize, false, false, tolerateInterrupt);
    }

    /**
     * @param bufferSize         接收缓存的大小
     * @param skipSending        是否不创建发送线程
     * @param skipDispatch       是否不创建分发线程也不接收数据,为true时只等待发送线程结束
     * @param tolerateInterrupt  是否容忍InterruptedIOException超时不认为是异常,直接重试
     */
    public IpConnection(Handler handler, int bufferSize, boolean skipSending, boolean skipDispatch, boolean tolerateInterrupt) {
        this.handler = handler;
        this.skipDispatch = skipDispatch;
        this.skipSending = skipSending;
        this.tolerateInterrupt = tolerateInterrupt;
        this.bufferSize = bufferSize;
    }

    public Bundle getExtras() {
        return extras.get();
    }

    public void setListener(final ConnectionListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state.get();
    }

    /**
     * The factory stays stored even when connect is ignored because the state is not IDLE.
     */
    public void connectWithCallback(final Bundle extras, CameraDevice2 socketFactory) {
        this.socketFactory = socketFactory;
        this.connect(extras);
        Log.d("App", ">>> connect()    ----------------- mConnectionStatus.get() =  " + state.get());
    }

    public void connect(final Bundle extras) {
        Log.d("App", ">>> connect()    ----------------- mConnectionStatus.get() =  " + state.get());
        // Only a caller that finds the state IDLE starts a manager; other calls return without
        // effect or notice.
        if (state.compareAndSet(STATE_IDLE, STATE_CONNECTING)) {
            this.extras.set(extras);
            // This runs before the manager starts, so the sending thread cannot exist yet. Anything
            // queued before connecting, or left over from an earlier connection, is dropped here.
            sendQueue.clear();
            receiveQueue.clear();
            managerThread = new Thread(managerTask, "IP Connection-Manager Thread");
            managerThread.setPriority(Thread.MAX_PRIORITY);
            managerThread.start();
        }
    }

    /**
     * Does nothing once IDLE, so after an external disconnect the manager's own call from its
     * finally block returns at once and onDisconnected is not repeated.
     */
    public void disconnect() {
        Logger.INSTANCE.logDirect(tag, "连接测试      IPconnection   disconnect");
        Log.d("App", ">>> disconnect    -----------------  ");
        if (state.get() != STATE_IDLE) {

            if(managerThread != null) {

                // IDLE is set first so each loop stops at its next check and the read error caused
                // by close is not reported through onError.
                state.set(STATE_IDLE);
                // The interrupt wakes a manager blocked in sendingThread.join; a blocked java.net
                // socket read is ended by close instead.
                if (managerThread != null && managerThread.isAlive() && !managerThread.isInterrupted()) {
                    managerThread.interrupt();
                }
                try {
                    // If close throws it is tried once more; a second failure is only logged and
                    // the listener is still notified.
                    close();
                } catch (IOException e) {
                    Log.d("App", ">>> disconnect    -----------------  close  1  IOException: " + e);
                    e.printStackTrace();
                    Logger.INSTANCE.logDirect(tag, "IpConnection:  close  IOException");
                    try {
                        close();
                    } catch (IOException esos) {
                        Log.d("App", ">>> disconnect    -----------------  close  2  IOException: " + esos);
                    }
                }
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        }
    }

    /**
     * Null data or a non-positive length is dropped with no callback. The array is stored, not
     * copied, so it should stay unchanged until written.
     */
    public void sendPacket(final byte[] data, final int length, final ConnectionCallback callback) {
        if (null != data && length > 0) {
            Logger.INSTANCE.logDirect(tag, "IpConnection    sendPacket");
            try {
                sendQueue.put(new Packet(length, data, callback));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    public final Runnable managerTask = new Runnable() {
        @Override
        public void run() {

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DISPLAY);

            Thread sendingThread = null,
                    dispatchThread = null;

            try {
                // 建立连接
                try {
                    // On failure onError gets a 1~ prefix, and the return still passes through
                    // finally, which disconnects, so onDisconnected follows.
                    openSocket(extras.get());
                    state.set(STATE_CONNECTED);
                    if (listener != null) {
                        Logger.INSTANCE.debug(tag, "mDispatchReceivedData mManagerTask");
                        listener.onConnected();
                    }
                } catch (final IOException e) {
                    e.printStackTrace();
                    Log.d("mDockingStationConn", " socket连接失败 1" + e);
                    if (listener != null) {
                        listener.onError("1~" + e.getMessage());
                    }
                    return;
                }

                // 创建数据发送线程
                if (!skipSending) {
                    sendingThread = new Thread(sendingTask, "IP Connection-Sending Thread");
                }
                if (null != sendingThread) {
                    sendingThread.start();
                }

                if (!skipDispatch) {
                    // 创建数据分发线程, 并在本线程中接收数据
                    dispatchThread = new Thread(dispatchTask, "IP Connection-Dispatch Thread");
                    dispatchThread.start();

                    // One buffer is reused for every read. Example: with 4 096 bytes and a read of
                    // 120, a 120-byte ByteBuffer copy is queued before the next read overwrites
                    // the buffer.
                    final byte[] buffer = new byte[bufferSize];
                    int receivedSize;
                    try {
                        while (state.get() == STATE_CONNECTED) {
                            try {
                                receivedSize = readBytes(buffer, bufferSize);
                                // Zero is ignored. A negative count, as when a TCP peer closes,
                                // throws a plain Exception that skips the IOException handler,
                                // ending the connection without onError.
                                if (receivedSize > 0) {// 读取数据
                                    final ByteBuffer data = ByteBuffer.allocate(receivedSize);
                                    data.put(buffer, 0, receivedSize);
                                    receiveQueue.put(data);
                                } else if (receivedSize < 0) {
                                    // 读取数据失败
                                    throw new Exception();
                                }
                            } catch (final InterruptedIOException e) {
                                Log.d("App", ">>> multicastLock_2    -----------------  ReceivedData  InterruptedIOException: " + e);
                                Logger.INSTANCE.logDirect(tag, "连接测试      while    read  InterruptedIOException" + state.get());
                                Log.d("mDockingStationConn", " socket连接失败 2" + e);
                                // Read timeouts are InterruptedIOException subclasses. When
                                // tolerated the loop reads again; otherwise the connection ends.
                                // With TcpConnection's 6 000 ms timeout, six silent seconds end it
                                // with onError 2~.
                                if (!tolerateInterrupt) {
                                    throw e;
                                }
                            }
                            Logger.INSTANCE.logDirect(tag, "连接测试      while  " + state.get());
                        }
                    } catch (final IOException e) {
                        e.printStackTrace();
                        Log.d("IpConnection", ">>> socket IOException = " + e);
                        Log.d("mDockingStationConn", " socket连接失败 3" + e);
                        // Reported only while still CONNECTED, meaning disconnect did not cause
                        // it, and only from the current manager.
                        if (listener != null && state.get() == STATE_CONNECTED && managerThread == Thread.currentThread()) {
                            listener.onError("2~" + e.getMessage());
                        }
                    }
                } else if (null != sendingThread) {
                    // 不接收数据时等待发送线程结束
                    try {
                        // The sending thread leaves take() only when interrupted, so a disconnect
                        // interrupting the manager ends this join with onError 3~.
                        sendingThread.join();
                    } catch (final InterruptedException e) {
                        Log.d("App", ">>> multicastLock_2    -----------------  sendingThread.join()   InterruptedException: " + e);
                        Log.d("mDockingStationConn", " socket连接失败 4" + e);
                        if (listener != null) {
                            listener.onError("3~" + e.getMessage());
                        }
                    }
                }
            } catch (final Exception e) {
                Logger.INSTANCE.logDirect(tag, "连接测试      Exception  " + e.getMessage());
                e.printStackTrace();
                Log.d("App", ">>> multicastLock_2    -----------------  ReceivedData...   Exception: " + e);
                Log.d("mDockingStationConn", " socket连接失败 5" + e.getMessage());
            } finally {
                // The helpers block in take() and check the state only between items, so only an
                // interrupt ends them.
                if (sendingThread != null && sendingThread.isAlive()){
                    sendingThread.interrupt();
                }
                if(dispatchThread != null && dispatchThread.isAlive()){
                    dispatchThread.interrupt();
                }

                Logger.INSTANCE.logDirect(tag, "连接测试      mManagerTask   finally");
                // Runs on every exit path of the current manager, so its state returns to IDLE and
                // the socket is closed.
                if (managerThread == Thread.currentThread()) {
                    disconnect();
                }
            }
        }
    };

    // 数据发送线程
    public final Runnable sendingTask = new Runnable() {

        private void notifySuccess(final ConnectionCallback callback) {
            if (null != handler && null != callback) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
            }
        }

        private void notifyFailure(final ConnectionCallback callback) {
            if (null != handler && null != callback) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure();
                    }
                });
            }
        }

        @Override
        public void run() {
            try {
                // take blocks until a packet arrives; an interrupt from the manager's finally ends
                // the loop.
                while (state.get() == STATE_CONNECTED) {
                    final Packet packet = sendQueue.take();
                    final ConnectionCallback callback = packet.callback;
                    try {
                        // Any write failure only posts onFailure and the loop continues, so a
                        // failed write never closes the connection; success also calls
                        // listener.onConnected on this thread.
                        writePacket(packet);
                        // 发送成功/失败
                        notifySuccess(callback);
                        if (listener != null) {
                            Logger.INSTANCE.debug(tag, "mDispatchReceivedData mSendingTask");
                            listener.onConnected();
                        }
                    } catch (final Exception e) {
                        Log.d("App", ">>> multicastLock_2    -----------------  mSendingTask  Exception: " + e);
                        Log.d("mDockingStationConn", ">>> multicastLock_2    -----------------  mSendingTask  Exception: " + e);
                        notifyFailure(callback);
                    }
                }
            } catch (final InterruptedException e) {
                // 线程被中断时结束发送
            }
        }
    };

    // 数据处理线程
    public final Runnable dispatchTask = new Runnable() {
        @Override
        public void run() {
            try {
                ByteBuffer packet;
                while (state.get() == STATE_CONNECTED) {
                    // 从缓存队列中取出数据
                    packet = receiveQueue.take();
                    // 分发数据
                    if (null != listener) {
                        // array() is the whole backing array and limit is the read count; each
                        // dispatched packet is followed by onConnected. With no listener the
                        // packet is dropped.
                        listener.onDataReceived(packet.array(), packet.limit());
                        if (listener != null) {
                            Logger.INSTANCE.debug(tag, "mDispatchReceivedData onIpConnected");
                            listener.onConnected();
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (BufferOverflowException e) {
                e.printStackTrace();
            }
        }
    };

    // Abstract Methods
    public abstract void close() throws IOException;
    public abstract void openSocket(Bundle extras) throws IOException;
    public abstract void writePacket(final Packet packet) throws Exception;

    /**
     * 从网络读取数据到buffer中
     *
     * @param buffer 字节缓存
     * @param length 缓存长度
     * @return 实际读取到的字节数
     * @throws IOException 读取失败时
     */
    public abstract int readBytes(final byte[] buffer, final int length) throws IOException;
}
