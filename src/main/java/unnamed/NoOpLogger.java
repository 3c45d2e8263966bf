/*
 * Logger implementation whose two log overloads have empty bodies, so messages and throwables are
 * discarded.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;

public final class NoOpLogger implements ACLog.Logger {

	@Override
	public final void log(LogLevel level, String text) {
	}

	@Override
	public final void log(LogLevel level, String text, Throwable th) {
	}

}
