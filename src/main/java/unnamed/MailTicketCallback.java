package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * The end of a mail ticket login: success with its result, or the error (code, reason).
 */
public abstract class MailTicketCallback<T> implements ApiEventListener<Object> {

    public abstract void onSuccess(T result);
}
