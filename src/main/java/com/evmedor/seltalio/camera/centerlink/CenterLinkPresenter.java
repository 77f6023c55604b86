/*
 * Keeps the app's link to a device through a native CenterLinkClient and turns its JSON messages
 * into listener callbacks. The client, its listener, the callback handler and the
 * CenterLinkListener are static, so every instance shares one connection. The client is created or
 * replaced under the class lock, in connect, in the retry thread and in the UDP receiver. A
 * connection starts from connect, from the network observer when a device network appears, three
 * seconds after a failed attempt, or when a matching UDP datagram arrives while startUdpReceive
 * runs. onMsgReceived dispatches incoming text, and the send methods serialize command objects
 * with Gson and write them through the same client.
 */
package com.evmedor.seltalio.camera.centerlink;

import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.camera.api.NetworkManager;
import app.buildinfo.Logger;
import app.config3.AppConfig;
import app.config3.AppSettings;
import device.CameraDevice2;
import link.CenterLinkClient;
import app.logging.AppLogger;
import app.network2.NetworkMonitor;
import app.protocol.CameraStatusBean2;
import app.protocol.CommandEnvelope;
import app.protocol.DeviceInfo;
import app.protocol.MotorMessage;
import app.protocol.Packet;
import app.protocol.ResultMessage;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.camera.data.bean.BottomRelStatusBean;
import com.evmedor.seltalio.camera.data.bean.CameraModelBean;
import com.evmedor.seltalio.camera.data.bean.HomePositionBean;
import com.evmedor.seltalio.camera.data.bean.MavchanStatusBean;
import com.evmedor.seltalio.camera.data.bean.RotateCameraStatusBean;
import com.evmedor.seltalio.camera.message.MessageItem;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import android.support.annotation.Nullable;

@Singleton
public class CenterLinkPresenter {

    private static String TAG = CenterLinkPresenter.class.getSimpleName();
    private static String hostIp = "192.168.1.1";
    private static CenterLinkListener listener;
    private static CenterLinkClient client;
    /**
     * Handler passed to every CenterLinkClient. It is static and overwritten by each constructor
     * call, so the most recently constructed instance's handler wins.
     */
    private static Handler cameraHandler;
    private static CenterLinkClient.Listener clientListener;
    static {
        // Runs once at class initialization, before clientListener is built and before any client
        // can be created.
        System.loadLibrary("centerlink_client");

        // One listener shared by every client this class creates. Each callback looks up the
        // current CenterLinkListener at that moment, so replacing the listener takes effect at
        // once.
        clientListener = new CenterLinkClient.Listener() {
            public void onConnected() {
                Logger.INSTANCE.logDirect("UsblConnPresenterSelf", "onConnected ");
                if (CenterLinkPresenter.getListener() != null) {
                    CenterLinkPresenter.getListener().onConnected();
                }
            }

            // Retries on a new thread so the three-second sleep does not block the caller. After
            // the wait, a client to the default host on port 8600 is created only if none is
            // connected. The check runs under the class lock so it cannot race connect or the UDP
            // receiver.
            public void onConnectFailed() {
                //3 秒后若仍未连接则重新建立连接
                (new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(3000L);

                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }

                        synchronized (CenterLinkPresenter.class) {
                            if (CenterLinkPresenter.getClient() == null || !CenterLinkPresenter.getClient().isConnected()) {
                                CenterLinkPresenter.setClient(new CenterLinkClient(CenterLinkPresenter.getHandler(), AppConfig.DEFAULT_HOST_IP, 8600, (CameraDevice2)NetworkMonitor.INSTANCE.getPublicNetworkData().getValue()));
                                CenterLinkPresenter.getClient().setListener(CenterLinkPresenter.getClientListener());
                                // The new client carries the shared clientListener, so if it
                                // reports another failure this callback schedules yet another
                                // attempt three seconds later.
                                CenterLinkPresenter.getClient().connect(false, -1);
                            }
                        }

                    }
                })).start();
            }

            public void onStatusChanged() {
                if (CenterLinkPresenter.getListener() != null) {
                    CenterLinkPresenter.getListener().onLinkStatusChanged();
                }
            }

            public void onMessage(String message) {
                Logger.INSTANCE.debug("TAG", message);
                CenterLinkPresenter.onMsgReceived(message);
            }

            public void onDisconnect() {
                Logger.INSTANCE.logDirect("UsblConnPresenterSelf", "onDisconnect ");
                if (CenterLinkPresenter.getListener() != null) {
                    CenterLinkPresenter.getListener().onDisconnected();
                }
            }
        };
    }

    private int connectState = 0;
    private Gson gson;
    private final DatagramSocket udpSocket;
    private final int stateConnecting = 1;
    private final int stateFailed = 3;
    private HandlerThread udpThread;
    private Handler udpHandler;
    /**
     * Volatile because startUdpReceive and stopUdpReceive write it from the caller's thread while
     * the loop on the Udp-8500 thread reads it on each pass.
     */
    private volatile boolean udpStopped = false;

    @Inject
    public CenterLinkPresenter(@Named("cameraManager") Handler handler) {

        cameraHandler = handler;
        gson = new Gson();  //初始化一个 gson 解析类

        try {
            // Created unbound so that the network binding, reuse and broadcast options can be
            // applied before bind. setReuseAddress only takes effect when it is set before
            // binding.
            this.udpSocket = new DatagramSocket((SocketAddress)null);
            if (NetworkMonitor.INSTANCE.getPublicNetworkData().getValue() != null) {
                ((CameraDevice2)NetworkMonitor.INSTANCE.getPublicNetworkData().getValue()).bindSocket(this.udpSocket);
            }

            this.udpSocket.setReuseAddress(true);
            this.udpSocket.setBroadcast(true);
            // 8500, or the system property centerlink.discovery.port (tests: runs side by side)
            this.udpSocket.bind(new InetSocketAddress(Integer.getInteger("centerlink.discovery.port", 8500)));
        } catch (SocketException e) {
            // A bind failure, such as the port already being in use, aborts construction with an
            // unchecked exception, so the injected singleton cannot be created.
            throw new RuntimeException(e);
        }

        //接收 8500 端口的 UDP 数据，收到设备应答后与发送方建立连接
        udpReceiver = () -> {
            while(!udpStopped) {
                try {
                    // A fresh 1024-byte buffer is used on each pass, and receive cuts longer
                    // datagrams to that size.
                    byte[] buf1 = new byte[1024];
                    DatagramPacket dp1 = new DatagramPacket(buf1, buf1.length);
                    udpSocket.receive(dp1);
                    // Copies only the received length, so a 20-byte datagram yields a 20-byte
                    // array, not a 1024-byte one.
                    ByteBuffer buffer = ByteBuffer.allocate(dp1.getLength());
                    buffer.put(dp1.getData(), 0, dp1.getLength());
                    byte[] data = buffer.array();
                    String lastIp = AppConfig.DEFAULT_GATEWAY_IP;
                    // Decoded with the platform default charset. Text containing "from" is parsed
                    // as a JSON Packet that names the sender and carries the real payload; without
                    // a payload it is skipped. Any other datagram keeps its raw bytes and its UDP
                    // source address.
                    String recMessage = new String(data);
                    if (!TextUtils.isEmpty(recMessage) && recMessage.contains("from")) {
                        Packet packet = gson.fromJson(recMessage, Packet.class);
                        if (packet == null || packet.getPayload() == null) {
                            continue;
                        }
                        lastIp = packet.getAddress();
                        data = packet.getPayload();
                    } else {
                        lastIp = dp1.getAddress().getHostAddress();
                    }

                    // Only payloads longer than eight bytes whose ninth byte is zero go on. A
                    // 9-byte payload with data[8] == 0 qualifies, while an 8-byte payload never
                    // does.
                    if (data.length > 8 && data[8] == 0) {
                        if (!AppConfig.DEFAULT_HOST_IP.equals(lastIp)) {
                            NetworkManager.INSTANCE.setServerIp(lastIp);
                        }

                        synchronized (CenterLinkPresenter.class) {
                            // Connects only when the last connect model setting is 101 and no
                            // client is connected, using the discovered address on port 8600,
                            // under the same class lock as connect and the retry thread.
                            if (AppSettings.getG2LastConnectModel() == 101 && (getClient() == null || !getClient().isConnected())) {
                                setClient(new CenterLinkClient(getHandler(), lastIp, 8600, (CameraDevice2)NetworkMonitor.INSTANCE.getPublicNetworkData().getValue()));
                                getClient().setListener(getClientListener());
                                getClient().connect(false, -1);
                            }
                        }
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }

        };

        // observeForever delivers any current value at once, so connect can run before this
        // constructor returns. Registering last means the socket and receiver already exist by
        // then.
        this.initNetworkObserver();
    }

    private static CenterLinkPresenter.CenterLinkListener getListener() {
        return listener;
    }

    /**
     * Parses one message of the form {msgid, msg}. msgid 8 carries a camera status object, msgid
     * 11 carries an announcetype plus usually a data object, and any other msgid or announcetype
     * is ignored. Missing keys or malformed text raise JSONException, which is logged and posted
     * on the EventBus as a MessageItem instead of propagating.
     */
    public static void onMsgReceived(String action) {
        try {
          AppLogger.write(" 打窝船打印 ","源数据："+ action);
            JSONObject jsonObject = new JSONObject(action);
            int msgId = jsonObject.getInt("msgid");
            JSONObject jsonObjectMsg = jsonObject.getJSONObject("msg");
            switch (msgId) {
                case 8:
                    CameraStatusBean2 cameraStatusBean = JsonUtils.fromJson(jsonObjectMsg.getJSONObject("status").toString(), CameraStatusBean2.class);
                    if (cameraStatusBean == null) {
                        return;
                    }
                    if (listener != null) {
                        listener.onCameraStatus(cameraStatusBean);
                    }
                    break;

                case 11:
                    int announceType = jsonObjectMsg.getInt("announcetype");
                    switch (announceType) {
                        case 1:
                            //设备信息
                            String deviceInfoStr = jsonObjectMsg.getJSONObject("data").toString();
                            DeviceInfo deviceInfo = JsonUtils.fromJson(deviceInfoStr, DeviceInfo.class);
                            if (deviceInfo == null) {
                                return;
                            }
                            // Stores the device type in AppConfig.remoteAddressPort before
                            // notifying, so later readers see it even when no listener is set.
                            AppConfig.remoteAddressPort = deviceInfo.getDevType();
                            if (listener != null) {
                                listener.onDeviceInfo(deviceInfo);
                            }
                            break;
                        case 2:
                            // Announce types 2, 3, 4 and 6 pass the parsed bean on without a null
                            // check, so their listener methods must accept null.
                            String bottomRelStatusStr = jsonObjectMsg.getJSONObject("data").toString();
                            BottomRelStatusBean bottomRelStatusBean = JsonUtils.fromJson(bottomRelStatusStr, BottomRelStatusBean.class);
                            if (listener != null) {
                                listener.onBottomRelStatus(bottomRelStatusBean);
                            }
                            break;
                        case 3:
                            String mavchanStatusStr = jsonObjectMsg.getJSONObject("data").toString();
                            MavchanStatusBean mavchanStatusBean = JsonUtils.fromJson(mavchanStatusStr, MavchanStatusBean.class);
                            if (listener != null) {
                                listener.onMavchanStatus(mavchanStatusBean);
                            }
                            break;
                        case 4:
                            AppLogger.write("返航点测试", "123:");
                            String homePositionStr = jsonObjectMsg.getJSONObject("data").toString();
                            AppLogger.write("返航点测试", "json:" + homePositionStr);
                            HomePositionBean homePositionBean = JsonUtils.fromJson(homePositionStr, HomePositionBean.class);
                            if (listener != null) {
                                listener.onHomePosition(homePositionBean);
                            }
                            break;
                        case 5:
                            if (listener != null) {
                                listener.onAnnounceReceived();
                            }
                            break;
                        case 6://旋转模块
                            String rotateCameraStatusStr = jsonObjectMsg.getJSONObject("data").toString();
                            AppLogger.write("旋转摄像头测试", "json:" + rotateCameraStatusStr);
                            RotateCameraStatusBean rotateCameraStatusBean = JsonUtils.fromJson(rotateCameraStatusStr, RotateCameraStatusBean.class);
                            if (listener != null) {
                                listener.onRotateCameraStatus(rotateCameraStatusBean);
                            }
                            break;
                        case 7:
                            String cameraModelBeanStr = jsonObjectMsg.getJSONObject("data").toString();
                            AppLogger.write("旋转摄像头测试", "json:" + cameraModelBeanStr);
                            // Parsed with a new Gson, and the model is written to
                            // AppConfig.droneModel before onDevModelReceived so the listener can
                            // read it from there.
                            CameraModelBean cameraModelBean = new Gson().fromJson(cameraModelBeanStr, CameraModelBean.class);
                            AppConfig.droneModel = cameraModelBean.getDevModel();
                            com.evmedor.seltalio.utils.Logger.INSTANCE.verbose(TAG, "onMsgReceived ,receive DevModel ,cameraModelBean" + cameraModelBean.toString() + ",Constants.droneModel:" + AppConfig.droneModel);
                            if (listener != null) {
                                listener.onDevModelReceived();
                            }
                            break;
                    }
                    break;
            }
        } catch (JSONException e) {
            AppLogger.write(" 打窝船打印 ","  数据打印有误！！");
            com.orhanobut.logger.Logger.e(" 数据源打印有误 " + e.getMessage() + " 字节数 "+ e.getMessage().length());
            String message = e.getMessage();
            EventBus.getDefault().post(new MessageItem(5, message, 3));
        }
    }

    public static void onJniCallback() {
        com.orhanobut.logger.Logger.d("cx08-jni" + "   c" + "   call" + "   java" + "   success");
    }


    /**
     * Takes the multicast lock, then under the class lock builds a client to the default host on
     * port 8600 only if none is connected. Repeated calls therefore do not open a second
     * connection.
     */
    public void connect() {
        App.acquireMulticastLock();
        connectState = 1;
        synchronized (CenterLinkPresenter.class) {
            if (client == null || !client.isConnected()) {
                client = new CenterLinkClient(cameraHandler, AppConfig.DEFAULT_HOST_IP, 8600, (CameraDevice2)NetworkMonitor.INSTANCE.getPublicNetworkData().getValue());
                client.setListener(clientListener);
                client.connect(false, -1);
            }
        }

    }

    /**
     * Only a connected client is disconnected. The client object stays in place, so a later
     * connect replaces it.
     */
    public void disconnect() {
        if (client != null && client.isConnected()) {
            client.disconnect();
        }

    }

    private void initNetworkObserver() {
        List<String> urls = new ArrayList<>();
        urls.add("http://192.168.1.1:8082/v1/versions");
        urls.add("http://192.168.1.4/v1/versions");
        urls.add("http://192.168.1.1/v1/features");

        //网络可用时设置服务端地址并建立连接
        NetworkMonitor.INSTANCE.getPublicNetworkData().observeForever(new Observer<CameraDevice2>() {

            // Runs on each change of the device network value. A null device does nothing, so
            // losing the network does not disconnect.
            public void onChanged(@Nullable CameraDevice2 device) {
                if (device != null) {
                    NetworkManager.INSTANCE.setServerIp(AppConfig.DEFAULT_HOST_IP);
                    if (!isConnected()) {
                        connect();
                    }
                }

            }
        });
    }

    public boolean isConnected() {
        return client == null ? false : client.isConnected();
    }

    public void setHostIp(String lastIp) {
       hostIp = lastIp;
    }

    /**
     * Wraps isOpen as the result of command 1025 inside msgid 10, serializes it with Gson and
     * sends the bytes through the shared client. The string is encoded twice with the default
     * charset, once for the data and once for the length.
     */
    public void sendSyncMessage(boolean isOpen) {
        ResultMessage resultMessage = new ResultMessage();
        resultMessage.setMsgId(10);
        ResultMessage.ResultCommand resultCommand = new ResultMessage.ResultCommand();  //具体指令
        resultCommand.setCmdId(1025);
        ResultMessage.ResultCommand.ResultParams commandParams = new ResultMessage.ResultCommand.ResultParams();
        commandParams.setResult(isOpen);

        resultCommand.setCmd(commandParams);
        resultMessage.setMsg(resultCommand);
        String winderCMD = gson.toJson(resultMessage);
        com.orhanobut.logger.Logger.d("syncMsgCmdBean:" + winderCMD);
        client.send(winderCMD.getBytes(), winderCMD.getBytes().length, null);
    }

    /**
     * Same envelope as sendSyncMessage, with command id 1280. For example, windNum 2 and
     * winderType 1 set motor 2 and action 1 on the params.
     */
    public void sendWinderCommand(int windNum, int winderType) {
        MotorMessage motorMessage = new MotorMessage();
        motorMessage.setMsgId(10);
        MotorMessage.MotorCommand motorCommand = new MotorMessage.MotorCommand();
        motorCommand.setCmdId(1280);
        MotorMessage.MotorCommand.MotorParams id = new MotorMessage.MotorCommand.MotorParams();
        id.setMotor(windNum);
        id.setAction(winderType);
        motorCommand.setCmd(id);
        motorMessage.setMsg(motorCommand);
        String winderCMD = gson.toJson(motorMessage);
        com.orhanobut.logger.Logger.d("winderCMD:" + winderCMD);
        client.send(winderCMD.getBytes(), winderCMD.getBytes().length, null);
    }

    /**
     * Command id 1024 with cmdtype fixed at 0, brandNum as optype and speedNum as speed. It is
     * sent without logging.
     */
    public void sendControlCommand(int brandNum, int speedNum) {
        CommandEnvelope fPC = new CommandEnvelope();
        fPC.setMsgid(10);
        CommandEnvelope.CommandRequest commandRequest = new CommandEnvelope.CommandRequest();
        commandRequest.setCmdid(1024);
        CommandEnvelope.CommandRequest.CommandParams commandParams = new CommandEnvelope.CommandRequest.CommandParams();
        commandParams.setCmdtype(0);
        commandParams.setOptype(brandNum);
        commandParams.setSpeed(speedNum);
        commandRequest.setCmd(commandParams);
        fPC.setMsg(commandRequest);
        String intToJson = gson.toJson(fPC);
        client.send(intToJson.getBytes(), intToJson.getBytes().length, null);

    }

    /**
     * Package-private accessors through which the static callbacks and the receiver read and
     * replace the shared client. Any check-then-replace must hold the CenterLinkPresenter class
     * lock, as every existing caller does.
     */
    static CenterLinkClient getClient() {

        return client;
    }

    static CenterLinkClient.Listener getClientListener() {

        return clientListener;
    }

    private Runnable udpReceiver;

    private static Handler getHandler() {
        return cameraHandler;
    }

    static CenterLinkClient setClient(CenterLinkClient newClient) {

        client = newClient;
        return newClient;
    }

    /**
     * Static, so setting it on any instance replaces the listener for all messages and link
     * events, and null silences them.
     */
    public void setListener(CenterLinkListener centerLinkListener) {
        listener = centerLinkListener;
    }

    /**
     * Starts at most one receiver thread per instance, so a second call while it runs does
     * nothing. Clearing udpStopped before posting lets a stopped receiver start again.
     */
    public void startUdpReceive() {
        if (udpThread == null) {
            udpThread = new HandlerThread("Udp-8500");
            udpThread.start();
            udpHandler = new Handler(udpThread.getLooper());
            udpStopped = false;
            udpHandler.post(udpReceiver);
        }

    }

    /**
     * Setting the flag first makes the loop exit after its current pass. A receive already blocked
     * on the socket still waits for the next datagram before the flag is seen.
     */
    public void stopUdpReceive() {
        udpStopped = true;
        if (udpThread != null) {
            udpHandler.removeCallbacksAndMessages(null);
            udpThread.quitSafely();
            udpThread = null;
        }

    }

    /**
     * Callbacks for link events and parsed device data. They run on whatever thread delivers the
     * client callback or calls onMsgReceived.
     */
    public interface CenterLinkListener {
        void onAnnounceReceived();

        void onLinkStatusChanged();

        void onDisconnected();

        void onDeviceInfo(DeviceInfo deviceInfo);

        void onBottomRelStatus(BottomRelStatusBean bean);

        void onDevModelReceived();

        void onCameraStatus(CameraStatusBean2 cameraStatusBean);

        void onMavchanStatus(MavchanStatusBean mavchanStatusBean);

        void onRotateCameraStatus(RotateCameraStatusBean rotateCameraStatusBean);

        void onHomePosition(HomePositionBean homePositionBean);

        void onConnected();
    }
}
