/*
 * Wraps TrafficStats so callers can tag and untag sockets and manage per-thread traffic tags on
 * any API level. From API 24, datagram sockets use the platform call. On older releases the socket
 * and its file descriptor are wrapped in a TaggedSocket, that wrapper is tagged instead, and the
 * descriptor is then detached. The remaining methods forward directly to TrafficStats.
 */
package network;

import android.net.TrafficStats;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;

import android.support.annotation.NonNull;

/**
 * 对 {@link TrafficStats} 套接字和线程标记 API 的封装。
 */

public final class SocketTraffic {


    /**
     * 标记数据报套接字；API 24 以下通过其文件描述符进行标记。
     */
    public static void tagDatagramSocket(@NonNull DatagramSocket socket) throws SocketException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            TrafficStats.tagDatagramSocket(socket);
        else {
            // The ParcelFileDescriptor exists only to reach the socket's descriptor. Detaching it
            // after tagging stops it from owning, and later closing, that descriptor.
            ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.fromDatagramSocket(socket);
            TrafficStats.tagSocket(new TaggedSocket(socket, parcelFileDescriptor.getFileDescriptor()));
            // 分离描述符，使其不再持有套接字的 fd
            parcelFileDescriptor.detachFd();
        }
    }

    /**
     * 取消数据报套接字的标记；API 24 以下通过其文件描述符进行操作。
     */
    public static void untagDatagramSocket(@NonNull DatagramSocket socket) throws SocketException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            TrafficStats.untagDatagramSocket(socket);
        else {
            ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.fromDatagramSocket(socket);
            // A fresh wrapper is built over the same descriptor, so untagging does not need the
            // object used for tagging.
            TaggedSocket taggedSocket = new TaggedSocket(socket, parcelFileDescriptor.getFileDescriptor());
            TrafficStats.untagSocket(taggedSocket);
            // 分离描述符，使其不再持有套接字的 fd
            parcelFileDescriptor.detachFd();
        }
    }

    /**
     * @see TrafficStats#tagSocket(Socket)
     */
    @Deprecated
    public static void tagStreamSocket(Socket tag) throws SocketException {
        // TrafficStats applies the calling thread's current stats tag, so set it with setThreadTag
        // before this call.
        TrafficStats.tagSocket(tag);
    }

    /**
     * @see TrafficStats#untagSocket(Socket)
     * @param tag socket
     * @throws SocketException if unable to untag
     */
    @Deprecated
    public static void untagStreamSocket(Socket tag) throws SocketException {
        TrafficStats.untagSocket(tag);
    }

    /**
     * @see TrafficStats#setThreadStatsTag(int)
     */
    @Deprecated
    public static void setThreadTag(int tag) {
        // The tag applies only to sockets tagged afterwards on this thread; clearThreadTag resets
        // it.
        TrafficStats.setThreadStatsTag(tag);
    }

    /**
     * @see TrafficStats#getThreadStatsTag()
     */
    @Deprecated
    public static int getThreadTag() {
        return TrafficStats.getThreadStatsTag();
    }

    /**
     * @see TrafficStats#incrementOperationCount(int)
     */
    @Deprecated
    public static void incrementOperationCount(int operationCount) {
        TrafficStats.incrementOperationCount(operationCount);
    }

    /**
     * @see TrafficStats#clearThreadStatsTag()
     */
    @Deprecated
    public static void clearThreadTag() {
        TrafficStats.clearThreadStatsTag();
    }

    /**
     * @see TrafficStats#incrementOperationCount(int, int)
     */
    @Deprecated
    public static void incrementOperationCountBy(int tag, int operationCount) {
        // Unlike the one-argument form, this counts the operations under the given tag instead of
        // the thread's tag.
        TrafficStats.incrementOperationCount(tag, operationCount);
    }
}
