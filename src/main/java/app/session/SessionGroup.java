/*
 * Collects the sessions recorded on one network; the inherited start and end mark the period the
 * group covers. Sessions sit in a CopyOnWriteArrayList, so loops such as getTotalBytes iterate a
 * snapshot while other threads append. mergeFrom folds another group with the same network key
 * into this one.
 */
package app.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import network.NetworkInfo2;

/**
 * 网络组类，用于聚合同一网络下的多个请求记录
 * 联网会话 | 网络记录
 *
 */
public class SessionGroup extends TimeSpan {

    public List<Session> sessions = new CopyOnWriteArrayList<Session>();
    //连接网络的相关信息
    public final NetworkInfo2 network;

    public SessionGroup(NetworkInfo2 network) {
        this.network = network;
    }

    /**
     * Does nothing unless both groups have network info with a non-null id, the other group has
     * sessions, and both getKey values are equal. The time range only widens, and only where both
     * compared ends are set, so a null start or end here stays null. Sessions are appended with no
     * duplicate check.
     */
    public void mergeFrom(SessionGroup group) {
        if (group == null || group.network == null || group.network.getInfo() == null || group.network.getInfo().id == null || this.network == null || this.network.getInfo() == null || this.network.getInfo().id == null || group.sessions == null || group.sessions.size() == 0)
            return;
        String keyA = group.network.getInfo().getKey();
        String keyB = this.network.getInfo().getKey();
        if (!keyA.equals(keyB)) return;
        if (start != null && group.start != null && start.getTime() > group.start.getTime()) {
            start = group.start;
        }
        if (end != null && group.end != null && end.getTime() < group.end.getTime()) {
            end = group.end;
        }
        this.addSessions(group.sessions);
        return;
    }

    /**
     * Null entries are skipped.
     */
    public void addSessions(List<Session> list) {
        if (list == null || list.size() == 0) return;
        for (Session session : list) {
            if (session != null)
                sessions.add(session);
        }
    }


    public Long getTotalBytes() {
        if (sessions.size() == 0) return 0L;
        Long result = 0L;
        //计算流量信息
        for (Session session : sessions) {
            if (session != null) {
                result += session.getTotalBytes();
            }
        }
        return result;
    }

    /**
     * Returns the most recently appended session, or null when the group is empty.
     */
    public Session getLastSession() {
        int size = sessions.size();
        return size < 1 ? null : sessions.get(size - 1);
    }

    public Integer getSessionCount() {
        return sessions.size();
    }

}
