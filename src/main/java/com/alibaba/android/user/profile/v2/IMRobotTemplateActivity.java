/*
 * Shows a robot template's profile page: its name, avatar, optional organization, description,
 * preview image, source and add or chat buttons, with a header that collapses toward the toolbar
 * as the content scrolls. onCreate gathers a Conversation, a template id and a robot user id from
 * the launching intent or its data URI, looking the Conversation up asynchronously when only a cid
 * is given, then hands them to a RobotTemplatePresenter. The presenter drives the screen through
 * the RobotProfileContract.View methods here (initView, showLoadResult, showError, loading and
 * dialog calls) and receives user actions back through handle* calls. The scroll listener and the
 * global layout listener share state: the layout pass fixes the header's minimum translation, and
 * each scroll event turns the current translation into a 0..1 collapse fraction that drives fading
 * and the avatar and name movement.
 */
package com.alibaba.android.user.profile.v2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkim.base.model.BotOrgObject;
import com.alibaba.android.dingtalkui.widget.DtEmptyView;
import com.alibaba.android.user.contact.view.NotifyingScrollView;
import com.alibaba.android.user.profile.robot.RobotProfileContract;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

import java.io.Serializable;

import unnamed.AppContextHolder;
import unnamed.R;
import unnamed.BotExtraInfo;
import unnamed.DisplayUtils;
import unnamed.UserFeatureSwitch;
import unnamed.NumberParser;
import unnamed.RobotTemplateModel;
import unnamed.RobotTemplatePresenter;

public class IMRobotTemplateActivity extends DingtalkBaseActivity implements RobotProfileContract.View {
    public static final String TAG = IMRobotTemplateActivity.class.getSimpleName();
    private ImageView previewImageView;
    private TextView sourceFromView;
    /**
     * Set once the header filler view has been resized in the global layout pass, so later layout
     * passes skip that resize.
     */
    private boolean headerAdjusted = false;
    private TextView descView;
    private TextView developerView;
    private ViewGroup tipLayout;
    private ViewGroup addOperationTipsLayout;
    private TextView addActionDescView;
    private TextView addActionTextView;
    private int headerHeight;
    private View gradientView;
    private TextView fullNameView;
    private TextView chatButton;
    private TextView addButton;
    private TextView addTipView;
    private View headerView;
    private NotifyingScrollView scrollView;
    private DtEmptyView emptyView;
    private View headerFullNameLayout;
    private ImageView fillView;
    private int screenHeight;
    /**
     * Last scroll content height handed to adjustFillHeight; an unchanged height makes that method
     * do nothing.
     */
    private int lastScrollY;
    private View avatarContainer;
    private AvatarImageView avatarView;
    /**
     * The three rects below are screen positions captured lazily by cacheRects and never refreshed
     * afterwards, so they describe where the views sat before any collapse transform.
     */
    private Rect avatarRect;
    private Rect navButtonRect;
    private Rect headerFullNameRect;
    /**
     * Cached toolbar height; 0 means it has not been read yet, or the toolbar was not measured
     * when it was read.
     */
    private int toolbarHeight;
    /**
     * Negative lower bound for the header's translationY, recomputed on every global layout pass
     * and used as the divisor for the collapse fraction.
     */
    private int minScrollTranslationY;
    private TypedValue typedValue = new TypedValue();
    /**
     * Assigned only through setPresenter, so it stays null until the presenter registers; every
     * use below is null-guarded for that reason.
     */
    RobotProfileContract.Presenter presenter;

    /**
     * Returns an empty rect for a null view, which happens for the nav button when there is no
     * toolbar; otherwise fills the rect in global screen coordinates.
     */
    private static Rect getVisibleRect(View view) {
        Rect rect = new Rect();
        if (view == null)
            return rect;
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * Limits a fraction to the 0..1 range, e.g. 1.3 becomes 1 and -0.2 becomes 0.
     */
    private static float clamp(float scroll) {
        return Math.max(0f, Math.min(scroll, 1f));
    }

    /**
     * Moves the avatar (view) and the name layout (view1) from their cached positions toward the
     * toolbar's nav button in proportion to scrollScale, and shrinks the avatar to nothing as
     * scrollScale reaches 1. The header's own translation is subtracted from both Y offsets, which
     * cancels it out when these views move along with the header.
     */
    private static void applyHeaderTransform(IMRobotTemplateActivity parent, View view, View view1, float scrollScale) {
        // Vertical distance between the avatar's center and the nav button's center, using integer
        // halves of the rect heights. E.g. avatar top 200 and bottom 300 (center 250), nav button
        // top 40 and bottom 120 (center 80), give dy 170, so at scrollScale 0.5 the avatar is
        // lifted 85 px.
        float dy = parent.avatarRect.top + (parent.avatarRect.bottom - parent.avatarRect.top) / 2 - (parent.navButtonRect.top + (parent.navButtonRect.bottom - parent.navButtonRect.top) / 2);
        float scalingFactor = 1f - scrollScale;
        // Move the avatar toward the navigation button and shrink it
        view.setTranslationX(-scrollScale * (parent.avatarRect.left + (parent.avatarRect.right - parent.avatarRect.left) / 2 - parent.navButtonRect.right));
        view.setTranslationY(-scrollScale * dy - parent.headerView.getTranslationY());
        view.setScaleX(scalingFactor);
        view.setScaleY(scalingFactor);
        dy = parent.headerFullNameRect.top + (parent.headerFullNameRect.bottom - parent.headerFullNameRect.top) / 2 - (parent.navButtonRect.top + (parent.navButtonRect.bottom - parent.navButtonRect.top) / 2);
        view1.setTranslationX(-scrollScale * (parent.headerFullNameRect.left - parent.navButtonRect.right));
        view1.setTranslationY(-scrollScale * dy - parent.headerView.getTranslationY());
    }

    /**
     * Captures the avatar, nav button and name-layout rects in that argument order, each only
     * while still null. It is called at the start of the scroll callback, so on the first event
     * the rects are taken before any collapse transform is applied.
     */
    private void cacheRects(View... avatarViews) {
        if (avatarRect == null) {
            avatarRect = getVisibleRect(avatarViews[0]);
        }
        if (navButtonRect == null) {
            navButtonRect = getVisibleRect(avatarViews[1]);
        }
        if (headerFullNameRect == null) {
            headerFullNameRect = getVisibleRect(avatarViews[2]);
        }
    }
    
    /**
     * The presenter must implement RobotProfileContract.Presenter; any other BasePresenter causes
     * a ClassCastException here.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (RobotProfileContract.Presenter) presenter;
    }

    /**
     * Resolves the inputs for the presenter. The template id comes from the "robot_template_id"
     * extra, or from the URI's "templateId" query only when that extra is absent or 0. A
     * Conversation extra takes precedence over a cid in the URI.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_im_robot_template_profile);
        mActionBar.setHomeButtonEnabled(true);

        Conversation conversation = null;
        long templateId = 0;

        Intent intentData = getIntent();
        if (intentData.hasExtra("conversation")) {
            Serializable cidObject = intentData.getSerializableExtra("conversation");
            // Only a real Conversation instance is accepted; any other serializable stored under
            // this key is ignored.
            if (cidObject != null && cidObject instanceof Conversation) {
                conversation = (Conversation) cidObject;
            }
        }
        templateId = intentData.getLongExtra("robot_template_id", 0l);
        final long robotUserId = intentData.getLongExtra("robot_user_id", 0l);

        Uri profileUri = intentData.getData();
        if (profileUri != null) {
            if (templateId == 0)
                templateId = NumberParser.parseLong(profileUri.getQueryParameter("templateId"), 0l);
            // A final copy is needed because templateId is reassigned above, and the anonymous
            // callback can only capture effectively final locals.
            final long profileTemplateId = templateId;
            // 如果有cid，获取对应存储的Conversation
            if (conversation == null) {
                String cid = profileUri.getQueryParameter("cid");
                if (!TextUtils.isEmpty(cid)) {
                    // Both outcomes of the lookup still load the profile: success passes the found
                    // Conversation, failure passes null. Progress reports are ignored.
                    IMEngine.getIMService(ConversationService.class)
                            .getConversation(new Callback() {
                                @Override
                                public void onSuccess(Object result) {
                                    loadRobotProfile((Conversation) result, profileTemplateId, robotUserId);
                                }

                                @Override
                                public void onProgress(Object result, int i) {

                                }

                                @Override
                                public void onException(String s, String s1) {
                                    loadRobotProfile(null, profileTemplateId, robotUserId);
                                }
                            }, cid, false);
                    // Returning here leaves loading to the callback, so the profile is loaded once
                    // rather than both now and when the lookup finishes.
                    return;
                }
            }
        }
        // Reached when there is no data URI, when a Conversation came from the extras, or when the
        // URI has no cid.
        loadRobotProfile(conversation, templateId, robotUserId);
    }

    /**
     * Builds the presenter with this activity passed twice plus the intent's extras. The new
     * object is not stored here; loadData runs only if the presenter registered itself through
     * setPresenter.
     */
    private void loadRobotProfile(Conversation conversation, long templateId, long robotUserId) {
        new RobotTemplatePresenter(conversation, templateId, robotUserId, this, this, getIntent().getExtras());
        if (presenter != null)
            presenter.loadData();
    }

    /**
     * The null check matters because onResume can run while the cid lookup is still pending and no
     * presenter exists yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null)
            presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.pause();
    }

    /**
     * Binds the views and installs the scroll and layout listeners. The scroll listener reads
     * headerView, avatarContainer, gradientView and the action views, which are assigned later in
     * this method, so it depends on those being set before the first scroll event arrives.
     */
    @Override
    public void initView() {
        headerFullNameLayout = this.findViewById(R.id.ll_header_full_name);
        fullNameView = (TextView) this.findViewById(R.id.user_profile_header_full_name);

        addTipView = (TextView) this.findViewById(R.id.tv_robot_add_tip);
        addButton = (TextView) this.findViewById(R.id.tv_robot_add);
        chatButton = (TextView) this.findViewById(R.id.tv_robot_chat);

        emptyView = (DtEmptyView) this.findViewById(R.id.empty_view);
        scrollView = (NotifyingScrollView) findViewById(R.id.profile_content);
        scrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void OnScrollChanged(ScrollView view, int l, int t, int oldL, int oldT) {
                cacheRects(avatarContainer, getNavButtonView(IMRobotTemplateActivity.this), headerFullNameLayout);
                int scrollViewHeight = scrollView.getHeight();
                // The content's measured height, not the scroll offset, is what adjustFillHeight
                // receives.
                int scrollContentHeight = scrollView.getChildAt(0).getMeasuredHeight();
                adjustFillHeight(IMRobotTemplateActivity.this, scrollContentHeight, scrollViewHeight);
                // The header follows the scroll until it reaches its minimum translation
                headerView.setTranslationY(Math.max(-t, minScrollTranslationY));
                // Both the translation and the bound are negative, so their ratio is the collapse
                // fraction. E.g. with the bound at -300 and t = 150 the header sits at -150,
                // giving scale 0.5 and alpha 0.5; at t = 400 it is clamped to -300, giving scale 1
                // and alpha 0.
                float scrollScale = clamp(headerView.getTranslationY() / minScrollTranslationY);
                float alpha = clamp(1f - scrollScale);
                addTipView.setAlpha(alpha);
                addButton.setAlpha(alpha);
                chatButton.setAlpha(alpha);
                addActionDescView.setAlpha(alpha);
                addActionTextView.setAlpha(alpha);
                gradientView.setAlpha(alpha);
                applyHeaderTransform(IMRobotTemplateActivity.this, avatarContainer, headerFullNameLayout, scrollScale);
            }
        });
        // Keeps the scroll view at least one screen tall.
        scrollView.setMinimumHeight(DisplayUtils.getScreenHeight((Context) this));

        headerView = findViewById(R.id.user_profile_header);
        avatarView = (AvatarImageView) this.findViewById(R.id.user_profile_avatar);
        avatarContainer = this.findViewById(R.id.rl_avatar);
        gradientView = this.findViewById(R.id.iv_gradient_bg);
        fullNameView = (TextView) this.findViewById(R.id.user_header_full_name);
        fillView = (ImageView) this.findViewById(R.id.view_fill);

        mActionBar.setIcon(R.drawable.ic_transparent);
        screenHeight = DisplayUtils.getScreenHeight((Context) this);
        // Caps the name at two thirds of the screen width, e.g. 720 px on a 1080 px wide screen.
        fullNameView.setMaxWidth(DisplayUtils.getScreenWidth((Context) this) * 2 / 3);
        descView = (TextView) this.findViewById(R.id.tv_desc_content);
        previewImageView = (ImageView) this.findViewById(R.id.iv_msg_preview);
        developerView = (TextView) this.findViewById(R.id.tv_developer);
        sourceFromView = (TextView) this.findViewById(R.id.tv_source_from);
        tipLayout = (ViewGroup) this.findViewById(R.id.ll_tip);
        addOperationTipsLayout = (ViewGroup) this.findViewById(R.id.ll_add_operation_tips);
        addActionDescView = (TextView) this.findViewById(R.id.tv_add_action_desc);
        addActionTextView = (TextView) this.findViewById(R.id.tv_add_action_text);

        final View headerFillView = findViewById(R.id.header_fill_view);
        View allView = findViewById(R.id.all_view);
        // Runs on every layout pass: the filler resize happens once, but the header height and
        // translation bound are refreshed every time.
        allView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Grows the filler by the gap between the header's bottom and the filler's bottom
                // so the two line up, e.g. header bottom 600 and filler bottom 450 add 150 px; a
                // negative gap shrinks it. It waits until both bottoms are positive, meaning both
                // views are laid out and visible.
                if (!headerAdjusted) {
                    Rect headerRect = new Rect();
                    headerView.getGlobalVisibleRect(headerRect);
                    int headerBottom = headerRect.bottom;

                    Rect grayRect = new Rect();
                    headerFillView.getGlobalVisibleRect(grayRect);
                    int grayBottom = grayRect.bottom;

                    if (grayBottom > 0 && headerBottom > 0) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerFillView.getLayoutParams();
                        lp.height += headerBottom - grayBottom;
                        headerFillView.setLayoutParams(lp);
                        headerAdjusted = true;
                    }
                }

                headerHeight = headerView.getMeasuredHeight();
                // The header may slide up until only a toolbar's height of it remains, e.g. header
                // 500 and toolbar 150 give -350.
                minScrollTranslationY = -headerHeight + getToolbarHeight(IMRobotTemplateActivity.this);
                // The content can't scroll further than its height minus the viewport, so the
                // bound is raised to that. E.g. viewport 1800 and content 2000 give -200, and
                // max(-350, -200) keeps -200.
                minScrollTranslationY = Math.max(minScrollTranslationY, scrollView.getHeight() - scrollView.getChildAt(0).getMeasuredHeight());
            }
        });

        sourceFromView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null)
                    presenter.handleSourceFromClicked();
            }
        });
    }

    @Override
    public void needFinish() {
        finish();
    }

    @Override
    public void updateTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showScrollView() {
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Plain message dialog whose only button just dismisses it.
     */
    @Override
    public void showCannotAddDialog(String msg) {
        DDAppCompatAlertDialog.Builder dialogBuild = new DDAppCompatAlertDialog.Builder(this);
        dialogBuild.setMessage(msg);
        dialogBuild.setPositiveButton(R.string.dt_common_i_know, null);
        dialogBuild.show();
    }

    /**
     * Image bindings for this activity are released and the presenter is destroyed before the base
     * class tears the activity down.
     */
    @Override
    public void onDestroy() {
        ImageMagician imageService = (ImageMagician) Doraemon.getArtifact("IMAGE");
        if (imageService != null) {
            imageService.unBindViews(this);
        }
        if (presenter != null)
            presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        this.showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        this.dismissLoadingDialog();
    }

    /**
     * The error processor may turn a code and message into display text. When it does and the
     * robot error view switch is on, the header is hidden and the empty view shows the robot icon
     * with that text; otherwise a toast shows the raw code and message.
     */
    @Override
    public void showError(String code, String message) {
        String customErrorMessage = AppContextHolder.getInstance().errorProcessor.processError(code, message);
        if (!TextUtils.isEmpty(customErrorMessage) && UserFeatureSwitch.isRobotErrorViewEnabled()) {
            headerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            String iconCode = AppContextHolder.getString(R.string.icon_robot_fill);
            emptyView.setContent(iconCode, "", customErrorMessage);
        } else {
            DisplayUtils.showErrorToast(code, message);
        }
    }

    @Override
    public boolean isActive() {
        return !(isDestroyed());
    }

    /**
     * A null result hides the main content, the add tip and the add button and stops; the chat
     * button keeps its current state.
     */
    @Override
    public void showLoadResult(RobotTemplateModel result, boolean isInstalledTpl) {
        if (result == null) {
            this.findViewById(R.id.ll_main_content).setVisibility(View.GONE);
            addTipView.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            return;
        }

        this.findViewById(R.id.ll_main_content).setVisibility(View.VISIBLE);
        if (result != null) {
            // A null name becomes an empty string, and the tag view next to the name is shown only
            // for a non-empty name.
            String robotName = (result.name != null) ? result.name.trim() : "";
            fullNameView.setText(robotName);
            View nameTaggingView = this.findViewById(R.id.iftv_robot);
            if (nameTaggingView != null) {
                nameTaggingView.setVisibility(TextUtils.isEmpty(robotName) ? View.GONE : View.VISIBLE);
            }
            avatarView.setAvatar(robotName, result.avatarMediaId);
            // The avatar opens the logo action only when a media id exists.
            if (!TextUtils.isEmpty(result.avatarMediaId)) {
                avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null)
                            presenter.handleLogoClicked();
                    }
                });
            }
        }

        BotOrgObject botOrgObject = result.orgObject;
        // Inserts an organization row at the top of the main content. The name's width limit is
        // the screen width minus 24dp minus the icon's width, e.g. 1080 - 72 (24dp at density 3) -
        // 120 = 888 px.
        if (botOrgObject != null) {
            final int pageWidth = DisplayUtils.getScreenWidth((Context) this);
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_main_content);
            LayoutInflater inflater = LayoutInflater.from(this);
            View orgView = inflater.inflate(R.layout.template_label_text_view, null);
            View orgAuthorView = orgView.findViewById(R.id.iv_org_auth);
            orgAuthorView.setVisibility(View.GONE);
            final int maxTextViewWidth = pageWidth - DisplayUtils.dp2px(this, 24.0f);
            AvatarImageView orgIcon = (AvatarImageView) orgView.findViewById(R.id.iv_org_icon);
            orgIcon.setImageResource(R.drawable.org_logo_default);
            TextView orgName = (TextView) orgView.findViewById(R.id.tv_org_name);
            orgIcon.setAvatar(botOrgObject.orgName, botOrgObject.logoMediaId);
            orgName.setText(botOrgObject.orgName);
            orgName.setMaxWidth(maxTextViewWidth - DisplayUtils.getViewWidth(orgIcon));
            ll.addView(orgView, 0);
        }

        // The description row is shown only when the description is non-empty.
        if (TextUtils.isEmpty(result.description)) {
            this.findViewById(R.id.ll_desc).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.ll_desc).setVisibility(View.VISIBLE);
        }
        descView.setText(result.description);

        // Chooses the bottom buttons: all hidden unless the template is installed and the robot
        // can add or chat. Adding takes priority over chatting, so the chat button is hidden
        // whenever canAdd is true.
        if (isInstalledTpl) {
            if (result.canChat() || result.canAdd()) {
                // robot can add
                if (result.canAdd()) {
                    // With extra info, the operation tips replace the generic tip. The description
                    // and the link text are each shown only when non-empty, and the link opens
                    // actionUrl only if one is set.
                    chatButton.setVisibility(View.GONE);
                    if (result.botDetail != null && result.botDetail.botExtraObject != null) {
                        final BotExtraInfo extra = result.botDetail.botExtraObject;
                        tipLayout.setVisibility(View.GONE);
                        addOperationTipsLayout.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(extra.actionDesc)) {
                            addActionDescView.setVisibility(View.GONE);
                        } else {
                            addActionDescView.setVisibility(View.VISIBLE);
                            addActionDescView.setText(extra.actionDesc);
                        }
                        if (TextUtils.isEmpty(extra.actionText)) {
                            addActionTextView.setVisibility(View.GONE);
                        } else {
                            addActionTextView.setVisibility(View.VISIBLE);
                            addActionTextView.setText(extra.actionText);
                            addActionTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(extra.actionUrl)) {
                                        MainModuleInterface.getInstance().openUri(IMRobotTemplateActivity.this, Uri.parse(extra.actionUrl), (Bundle) null);
                                    }
                                }
                            });
                        }
                    } else {
                        tipLayout.setVisibility(View.VISIBLE);
                        addOperationTipsLayout.setVisibility(View.GONE);
                    }

                    // isAddEnabled chooses between the active add button and a tip that reports
                    // the disabled state to the presenter when tapped.
                    if (result.isAddEnabled()) {
                        addTipView.setVisibility(View.GONE);
                        addButton.setVisibility(View.VISIBLE);
                    } else {
                        addTipView.setVisibility(View.VISIBLE);
                        addButton.setVisibility(View.GONE);
                    }
                    addTipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (presenter != null)
                                presenter.handleDisabledAdd();
                        }
                    });
                    addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (presenter != null)
                                presenter.handleAddBot();
                        }
                    });
                } else {
                    // robot can chat
                    addTipView.setVisibility(View.GONE);
                    addButton.setVisibility(View.GONE);

                    // Chat also needs a template model with a positive global bot uid; otherwise
                    // the chat button stays hidden.
                    if (result.canChat()
                            && result.botTemplate != null
                            && result.botTemplate.botTemplateModelObject != null
                            && result.botTemplate.botTemplateModelObject.globalBotUid > 0) {
                        chatButton.setVisibility(View.VISIBLE);
                        chatButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                if (presenter != null)
                                    presenter.handleChatWithBot();
                            }
                        });
                    } else {
                        chatButton.setVisibility(View.GONE);
                    }
                }
            } else {
                addTipView.setVisibility(View.GONE);
                addButton.setVisibility(View.GONE);
                chatButton.setVisibility(View.GONE);
            }
        } else {
            addTipView.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            chatButton.setVisibility(View.GONE);
        }

        // For a preview, the image width is the screen width minus both side margins, e.g. 1080 -
        // 2 × 48 = 984 px. The view is sized only when a positive scaled height comes back;
        // otherwise its layout params are left as they are.
        String previewUrl = result.previewUrl;
        if (TextUtils.isEmpty(previewUrl)) {
            findViewById(R.id.ll_preview).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_preview).setVisibility(View.VISIBLE);
            int usableWidth = DisplayUtils.getScreenWidth((Context) this) - 2 * getResources().getDimensionPixelSize(R.dimen.im_robot_margin);
            int previewHeight = DisplayUtils.getScaledImageHeight(previewUrl, usableWidth);
            if (previewHeight > 0) {
                ViewGroup.LayoutParams layoutParams = previewImageView.getLayoutParams();
                layoutParams.width = usableWidth;
                layoutParams.height = previewHeight;
                previewImageView.setLayoutParams(layoutParams);
            }

            // Media-id URIs are converted to an HTTP URL before loading; if conversion fails, the
            // unconverted string is passed on.
            if (MediaIdManager.isMediaIdUri(previewUrl)) {
                try {
                    previewUrl = MediaIdManager.transferToHttpUrl(previewUrl);
                } catch (MediaIdEncodingException e) {
                    e.printStackTrace();
                }
            }
            ImageMagician imageMagician = (ImageMagician) Doraemon.getArtifact("IMAGE");
            imageMagician.setImageDrawable(previewImageView, previewUrl, null, 8, true, false, null);
        }

        String developer = null;
        if (TextUtils.isEmpty(developer)) {
            findViewById(R.id.ll_developer).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_developer).setVisibility(View.VISIBLE);
        }
        developerView.setText(developer);

        // The source row is shown only for a non-empty sourceFrom; tapping it is handled by the
        // listener set in initView.
        if (TextUtils.isEmpty(result.sourceFrom)) {
            findViewById(R.id.ll_source).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_source).setVisibility(View.VISIBLE);
        }
        sourceFromView.setText(result.sourceFrom);
    }

    /**
     * Reads the toolbar height once it is non-zero and caches it; a 0 height, taken before layout,
     * is read again on the next call.
     */
    private int getToolbarHeight(IMRobotTemplateActivity fragment) {
        if (fragment.toolbarHeight == 0 && fragment.mToolbar != null) {
            fragment.toolbarHeight = fragment.mToolbar.getHeight();
        }
        return fragment.toolbarHeight;
    }

    /**
     * Returns the toolbar's navigation (back) button view, or null without a toolbar.
     */
    View getNavButtonView(IMRobotTemplateActivity parent) {
        if (parent.mToolbar == null) {
            return null;
        }
        return parent.mToolbar.getNavButtonView();
    }

    // Adjusts the filler view's height whenever the scroll content height changes
    private void adjustFillHeight(IMRobotTemplateActivity parent, int scrollY, int scrollViewHeight) {

        // Despite its name, scrollY carries the content height. The filler grows only when that
        // height changed and lies in [screenHeight - headerHeight, screenHeight + headerHeight).
        // E.g. screen 2000 and header 500 give the band [1500, 2500). Content 2200, viewport 1800
        // and 190dp = 570 px add 570 + 1800 - 2200 = 170 to the current height, floored at 0. A
        // changed height outside the band resets the filler to 0.
        LinearLayout.LayoutParams lp;
        int measuredHeight = headerView.getMeasuredHeight();
        if (lastScrollY != scrollY && scrollY < screenHeight + measuredHeight && scrollY >= screenHeight - measuredHeight) {
            lp = (LinearLayout.LayoutParams) fillView.getLayoutParams();
            lastScrollY = scrollY;
            lp.height += DisplayUtils.dp2px(parent, 190f) + scrollViewHeight - scrollY;
            if (lp.height < 0) {
                lp.height = 0;
            }
            fillView.setLayoutParams(lp);
        } else if (lastScrollY != scrollY && (scrollY >= screenHeight + measuredHeight || scrollY < screenHeight - measuredHeight)) {
            lastScrollY = scrollY;
            lp = (LinearLayout.LayoutParams) fillView.getLayoutParams();
            lp.height = 0;
            fillView.setLayoutParams(lp);
        }
    }


}
