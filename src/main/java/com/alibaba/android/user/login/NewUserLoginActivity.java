/*
 * Runs the phone-number screen that decides whether a number goes to account login or to
 * registration, and it also offers other sign-in entries. Pressing Next reaches onClick, which in
 * exclusive mode first notifies the LoginNode Prepare step. Then checkPhoneNumber2 normalises the
 * number, stores it in the areaCode and phone fields, optionally validates it through
 * LoginRpc.checkPhoneNumber, and calls queryMobileStatus2. That status query either hands the
 * number to AccountInterface.startLogin and finishes, or requests permissions and continues in
 * startLoginWithPhone, which picks phone authentication, registration or SMS identification. The
 * areaCode and phone fields are shared state that the privacy-agreement broadcast and the ICBU
 * menu item also read.
 */
package com.alibaba.android.user.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.openapi.login.extensionpoint.EpLoginNode;
import com.alibaba.android.dingtalk.openapi.login.model.AccountObject;
import com.alibaba.android.dingtalk.userbase.AccountInterface;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkui.widget.button.DtProgressButton;
import com.alibaba.android.rimet.exclusive.ExclusiveInterface;
import com.alibaba.android.user.UserBaseActivity;
import com.alibaba.android.user.contact.utils.UserUtils;
import com.alibaba.android.user.identify.tasks.IdentifyBaseTask;
import com.alibaba.android.user.login.verify.VerifyContract;
import com.alibaba.android.user.login.verify.VerifyView;
import com.alibaba.android.user.login.widget.AccountEditText;
import com.alibaba.android.user.login.widget.LoginPrivacyDialog;
import com.alibaba.android.user.login.widget.PhoneAuthDialog;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;
import com.alibaba.doraemon.navigator.Navigator;

import java.util.HashMap;
import java.util.Map;

import unnamed.AlipayIdentifyListener;
import unnamed.AlipayIdentifyTask;
import unnamed.AlipayLoginPresenter;
import unnamed.AlipayLoginView;
import unnamed.CheckPhoneResult;
import unnamed.DataMasker;
import unnamed.DeviceUtils;
import unnamed.DisplayUtils;
import unnamed.EventLogger;
import unnamed.ExceptionConfigStore;
import unnamed.UserFeatureSwitch;
import unnamed.IdentifyManager;
import unnamed.LinkOpener;
import unnamed.LoginEnvironment;
import unnamed.LoginNodeManager;
import unnamed.LoginRpc;
import unnamed.LoginStarter;
import unnamed.LoginSwitches;
import unnamed.LoginTracker;
import unnamed.MainHandler;
import unnamed.NumberParser;
import unnamed.PermissionCallback;
import unnamed.RegisterConfig;
import unnamed.ScanLoginConfig;
import unnamed.ResourceConfig;
import unnamed.SmsIdentifyListener;
import unnamed.SmsIdentifyTask;
import unnamed.SpmTracker;
import unnamed.StatisticManager;
import unnamed.StringUtils2;
import unnamed.UicVerifyPresenter;
import unnamed.R;
import unnamed.ViewUtils;

public class NewUserLoginActivity extends UserBaseActivity {
    /**
     * Area code and phone number last committed for login. onCreate seeds them from the intent or
     * the default, and checkPhoneNumber2 overwrites both from the view text before any RPC. Later
     * readers therefore see the last submitted values, not live edits.
     */
    String areaCode;
    String phone;

    View areaView;
    TextView areaCodeView;
    AccountEditText phoneEditText;


    /**
     * Receives both the area-selection and the privacy-agreement actions. It is registered as a
     * local receiver through the EVENTBUTLER artifact during onCreate.
     */
    private BroadcastReceiver broadcastReceiver;
    private DtProgressButton nextButton;

    private LoginStarter loginStarter;

    /**
     * Only the async icbuLogin config callback sets this, and only openMoreLogin reads it. It
     * stays false until that callback runs, so opening the menu early leaves out the ICBU item.
     */
    boolean icbuLoginSupported;
    /**
     * Wall-clock millis of the last accepted privacy-agreement login. It is passed to
     * LoginUtils.isClickAllowed to drop rapid repeats.
     */
    long lastLoginTime;

    private AlipayLoginView alipayLogin;

    /**
     * Runs the UIC verification started from the ICBU menu item and reports through verifyView's
     * listener.
     */
    UicVerifyPresenter uicVerifier;
    View alipayLoginView;
    /**
     * One-shot flag so the PhoneNumber click event is tracked on the first edit only, not on every
     * keystroke.
     */
    private boolean phoneEdited;
    private VerifyView verifyView;
    TextView loginMoreView;

    /**
     * Serves as the log tag and is also compared with the broadcast's from extra, so only privacy
     * agreements raised by this screen trigger a login.
     */
    static final String TAG = NewUserLoginActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_new_user_login);
        hideToolbarDivide();
        phoneEditText = (AccountEditText) findViewById(R.id.et_phone);
        phoneEditText.setClearDrawable(ViewUtils.createClearDrawable(R.color.ui_common_level3_base_color));
        areaCodeView = (TextView) findViewById(R.id.tv_area_code);
        areaView = findViewById(R.id.ll_area_view);
        nextButton = (DtProgressButton) findViewById(R.id.btn_next);
        TextView register = (TextView) findViewById(R.id.login_new_user);
        // Registration is offered only when the environment is not restricted and the resource
        // flag allows it. The divider follows the same visibility so no stray separator shows.
        boolean showRegister = !LoginEnvironment.Holder.INSTANCE.isRestricted() && ResourceConfig.getBoolean(R.string.is_support_new_user_register, true);
        register.setVisibility(showRegister ? View.VISIBLE : View.GONE);
        findViewById(R.id.divider_more).setVisibility(showRegister ? View.VISIBLE : View.GONE);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Map<String, String> args = new HashMap<>();
                args.put("country_id", areaCode);
                // The phone number is masked before it goes into the click properties; the area
                // code is sent as stored.
                args.put("phone", DataMasker.mask(phoneEditText.getTrimText().toString()));
                DoraemonUT.uploadClickPropsWithSpmD(view, "signup", args, "signup");
                openRegister("new_user_bottom");
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // Only a non-empty phone extra fills the field, sets the phone field and enables Next.
            // An empty extra leaves the default state.
            if (intent.hasExtra("phone")) {
                String phoneNumber = intent.getStringExtra("phone");
                if (!TextUtils.isEmpty(phoneNumber)) {
                    phone = phoneNumber;
                    phoneEditText.setText(phone);
                    nextButton.setEnabled(true);
                }
            }
            // The area code extra is used as given; otherwise LoginUtils supplies the default, and
            // a null intent takes the default too.
            if (intent.hasExtra("areaCode")) {
                areaCodeView.setText(intent.getStringExtra("areaCode"));
            } else {
                areaCodeView.setText(LoginUtils.getDefaultAreaCode());
            }
        } else {
            areaCodeView.setText(LoginUtils.getDefaultAreaCode());
        }
        // Places the cursor after any pre-filled digits so typing appends to them.
        Selection.setSelection(phoneEditText.getText(), phoneEditText.getText().length());
        // Seeds the areaCode field from the view. A later restore from the bundle changes only the
        // view, so this field keeps its value until checkPhoneNumber2 re-reads the view.
        areaCode = areaCodeView.getText().toString();
        // Combines the select-area label with the current code for accessibility. Every place that
        // changes the code rebuilds this description.
        areaView.setContentDescription(StringUtils2.concat(getString(R.string.login_title_select_area), areaCodeView.getText().toString()));

        loginMoreView = (TextView) findViewById(R.id.login_more);
        loginMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginTracker.trackClick("GetMore");
                openMoreLogin();
            }
        });

        TextView tvStudentLogin = (TextView) findViewById(R.id.login_student_account);
        tvStudentLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LinkOpener.openStudentLogin(NewUserLoginActivity.this);
            }
        });

        // The values 0 and 8 are View.VISIBLE and View.GONE. The conference divider is toggled
        // together with the student entry.
        if (UserFeatureSwitch.isStudentLoginEnabled()) {
            ViewUtils.setVisibilities(0, tvStudentLogin, findViewById(R.id.divider_conference));
        } else {
            ViewUtils.setVisibilities(8, tvStudentLogin, findViewById(R.id.divider_conference));
        }

        alipayLoginView = findViewById(R.id.login_alipay);
        // A statistic id is generated once and handed to the presenter, which links the
        // alipayLogin view with this activity.
        String alipayVerifyStatId = StatisticManager.getInstance().genStatisticId("alipay_identify");
        alipayLogin = new AlipayLoginView(NewUserLoginActivity.this);
        new AlipayLoginPresenter(NewUserLoginActivity.this, NewUserLoginActivity.this.alipayLogin, alipayVerifyStatId);

        alipayLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LoginTracker.trackClick("Alipay");

                // Both privacy-dialog callbacks start the same AlipayIdentifyTask identification.
                // The dialog's outcome therefore delays the identify flow but never blocks it.
                if (UserFeatureSwitch.isPrivacyDialogEnabled()) {
                    LoginPrivacyDialog dialog = LoginPrivacyDialog.newInstance();
                    dialog.callback = new LoginPrivacyDialog.Callback() {

                        @Override
                        public final void onSuccess() {
                            AlipayIdentifyTask identifyWithAlipayArgs = new AlipayIdentifyTask(NewUserLoginActivity.this, "login");
                            identifyWithAlipayArgs.args = new IdentifyBaseTask.TaskArgs("", null);
                            new IdentifyManager(new AlipayIdentifyListener(NewUserLoginActivity.this), identifyWithAlipayArgs).identifyByAlipay();
                        }

                        @Override
                        public final void onFailure() {
                            AlipayIdentifyTask identifyWithAlipayArgs = new AlipayIdentifyTask(NewUserLoginActivity.this, "login");
                            identifyWithAlipayArgs.args = new IdentifyBaseTask.TaskArgs("", null);
                            new IdentifyManager(new AlipayIdentifyListener(NewUserLoginActivity.this), identifyWithAlipayArgs).identifyByAlipay();
                        }
                    };
                    dialog.show(NewUserLoginActivity.this);
                } else {
                    AlipayIdentifyTask identifyWithAlipayArgs = new AlipayIdentifyTask(NewUserLoginActivity.this, "login");
                    identifyWithAlipayArgs.args = new IdentifyBaseTask.TaskArgs("", null);
                    new IdentifyManager(new AlipayIdentifyListener(NewUserLoginActivity.this), identifyWithAlipayArgs).identifyByAlipay();
                }
            }
        });

        // 检查支付宝是否安装
        if (!UserUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            // The required package is not installed, so updateAlipayEntry(false) hides the entry.
            updateAlipayEntry(false);
        } else {
            // With the package installed, the resource flag and the restriction still apply. Only
            // when both pass does alipayLogin decide, through canShowLoginEntry, whether
            // alipayLoginView shows.
            if ((ResourceConfig.getBoolean(R.string.is_support_alipay_login, true)) && !LoginEnvironment.Holder.INSTANCE.isRestricted()) {
                alipayLogin.canShowLoginEntry(alipayLoginView);
            } else {
                alipayLoginView.setVisibility(View.GONE);
            }
        }

        ExclusiveInterface.getInstance();
        // Exclusive mode shows only the old bottom bar. Otherwise the new bottom bar is shown, and
        // all of its entries below are wired, so those listeners exist only outside exclusive
        // mode.
        if (ExclusiveInterface.isExclusiveMode()) {
            ViewUtils.setVisibility(findViewById(R.id.view_login_bottom_old), 0);
        } else {
            ViewUtils.setVisibility(findViewById(R.id.view_login_bottom_new), 0);

            // The phone-auth register row reuses openRegister with its own entry tag, so tracking
            // tells the register entries apart.
            findViewById(R.id.ll_register_phone_auth).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    openRegister("new_user_bottom_phone_auth");
                }
            });
            // This wrapper depends only on LoginUtils.isAlipayLoginEnabled, not on the install
            // check that governs alipayLoginView. When disabled, its listener is cleared as well
            // as the view hidden.
            View alipayWrapper = findViewById(R.id.if_alipay_login);
            if (LoginUtils.isAlipayLoginEnabled()) {
                ViewUtils.setVisibility(alipayWrapper, View.VISIBLE);
                alipayWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (UserFeatureSwitch.isPrivacyDialogEnabled()) {
                            LoginPrivacyDialog dialog = LoginPrivacyDialog.newInstance();
                            dialog.callback = new LoginPrivacyDialog.Callback() {

                                @Override
                                public final void onSuccess() {
                                    AlipayIdentifyTask identifyWithAlipayArgs = new AlipayIdentifyTask(NewUserLoginActivity.this, "login");
                                    identifyWithAlipayArgs.args = new IdentifyBaseTask.TaskArgs("", null);
                                    new IdentifyManager(new AlipayIdentifyListener(NewUserLoginActivity.this), identifyWithAlipayArgs).identifyByAlipay();
                                }

                                @Override
                                public final void onFailure() {
                                    AlipayIdentifyTask identifyWithAlipayArgs = new AlipayIdentifyTask(NewUserLoginActivity.this, "login");
                                    identifyWithAlipayArgs.args = new IdentifyBaseTask.TaskArgs("", null);
                                    new IdentifyManager(new AlipayIdentifyListener(NewUserLoginActivity.this), identifyWithAlipayArgs).identifyByAlipay();
                                }
                            };
                            dialog.show(NewUserLoginActivity.this);
                        } else {
                            AlipayIdentifyTask identifyWithAlipayArgs = new AlipayIdentifyTask(NewUserLoginActivity.this, "login");
                            identifyWithAlipayArgs.args = new IdentifyBaseTask.TaskArgs("", null);
                            new IdentifyManager(new AlipayIdentifyListener(NewUserLoginActivity.this), identifyWithAlipayArgs).identifyByAlipay();
                        }
                    }
                });
            } else {
                ViewUtils.setVisibility(alipayWrapper, View.GONE);
                alipayWrapper.setOnClickListener(null);
            }

            View padScanWrapper = findViewById(R.id.if_pad_scan);
            // Visible only when the pad-scan switch is on and the device is a pad. The click
            // listener is attached either way.
            padScanWrapper.setVisibility(LoginSwitches.isPadScanEnabled() && DeviceUtils.isPad(null) ? View.VISIBLE : View.GONE);
            padScanWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (UserFeatureSwitch.isPrivacyDialogEnabled()) {
                        LoginPrivacyDialog dialog = LoginPrivacyDialog.newInstance();
                        dialog.callback = new LoginPrivacyDialog.Callback() {

                            @Override
                            public final void onSuccess() {
                                startScanLogin();
                            }

                            @Override
                            public final void onFailure() {
                                startScanLogin();
                            }
                        };
                        dialog.show(NewUserLoginActivity.this);
                    } else {
                        startScanLogin();
                    }
                }

                // Shared by all three click paths so the tracking and the opened link stay
                // identical.
                final void startScanLogin() {
                    LoginTracker.trackClick("ScanLogin");
                    LinkOpener.open(NewUserLoginActivity.this, ScanLoginConfig.getEntry(), null);
                }
            });
            // Opens the same menu as loginMoreView, but without the GetMore click tracking.
            findViewById(R.id.if_login_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    openMoreLogin();
                }
            });

            // When the bottom conference entry is shown, openMoreLogin leaves out its own join
            // item, so the action appears in only one place.
            if (UserUtils.isConfEntryEnabled()) {
                ViewUtils.setVisibility(findViewById(R.id.view_login_conf_entry), View.VISIBLE);
                findViewById(R.id.btn_login_conf).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Tracks the click against loginMoreView as the source view, although the
                        // click comes from the conference button.
                        DoraemonUT.uploadClickPropsWithSpmD(loginMoreView, "Login_V2_Join_Conf", null, "Login_V2_Join_Conf");
                        MainModuleInterface.getInstance().openUri(NewUserLoginActivity.this, Uri.parse("dingtalk://dingtalkclient/action/join_conf"), (Intent) null);
                    }
                });
            } else {
                ViewUtils.setVisibility(findViewById(R.id.view_login_conf_entry), View.GONE);
            }
        }

        // The OIDC entry is made visible in both exclusive and normal mode.
        View oidcEntryView = findViewById(R.id.tv_oidc_login);
        ViewUtils.setVisibility(oidcEntryView, View.VISIBLE);
        oidcEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LinkOpener.openOidcLogin(NewUserLoginActivity.this);
            }
        });

        try {
            // Below Lollipop the background is decoded with inSampleSize 2, which halves each
            // side. For example, a 1080x1920 image loads as 540x960, a quarter of the pixels.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 2;
                Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.login_bg, opts);
                getWindow().setBackgroundDrawable(new BitmapDrawable(getResources(), backgroundImage));
            } else {
                getWindow().setBackgroundDrawableResource(R.drawable.login_bg);
            }
        } catch (Throwable throwable) {
            // Any Throwable, including out-of-memory errors, falls back to a plain foreground
            // color. The nested catch only logs if even that fails.
            try {
                //防止直接setbackgrooundResource带来oom
                getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(NewUserLoginActivity.this, R.color.ui_common_fg_color)));
                EventLogger.logError("Signup setBackground oom");
            } catch (Throwable th) {
                EventLogger.logError("Signup setBackground oom2");
            }
        }

        // onSaveInstanceState stores keys only for non-empty values, so a missing key yields null
        // here. The text watcher is added after this restore, so restored text neither fires the
        // PhoneNumber tracking nor changes Next's enabled state.
        if (bundle != null) {
            phoneEditText.setText(bundle.getString("phone"));
            areaCodeView.setText(bundle.getString("areaCode"));
            areaView.setContentDescription(StringUtils2.concat(getString(R.string.login_title_select_area), areaCodeView.getText().toString()));
        }
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!phoneEdited) {
                    phoneEdited = true;
                    LoginTracker.trackClick("PhoneNumber");
                }
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // With the remote check off, Next is always enabled. Otherwise it follows whether
                // the text is non-empty; for example, deleting the last digit disables it.
                if (!ExceptionConfigStore.getInstance().getBoolean("enable_login_account_check", true)) {
                    nextButton.setEnabled(true);
                } else {
                    CharSequence charSequence = editable == null ? "" : editable.toString();
                    boolean enable = charSequence != null && charSequence.length() > 0;
                    nextButton.setEnabled(enable);
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do nothing
            }
        });

        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean z) {
            }
        });

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Broadcasts are ignored once the activity is no longer alive, so views are not
                // touched after teardown.
                if (DisplayUtils.isActivityAlive(NewUserLoginActivity.this) && intent != null) {
                    if ("com.workapp.select.area".equals(intent.getAction())) {
                        String countryCode = intent.getStringExtra("code");
                        // The code extra is prefixed with a plus sign, so 44 becomes +44. Only the
                        // view changes here; the areaCode field catches up on the next
                        // checkPhoneNumber2.
                        areaCodeView.setText("+".concat(String.valueOf(countryCode)));
                        areaView.setContentDescription(StringUtils2.concat(getString(R.string.login_title_select_area), areaCodeView.getText().toString()));
                    } else if ("internal_action_privacy_agreement".equals(intent.getAction())) {
                        EventLogger.trackStep(NewUserLoginActivity.this, "privacy_broadcast_agreement");
                        EventLogger.log(StringUtils2.concat(TAG, " action_privacy_agreement"));
                        String from = intent.getStringExtra("from");
                        // Agreements raised by other screens carry a different from value and are
                        // only logged.
                        if (!TAG.equals(from)) {
                            EventLogger.log(StringUtils2.concat(TAG, " not from here"));
                        } else {

                            // Built from the stored fields rather than the edit text. For example,
                            // areaCode +44 and phone 1234567890 give +44-1234567890.
                            final String areaAndPhone = StringUtils2.concat(areaCode, "-", phone);

                            // Stops silently if LoginUtils.checkAccount rejects the combined
                            // value.
                            if (!LoginUtils.checkAccount(NewUserLoginActivity.this, areaAndPhone)) {
                                return;
                            }

                            if (!LoginUtils.isClickAllowed(lastLoginTime)) {
                                // 1 秒内连续点击就过滤掉
                                EventLogger.log(StringUtils2.concat(TAG, " called in one second"));
                                return;
                            }

                            // The timestamp is updated only after both checks pass, so rejected
                            // attempts do not restart the one-second window.
                            lastLoginTime = System.currentTimeMillis();
                            EventLogger.trackStep(NewUserLoginActivity.this, "privacy_start_login");
                            EventLogger.log(StringUtils2.concat(TAG, " start login"));
                            startLoginWithPhone(areaAndPhone);
                        }
                    }
                }
            }
        };
        // One filter covers both actions the receiver dispatches on.
        IntentFilter intentFilter = new IntentFilter("com.workapp.select.area");
        intentFilter.addAction("internal_action_privacy_agreement");
        ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).registerLocalReceiver(broadcastReceiver, this, intentFilter);

        // The listener is wrapped by SpmTracker together with this activity before it is handed to
        // the async icbuLogin fetch.
        ApiEventListener icbuLoginListener = SpmTracker.wrap(new ApiEventListener() {
            @Override
            public final void onProgress(Object o, int i) {
            }

            @Override
            public final void onException(String errorCode, String errorMsg) {
                EventLogger.logWithTag(TAG, StringUtils2.concat("canShowICBULoginEntry failed and errorCode = ", errorCode, errorMsg), new Object[0]);
            }

            @Override
            public final void onDataReceived(Object obj) {
                boolean canShow = false;
                if (DisplayUtils.isActivityAlive(NewUserLoginActivity.this)) {
                    // NumberParser.toBoolean gets false as its default. The resource flag can then
                    // force false whatever the fetched value is.
                    icbuLoginSupported = NumberParser.toBoolean((Boolean) obj, false);
                    if (!ResourceConfig.getBoolean(R.string.is_support_ali_account_login, true)) {
                        icbuLoginSupported = false;
                    }

                    // Passes the entry's current visibility back through updateAlipayEntry. An
                    // entry already hidden stays hidden, and a visible one is re-checked against
                    // the config and restriction rules.
                    canShow = (alipayLoginView.getVisibility() != View.VISIBLE) ? false : true;
                    updateAlipayEntry(canShow);
                }
            }
        }, ApiEventListener.class, NewUserLoginActivity.this);
        // The result arrives later, so icbuLoginSupported and the entry visibility can change
        // after the screen is already shown.
        ExceptionConfigStore.getInstance().fetch("icbuLogin", icbuLoginListener);

        // Verification results only commit success or failure statistics under the given statId.
        // No navigation happens in these callbacks.
        verifyView = new VerifyView(this, new VerifyView.OnVerifyResultListener() {
            @Override
            public final void onVerifySuccess(String statId) {
                StatisticManager.getInstance().commitSuccess(statId);
            }

            @Override
            public final void onVerifyFailed(String message, String statId, String code) {
                StatisticManager.getInstance().commitFailed(message, statId);
            }
        });
        uicVerifier = new UicVerifyPresenter(this, verifyView);

        // init loginStarter
        loginStarter = new LoginStarter(this);
        // LoginStarter is initialised and the node registered only after the rest of setup.
        // onDestroy undoes the registration.
        loginStarter.init();
        // 注册LoginNode
        LoginNodeManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // 取消注册LoginNode
        LoginNodeManager.getInstance().unregister(this);
        // Unregisters before super.onDestroy, balancing the registration at the end of onCreate.
        super.onDestroy();
    }

    /**
     * Starts registration from the given entry tag. It passes the trimmed edit text, or an empty
     * string when blank, and RegisterConfig picks between the new and the legacy register flow.
     */
    private void openRegister(String entry) {
        LoginTracker.trackEvent("Login", "Register", entry);
        String phone = TextUtils.isEmpty(phoneEditText.getTrimText()) ? "" : phoneEditText.getTrimText().toString();
        // The view text wins. The stored areaCode field is the fallback, then an empty string, so
        // register always gets a non-null value.
        String areaCode = (areaCodeView == null || TextUtils.isEmpty(areaCodeView.getText())) ? (TextUtils.isEmpty(NewUserLoginActivity.this.areaCode) ? "" : NewUserLoginActivity.this.areaCode) : areaCodeView.getText().toString();
        if (RegisterConfig.isNewRegister()) {
            LinkOpener.openRegister(NewUserLoginActivity.this, phone, areaCode);
        } else {
            LinkOpener.openRegisterLegacy(NewUserLoginActivity.this, phone, areaCode);
        }
    }

    /**
     * Builds the more-login menu as an ordered list whose titles feed the dialog. The order is:
     * join conference (only when the bottom conference entry is off and video_conf_command_android
     * is true), student login, account recovery (always), ICBU (when supported and not disabled),
     * then cancel.
     */
    private void openMoreLogin() {
        LoginMoreList list = new LoginMoreList();

        if (!UserUtils.isConfEntryEnabled() && ExceptionConfigStore.getInstance().getBoolean("video_conf_command_android", false)) {
            LoginMoreList.LoginMoreItem joinMeetingItem = new LoginMoreList.LoginMoreItem();
            joinMeetingItem.title = getString(R.string.dt_login_join_video_conference);
            joinMeetingItem.listener = new LoginMoreList.LoginMoreItem.LoginMoreItemClickListener() {
                @Override
                public final void onClick() {
                    DoraemonUT.uploadClickPropsWithSpmD(loginMoreView, "Login_V2_Join_Conf", null, "Login_V2_Join_Conf");
                    MainModuleInterface.getInstance().openUri(NewUserLoginActivity.this, Uri.parse("dingtalk://dingtalkclient/action/join_conf"), (Intent) null);
                }
            };
            list.add(joinMeetingItem);
        }

        if (UserFeatureSwitch.isStudentLoginEnabled()) {
            list.add(LoginMoreList.createStudentLoginItem(NewUserLoginActivity.this));
        }

        LoginMoreList.LoginMoreItem identifyWithFeedbackextensionsItem = new LoginMoreList.LoginMoreItem();
        identifyWithFeedbackextensionsItem.title = getString(R.string.login_report_loss_title);
        identifyWithFeedbackextensionsItem.listener = new LoginMoreList.LoginMoreItem.LoginMoreItemClickListener() {
            @Override
            public final void onClick() {
                LoginTracker.trackClick("GetAccountBack");
                LinkOpener.openAccountRecovery(NewUserLoginActivity.this);
            }
        };
        list.add(identifyWithFeedbackextensionsItem);

        //icbu登录开关关闭时，将不显示icbu登录入口
        if ((NewUserLoginActivity.this.icbuLoginSupported) && !UserFeatureSwitch.isIcbuLoginDisabled()) {
            LoginMoreList.LoginMoreItem identifyWithICBUItem = new LoginMoreList.LoginMoreItem();
            identifyWithICBUItem.title = getString(R.string.dt_login_icbu);
            identifyWithICBUItem.listener = new LoginMoreList.LoginMoreItem.LoginMoreItemClickListener() {
                @Override
                public final void onClick() {
                    LoginTracker.trackClick("AliInternational");
                    VerifyContract.VerifyContext verifyContext = new VerifyContract.VerifyContext();
                    // Reads the stored phone field, which only the phone extra or
                    // checkPhoneNumber2 sets. The areaCode field is seeded in onCreate.
                    verifyContext.phone = phone;
                    verifyContext.areaCode = areaCode;
                    verifyContext.isDeviceSecurity = true;
                    verifyContext.oldUserFlag = "OLDUSER";
                    verifyContext.target = "uicLogin";
                    // A fresh statistic id per click lets verifyView's listener commit the result
                    // under it.
                    verifyContext.statisticId = StatisticManager.getInstance().genStatisticId("uic_identify");
                    uicVerifier.verifyByUic(verifyContext);
                }
            };
            list.add(identifyWithICBUItem);
        }

        // Cancel has no listener, so choosing it only dismisses the dialog.
        LoginMoreList.LoginMoreItem cancelItem = new LoginMoreList.LoginMoreItem();
        cancelItem.title = NewUserLoginActivity.this.getString(R.string.cancel);
        list.add(cancelItem);

        //show dialog to choose
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(NewUserLoginActivity.this);
        builder.setItems(list.getTitles(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The clicked index maps straight to the list because the titles come in add
                // order. Items without a listener just dismiss.
                LoginMoreList.LoginMoreItem item = list.get(i);

                if (item != null && item.listener != null) {
                    item.listener.onClick();
                }

                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Normalises and stores the number, shows progress, then either queries the status directly or
     * validates first. Nothing is stored or disabled when the network is down. For example, 123
     * 4567-890 becomes 1234567890 once spaces and dashes are stripped.
     */
    final void checkPhoneNumber2(String phone) {
        if (!DisplayUtils.isNetworkAvailable(NewUserLoginActivity.this)) {
            showNoNetworkTip();
            return;
        }
        final String phoneNumber = phone.replaceAll(" ", "").replaceAll("-", "");
        // Re-reads the area code from the view, so a code chosen by broadcast or restored from
        // state is used from here on.
        areaCode = areaCodeView.getText() != null ? areaCodeView.getText().toString() : "";
        NewUserLoginActivity.this.phone = phoneNumber;

        // Next stays disabled with a spinner until a callback calls hideProgress, which blocks
        // duplicate submissions meanwhile.
        nextButton.setEnabled(false);
        nextButton.showProgress();

        // When this flag is true the number check is removed and the status query runs at once. By
        // default (false) the number goes through checkPhoneNumber before the status query.
        if (ExceptionConfigStore.getInstance().getBoolean("new_user_remove_check_phone_android", false)) {
            // 直接调查询手机号状态
            this.queryMobileStatus2();
        } else {
            // 检查手机号码
            ApiEventListener listener = SpmTracker.wrap(new ApiEventListener() {

                @Override
                public void onProgress(Object o, int i) {
                }

                @Override
                public void onException(String s, String s1) {
                    // Error code 22222 ends the flow with progress hidden. Any other error still
                    // goes on to the status query, so a failing check does not block login.
                    if ("22222".equals(s)) {
                        hideProgress();
                    } else {
                        queryMobileStatus2();
                    }
                    EventLogger.logWithTag(TAG, StringUtils2.concat("checkPhoneNumber exception : ", s, s1), new Object[0]);
                }

                @Override
                public void onDataReceived(Object o) {
                    CheckPhoneResult response = (CheckPhoneResult) o;
                    // Only a result with code -1 is treated as an invalid number and shown to the
                    // user. A null result or any other code continues to the status query.
                    if (response != null && response.code == -1) {
                        hideProgress();
                        showInvalidPhoneDialog(response.message);
                        EventLogger.logWithTag(TAG, StringUtils2.concat("checkPhoneNumber error: ", response.message), new Object[0]);
                    } else {
                        queryMobileStatus2();
                    }
                }
            }, ApiEventListener.class, NewUserLoginActivity.this);
            // The check sends the freshly stored areaCode and the stripped number, not the raw
            // input.
            LoginRpc.getInstance().checkPhoneNumber(areaCode, phoneNumber, listener);
        }
    }

    /**
     * Dispatches by view id. btn_next validates and submits the number; ll_area_view navigates to
     * the area selection page, and the receiver applies a chosen code when the select-area action
     * arrives.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            //next button
            LoginTracker.trackClick("PhoneNumberNext");

            // A null trim text counts as empty, and an empty number shows the invalid-number
            // dialog without any request.
            final String phoneNumber = phoneEditText.getTrimText() == null ? "" : phoneEditText.getTrimText().toString();

            if (TextUtils.isEmpty(phoneNumber)) {
                showInvalidPhoneDialog(getString(R.string.login_empty_phone_number));
                return;
            }

            ExclusiveInterface.getInstance();
            // In exclusive mode the LoginNode Prepare step must succeed before the normal check
            // runs. Its callbacks post to the main handler before touching views or calling
            // checkPhoneNumber2.
            if (ExclusiveInterface.isExclusiveMode()) {
                EpLoginNode.LoginParams prepareAuthParams = new EpLoginNode.LoginParams();
                prepareAuthParams.account = new AccountObject();
                prepareAuthParams.account.value = phoneNumber;
                prepareAuthParams.account.type = AccountObject.Type.Mobile;
                // 通知LoginNode
                LoginNodeManager.getInstance().notifyNode(EpLoginNode.NodeType.Prepare, new ApiCallback() {
                    @Override
                    public final void onException(final String errorCode, final String errorMsg) {
                        EventLogger.logWithTag(TAG, StringUtils2.concat("exclusive EpLoginNode ", errorCode, errorMsg), new Object[0]);
                        MainHandler.get().post(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();

                                DDAppCompatAlertDialog.Builder dialog = new DDAppCompatAlertDialog.Builder(NewUserLoginActivity.this);
                                dialog.setPositiveButton(R.string.sure, null);
                                // Shows the server message when present, otherwise the generic
                                // server_down string.
                                dialog.setMessage(
                                        TextUtils.isEmpty(errorMsg) ? (NewUserLoginActivity.this.getResources().getString(R.string.server_down))
                                                : errorMsg
                                ).show();
                            }
                        });
                    }

                    @Override
                    public final void onSuccess(Object result) {
                        MainHandler.get().post(new Runnable() {
                            @Override
                            public void run() {
                                checkPhoneNumber2(phoneNumber);
                            }
                        });
                    }
                });
                // Returns so that checkPhoneNumber2 runs only from the node's success callback,
                // not twice.
                return;
            }

            checkPhoneNumber2(phoneNumber);
        } else if (v.getId() == R.id.ll_area_view) {
            //select area view
            LoginTracker.trackClick("CountryCode");
            ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this).to("https://qr.dingtalk.com/select_area.html");
        }
    }

    /**
     * Shows the given message under the invalid-number title, with a single confirm button that
     * only closes it.
     */
    private void showInvalidPhoneDialog(String msg) {
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(this);
        builder.setTitle(R.string.login_invalid_phone_number_title).setMessage(msg).setPositiveButton(R.string.sure, null);
        builder.show();
    }

    /**
     * 查询手机该状态， 已经注册进行登录， 如果未注册则进行注册
     */
    private void queryMobileStatus2() {
        // Joins the stored areaCode, a dash and phone, the same shape the privacy-agreement
        // receiver builds. This string is the only identifier sent with the status query.
        final String areaAndPhone = StringUtils2.concat(areaCode, "-", phone);
        ApiEventListener listener = SpmTracker.wrap(
                new ApiEventListener() {
                    @Override
                    public void onDataReceived(Object data) {
                        // There are three outcomes. Null goes to account login. Status 1 is
                        // tracked as an unregistered number and continues to permissions and
                        // startLoginWithPhone. Any other value also goes to account login.
                        Integer status = (Integer) data;
                        // Progress is hidden as soon as any status arrives, before the branching.
                        hideProgress();
                        if (status == null) {
                            EventLogger.logWithTag(TAG, StringUtils2.concat("queryMobileStatus fail! result is null"), new Object[0]);
                            if (UserFeatureSwitch.isPrivacyDialogEnabled()) {
                                hideProgress();
                                LoginPrivacyDialog dialog = LoginPrivacyDialog.newInstance();
                                dialog.callback = new LoginPrivacyDialog.Callback() {

                                    @Override
                                    public final void onSuccess() {
                                        startAccountLogin();
                                    }

                                    @Override
                                    public final void onFailure() {
                                        startAccountLogin();
                                    }

                                    // Hands phone and area code to AccountInterface with the
                                    // from-new-user flag, then finishes this screen so it leaves
                                    // the back stack.
                                    final void startAccountLogin() {
                                        hideProgress();
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("intent_key_from_new_user_login", true);
                                        bundle.putString("phone", phone);
                                        bundle.putString("areaCode", areaCode);
                                        AccountInterface.getInstance().startLogin(NewUserLoginActivity.this, bundle);
                                        finish();
                                    }
                                };
                                dialog.show(NewUserLoginActivity.this);
                            } else {
                                hideProgress();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("intent_key_from_new_user_login", true);
                                bundle.putString("phone", phone);
                                bundle.putString("areaCode", areaCode);
                                AccountInterface.getInstance().startLogin(NewUserLoginActivity.this, bundle);
                                finish();
                            }
                            return;
                        }
                        if (status != 1) {
                            // Non-1 statuses get the same account-login handoff as the null case.
                            // With the privacy dialog, both callbacks proceed, so the dialog never
                            // blocks it.
                            if (UserFeatureSwitch.isPrivacyDialogEnabled()) {
                                hideProgress();
                                LoginPrivacyDialog dialog = LoginPrivacyDialog.newInstance();
                                dialog.callback = new LoginPrivacyDialog.Callback() {

                                    @Override
                                    public final void onSuccess() {
                                        hideProgress();
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("intent_key_from_new_user_login", true);
                                        bundle.putString("phone", phone);
                                        bundle.putString("areaCode", areaCode);
                                        AccountInterface.getInstance().startLogin(NewUserLoginActivity.this, bundle);
                                        finish();
                                    }

                                    @Override
                                    public final void onFailure() {
                                        hideProgress();
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("intent_key_from_new_user_login", true);
                                        bundle.putString("phone", phone);
                                        bundle.putString("areaCode", areaCode);
                                        AccountInterface.getInstance().startLogin(NewUserLoginActivity.this, bundle);
                                        finish();
                                    }
                                };
                                dialog.show(NewUserLoginActivity.this);
                            } else {
                                hideProgress();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("intent_key_from_new_user_login", true);
                                bundle.putString("phone", phone);
                                bundle.putString("areaCode", areaCode);
                                AccountInterface.getInstance().startLogin(NewUserLoginActivity.this, bundle);
                                finish();
                            }
                            return;
                        } else {
                            // Only status 1 reaches the permission request below; every other
                            // value has already returned above.
                            LoginTracker.trackEvent("Login", "Register", "new_user_phone_status_unregister");
                        }

                        // Grant, denial and never-ask all continue to startLoginWithPhone, so the
                        // permission request cannot stop the flow.
                        LoginUtils.requestPermissions(NewUserLoginActivity.this, new PermissionCallback(){
                            @Override
                            public final void grant() {
                                startLoginWithPhone(areaAndPhone);
                            }

                            @Override
                            public final void onDenied() {
                                startLoginWithPhone(areaAndPhone);
                            }

                            @Override
                            public final void onNeverAsk() {
                              startLoginWithPhone(areaAndPhone);
                            }
                        });
                    }

                    @Override
                    public void onException(String errorCode, String errorMsg) {
                        // On failure the button is restored and a toast shows the server message,
                        // or server_down when it is empty. Nothing navigates.
                        EventLogger.logWithTag(TAG, StringUtils2.concat("queryMobileStatus fail! errorCode = ", errorCode, ",errorMsg = ", errorMsg), new Object[0]);
                        hideProgress();
                        DisplayUtils.showToast(TextUtils.isEmpty(errorMsg) ? getResources()
                                .getString(R.string.server_down) : errorMsg);
                    }

                    @Override
                    public void onProgress(Object data, int progress) {
                    }
                },
                ApiEventListener.class, NewUserLoginActivity.this
        );
        LoginRpc.getInstance().queryMobileStatus(areaAndPhone, listener);
    }

    /**
     * Re-enables Next and removes its spinner. The callbacks that end a request call it so the
     * user can retry.
     */
    final void hideProgress() {
        nextButton.setEnabled(true);
        nextButton.dismissProgress();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only non-empty values, which is why the restore in onCreate can receive null for
        // missing keys.
        if (areaCodeView.getText() != null) {
            String code = areaCodeView.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                outState.putString("areaCode", code);
            }
        }
        String phone = phoneEditText.getTrimText() != null ? phoneEditText.getTrimText().toString() : null;
        if (!TextUtils.isEmpty(phone)) {
            outState.putString("phone", phone);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ExclusiveInterface.getInstance();
        if (
                ExclusiveInterface.isExclusiveMode()
                        && LoginNodeManager.getInstance().handleActivityResult(this, requestCode, resultCode, data)
        ) {
            // 优先使用LoginNode处理
            EventLogger.logWithTag(TAG, "onActivityResult handled by LoginNode", new Object[0]);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The entry is visible only when canShow is true, the resource flag allows it and the
     * environment is not restricted. For example, canShow true in a restricted environment still
     * hides it.
     */
    private void updateAlipayEntry(final boolean canShow) {
        if (ResourceConfig.getBoolean(R.string.is_support_alipay_login, true) && !LoginEnvironment.Holder.INSTANCE.isRestricted()) {
            if (canShow) {
                ViewUtils.setVisibility(alipayLoginView, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(alipayLoginView, View.GONE);
            }
        } else {
            ViewUtils.setVisibility(alipayLoginView, View.GONE);
        }
    }

    /**
     * Picks one of three paths. With SIM phone auth supported, it opens either registration, when
     * phone auth leads to register, or the PhoneAuthDialog for this number. Otherwise it clears
     * progress and runs an SMS identify task.
     */
    private void startLoginWithPhone(String areaAndPhone) {
        if (ResourceConfig.getBoolean(R.string.is_phone_sim_auth_support, true)) {
            if (LoginSwitches.isPhoneAuthToRegister()) {
                openRegister("new_user_bottom_phone_auth");
                return;
            }
            PhoneAuthDialog.newInstance(areaAndPhone).show(this);
            return;
        }
        NewUserLoginActivity.this.hideProgress();
        // The SMS task and its args both use the register scene, and each call gets a fresh
        // statistic id.
        SmsIdentifyTask smsIdentifyTask = new SmsIdentifyTask(this, "register");
        SmsIdentifyTask.SmsArgs smsArgs = new SmsIdentifyTask.SmsArgs(areaAndPhone);
        smsArgs.scene = "register";
        smsArgs.statisticId = StatisticManager.getInstance().genStatisticId("sms_identify");
        smsIdentifyTask.args = smsArgs;
        new IdentifyManager(new SmsIdentifyListener(this), smsIdentifyTask).identifyBySms();
    }

    /**
     * Returns a fixed -1 to UserBaseActivity without consulting any state.
     */
    @Override
    public long getNecessaryPermissionsDelayMillis() {
        return -1L;
    }

    /**
     * Fixed page name and spm values for this screen, independent of instance state.
     */
    @Override
    public String getPageName() {
        return "login_InputPhone_v2";
    }

    @Override
    public String getPageSpmCnt() {
        return "a2o5v.13344137";
    }
}
