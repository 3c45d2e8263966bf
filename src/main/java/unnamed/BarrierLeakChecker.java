/*
 * Checks whether the main thread's message queue is stalled behind an old sync barrier and, if so,
 * sends probe messages to a BarrierLeakVerifyHandler on the main looper. verifyBarrierLeak reads
 * the queue head by reflection while holding the queue's lock. It acts only when the head has a
 * null target, a positive when, and has waited at least checkThrottle ms. The handler is built
 * with this checker as its verify callback, and notifyVerifyBarrierLeak passes its outcome to the
 * listeners registered through addListener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import com.alibaba.android.dingtalk.anrcanary.base.barrier.BarrierLeakVerifyHandler;
import com.alibaba.android.dingtalk.anrcanary.base.barrier.IBarrierLeakDetectorListener;
import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.utils.ListenerMgr;

public final class BarrierLeakChecker implements BarrierLeakVerifyHandler.IBarrierLeakVerifyCallback {

	public final ListenerMgr<IBarrierLeakDetectorListener> listeners = new ListenerMgr<IBarrierLeakDetectorListener>();

	private static final class InstanceHolder {
		private static final BarrierLeakChecker INSTANCE = new BarrierLeakChecker();
	}

	private BarrierLeakChecker(){

	}

	public static BarrierLeakChecker getInstance(){
		return InstanceHolder.INSTANCE;
	}

	public final void verifyBarrierLeak(long checkThrottle) {
		CanaryUtils.traceVerifyStep();
		// 获取主线程的 MessageQueue
		MessageQueue messageQueue = CanaryUtils.getMessageQueue(Looper.getMainLooper());
		if (null == messageQueue) {
			return;
		}
		// 对 MessageQueue 加锁
		synchronized (messageQueue) {
			// 获取 MessageQueue 的头结点消息
			Message messageOfHead = getMessagesField().get(messageQueue);
			if (null == messageOfHead) {
				// queue 为空，直接跳过即可
				CanaryUtils.traceVerifyStep();
				return;
			}
			if (null != messageOfHead.getTarget() || messageOfHead.getWhen() <= 0) {
				// 同步屏障头结点一定有 when && target == null
				CanaryUtils.traceVerifyStep();
				return;
			}
			// Age of the barrier in ms. For example, head when = 10000 and uptime = 12500 give
			// time = 2500: with checkThrottle = 2000 probes are sent, and with 3000 the method
			// returns.
			final long time = SystemClock.uptimeMillis() - messageOfHead.getWhen();
			if (time < checkThrottle) {
				CanaryUtils.traceVerifyStep();
				return;
			}
			// 尝试发送消息来唤醒矗立的队列继续分发消息
			int barrierToken = messageOfHead.arg1;
			ACLog.b("verifyBarrierLeak, barrierToken = " + barrierToken);
			BarrierLeakVerifyHandler.a.set(0);
			final Handler handler = getHandler();
			// 清空所有现存的消息
			handler.removeCallbacksAndMessages(null);
			// Three pairs are queued. The what=0 message carries the barrier token and is marked
			// asynchronous, which a sync barrier does not hold back. The what=1 message is
			// synchronous, so behind the barrier it is only dispatched once the barrier is gone.
			for (int i = 0; i < 3; i++) {
				// 屏障检测开始
				final Message message1 = Message.obtain(handler, 0);
				// 携带屏障 token
				message1.arg1 = barrierToken;
				CanaryUtils.setAsynchronous(message1);
				// 屏障检测结束
				final Message message2 = Message.obtain(handler, 1);
				// 先发送 message1，再发送 message2
				handler.sendMessage(message1);
				handler.sendMessage(message2);
			}
		}
	}

	private volatile FieldAccessor<Message> messagesField = null;

	private FieldAccessor<Message> getMessagesField() {
		if (null == messagesField) {
			synchronized (this) {
				if (null == messagesField) {
					messagesField = new FieldAccessor<>(MessageQueue.class, "mMessages");
				}
			}
		}
		return messagesField;
	}

	private Handler handler;

	/**
	 * Created lazily once, on the main looper, with this checker as callback, so results come back
	 * to notifyVerifyBarrierLeak.
	 */
	private Handler getHandler() {
		if (null == handler) {
			synchronized (this) {
				if (null == handler) {
					handler = new BarrierLeakVerifyHandler(this, Looper.getMainLooper());
				}
			}
		}
		return handler;
	}

	@Override
	public final void notifyVerifyBarrierLeak(final boolean hasFixed) {
		ACLog.b("notifyDetectBarrierLeak, hasFixed = " + hasFixed + ", mListeners = " + listeners.size());
		if (listeners.isEmpty()) {
			return;
		}
		listeners.dispatch(new ListenerMgr.INotifyCallback() {
			@Override
			public final void onNotify(Object listener) {
				((IBarrierLeakDetectorListener) listener).onDetectBarrierLeak(hasFixed);
			}
		});
	}

	/**
	 * 添加一个屏障堵塞监听
	 *
	 * @param listener !null
	 */
	public final void addListener(IBarrierLeakDetectorListener listener){
		listeners.addListener(listener);
	}

}
