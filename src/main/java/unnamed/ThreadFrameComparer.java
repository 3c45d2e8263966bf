/*
 * Samples the stacks of other threads several times on the shared background handler and reports
 * the threads that remain at the last sample. start resets the frame counter and posts the start
 * action under getMessageToken. Each run calls compareThreadFrame and, while that returns false,
 * reposts itself after getFrameInterval ms. Frame 1 snapshots eligible threads, later frames drop
 * threads whose fresh stacks fail comparison, and after getMaxFrameCount frames the survivors go
 * to onFoundLostThread, then onFinish. interrupt makes the counter negative, so the next run ends
 * the cycle.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.lost.IThreadFrameCompareCallback;
import com.alibaba.android.dingtalk.anrcanary.base.lost.LostThreadInfo;
import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 对比线程
 */
public abstract class ThreadFrameComparer implements Runnable {

	/**
	 * 最大帧数
	 */
	private static final int MAX_FRAME_COUNT = 3;
	/**
	 * 帧间隔
	 */
	private static final int FRAME_INTERVAL = 500;

	/**
	 * 栈帧计数
	 */
	private final AtomicInteger mFrameCount = new AtomicInteger(0);
	/**
	 * 保存各线程的堆栈信息
	 */
	private final Map<Thread, LostThreadInfo> mCompareTraceMap = new ConcurrentHashMap<>();

	private final IThreadFrameCompareCallback mCallback;

	public ThreadFrameComparer(IThreadFrameCompareCallback callback) {
		this.mCallback = callback;
	}

	/**
	 * 获取消息标识符
	 * @return 消息标识符
	 */
	protected abstract Object getMessageToken();

	/**
	 * 获取需要执行的开始任务，任务不一定要立即执行
	 * @return 需要接收的开始动作
	 */
	protected Runnable getStartAction(){
		return this;
	}

	/**
	 * 开始帧比较
	 */
	public void start() {
		// A comparer is reused (DetectorFactory keeps one): each cycle counts its frames from 0.
		synchronized (mFrameCount) {
			mFrameCount.set(0);
		}
		Handler handler = getSubThreadHandler();
		// Removing messages under the same token first cancels any run still pending from an
		// earlier cycle, so only one loop is active per token.
		handler.removeCallbacksAndMessages(getMessageToken());
		CanaryUtils.postWithToken(handler, getStartAction(), getMessageToken());
	}

	/**
	 * 获取每一帧的间隔
	 * @param frameCount 帧计数器
	 * @return frameInTimeMills(ms)
	 */
	protected int getFrameInterval(int frameCount) {
		return FRAME_INTERVAL;
	}

	/**
	 * 获取最大帧计数器
	 * @return positive.
	 */
	protected int getMaxFrameCount(){
		return MAX_FRAME_COUNT;
	}

	/**
	 * 帧对比
	 */
	@Override
	public void run() {
		Handler handler = getSubThreadHandler();
		// Clears anything else queued under this token, so the repost below is the only pending
		// run.
		handler.removeCallbacksAndMessages(getMessageToken());
		if (!compareThreadFrame()) {
			// 比对尚未完成，循环对比
			int frameCount;
			synchronized (mFrameCount) {
				frameCount = mFrameCount.get();
			}
			// With the defaults, frames are taken at about 0, 500 and 1000 ms. The interval is
			// asked for with the count just reached, e.g. 1 after the first frame.
			CanaryUtils.postWithTokenDelayed(handler, this, getMessageToken(), getFrameInterval(frameCount));
		}
	}

	/**
	 * 获取 SubThreadHandlerProvider 提供的数据
	 * @return SubThreadHandlerProvider.getSubThreadHandler();
	 */
	protected Handler getSubThreadHandler() {
		return SubThreadHandlerProvider.getInstance().getSubThreadHandler();
	}

	/**
	 * 拦截整个分析过程
	 */
	public void interrupt() {
		// 拦截逻辑
		synchronized (mFrameCount) {
			// onNeedIntercept tests for a negative count. The next scheduled run sees it, calls
			// notifyFinish and stops reposting, and start sets the count back to 0.
			mFrameCount.set(-1);
		}
	}

	/**
	 * 是否需要拦截
	 * @return 不需要继续
	 */
	public boolean onNeedIntercept(){
		synchronized (mFrameCount) {
			return mFrameCount.get() < 0;
		}
	}

	/**
	 * 是否比较这个线程
	 * @param thread 线程
	 * @param state 状态
	 * @return true 是要检验这个类型的线程
	 */
	protected boolean onVerifyThread(Thread thread, Thread.State state){
		// 只检测 BLOCKED 或 RUNNABLE 状态的线程
		return Thread.State.BLOCKED.equals(state) || Thread.State.RUNNABLE.equals(state);
	}

	/**
	 * 是否需要比较这个堆栈
	 * @param thread 被检测的线程
	 * @param stack 检测栈帧
	 * @return ret
	 */
	protected boolean onVerifyStackTrace(Thread thread, AnnotatedStackTraceElement[] stack){
		return true;
	}

	/**
	 * 这个时候就说明需要进行比较了
	 *
	 * 从 mCompareTraceMap 逐个对比，比较之后状态会改变
	 *
	 * @return 返回 true 代表已经比对完成
	 */
	private boolean compareThreadFrame() {
		int frameCount;
		synchronized (mFrameCount) {
			// 已被中断，直接结束
			if(onNeedIntercept()){
				notifyFinish();
				return true;
			}
			// Incremented under the counter's lock, so frame numbers start at 1 after start and
			// are never taken once interrupted.
			frameCount = mFrameCount.incrementAndGet();
		}
		// 逻辑单元加锁
		synchronized (mCompareTraceMap) {
			ACLog.b("compareThreadFrame, frameCount = " + frameCount);
			// 记录开始时间
			final long startTime = SystemClock.uptimeMillis();
			try {
				if (frameCount == 1) {
					initFirstFrame();
				} else {
					compareFrame();
				}
				// An empty map means no thread is left to watch, so the cycle ends without a
				// result.
				if(CanaryUtils.isMapEmpty(mCompareTraceMap)){
					ACLog.b("compareThreadFrame, traceMap empty, frameCount = " + frameCount);
					notifyFinish();
					return true;
				}
				// Example with a maximum of 3: frames 1 and 2 return false and get reposted. Frame
				// 3 passes here, lets onFinishCompare see and change the map, then reports that
				// same map and finishes.
				if (frameCount < getMaxFrameCount()) {
					return false;
				}
				// 达到最大帧数，上报结果
				onFinishCompare(mCompareTraceMap);
				notifyResult(mCompareTraceMap);
				notifyFinish();
				return true;
			} finally {
				final long costTime = SystemClock.uptimeMillis() - startTime;
				ACLog.b("compareThreadFrame, cost = " + costTime + ", threadCount = " + mCompareTraceMap.size() + ", frameCount = " + frameCount);
			}
		}
	}

	/**
	 * 完成对比之后
	 * @param foundTraces 对比之后的线程堆栈
	 */
	protected void onFinishCompare(Map<Thread, LostThreadInfo> foundTraces){
	}

	/**
	 * 首先保存各线程的堆栈信息
	 */
	private void initFirstFrame() {
		mCompareTraceMap.clear();
		// 循环处理进程中的每条线程的堆栈记录
		Thread[] allThreads = CanaryUtils.getAllThreads();
		if(null == allThreads){
			// 异常原因，无法处理
			notifyFinish();
			return;
		}
		ACLog.b("initFirstFrame, allThreadCount = " + allThreads.length);
		for (Thread thread : allThreads) {
			if (thread == null) {
				continue;
			}
			String threadName = thread.getName();
			// 过滤掉当前线程，以及 ANRCanary 自身的线程
			if (Thread.currentThread().equals(thread) || threadName.startsWith("ANRCanary-")) {
				continue;
			}
			Thread.State state = thread.getState();
			// 判断是否是需要检测的线程
			if (!onVerifyThread(thread, state)) {
				continue;
			}
			AnnotatedStackTraceElement[] stack = CanaryUtils.getAnnotatedStackTrace(thread);
			if(!onVerifyStackTrace(thread, stack)){
				continue;
			}
			// The first stack is stored with the thread's name and state as the baseline that
			// later frames compare against.
			mCompareTraceMap.put(thread, new LostThreadInfo(thread.getName(), stack, state));
		}
	}

	/**
	 * 对比每一个栈帧数据
	 */
	private void compareFrame() {
		// Each later frame records the thread's current state. The thread is kept only when
		// onVerifyStackTrace passes and compareStacks returns 1 or 2, with 2 marking the trace as
		// the same. Any other result, or a rejected stack, removes it.
		Iterator<Map.Entry<Thread, LostThreadInfo>> iterator = mCompareTraceMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Thread, LostThreadInfo> entry = iterator.next();
			Thread thread = entry.getKey();
			LostThreadInfo info = entry.getValue();
			info.nextFrameState(thread.getState());
			AnnotatedStackTraceElement[] stack = CanaryUtils.getAnnotatedStackTrace(thread);
			if(onVerifyStackTrace(thread, stack)){
				switch (CanaryUtils.compareStacks(info.getStackTraceElements(), stack)) {
					case 1: info.setSameTrace(false); continue;
					case 2: info.setSameTrace(true); continue;
					default: break;
				}
			}
			iterator.remove();
		}
	}

	/**
	 * 需要通知完成了
	 */
	public void notifyFinish(){
		IThreadFrameCompareCallback callback = mCallback;
		if(null != callback) {
			callback.onFinish();
		}
	}

	private void notifyResult(Map<Thread, LostThreadInfo> lostTraceMap) {
		IThreadFrameCompareCallback callback = mCallback;
		if(null != callback) {
			callback.onFoundLostThread(lostTraceMap);
		}
	}

}
