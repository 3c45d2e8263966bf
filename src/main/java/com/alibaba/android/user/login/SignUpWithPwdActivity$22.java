/*
 * Receives the phone-number login response. It parses a successful body as JSON. When "success" is
 * true and the "account" object has a non-empty phone and password, it posts a login with them to
 * the main handler. A failed or bodyless response, a false "success", or JSON that fails to parse
 * shows the login error.
 */
package com.alibaba.android.user.login;

import android.text.TextUtils;

import com.alibaba.doraemon.request.Request;
import com.alibaba.doraemon.request.Response;
import com.alibaba.doraemon.request.ResponseReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MainHandler;

/**
 * 手机号登录流程
 */
final class SignUpWithPwdActivity$22 implements ResponseReceiver {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$22(SignUpWithPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestFinsh(Request request, Response response) {
        if (response == null || !response.isSuccess() || response.getResponseBody() == null) {
            SignUpWithPwdActivity.showLoginError(this.activity);
            return;
        }
        byte[] bytes = response.getResponseBody().toBytes();
        // A null byte array from the body ends the callback without showing an error.
        if (bytes != null) {
            try {
                // The bytes are decoded with the platform default charset.
                JSONObject result = new JSONObject(new String(bytes));
                if (result.optBoolean("success")) {
                    JSONObject account = result.optJSONObject("account");
                    // A success with no account, or with an empty phone or password, returns
                    // without logging in and without showing an error.
                    if (account != null) {
                        String phone = account.optString("phone");
                        String password = account.optString("password");
                        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                            MainHandler.getHandler().post(new SignUpWithPwdActivity$22$1(this, phone, password));
                            return;
                        }
                        return;
                    }
                    return;
                }
                SignUpWithPwdActivity.showLoginError(this.activity);
            } catch (JSONException e) {
                e.printStackTrace();
                SignUpWithPwdActivity.showLoginError(this.activity);
            }
        }
    }

    @Override
    public final void onProgressChange(Request request, long j, long j2) {
    }

    @Override
    public final void onRequestStarted(Request request) {
    }
}
