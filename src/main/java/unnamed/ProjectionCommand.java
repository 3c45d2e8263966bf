package unnamed;

import com.alibaba.fastjson.JSON;

/** A command for the meeting-room device: its number and the data it carries (sent as JSON). */
public final class ProjectionCommand {
    public final int command;
    public final Object data;

    public ProjectionCommand(int command, Object data) {
        this.command = command;
        this.data = data;
    }

    public String body() {
        return JSON.toJSONString(data);
    }
}
