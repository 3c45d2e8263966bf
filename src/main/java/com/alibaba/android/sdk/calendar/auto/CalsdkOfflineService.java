/*
 * Declares the calendar operations run through the offline service: create, update, cancel,
 * delete, response, time change, attendee change, offline status check and sync listener
 * registration. Every method returns void, so any outcome can reach the caller only through the
 * callback argument. CppProxy implements each method by passing its native handle and the same
 * arguments to a matching native method, adding no logic of its own. The handle stays usable until
 * djinniPrivateDestroy or finalize releases it, and that release runs once.
 */
package com.alibaba.android.sdk.calendar.auto;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * 离线任务分发
 */
public abstract class CalsdkOfflineService {

    /**
     * Creation takes its own callback type, CalsdkCreateCallback, while update, cancel, delete and
     * updateTime all share CalsdkUniqueKeyCallback.
     */
    public abstract void create(CalsdkCreateModel model, CalsdkCreateCallback callback);

    public abstract void update(CalsdkUpdateModel model, CalsdkUniqueKeyCallback callback);

    public abstract void cancel(CalsdkCancelModel model, CalsdkUniqueKeyCallback callback);

    public abstract void delete(CalsdkDeleteModel model, CalsdkUniqueKeyCallback callback);

    /**
     * Answers an invitation with a CalsdkResponseActionModel and reports through the general
     * CalsdkServiceCallback.
     */
    public abstract void responseCalendar(CalsdkResponseActionModel model, CalsdkServiceCallback callback);

    public abstract void updateTime(CalsdkUpdateTimeModel model, CalsdkUniqueKeyCallback callback);

    public abstract void updateAttendee(CalsdkAttendeeUpdateModel model, CalsdkUpdateAttendeeResultCallback callback);

    /**
     * The only query that takes plain strings, a device token and ccid, instead of a model.
     */
    public abstract void checkOfflineStatus(String deviceToken, String ccid, CalsdkCheckOfflineStatusCallback callback);

    /**
     * Takes only a callback and no model, handing it to native code rather than reporting one
     * result.
     */
    public abstract void setCalendarSyncEventListener(CalsdkSyncEventCallback callback);

    /**
     * Bridges each call to one native object; every forwarding method passes nativeRef as the
     * first argument.
     */
    static final class CppProxy extends CalsdkOfflineService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so every native call below receives a nonzero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public final void djinniPrivateDestroy()
        {
            // getAndSet returns the old flag, so only the first caller, explicit or finalizer,
            // reaches nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected final void finalize() throws java.lang.Throwable
        {
            // Frees the native object when the proxy is collected without an explicit destroy
            // call.
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public final void create(CalsdkCreateModel create_model, CalsdkCreateCallback callback)
        {
            // Forwards the model and callback unchanged; no null check happens on the Java side.
            createNative(this.nativeRef, create_model, callback);
        }
        private native void createNative(long _nativeRef, CalsdkCreateModel create_model, CalsdkCreateCallback callback);

        @Override
        public final void update(CalsdkUpdateModel update_model, CalsdkUniqueKeyCallback callback)
        {
            updateNative(this.nativeRef, update_model, callback);
        }
        private native void updateNative(long _nativeRef, CalsdkUpdateModel update_model, CalsdkUniqueKeyCallback callback);

        @Override
        public final void cancel(CalsdkCancelModel cancel_model, CalsdkUniqueKeyCallback callback)
        {
            cancelNative(this.nativeRef, cancel_model, callback);
        }
        private native void cancelNative(long _nativeRef, CalsdkCancelModel cancel_model, CalsdkUniqueKeyCallback callback);

        @Override
        public final void delete(CalsdkDeleteModel delete_model, CalsdkUniqueKeyCallback callback)
        {
            deleteNative(this.nativeRef, delete_model, callback);
        }
        private native void deleteNative(long _nativeRef, CalsdkDeleteModel delete_model, CalsdkUniqueKeyCallback callback);

        @Override
        public final void responseCalendar(CalsdkResponseActionModel response_model, CalsdkServiceCallback callback)
        {
            // Forwards the response model and callback as given to responseCalendarNative.
            responseCalendarNative(this.nativeRef, response_model, callback);
        }
        private native void responseCalendarNative(long _nativeRef, CalsdkResponseActionModel response_model, CalsdkServiceCallback callback);

        @Override
        public final void updateTime(CalsdkUpdateTimeModel update_time_model, CalsdkUniqueKeyCallback callback)
        {
            updateTimeNative(this.nativeRef, update_time_model, callback);
        }
        private native void updateTimeNative(long _nativeRef, CalsdkUpdateTimeModel update_time_model, CalsdkUniqueKeyCallback callback);

        @Override
        public final void updateAttendee(CalsdkAttendeeUpdateModel update_attendee_model, CalsdkUpdateAttendeeResultCallback callback)
        {
            // Passes the attendee update model and its result callback straight to native code.
            updateAttendeeNative(this.nativeRef, update_attendee_model, callback);
        }
        private native void updateAttendeeNative(long _nativeRef, CalsdkAttendeeUpdateModel update_attendee_model, CalsdkUpdateAttendeeResultCallback callback);

        @Override
        public final void checkOfflineStatus(String deviceToken, String ccid, CalsdkCheckOfflineStatusCallback callback)
        {
            // Hands the device token and ccid strings through without checking them.
            checkOfflineStatusNative(this.nativeRef, deviceToken, ccid, callback);
        }
        private native void checkOfflineStatusNative(long _nativeRef, String deviceToken, String ccid, CalsdkCheckOfflineStatusCallback callback);

        @Override
        public final void setCalendarSyncEventListener(CalsdkSyncEventCallback calendar_sync_event_listener)
        {
            // Passes the listener to native code through the same handle as every other call.
            setCalendarSyncEventListenerNative(this.nativeRef, calendar_sync_event_listener);
        }
        private native void setCalendarSyncEventListenerNative(long _nativeRef, CalsdkSyncEventCallback calendar_sync_event_listener);

        /**
         * Called only from djinniPrivateDestroy, behind the atomic flag.
         */
        private native void nativeDestroy(long _nativeRef);
    }
}
