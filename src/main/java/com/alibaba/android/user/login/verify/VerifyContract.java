package com.alibaba.android.user.login.verify;

/** The verification step of a login: what it verifies and how its result is told. */
public interface VerifyContract {

    class VerifyContext {
        public String phone;
        public String areaCode;
        public boolean isDeviceSecurity;
        public String oldUserFlag;
        public String target;
        public String statisticId;
    }

    interface View {
        void onVerifySuccess(VerifyContext context);

        void onVerifyFailed(VerifyContext context, String code, String message);
    }
}
