package unnamed;

import java.io.Serializable;

/** A robot's own add action: its description, the action's text and the url it opens. */
public class BotExtraInfo implements Serializable {
    public String actionDesc;
    public String actionText;
    public String actionUrl;
}
