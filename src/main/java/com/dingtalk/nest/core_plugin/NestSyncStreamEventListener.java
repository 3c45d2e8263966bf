/*
 * Observes stream lifecycle events: a rebase that carries NestSyncDataExtend and an ack to answer,
 * the start and end of a sync, and a description of the listener. Java implementations subclass
 * it. The nested proxy lets a native listener stand in, passing every call and its arguments to
 * native code with the stored pointer. The proxy releases its native object at most once, through
 * djinniPrivateDestroy or through finalization.
 */
package com.dingtalk.nest.core_plugin;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 流事件监听者
 */
public abstract class NestSyncStreamEventListener {
    /**
     * 收到rebase后回调的处理
     */
    public abstract void onRebase(NestSyncDataExtend extend, NestSyncStreamAck ack);

    /**
     * 返回当前listener的描述
     */
    public abstract String description();

    /**
     * 开始同步
     */
    public abstract void onStartSync(boolean start);

    /**
     * 同步结束
     */
    public abstract void onEndSync(boolean ended);


    static final class CppProxy extends NestSyncStreamEventListener
    {

        /**
         * Flag that makes the release happen only once across explicit destroy and finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // Rejects zero so every forwarded event reaches a real native listener.
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public final void djinniPrivateDestroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected final void finalize() throws Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }
        /**
         * The ack is handed on, so the native listener can answer the rebase through the same
         * interface.
         */
        public final void onRebase(NestSyncDataExtend extend, NestSyncStreamAck ack)
        {
            onRebaseNative(this.nativeRef, extend, ack);
        }
        private native void onRebaseNative(long _nativeRef, NestSyncDataExtend extend, NestSyncStreamAck ack);

        /**
         * Unlike the other methods it returns a value: the string the native listener supplies.
         */
        public final String description()
        {
            return descriptionNative(this.nativeRef);
        }
        private native String descriptionNative(long _nativeRef);

        public final void onStartSync(boolean start)
        {
            onStartSyncNative(this.nativeRef, start);
        }
        private native void onStartSyncNative(long _nativeRef, boolean start);

        public final void onEndSync(boolean ended)
        {
            onEndSyncNative(this.nativeRef, ended);
        }
        private native void onEndSyncNative(long _nativeRef, boolean ended);

        private native void nativeDestroy(long nativeRef);
    }
}
