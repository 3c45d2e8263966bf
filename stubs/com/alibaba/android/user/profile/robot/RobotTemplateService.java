// Stand-in for the robot server (not here): keeps the robot templates it is given and the robots added to each
// conversation, and answers template queries (by template id, or by the template's robot uid) from them on the
// main thread; an unknown template fails with "404".
package com.alibaba.android.user.profile.robot;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RobotTemplateModel;

public class RobotTemplateService {
    private static final RobotTemplateService INSTANCE = new RobotTemplateService();

    private final Map<Long, RobotTemplateModel> templates = new HashMap<>();
    private final Map<String, List<Long>> addedBots = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RobotTemplateService getInstance() {
        return INSTANCE;
    }

    public synchronized void putTemplate(RobotTemplateModel template) {
        templates.put(template.templateId, template);
    }

    public void getTemplate(long templateId, long robotUserId, final Callback<RobotTemplateModel> callback) {
        RobotTemplateModel found;
        synchronized (this) {
            found = templates.get(templateId);
            if (found == null && robotUserId > 0) {
                for (RobotTemplateModel template : templates.values()) {
                    if (template.getGlobalBotUid() == robotUserId) {
                        found = template;
                    }
                }
            }
        }
        final RobotTemplateModel result = found;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onException("404", "no such robot template");
                }
            }
        });
    }

    /** Adds the template's robot to the conversation. */
    public void addBot(String conversationId, long templateId, final Callback<Void> callback) {
        synchronized (this) {
            List<Long> bots = addedBots.get(conversationId);
            if (bots == null) {
                bots = new ArrayList<>();
                addedBots.put(conversationId, bots);
            }
            bots.add(templateId);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    public synchronized List<Long> getAddedBots(String conversationId) {
        List<Long> bots = addedBots.get(conversationId);
        return bots != null ? new ArrayList<>(bots) : new ArrayList<Long>();
    }
}
