// Stand-in for the AV base library's bridge to the host app: the app hands in its event-state statistician, and the
// library's state events and session exceptions go through it.
package com.alibaba.android.avbase;

public final class AvBaseBridge {

    public interface IEventStatisticianProvider {
        void commitEventState(String scene, String eventState);
    }

    private static volatile IEventStatisticianProvider eventStatisticianProvider;

    public static void setEventStatisticianProvider(IEventStatisticianProvider provider) {
        eventStatisticianProvider = provider;
    }

    /** Hands a state event of a scene to the app's statistician; dropped while none is set. */
    public static void commitEventState(String scene, String eventState) {
        IEventStatisticianProvider provider = eventStatisticianProvider;
        if (provider != null) {
            provider.commitEventState(scene, eventState);
        }
    }

    /** A session exception is reported as the scene's event state, the flag being its state. */
    public static void reportException(String scene, String flag) {
        commitEventState(scene, flag);
    }
}
