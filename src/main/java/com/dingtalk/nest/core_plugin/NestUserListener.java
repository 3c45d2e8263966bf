/*
 * Notified when the user's main organization changes, receiving the old and new organization ids.
 * Subclasses handle it in Java. The nested proxy forwards the two ids to a native listener through
 * its pointer and frees that listener once.
 */
package com.dingtalk.nest.core_plugin;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用户信息的监听
 */
public abstract class NestUserListener {

    /**
     * <br> 用户主组织改变回调
     *
     * @param oldOrgId    原主组织
     * @param newOrgId     新主组织
     */
    public abstract void onUserMainOrigazitionChanged( long oldOrgId,  long newOrgId);


    static final class CppProxy extends NestUserListener
    {

        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public final void djinniPrivateDestroy()
        {
            // The first release wins; repeated calls leave the pointer untouched.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected final void finalize() throws Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }
        /**
         * The ids arrive as long values, while NestUserService returns the main org id as a
         * String, so any conversion is left to callers.
         */
        public final void onUserMainOrigazitionChanged(long oldOrgId, long newOrgId)
        {
            onUserMainOrigazitionChangedNative(this.nativeRef, oldOrgId, newOrgId);
        }
        private native void onUserMainOrigazitionChangedNative(long _nativeRef, long oldOrgId, long newOrgId);

        private native void nativeDestroy(long nativeRef);
    }
}
