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
}
