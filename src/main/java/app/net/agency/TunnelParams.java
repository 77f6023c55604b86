/*
 * Holds one tunnel's settings and runtime flags: local and remote ports, optional inbound and
 * outbound hosts, buffer size, encoding, tag, and one list of stream components per direction.
 * Callers fill it through the constructors, setters or public fields. buildInputs and buildOutputs
 * then assemble each direction's component list: the registered streams in the order they were
 * added, followed by a SocketStream when setInHost or setOutHost has been called. The running and
 * closing flags are only stored and returned here; other code sets and reads them.
 */
package app.net.agency;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import android.support.annotation.RequiresApi;

import stream.FileStream;
import stream.FragmentTarget;
import stream.NewVideoPlayComponent;
import stream.SocketStream;
import stream.StreamCodec;

public class TunnelParams {
    // 使用的编码
    public static final String UTF8_ENCODING = "UTF8";
    public static final int DEFAULT_BUFFER_SIZE = 8192;
    public static final String TCP_DOWN = "tcp_down";
    public static final String TCP_UP = "tcp_up";
    /**
     * -1 marks a port that has not been set; remotePort, inPort and outPort start with the same
     * value.
     */
    public int localReceivePort = -1;
    public int localSendPort = -1;
    // 远程地址
    public String remoteHost = null;
    // 远程端口
    public int remotePort = -1;
    public String outHost = null;
    public int outPort = -1;
    public String inHost = null;
    public int inPort = -1;
    // 读取缓存大小
    public int bufferSize = DEFAULT_BUFFER_SIZE;
    /**
     * The defaults are the TCP_DOWN and TCP_UP names, not paths to files.
     */
    public String inFilePath = TCP_DOWN;
    public String outFilePath = TCP_UP;
    // 默认编码
    public String encoding = UTF8_ENCODING;
    public boolean muted = false;
    public String tag = "";

    /**
     * Only setInHost and setOutHost turn these on. setInHostName, setInPort, setOutHostName and
     * setOutPort change the host or port without setting them, so those setters alone never make a
     * build method add a SocketStream.
     */
    public boolean hasOutHost = false;
    public boolean hasInHost = false;

    public boolean closing = false;
    public boolean running = false;


    /**
     * The build methods copy these lists in insertion order, so components from addStreams,
     * addCodecs and addFileStreams appear in the order those calls were made.
     */
    public List<NewVideoPlayComponent> inStreams = new ArrayList<>();
    public List<NewVideoPlayComponent> outStreams = new ArrayList<>();
    // 输入流编码
    public StreamCodec inCodec = null;
    // 输出流编码
    public StreamCodec outCodec = null;
    // 是否开启
    public boolean enabled = true;

    public TunnelParams() {
    }

    public TunnelParams(int localRecievePort, int localSendPort, String remoteHost, int remotePort) {
        this.localReceivePort = localRecievePort;
        this.localSendPort = localSendPort;
        this.remoteHost = remoteHost;
        this.remotePort = remotePort;
    }

    /**
     * 未设置标签时返回是否开启
     */
    public boolean isSimple() {
        // Any non-empty tag gives false, whatever enabled holds: a tag of "" with enabled true
        // gives true, while a tag of "a" gives false. The tag must not be null, because length()
        // is called on it.
        if (tag.length() > 0) {
            return false;
        }
        return enabled;
    }

    /**
     * Returns a new list on each call, so the caller can change it without touching inStreams. The
     * SocketStream receives this object and the tag parameter, which hides the tag field.
     */
    public List<NewVideoPlayComponent> buildInputs(String tag) {
        List<NewVideoPlayComponent> ins = new ArrayList<NewVideoPlayComponent>();
        ins.addAll(inStreams);
        if (hasInHost) {
            ins.add(new SocketStream(this, inHost, inPort, tag));
        }
        return ins;
    }

    /**
     * Same as buildInputs, for the outgoing direction, using outStreams and the outbound host.
     */
    public List<NewVideoPlayComponent> buildOutputs(String tag) {
        List<NewVideoPlayComponent> out = new ArrayList<NewVideoPlayComponent>();
        out.addAll(outStreams);
        if (hasOutHost) {
            out.add(new SocketStream(this, outHost, outPort, tag));
        }
        return out;
    }

    /**
     * If the first FileStream constructor throws, nothing is added. If the second throws,
     * inStreams has already grown by one.
     */
    public void addStreams(String inPath, String outPath) throws IOException {
        inStreams.add(new FileStream(inPath));
        outStreams.add(new FileStream(outPath));
    }

    /**
     * Each call replaces inCodec and outCodec, but the earlier codecs stay in the lists. Two calls
     * therefore leave two codecs per direction, while the getters return only the newest.
     */
    public void addCodecs(int version) {
        inCodec = new StreamCodec(version);
        inStreams.add(inCodec);

        outCodec = new StreamCodec(version);
        outStreams.add(outCodec);
    }

    public void setInHost(String host, int port) {
        hasInHost = true;
        inHost = host;
        inPort = port;
    }

    public void setOutHost(String host, int port) {
        hasOutHost = true;
        outHost = host;
        outPort = port;
    }

    /**
     * Needs API level 26. As in addStreams, an exception from the second constructor leaves the
     * input entry already added.
     */
    @RequiresApi(api = 26)
    public void addFileStreams(String in, String out) throws IOException {
        inStreams.add(new FragmentTarget(in));
        outStreams.add(new FragmentTarget(out));
    }

    public void reset() {
    }


    public void setDebug(boolean debug) {
    }

    public boolean isRunning() {
        return running;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setClosing(boolean closing) {
        this.closing = closing;
    }


    public void setInFilePath(String inFilePath) {
        this.inFilePath = inFilePath;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLocalReceivePort(int localReceivePort) {
        this.localReceivePort = localReceivePort;
    }

    public void setLocalSendPort(int localSendPort) {
        this.localSendPort = localSendPort;
    }

    public void setInHostName(String inHost) {
        this.inHost = inHost;
    }

    public void setInPort(int inPort) {
        this.inPort = inPort;
    }

    public void setOutHostName(String outHost) {
        this.outHost = outHost;
    }

    public void setOutPort(int outPort) {
        this.outPort = outPort;
    }


    public void setMuted(boolean muted) {
        this.muted = muted;
    }


    public void setRemoteHost(String host) {
        this.remoteHost = host;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setOutFilePath(String outFilePath) {
        this.outFilePath = outFilePath;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public String getInFilePath() {
        return inFilePath;
    }


    public StreamCodec getInCodec() {
        return inCodec;
    }

    public String getEncoding() {
        return encoding;
    }


    public String getTag() {
        return tag;
    }

    public int getLocalReceivePort() {
        return localReceivePort;
    }

    public int getLocalSendPort() {
        return localSendPort;
    }

    public String getInHost() {
        return inHost;
    }

    public int getInPort() {
        return inPort;
    }

    public String getOutHost() {
        return outHost;
    }

    public int getOutPort() {
        return outPort;
    }

    public String getRemoteHost() {
        return remoteHost;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public String getOutFilePath() {
        return outFilePath;
    }

    public StreamCodec getOutCodec() {
        return outCodec;
    }

    public boolean isClosing() {
        return closing;
    }

    public boolean isMuted() {
        return muted;
    }



    @Override
    public String toString() {
        // Only the listed fields are printed; the in and out hosts, the tag and the flags are left
        // out.
        return "Params{" +
                "encoding='" + encoding + '\'' +
                ", localRecievePort=" + localReceivePort +
                ", localSendPort=" + localSendPort +
                ", remoteHost='" + remoteHost + '\'' +
                ", remotePort=" + remotePort +
                ", bufferSize=" + bufferSize +
                ", inFilePath='" + inFilePath + '\'' +
                ", outFilePath='" + outFilePath + '\'' +
                '}';
    }
}
