/*
 * Keeps a native netcode client connected to the device and announces this app's address to it.
 * start posts connectLoop onto the injected Handler. connectLoop creates the client handle, then
 * loops while running: it updates the client, sends the JSON connect request while the state is 3
 * and no acceptance has come, drains received payloads looking for an acceptance, and prepares the
 * connection again when the state is 0 or below. Listener callbacks therefore run on the handler's
 * thread. stop clears running so the loop exits, and destroyClient then frees the native client on
 * that same thread.
 */
package app.netcode;

import android.os.Handler;

import app.config3.AppConfig;
import com.evmedor.seltalio.camera.netcode.JniNetcode;
import com.evmedor.seltalio.utils.DeviceInfoTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import com.orhanobut.logger.Logger;

@Singleton
public class NetcodePresenter {
    static {
        // Loads the native library when the class is initialized, before any JniNetcode call made
        // from here.
        System.loadLibrary("netcode_client");
    }

    public Gson gson;
    public long clientHandle;
    /**
     * volatile so that a stop() called from another thread is seen by the loop running on the
     * handler thread.
     */
    public volatile boolean running = false;
    /**
     * Set to true only when an acceptance of the try-connect arrives. Cleared by stop, by
     * destroyClient and whenever the state falls to 0 or below.
     */
    public boolean connected = false;
    /**
     * Passed to the native create and update calls. It grows by retryStep after each 0.5 s pass
     * and is never reset in this class, so after 10 passes it is 5.0.
     */
    public double retryDelay = 0;
    public double retryStep = 0.5;
    public ConnectListener listener;
    public final Handler handler;

    @Inject
    public NetcodePresenter(@Named("cameraManager") Handler handler) {
        this.handler = handler;
        gson = new Gson();
    }

    /**
     * Fires only when connected is false and a listener is set. In the loop it runs right after
     * connected is cleared, so a client stuck at state 0 or below reports onDisconnected on every
     * pass, about every 0.5 s, not just once.
     */
    public final void notifyDisconnected() {
        if (!connected && listener != null) {
            listener.onDisconnected();
        }
    }

    public void start() {
        running = true;
        // Removing first keeps at most one queued connectLoop if start is called twice. A loop
        // already running is not affected; it only checks running.
        handler.removeCallbacks(connectLoop);
        handler.post(connectLoop);
    }

    public void destroyClient(){
        stop();
        // Runs on the handler thread, after the running connectLoop pass has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Zeroing the handle makes a later start() create a fresh client, because
                // connectLoop keeps creating until the handle is non-zero.
                JniNetcode.NetCodeDestroyClient(clientHandle);
                clientHandle = 0;
                connected = false;
            }
        });
    }

    public void stop() {
        Logger.d("NetcodePresenter  disConnectServer");
        // Skips the native disconnect when no client has been created yet.
        if (clientHandle != 0) {
            JniNetcode.NetCodeClientDisconnect(clientHandle);
        }
        this.running = false;
        connected = false;

        // Drops a connectLoop that was posted but has not begun; a running pass ends at its next
        // check of running.
        handler.removeCallbacks(connectLoop);
    }

    public Runnable connectLoop = new Runnable() {
        @Override
        public void run() {
            while (clientHandle == 0) {
                // Calls create again with no pause until it returns a non-zero handle. The last
                // two arguments are each 32 << 10 = 32768.
                clientHandle = JniNetcode.NetCodeCreateClient("0.0.0.0", 0x20505041, retryDelay, 32 << 10, 32 << 10);
            }
            // The device's link address and the address announced to it (AppConfig.deviceAddress:
            // the code's value, or its host set by the system property seltalio.device.ip).
            final String serverAddress = AppConfig.deviceAddress("192.168.1.1:40000");
            final String localIp = AppConfig.deviceAddress("192.168.1.88");
            JniNetcode.NetCodeClientPrepareConnect(clientHandle, serverAddress);

            ConnectRequest connectRequest = new ConnectRequest();
            connectRequest.setId(0);
            connectRequest.setAddress(localIp + ":" + (int) AppConfig.port);
            GsonBuilder builder = new GsonBuilder();
            DeviceInfoTypeAdapter adapter = new DeviceInfoTypeAdapter();
            // The request is serialized with a separate Gson that uses DeviceInfoTypeAdapter for
            // ConnectRequest. Replies are parsed with the plain gson field.
            builder.registerTypeAdapter(ConnectRequest.class, adapter);
            String requestText = builder.create().toJson(connectRequest);

            byte[] requestData = null;
            try {
                requestData = requestText.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                notifyDisconnected();
                return;
            }
            while (running) {
                if (!running) {
                    try {
                        Thread.sleep(1000);
                        notifyDisconnected();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                JniNetcode.NetCodeUpdateClient(clientHandle, retryDelay);
                int state = JniNetcode.NetCodeClientGetState(clientHandle);
                // While the state stays at 3 without an acceptance, the same request is sent again
                // on each pass, every 0.5 s.
                if (state == 3 && !connected) {
                    JniNetcode.NetCodeClientSendData(clientHandle, requestData, requestData.length);
                    Logger.i("NetcodePresenter send tryConnect:");
                }

                // 读取收到的消息，遇到确认或错误消息时停止
                while (true) {
                    String text = JniNetcode.NetCodeClientGetPayloadPacketData(clientHandle, 0);
                    // A null result means no payload is queued, which ends the drain.
                    if (text == null) {
                        break;
                    }
                    // Each payload is parsed as both types. Gson yields null only for empty or
                    // "null" text; then both are null, messageId becomes -1, no type matches and
                    // the drain goes on.
                    AckMessage ackMessage = gson.fromJson(text, AckMessage.class);
                    ErrorMessage errorMessage = gson.fromJson(text, ErrorMessage.class);
                    int messageId;
                    if (ackMessage != null) {
                        messageId = ackMessage.getId();
                    } else {
                        messageId = errorMessage != null ? errorMessage.getId() : -1;
                    }
                    // Any accepted message ends the drain for this pass, but only one whose ackTo
                    // is the try-connect value 0 sets connected and calls onConnected. Payloads
                    // still queued are read on the next pass.
                    if (messageId == MessageType.kMessageAccepted.getValue()) {

                        if (ackMessage != null) {
                            if (ackMessage.getAckTo() == MessageType.kMessageTryConnect.getValue()) {
                                connected = true;
                                if (listener != null) {
                                    listener.onConnected();
                                }
                            }
                        }
                        break;
                    } else if (messageId == MessageType.kMessageError.getValue()) {
                        // An error message ends the drain without changing connected. Other ids,
                        // such as 0, are skipped and reading continues.
                        break;
                    }
                }

                state = JniNetcode.NetCodeClientGetState(clientHandle);
                // A state of 0 or below makes the loop prepare the same server address again and
                // report the loss.
                if (state <= 0) {
                    JniNetcode.NetCodeClientPrepareConnect(clientHandle, serverAddress);
                    connected = false;
                    notifyDisconnected();
                }

                try {
                    // With retryStep at 0.5 this sleeps 500 ms. The sleep blocks the handler
                    // thread, so other messages on that handler, including the one posted by
                    // destroyClient, wait until the loop exits.
                    Thread.sleep((long) (retryStep * 1000));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                retryDelay += retryStep;
            }
        }
    };

    public boolean isConnected() {
        return connected;
    }

    public void setListener(ConnectListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks are invoked from inside connectLoop, on the handler's thread.
     */
    public interface ConnectListener {
        void onConnected();

        void onDisconnected();
    }
}
