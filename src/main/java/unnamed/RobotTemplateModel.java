package unnamed;

import com.alibaba.android.dingtalkim.base.model.BotOrgObject;

import java.io.Serializable;

/**
 * A robot template as the robot server gives it: name, avatar, offering org, description, preview, source, and
 * whether its robot can be added to a group (and the user may add it) or chatted with directly.
 */
public class RobotTemplateModel implements Serializable {
    public long templateId;
    public String name;
    public String avatarMediaId;
    public BotOrgObject orgObject;
    public String description;
    public String previewUrl;
    public String sourceFrom;
    public String sourceUrl;
    public boolean installed;
    public boolean addable;
    public boolean addEnabled;
    public String cannotAddReason;
    public BotDetail botDetail;
    public BotTemplate botTemplate;

    public static class BotDetail implements Serializable {
        public BotExtraInfo botExtraObject;
    }

    public static class BotTemplate implements Serializable {
        public BotTemplateModelObject botTemplateModelObject;
    }

    public static class BotTemplateModelObject implements Serializable {
        /** The uid of the template's robot that anyone can chat with; 0 when there is none. */
        public long globalBotUid;
    }

    public long getGlobalBotUid() {
        return botTemplate != null && botTemplate.botTemplateModelObject != null ? botTemplate.botTemplateModelObject.globalBotUid : 0;
    }

    public boolean canAdd() {
        return addable;
    }

    public boolean canChat() {
        return getGlobalBotUid() > 0;
    }

    public boolean isAddEnabled() {
        return addEnabled;
    }
}
