/*
 * Process-wide provider of one background Handler. The first call starts a HandlerThread named
 * ANRCanary-HandleThread and binds a Handler to its looper, and later calls return that Handler.
 * ThreadFrameComparer skips threads with this name prefix.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.android.dingtalk.anrcanary.base.defaults.ISubThreadHandlerProvider;

public final class SubThreadHandlerProvider implements ISubThreadHandlerProvider {

	private static final class InstanceHolder {
		private static final SubThreadHandlerProvider INSTANCE = new SubThreadHandlerProvider();
	}

	private SubThreadHandlerProvider(){

	}

	public static SubThreadHandlerProvider getInstance(){
		return InstanceHolder.INSTANCE;
	}

	private volatile HandlerThread thread;
	private volatile Handler handler;

	@Override
	public final Handler getSubThreadHandler() {
		if(null == thread || null == handler){
            synchronized (this){
                if(null == thread || null == handler){
                    thread = new HandlerThread("ANRCanary-HandleThread");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
		return handler;
	}

}
