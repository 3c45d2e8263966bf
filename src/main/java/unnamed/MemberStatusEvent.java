/*
 * Carries one member-status push and flattens it into a new HashMap under keys named after its
 * fields; null fields stay as null values, and the user list is put in by reference.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A member-status push as the flash conference page reads it.
 */
public class MemberStatusEvent {
    public String type;
    public Long pushTime;
    public Long seqNum;
    public String conferenceId;
    public List<Object> userList;

    public Map<String, Object> build() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pushTime", pushTime);
        map.put("seqNum", seqNum);
        map.put("conferenceId", conferenceId);
        map.put("userList", userList);
        return map;
    }
}
