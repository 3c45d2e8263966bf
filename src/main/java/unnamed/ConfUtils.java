package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * What kind of call a session is, read from its conference's business type ("video_call", "video_conf",
 * "audio_call", "audio_conf").
 */
public final class ConfUtils {
    private ConfUtils() {
    }

    private static String bizType(IConfSession session) {
        return session == null || session.getConfInfo() == null ? null : session.getConfInfo().bizType;
    }

    public static boolean isVideoCall(IConfSession session) {
        return "video_call".equals(bizType(session));
    }

    public static boolean isVideoConference(IConfSession session) {
        return "video_conf".equals(bizType(session));
    }

    public static String getCallType(IConfSession session) {
        return isVideoCall(session) || isVideoConference(session) ? "video" : "audio";
    }

    /** Whether the page keeps room at its bottom for the toolbar: in portrait, where the toolbar covers the content. */
    public static boolean needsFooterSpace(android.content.Context context) {
        return context != null && context.getResources().getConfiguration().orientation
                != android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Where a profile page opened from a conference says it came from: 1 from a video one, 2 from an audio one. */
    public static int getProfileSource(IConfSession session) {
        return "video".equals(getCallType(session)) ? 1 : 2;
    }

    /** The time since the conference started, as mm:ss (H:mm:ss from an hour on). */
    public static String getDurationText(IConfSession session) {
        long start = session == null || session.getConfInfo() == null ? 0 : session.getConfInfo().startTime;
        long elapsed = start <= 0 ? 0 : System.currentTimeMillis() - start;
        return DDUtils.formatTime((int) Math.min(elapsed, Integer.MAX_VALUE));
    }

    public static java.util.List<com.alibaba.android.mozisdk.conf.ConfMember> getMembers(IConfSession session) {
        return session == null ? java.util.Collections.emptyList() : session.getMembers();
    }

    public static boolean isGroupConf(IConfSession session) {
        return session != null && session.getConfInfo() != null && session.getConfInfo().groupCid != null;
    }

    /** The share guide shows only in a running conference. */
    public static boolean shouldSkipShareGuide(IConfSession session) {
        return session.getState() != IConfSession.ConfState.Running;
    }

    /** A newbie guide shows only in a running conference; a creator's guide only to the member who created it. */
    public static boolean isGuideAllowed(IConfSession session, boolean creatorOnly) {
        return session != null && session.getState() == IConfSession.ConfState.Running
                && (!creatorOnly || (session.getSelf() != null && session.getSelf().isCreator()));
    }
}
