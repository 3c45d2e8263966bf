package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/** Loads the main mail account (the mail module's default one) off the main thread. */
public final class MailMainAccountLoader {
    private static final MailMainAccountLoader INSTANCE = new MailMainAccountLoader();

    private MailMainAccountLoader() {
    }

    public static MailMainAccountLoader getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        CalendarEventService.getExecutor().execute(task);
    }

    /** Answers the main account, or null when no mail account is signed in. */
    public static final class LoadTask implements Runnable {
        final MailMainAccountLoader loader;
        final Callback callback;

        public LoadTask(MailMainAccountLoader loader, Callback callback) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void run() {
            String accountName = MailAccountUtils.getDefaultAccount();
            CallbackUtils.onSuccess(callback, TextUtils.isEmpty(accountName) ? null : new MailAccountInfo(accountName));
        }
    }
}
