/*
 * Snapshot of one message waiting in a queue at a given uptime: its position, due time, handler
 * and callback descriptions, flags and a text form of the message. The capturing constructor turns
 * the live Handler, Runnable and Message into strings and also keeps the live objects in fields
 * that fastjson is told not to serialize. Block time and the barrier test work from the stored
 * strings and times only.
 */
package com.alibaba.android.dingtalk.anrcanary.data;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.annotation.JSONField;

public class PendingTaskInfo {

    int index;
    /**
     * SystemClock.uptimeMillis()
     */
    long when;
    long curTime;

    /**
     * Handler对象
     */
    String target;

    /**
     * Runnable对象描述
     */
    String callback;
    private boolean isKeyMessage;
    private boolean isAsyncMessage;

    @JSONField(serialize = false)
    private Handler mTargetObj;
    @JSONField(serialize = false)
    private Runnable mCallbackObj;
    @JSONField(serialize = false)
    private Message mCopyMessageObj;

    /**
     * 对应的msg实例（当前时刻）
     */
    String copyMessage;

    public PendingTaskInfo() {
    }

    public PendingTaskInfo(int index, long curTime, long when, Handler target, Runnable callback, Message copyMessage) {
        this.index = index;
        this.curTime = curTime;
        // A when of 0 becomes the capture time, so such a message reports zero block time and is
        // not blocking.
        this.when = (when == 0 ? this.curTime : when);
        // String.valueOf turns a null handler into the text "null", which isBarrier() checks for.
        this.target = String.valueOf(target);
        this.callback = getCallbackString(callback);
        this.isKeyMessage = target != null && target.getClass().getName().contains("ActivityThread$H");
        // isAsynchronous() is only called on API 22 and up, and there copyMessage must be non-null
        // or this line throws.
        this.isAsyncMessage = Build.VERSION.SDK_INT >= 22 && copyMessage.isAsynchronous();

        mTargetObj = target;
        mCallbackObj = callback;
        mCopyMessageObj = copyMessage;
        this.copyMessage = copyMessageToString(copyMessage);
    }

    private String getCallbackString(Runnable callback) {
        // Example: Callback (com.example.Task) {1b6d3586}, the hex being the identity hash; a null
        // callback gives "null".
        return callback == null ? "null" : "Callback (" + callback.getClass().getName() + ") {" + Integer.toHexString(System.identityHashCode(callback)) + "}";
    }

    /**
     * Example: curTime 5000 and when 4200 give 800 ms of waiting; a future when of 6000 gives
     * -1000.
     */
    public long getBlockTime() {
        if (when == 0) {
            return 0;
        }

        return curTime - when;
    }

    public boolean isBlocking() {
        return curTime > when;
    }

    public boolean isKeyMessage() {
        return isKeyMessage;
    }

    public boolean isAsyncMessage() {
        return isAsyncMessage;
    }

    public int getIndex() {
        return this.index;
    }

    @JSONField(serialize = false)
    public Handler getTargetObj() {
        return mTargetObj;
    }

    @JSONField(serialize = false)
    public Runnable getCallbackObj() {
        return mCallbackObj;
    }

    @JSONField(serialize = false)
    public Message getCopyMessageObj() {
        return mCopyMessageObj;
    }

    public String getCopyMessage() {
        return this.copyMessage;
    }

    public long getWhen() {
        return this.when;
    }

    public long getCurTime() {
        return this.curTime;
    }

    public String getTarget() {
        return target;
    }

    /**
     * The no-arg constructor leaves target null rather than "null", so such entries are never
     * barriers unless setTarget("null") is called.
     */
    public boolean isBarrier() {
        //同步屏障
        return "null".equals(target) && when > 0;
    }

    public String getCallback() {
        return callback;
    }

    public PendingTaskInfo setIndex(int index) {
        this.index = index;
        return this;
    }

    public PendingTaskInfo setKeyMessage(boolean keyMessage) {
        isKeyMessage = keyMessage;
        return this;
    }

    public PendingTaskInfo setAsyncMessage(boolean asyncMessage) {
        isAsyncMessage = asyncMessage;
        return this;
    }

    public PendingTaskInfo setCopyMessage(String copyMessage) {
        this.copyMessage = copyMessage;
        return this;
    }

    public PendingTaskInfo setWhen(long when) {
        this.when = when;
        return this;
    }

    public PendingTaskInfo setCurTime(long curTime) {
        this.curTime = curTime;
        return this;
    }

    public PendingTaskInfo setTarget(String target) {
        this.target = target;
        return this;
    }

    public PendingTaskInfo setCallback(String callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Writes only non-default parts. Example on API 21 and up: what=3, arg2=7 and sendingUid 1000
     * give { what=3 arg2=7 sendingUid=1000 }.
     */
    public static String copyMessageToString(Message message) {
        if (message == null) {
            return "null";
        }
        StringBuilder b = new StringBuilder();
        b.append("{");
        b.append(" what=");
        b.append(message.what);
        if (message.arg1 != 0) {
            b.append(" arg1=");
            b.append(message.arg1);
        }
        if (message.arg2 != 0) {
            b.append(" arg2=");
            b.append(message.arg2);
        }
        if (message.obj != null) {
            b.append(" obj=");
            b.append(getSafeString(message.obj));
        }
        if (Build.VERSION.SDK_INT >= 21) {
            b.append(" sendingUid=");
            b.append(message.sendingUid);
        }
        if (message.replyTo != null) {
            b.append(" replyTo=");
            b.append(message.replyTo);
        }
        // getData() creates an empty Bundle when the message has none, so this check never sees
        // null.
        if (!message.getData().isEmpty()) {
            b.append(" data=");
            b.append(getSafeString(message.getData()));
        }
        b.append("}");
        return b.toString();
    }

    private static String getSafeString(Object obj) {
        // A Throwable from toString() yields its localized message, possibly null, instead of
        // aborting the capture.
        try {
            return String.valueOf(obj);
        } catch (Throwable throwable) {
            return throwable.getLocalizedMessage();
        }
    }
}
