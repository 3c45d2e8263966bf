package com.alibaba.alimei.mail.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.alimei.cmail.richeditor.RichEditor;
import com.alibaba.alimei.cmail.richeditor.RichEditor2;
import com.alibaba.alimei.mail.utils.Chat2MailHelper;
import com.alibaba.alimei.mail.widget.RecipientsAddressPanel;
import com.alibaba.alimei.sdk.AlimeiSDK;
import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.alimei.sdk.model.AttachmentModel;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.tools.DingtalkMenuAdapter;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeleteMenuItem;
import unnamed.MailRpcManager;
import unnamed.R;

/**
 * The mail compose page: sender (the account, its aliases and POP/SMTP addresses), recipients, subject and body.
 * Its arguments are the compose intent's extras and "compose_action" (the intent's action): a reply or forward takes
 * the mail of "server_id" (its recipients from the server, its body below a quoted bar), a mail from a chat takes the
 * conversation's receivers and the chat messages as content.
 */
public class MailComposeFragment extends DingtalkBaseFragment {
    public static final String ARG_ACTION = "compose_action";

    public enum ComposeTypeValue {
        NEW, REPLY, REPLY_ALL, FORWARD;

        static ComposeTypeValue of(String action) {
            if ("com.alibaba.alimei.intent.action.REPLY".equals(action)) {
                return REPLY;
            } else if ("com.alibaba.alimei.intent.action.REPLY_ALL".equals(action)) {
                return REPLY_ALL;
            } else if ("com.alibaba.alimei.intent.action.FORWARD".equals(action)) {
                return FORWARD;
            }
            return NEW;
        }
    }

    /** The mail being written. */
    static final class ComposeModel {
        AddressModel fromAddress;
    }

    /** The bar above the quoted mail: 0 loaded, 3 not loaded, 4 not loaded and cut. */
    static final class QuotedBar extends TextView {
        int status = -1;

        QuotedBar(Context context) {
            super(context);
        }

        void setQuotedBarStatus(int status) {
            this.status = status;
            setText(status == 0 ? R.string.mail_quoted_loaded
                    : status == 4 ? R.string.mail_quoted_cut : R.string.mail_quoted_failed);
        }
    }

    final ComposeModel composeModel = new ComposeModel();
    String accountName;
    String selectedSenderAddress;
    TextView senderView;
    TextView senderArrowView;
    RecipientsAddressPanel recipientsPanel;
    RecipientsAddressPanel ccPanel;
    RecipientsAddressPanel bccPanel;
    EditText subjectView;
    View editor;
    ScrollView scrollView;
    QuotedBar quotedBar;
    TextView quotedContentView;
    View loadingView;
    View bodyLoadingView;
    MailDetailModel detailModel;
    boolean htmlBodyReady;
    private boolean destroyed;
    private final List<String> aliases = new ArrayList<>();
    private final List<String> popAddresses = new ArrayList<>();
    private final List<String> smtpAddresses = new ArrayList<>();
    private DingtalkMenuAdapter senderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.mail_compose_fragment;
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountName = arguments.getString("account_name");
        senderView = view.findViewById(R.id.mail_compose_sender);
        senderArrowView = view.findViewById(R.id.mail_compose_sender_arrow);
        recipientsPanel = view.findViewById(R.id.mail_compose_to);
        ccPanel = view.findViewById(R.id.mail_compose_cc);
        bccPanel = view.findViewById(R.id.mail_compose_bcc);
        subjectView = view.findViewById(R.id.mail_compose_subject);
        editor = view.findViewById(R.id.mail_compose_editor);
        scrollView = view.findViewById(R.id.mail_compose_scroll);
        quotedContentView = view.findViewById(R.id.mail_compose_quoted_content);
        loadingView = view.findViewById(R.id.mail_compose_loading);
        bodyLoadingView = view.findViewById(R.id.mail_compose_body_loading);
        quotedBar = new QuotedBar(getContext());
        ((FrameLayout) view.findViewById(R.id.mail_compose_quoted_bar)).addView(quotedBar);

        ((RichEditor) editor).setCaretChangeListener(new MailComposeFragment$9(this, (RichEditor) editor));
        recipientsPanel.setOnReciepientAddListener(new MailComposeFragment$8(this));
        senderView.setText(accountName);
        selectedSenderAddress = accountName;
        senderAdapter = new DingtalkMenuAdapter(getContext());
        senderAdapter.addItem(new DeleteMenuItem(0, 0, accountName), false);
        AlimeiSDK.getUserSelfContact(accountName,
                new MailComposeFragment$42(this, aliases, senderAdapter, popAddresses, smtpAddresses));
        senderView.setOnClickListener(v -> AlimeiSDK.getUserSelfContact(accountName,
                new MailComposeFragment$41(this, aliases, senderAdapter, popAddresses, smtpAddresses)));
        fillFromArguments();
    }

    private void fillFromArguments() {
        ComposeTypeValue type = ComposeTypeValue.of(arguments.getString(ARG_ACTION));
        String serverId = arguments.getString("server_id");
        String subject = arguments.getString("mail_subject");
        if (!TextUtils.isEmpty(subject)) {
            subjectView.setText(subject);
        }
        AddressModel address = arguments.getParcelable("key_addresses");
        if (address != null) {
            recipientsPanel.addAddress(address, false);
        }
        Conversation conversation = (Conversation) arguments.getSerializable("conversation");
        if (type == ComposeTypeValue.NEW && conversation != null) {
            showLoading(false);
            MailRpcManager.getInstance().getReceiverListModelFromServer(conversation.conversationId(),
                    new MailComposeFragment$44(this, 0));
            List<Message> messages = (List<Message>) arguments.getSerializable("mail_message_list");
            if (messages != null) {
                Chat2MailHelper.convert(conversation, messages, new MailComposeFragment$51(this));
            }
        }
        if (type != ComposeTypeValue.NEW && !TextUtils.isEmpty(serverId)) {
            detailModel = new MailDetailModel();
            detailModel.serverId = serverId;
            if (type != ComposeTypeValue.FORWARD) {
                showLoading(false);
                AlimeiSDK.queryReplyMail(accountName, serverId, type == ComposeTypeValue.REPLY_ALL,
                        new MailComposeFragment$53(this, type, detailModel));
            }
            bodyLoadingView.setVisibility(View.VISIBLE);
            AlimeiSDK.loadMailHtmlBody(accountName, serverId, new MailComposeFragment$54(this));
        }
    }

    /** Asks whether to keep the mail as a draft before leaving. */
    public void confirmLeave() {
        new DDAppCompatAlertDialog.Builder(getContext())
                .setItems(new CharSequence[] {getString(R.string.mail_save_draft), getString(R.string.mail_discard)},
                        new MailComposeFragment$43(this))
                .show();
    }

    @Override
    public void onDestroyView() {
        destroyed = true;
        super.onDestroyView();
    }

    boolean isFragmentDestroyed() {
        return destroyed || !isAdded();
    }

    void onSenderChanged() {
        senderView.setText(selectedSenderAddress);
    }

    void showLoading(boolean cancelable) {
        loadingView.setVisibility(View.VISIBLE);
    }

    /** Hides the loading; false when the page is gone. */
    boolean dismissLoading() {
        if (isFragmentDestroyed()) {
            return false;
        }
        loadingView.setVisibility(View.GONE);
        return true;
    }

    void addCcRecipients(List<AddressModel> addresses, boolean notify, boolean focus) {
        addAll(ccPanel, addresses, notify);
    }

    void addBccRecipients(List<AddressModel> addresses, boolean notify, boolean focus) {
        addAll(bccPanel, addresses, notify);
    }

    private static void addAll(RecipientsAddressPanel panel, List<AddressModel> addresses, boolean notify) {
        if (addresses != null) {
            for (AddressModel address : addresses) {
                panel.addAddress(address, notify);
            }
        }
    }

    void hideBodyLoading() {
        bodyLoadingView.setVisibility(View.GONE);
    }

    void setHtmlBodyReady(boolean ready) {
        htmlBodyReady = ready;
    }

    static void showSenderMenu(MailComposeFragment fragment, DingtalkMenuAdapter adapter, List aliases,
            List popAddresses, List smtpAddresses) {
        int[] selectedIndex = {0};
        for (int i = 0; i < adapter.getCount(); i++) {
            if (TextUtils.equals(((DeleteMenuItem) adapter.getItem(i)).liveTimeStatistics,
                    fragment.selectedSenderAddress)) {
                selectedIndex[0] = i;
            }
        }
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(fragment.getContext());
        builder.setSingleChoiceItems(adapter, selectedIndex[0],
                new MailComposeFragment$39(fragment, selectedIndex, adapter, builder));
        builder.setOnDismissListener(new MailComposeFragment$40(fragment));
        fragment.senderArrowView.setText(R.string.icon_up);
        builder.show();
    }

    static void onOptionConfirmed(MailComposeFragment fragment) {
        AlimeiSDK.saveDraft(fragment.accountName, fragment.subjectView.getText().toString(),
                ((RichEditor) fragment.editor).getHtml(), new MailComposeFragment$48(fragment));
    }

    static void onSdkCallFinished(MailComposeFragment fragment) {
        if (!fragment.isFragmentDestroyed()) {
            fragment.getActivity().finish();
        }
    }

    /** Receivers of type 0 go to, 1 to cc, 2 to bcc. */
    static void fillReceivers(MailComposeFragment fragment, int type, List<AddressModel> receivers) {
        addAll(type == 1 ? fragment.ccPanel : type == 2 ? fragment.bccPanel : fragment.recipientsPanel, receivers,
                false);
    }

    static void fillChatContentRichEditor2(MailComposeFragment fragment, String subject, String content,
            List<Uri> localImages, List<SpaceDo> attachments, List<AttachmentModel> h5Attachments) {
        fillChatContentDefault(fragment, subject, content, localImages, attachments, h5Attachments);
    }

    static void fillChatContentDefault(MailComposeFragment fragment, String subject, String content,
            List<Uri> localImages, List<SpaceDo> attachments, List<AttachmentModel> h5Attachments) {
        if (TextUtils.isEmpty(fragment.subjectView.getText()) && !TextUtils.isEmpty(subject)) {
            fragment.subjectView.setText(subject);
        }
        ((RichEditor) fragment.editor).setHtml(content);
    }

    static void setToRecipients(MailComposeFragment fragment, List<AddressModel> addresses) {
        addAll(fragment.recipientsPanel, addresses, false);
    }

    /** Without the server's answer: a reply goes to the sender, a reply-all also to the others, less the account. */
    static void fillRecipientsLocally(MailComposeFragment fragment, ComposeTypeValue type, MailDetailModel mail) {
        if (mail == null || type == ComposeTypeValue.FORWARD || type == ComposeTypeValue.NEW) {
            return;
        }
        if (mail.from != null) {
            fragment.recipientsPanel.addAddress(mail.from, false);
        }
        if (type == ComposeTypeValue.REPLY_ALL) {
            List<AddressModel> others = new ArrayList<>();
            if (mail.to != null) {
                others.addAll(mail.to);
            }
            if (mail.cc != null) {
                others.addAll(mail.cc);
            }
            for (AddressModel address : others) {
                if (!TextUtils.equals(address.address, fragment.accountName)) {
                    fragment.ccPanel.addAddress(address, false);
                }
            }
        }
    }

    static void updateDetailContent(MailComposeFragment fragment, String html, String shownHtml) {
        fragment.quotedContentView.setText(
                shownHtml == null ? null : Html.fromHtml(shownHtml, Html.FROM_HTML_MODE_LEGACY));
    }

    static void scrollViewTo(ScrollView scrollView, int x, int y) {
        scrollView.smoothScrollTo(x, y);
    }
}
