/*
 * Receives RTP video over UDP on one port and turns it into frames for a listener, using three
 * threads. A single-thread executor blocks on the socket, copies each datagram into packetQueue,
 * and posts parseTask to the UDP handler thread and dispatchTask to the parse handler thread.
 * parseTask depacketizes queued packets through RtpFrameAssembler into frameQueue, and
 * dispatchTask drains frameQueue into the FrameListener. The caller and the receive loop share the
 * volatile state flag and socket. start2 must set RUNNING before it starts the threads, and stop
 * closes the socket to break a blocked receive.
 */
package com.evmedor.seltalio.camera.parseh264;

import android.os.Handler;
import android.os.HandlerThread;

import device.CameraDevice2;
import app.network2.NetworkMonitor;
import stream.CameraListener;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class H264UdpReceiver {

    /**
     * Volatile because start2 and stop write it on the caller's thread while the receive loop
     * reads it on the executor thread; the loop exits at its next check once it is no longer
     * RUNNING.
     */
    public static final int STATE_RUNNING = 0;
    public static final int STATE_STOPPED = 1;
    public volatile int state = STATE_STOPPED;

    public final RtpFrameAssembler decoder;
    /**
     * Bound used for every queue; offerWithLimit evicts once a queue reaches this size.
     */
    public final int queueCapacity = 300;
    public final int socketBufferSize = 1024 * 1024;
    public LinkedBlockingQueue<byte[]> packetQueue = new LinkedBlockingQueue(queueCapacity);
    public LinkedBlockingQueue<byte[]> frameQueue = new LinkedBlockingQueue(queueCapacity);
    public LinkedBlockingQueue<byte[]> rawFrameQueue = new LinkedBlockingQueue(queueCapacity);
    public LinkedBlockingQueue<byte[]> spareQueue = new LinkedBlockingQueue(queueCapacity);
    public int port;
    /**
     * Volatile because stop nulls it while the receive loop may be using it; the loop reads it
     * into a local first.
     */
    public volatile DatagramSocket socket;
    /**
     * One packet over a single 1500-byte buffer that every receive reuses, which is why each
     * datagram is copied out before queueing; DatagramPacket truncates longer datagrams to the
     * buffer.
     */
    public DatagramPacket receivePacket;
    public ErrorListener errorListener;
    public ExecutorService receiveExecutor;
    public FrameListener frameListener = null;
    public CameraListener rawListener = null;
    public HandlerThread udpThread;
    public HandlerThread parseThread;
    public Handler udpHandler;
    public Handler parseHandler;
    public Handler callbackHandler;

    public interface ErrorListener {
        public void onError(String str);
    }

    // Drops the oldest element when the queue is full
    public final <T> void offerWithLimit(LinkedBlockingQueue<T> queue, T item) {
        if (queue.size() >= queueCapacity) queue.poll();
        queue.offer(item);
    }

    public H264UdpReceiver(int port) {
        this.port = port;
        try {
            // Created unbound so the address-reuse option and the network binding can be applied
            // before bind; setReuseAddress has no effect after binding.
            this.socket = new DatagramSocket(null);
            NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
            // When a public network value is available, the socket is tied to it through
            // CameraDevice2.bindSocket before it is bound to the port.
            if (networkMonitor.getPublicNetworkData().getValue() != null) {
                ((CameraDevice2) networkMonitor.getPublicNetworkData().getValue()).bindSocket(this.socket);
            }
            this.socket.setReuseAddress(true);
            this.socket.setBroadcast(true);
            this.socket.bind(new InetSocketAddress(port));
            this.socket.setReceiveBufferSize(socketBufferSize);
        } catch (SocketException e) {
            e.printStackTrace();
            // Any failure leaves socket null, which makes startThreads fall back to a plain
            // DatagramSocket on the same port.
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            if (this.errorListener != null) this.errorListener.onError("socket 连接失败");
        }
        byte[] buf = new byte[1500];
        if (this.receivePacket == null)
            this.receivePacket = new DatagramPacket(buf, buf.length);
        this.receiveExecutor = Executors.newSingleThreadExecutor();
        this.decoder = new RtpFrameAssembler(1920, 1080);
    }

    /**
     * With a socket, this starts both handler threads and the receive loop. Without one (after a
     * constructor failure or after stop), it creates a socket on the port and calls itself again.
     * If that creation fails, the exception is only printed and nothing starts.
     */
    public final void startThreads() {
        if (this.socket != null) {
            udpThread = new HandlerThread("Udp-" + this.port);
            udpThread.start();
            parseThread = new HandlerThread("ParseH264-" + this.port);
            parseThread.start();
            udpHandler = new Handler(udpThread.getLooper());
            parseHandler = new Handler(parseThread.getLooper());
            // Runs on receiveExecutor. Each datagram schedules one parseTask and one dispatchTask,
            // but each task drains its whole queue, so later runs often find nothing.
            this.receiveExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    while (state == STATE_RUNNING) {
                        try {
                            // The local copy keeps a concurrent stop from nulling the field
                            // between the null check and receive.
                            DatagramSocket s = socket;
                            if (s == null) break;
                            // Blocks until a datagram arrives. After stop closes the socket this
                            // throws, the exception is printed, and the loop ends because state is
                            // now STOPPED.
                            s.receive(receivePacket);
                            offerWithLimit(packetQueue, Arrays.copyOfRange(receivePacket.getData(),0, receivePacket.getLength()));
                            udpHandler.post(parseTask);
                            // dispatchTask runs on the parse thread independently of parseTask on
                            // the UDP thread, so a frame built from this packet may be delivered
                            // by a later dispatch.
                            parseHandler.post(dispatchTask);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            try {
                this.socket = new DatagramSocket(this.port);
                this.socket.setReceiveBufferSize(socketBufferSize);
                startThreads();
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
    }

    public void start2() {
        // State is set first because the receive loop only runs while RUNNING; both queues are
        // emptied so frames from a previous session are not delivered.
        this.state = STATE_RUNNING;
        packetQueue.clear();
        frameQueue.clear();
        startThreads();
    }

    public void stop() {
        this.state = STATE_STOPPED; // 优先设置状态
        // Pending parse and dispatch posts are removed before quitting, so packets still queued
        // stay unprocessed; the next startThreads creates new threads.
        if (udpThread != null) {
            udpHandler.removeCallbacksAndMessages(null);
            udpThread.quitSafely();
            udpThread = null;
        }
        if (parseThread != null) {
            parseHandler.removeCallbacksAndMessages(null);
            parseThread.quitSafely();
            parseThread = null;
        }
        // Closing the socket unblocks the receive loop, and nulling it makes the next start2 open
        // a fresh socket.
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    /**
     * Runs on the UDP handler thread and drains packetQueue completely on each post.
     */
    public Runnable parseTask = new Runnable() {
        @Override
        public void run() {
            while (!packetQueue.isEmpty()) {
                byte[] packet = packetQueue.poll();
                // Packets under two bytes cannot hold the RTP payload-type byte read below.
                if (packet == null || packet.length < 2) continue;
                // Skip packets with payload type 97
                if ((packet[1] & 0x7F) == 0x61) continue;
                // Only non-null results from the assembler are queued as frames.
                byte[] frame = decoder.depacketize(packet, packet.length);
                if (frame != null) {
                    offerWithLimit(frameQueue, frame);
                }
            }
        }
    };

    /**
     * Runs on the parse handler thread, so onFrame is called there. With no listener set, frames
     * stay queued, up to the capacity, for a later dispatch; a null or empty entry ends the drain.
     */
    public Runnable dispatchTask = new Runnable() {
        @Override
        public void run() {
            while (!frameQueue.isEmpty()) {
                if (frameListener == null) break;
                byte[] frame = frameQueue.poll();
                if (frame != null && frame.length > 0) {
                    frameListener.onFrame(frame);
                } else {
                    break;
                }
            }
        }
    };

    /**
     * Drains rawFrameQueue into rawListener.onData and stops at a null or empty entry.
     */
    public Runnable rawDispatchTask = new Runnable() {
        @Override
        public void run() {
            while (!rawFrameQueue.isEmpty()) {
                if (rawListener == null) continue;
                byte[] frame = rawFrameQueue.poll();
                if (frame != null && frame.length > 0) {
                    rawListener.onData(frame);
                } else {
                    break;
                }
            }
        }
    };

    public void setRawListener(CameraListener rawListener) {
        this.rawListener = rawListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }
}
