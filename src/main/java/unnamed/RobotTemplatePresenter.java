/*
 * Registers itself with the view on construction; loadData then fetches the template through
 * RobotTemplateService and stores it in the template field, which every handle method reads, so
 * those handlers do nothing until a load succeeds. Service callbacks check view.isActive before
 * touching the view, so a page that has gone is left alone. Adding needs both a loaded template
 * and a conversation, and a successful add finishes the page; failures of both service calls go
 * through showError. Links open through LinkOpener, and the avatar opens through WebViewInterface
 * once a media-id avatar has been turned into an http url.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.user.profile.robot.RobotProfileContract;
import com.alibaba.android.user.profile.robot.RobotTemplateService;
import com.alibaba.wukong.Callback;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.wukong.im.Conversation;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

/**
 * Loads a robot template into the template page and handles its actions: adding the robot to the conversation the
 * page was opened from, chatting with the template's robot, the org's notice when adding is not allowed, and
 * opening the avatar and the template's source.
 */
public class RobotTemplatePresenter implements RobotProfileContract.Presenter {
    private final Conversation conversation;
    private final long templateId;
    private final long robotUserId;
    private final Context context;
    private final RobotProfileContract.View view;
    /**
     * Null until loadData's call succeeds; each later successful load replaces it.
     */
    private RobotTemplateModel template;

    public RobotTemplatePresenter(Conversation conversation, long templateId, long robotUserId, Context context,
            RobotProfileContract.View view, Bundle extras) {
        this.conversation = conversation;
        this.templateId = templateId;
        this.robotUserId = robotUserId;
        this.context = context;
        this.view = view;
        // The view is bound to this presenter before the constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        view.initView();
        view.showLoading();
        RobotTemplateService.getInstance().getTemplate(templateId, robotUserId, new Callback<RobotTemplateModel>() {
            @Override
            public void onSuccess(RobotTemplateModel result) {
                // A result that arrives after the page has gone is dropped, and template stays
                // unset.
                if (!view.isActive()) {
                    return;
                }
                view.dismissLoading();
                template = result;
                view.updateTitle(result.name);
                view.showScrollView();
                view.showLoadResult(result, result.installed);
            }

            @Override
            public void onException(String code, String reason) {
                showError(code, reason);
            }
        });
    }

    @Override
    public void handleAddBot() {
        // Without a loaded template or a conversation to add to, the tap is ignored and no loading
        // is shown.
        if (template == null || conversation == null) {
            return;
        }
        view.showLoading();
        // The id sent is the loaded template's own, not the constructor's templateId.
        RobotTemplateService.getInstance().addBot(conversation.conversationId(), template.templateId, new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (view.isActive()) {
                    view.dismissLoading();
                    // A successful add closes the page; on an inactive view nothing is done.
                    view.needFinish();
                }
            }

            @Override
            public void onException(String code, String reason) {
                showError(code, reason);
            }
        });
    }

    /**
     * Shared by both service calls: it hides the loading and shows the code and reason, but only
     * while the view is active.
     */
    private void showError(String code, String reason) {
        if (view.isActive()) {
            view.dismissLoading();
            view.showError(code, reason);
        }
    }

    @Override
    public void handleChatWithBot() {
        // canChat holds only for a global bot uid above 0, so a uid of 0 never builds the link;
        // for uid 12345 the sendmsg link ends with uid=12345.
        if (template != null && template.canChat()) {
            LinkOpener.open(context, "dingtalk://dingtalkclient/action/sendmsg?uid=" + template.getGlobalBotUid());
        }
    }

    @Override
    public void handleDisabledAdd() {
        if (template != null) {
            // A null or empty reason from the server falls back to the app's dt_robot_cannot_add
            // string.
            view.showCannotAddDialog(TextUtils.isEmpty(template.cannotAddReason)
                    ? AppContextHolder.getString(R.string.dt_robot_cannot_add) : template.cannotAddReason);
        }
    }

    @Override
    public void handleLogoClicked() {
        if (template == null || TextUtils.isEmpty(template.avatarMediaId)) {
            return;
        }
        String url = template.avatarMediaId;
        // A media-id avatar is turned into an http url first, and if that encoding fails nothing
        // opens; any other value is opened as it is.
        if (MediaIdManager.isMediaIdUri(url)) {
            try {
                url = MediaIdManager.transferToHttpUrl(url);
            } catch (MediaIdEncodingException e) {
                return;
            }
        }
        WebViewInterface.getInstance().openUrl(context, url, template.name);
    }

    @Override
    public void handleSourceFromClicked() {
        if (template != null && !TextUtils.isEmpty(template.sourceUrl)) {
            LinkOpener.open(context, template.sourceUrl);
        }
    }

    /**
     * No lifecycle work: calls in flight are left to finish, and the isActive checks in their
     * callbacks keep them off a page that has gone.
     */
    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }
}
