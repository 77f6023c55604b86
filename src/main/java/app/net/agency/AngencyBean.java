/*
 * Mutable holder for a remote address and port, a source port, an angency port and a connect type,
 * with a getter and a setter per field and a toString listing all five.
 */
package app.net.agency;

public class AngencyBean {
    /**
     * connectType is a plain string; no setter here checks it against these two values, so any
     * other text is stored as given.
     */
    public static String PROTOCOL_UDP = "udp";
    public static String PROTOCOL_TCP = "tcp";

    public String remoteAds;
    public String connectType;
    public int remotePort;
    public int sourcePort;
    public int angencyPort;

    public int getAngencyPort() {
        return angencyPort;
    }

    public String getConnectType() {
        return connectType;
    }

    public String getRemoteAds() {
        return remoteAds;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public int getSourcePort() {
        return sourcePort;
    }

    public void setAngencyPort(int angencyPort) {
        this.angencyPort = angencyPort;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public void setRemoteAds(String remoteAds) {
        this.remoteAds = remoteAds;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public void setSourcePort(int sourcePort) {
        this.sourcePort = sourcePort;
    }

    @Override
    public String toString() {
        // String fields are quoted, and a null one prints as the text null, e.g. remoteAds='null'.
        return "AngencyBean{" +
                "remoteAds='" + remoteAds + '\'' +
                ", remotePort=" + remotePort +
                ", sourcePort=" + sourcePort +
                ", angencyPort=" + angencyPort +
                ", connectType='" + connectType + '\'' +
                '}';
    }
}
