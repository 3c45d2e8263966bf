// Stand-in for the IM engine's entry point. The engine is not here: the signed-in uid is the auth service's open
// id, the engine's services are the ones registered for their type (launch registers the in-memory conversation
// service, message builder and follow service), and the status listeners are
// kept for a status that never comes (the engine is never connected).
package com.alibaba.wukong.im;

import com.alibaba.wukong.auth.AuthService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMEngine {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private static final List<StatusNotifyListener> STATUS_LISTENERS = new CopyOnWriteArrayList<>();

    private IMEngine() {
    }

    public static long getUid() {
        return AuthService.getInstance().getOpenId();
    }

    /** Starts the engine (once a process): its in-memory conversation service, message builder, follow service and cloud settings service, empty. */
    public static void launch(android.content.Context context) {
        registerService(ConversationService.class, new com.alibaba.wukong.im.conversation.ConversationServiceImpl());
        registerService(MessageBuilder.class, new com.alibaba.wukong.im.message.MessageImpl.Builder());
        registerService(FollowService.class, new com.alibaba.wukong.im.follow.FollowServiceImpl());
        registerService(com.alibaba.wukong.settings.CloudSettingService.class, new com.alibaba.wukong.settings.CloudSettingService());
        registerService(GroupNickService.class, new GroupNickService());
    }

    public static <T> void registerService(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    /** The service registered for the type; null when there is none. */
    public static <T> T getIMService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    private static volatile com.alibaba.wukong.im.conversation.entrance.EntranceConversationListener entranceListener;

    public static void setEntranceConversationListener(com.alibaba.wukong.im.conversation.entrance.EntranceConversationListener listener) {
        entranceListener = listener;
    }

    /** Tells the entrance listener of "uid:uid" conversations that sync brought messages for and the engine lacked. */
    public static void notifyEntranceConversationAbsent(java.util.HashSet<String> entranceIds) {
        if (entranceListener != null && !entranceIds.isEmpty()) {
            entranceListener.onEntranceConversationAbsent(entranceIds);
        }
    }

    public static void registerListener(StatusNotifyListener listener) {
        if (listener != null && !STATUS_LISTENERS.contains(listener)) {
            STATUS_LISTENERS.add(listener);
        }
    }

    public static void unregisterListener(StatusNotifyListener listener) {
        STATUS_LISTENERS.remove(listener);
    }
}
