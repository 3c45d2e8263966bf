// Stand-in for the mail server's RPC service (the server is not here): keeps the mail address bound to the user and
// issues login tickets for it.
package com.alibaba.alimei.idl.service;

import android.text.TextUtils;

import com.alibaba.alimei.idl.model.ReceiverListModel;
import com.alibaba.alimei.idl.model.SimpleUserMailLoginModeModel;
import com.alibaba.alimei.idl.model.UserMailAutoLoginModel;
import com.alibaba.alimei.idl.model.UserMailLoginModeModel;
import com.alibaba.alimei.sdk.model.AddressModel;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MailIService {
    /** Login mode of a user without a bound mail address, and of one with it. */
    public static final int MODE_NONE = 0;
    public static final int MODE_TICKET = 1;

    private String boundEmail;
    private final Map<String, String> configs = new HashMap<>();

    public synchronized void bind(String email, RequestHandler<Object> callback) {
        boundEmail = email;
        callback.onSuccess(null);
    }

    public synchronized void getMailTicketV2(RequestHandler<Object> callback) {
        UserMailLoginModeModel model = new UserMailLoginModeModel();
        model.loginMode = boundEmail == null ? MODE_NONE : MODE_TICKET;
        model.ticket = boundEmail == null ? "" : newTicket();
        callback.onSuccess(model);
    }

    /** The user's login mode; none (null) while no mail address is bound. */
    public synchronized void getMailLoginMode(RequestHandler<Object> callback) {
        if (boundEmail == null) {
            callback.onSuccess(null);
            return;
        }
        SimpleUserMailLoginModeModel model = new SimpleUserMailLoginModeModel();
        model.loginMode = MODE_TICKET;
        model.email = boundEmail;
        callback.onSuccess(model);
    }

    public synchronized void getAutoLoginTicket(String email, RequestHandler<Object> callback) {
        UserMailAutoLoginModel model = new UserMailAutoLoginModel();
        model.ticket = boundEmail != null && TextUtils.equals(boundEmail, email) ? newTicket() : null;
        callback.onSuccess(model);
    }

    /** The mail receivers the server knows for a conversation: the members' bound addresses (here the user's). */
    public synchronized void getReceiverListModelFromServer(String conversationId, RequestHandler<Object> callback) {
        ReceiverListModel model = new ReceiverListModel();
        model.receivers = new ArrayList<>();
        if (boundEmail != null) {
            model.receivers.add(new AddressModel(boundEmail));
        }
        callback.onSuccess(model);
    }

    /** Checks a logged-in mail address against the one bound to the user; another address is refused. */
    public synchronized void checkMailAlias(String email, RequestHandler<Object> callback) {
        if (boundEmail != null && boundEmail.equalsIgnoreCase(email)) {
            callback.onSuccess(null);
        } else {
            callback.caught(null, new Throwable("mail address not bound: " + email));
        }
    }

    /** Keeps a mail setting of the user's org. */
    public synchronized void updateConfig(String key, String value, RequestHandler<Object> callback) {
        configs.put(key, value);
        callback.onSuccess(null);
    }

    private static String newTicket() {
        return UUID.randomUUID().toString();
    }
}
