/*
 * Stores SessionGroups by network info id, and keys lists each id in the order it was first added.
 * add either stores a new group or merges it into the group already held under that id. Each total
 * walks every stored group.
 */
package app.session;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import network.NetworkInfo2;

/**
 * 请求会话集合, 即会话列表
 * 联网会话| 多次网络记录
 *
 */
public class SessionSet extends TimeSpan {
    public ArrayList<NetworkInfo2> networks;
    public List<String> keys = new CopyOnWriteArrayList<String>();
    public Map<String, SessionGroup> groups = new ConcurrentHashMap<String, SessionGroup>();
    public SessionGroup latest;
    public String name;

    public SessionSet(String _name) {
        name = _name;
    }

    /**
     * Groups without network info or an id are ignored. For an existing id, mergeFrom also
     * compares getKey and changes nothing if the keys differ; either way the incoming group object
     * is not stored.
     */
    public void add(SessionGroup newGroup) {
        if (newGroup == null || newGroup.network == null || newGroup.network.getInfo() == null || newGroup.network.getInfo().id == null) return;
        String key = newGroup.network.getInfo().id;
        SessionGroup existGroup = groups.get(key);
        if (existGroup != null) {
            existGroup.mergeFrom(newGroup);
        } else {
            keys.add(key);
            groups.put(key, newGroup);
        }
    }


    public Long getTotalBytes() {
        Long result = 0L;
        Set<String> keys = groups.keySet();
        for (String key : keys) {
            SessionGroup group = groups.get(key);
            if (group != null) {
                result += group.getTotalBytes();
            }
        }
        return result;
    }


    /**
     * Follows first-insertion order, so this returns the group whose id was first seen most
     * recently, not the group last merged into.
     */
    public SessionGroup getLastGroup() {
        Integer size = keys.size();
        if (size < 1) return null;
        String key = keys.get(size - 1);

        return groups.get(key);
    }

    /**
     * Counts groups whose network id is anything but "unknown"; a group with no network or no info
     * is not counted.
     */
    public Long countKnown() {
        Long result = 0l;
        Set<String> keys = groups.keySet();
        for (String key : keys) {
            SessionGroup group = groups.get(key);
            if (group != null && group.network != null && group.network.getInfo() != null && !group.network.getInfo().id.equals("unknown")) result += 1;
        }
        return result;
    }

    public Long getTotalSessions() {
        Long result = 0L;
        Set<String> keys = groups.keySet();
        for (String key : keys) {
            SessionGroup group = groups.get(key);
            if (group != null) {
                result += group.getSessionCount();
            }
        }
        return result;
    }


    /**
     * latest is assigned even when add ignores the group.
     */
    public void setLatest(SessionGroup _latest) {
        latest = _latest;
        this.add(latest);

    }

    public SessionGroup getLatest() {
        return latest;
    }

    public String getName() {
        return name;
    }


}
