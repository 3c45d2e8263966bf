/*
 * Builds and fills the mail compose page. onViewCreated binds the views and seeds the sender menu
 * with the account, then fetches the account's own contact to add alias, POP and SMTP sender
 * addresses. fillFromArguments then uses the compose action to decide what to load: a new mail
 * from a chat fetches the conversation's receivers and turns the chat messages into subject and
 * body; a reply or reply-all asks the SDK for recipients and falls back to the original mail's
 * addresses; any non-new mail with a server id loads the original HTML body into the quoted view.
 * Results come back through small listener classes that hold the fragment, and most of them check
 * isFragmentDestroyed or the activity before touching views. Leaving can save a draft, and the
 * save callback then finishes the activity.
 */
package com.alibaba.alimei.mail.fragment;

import android.content.Context;
import android.content.DialogInterface;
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
import com.alibaba.alimei.contact.model.UserSelfContactModel;
import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.framework.perf.MonitorPriority;
import com.alibaba.alimei.idl.model.ReceiverListModel;
import com.alibaba.alimei.mail.utils.Chat2MailHelper;
import com.alibaba.alimei.mail.widget.RecipientsAddressPanel;
import com.alibaba.alimei.restfulapi.data.contact.PopAccounts;
import com.alibaba.alimei.restfulapi.data.contact.SmtpAccounts;
import com.alibaba.alimei.sdk.AlimeiSDK;
import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.alimei.sdk.model.AttachmentModel;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.alimei.sdk.model.ReplyMailModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.rpc.RequestCallback;
import com.alibaba.android.dingtalkbase.tools.DingtalkMenuAdapter;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCheckUtils;
import unnamed.ActivityUtils;
import unnamed.DeleteMenuItem;
import unnamed.MailAccountUtils;
import unnamed.MailAddressUtils;
import unnamed.MailLogger;
import unnamed.MailRpcManager;
import unnamed.PerfMonitor;
import unnamed.R;
import unnamed.StatisticsTracker;
import unnamed.StringUtils2;

/**
 * The mail compose page: sender (the account, its aliases and POP/SMTP addresses), recipients, subject and body.
 * Its arguments are the compose intent's extras and "compose_action" (the intent's action): a reply or forward takes
 * the mail of "server_id" (its recipients from the server, its body below a quoted bar), a mail from a chat takes the
 * conversation's receivers and the chat messages as content.
 */
public class MailComposeFragment extends DingtalkBaseFragment {
    /**
     * Key of the intent action string that ComposeTypeValue.of turns into a compose type;
     * fillFromArguments reads it first.
     */
    public static final String ARG_ACTION = "compose_action";

    /**
     * The kinds of compose that fillFromArguments branches on: NEW with a conversation loads chat
     * receivers and content, REPLY and REPLY_ALL load reply recipients, and every type but NEW
     * loads the quoted body when a server id is given.
     */
    public enum ComposeTypeValue {
        NEW, REPLY, REPLY_ALL, FORWARD;

        /**
         * Matches the whole action string exactly; null or any unknown action gives NEW, so a
         * missing "compose_action" argument starts a fresh mail. Example:
         * "com.alibaba.alimei.intent.action.REPLY_ALL" gives REPLY_ALL.
         */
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
        /**
         * Sender chosen in the menu, or null when the first menu entry (the account itself) is
         * chosen; SenderChoiceListener is the only writer.
         */
        AddressModel fromAddress;
    }

    /** The bar above the quoted mail: 0 loaded, 3 not loaded, 4 not loaded and cut. */
    static final class QuotedBar extends TextView {
        /**
         * Stays -1 until setQuotedBarStatus is first called, so the bar shows no text until the
         * body load succeeds or fails.
         */
        int status = -1;

        QuotedBar(Context context) {
            super(context);
        }

        /**
         * Stores the status and picks the text: 0 gives the loaded text, 4 the cut text, and any
         * other value, 3 included, the failed text.
         */
        void setQuotedBarStatus(int status) {
            this.status = status;
            setText(status == 0 ? R.string.mail_quoted_loaded
                    : status == 4 ? R.string.mail_quoted_cut : R.string.mail_quoted_failed);
        }
    }

    /**
     * Final and shared with SenderChoiceListener, which writes the chosen sender into it.
     */
    final ComposeModel composeModel = new ComposeModel();
    /**
     * From the "account_name" argument: the default sender, the first sender menu entry, the
     * account for every SDK call and the address left out of reply-all cc.
     */
    String accountName;
    /**
     * Address shown in senderView; showSenderMenu compares it with each menu item to decide which
     * one is checked.
     */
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
    /**
     * Created only for reply, reply-all or forward with a server id; it is passed to
     * ReplyRecipientsListener and receives the loaded HTML body in HtmlBodyLoadedTask.
     */
    MailDetailModel detailModel;
    /**
     * Set true by HtmlBodyLoadedTask once the quoted body is shown.
     */
    boolean htmlBodyReady;
    /**
     * Set in onDestroyView; callbacks that arrive later read it through isFragmentDestroyed and
     * skip view work.
     */
    private boolean destroyed;
    /**
     * aliases, popAddresses and smtpAddresses hold the addresses already added to senderAdapter,
     * one list per source. Both contact listeners share these lists, so the prefetch and every
     * later tap on the sender add each address only once.
     */
    private final List<String> aliases = new ArrayList<>();
    private final List<String> popAddresses = new ArrayList<>();
    private final List<String> smtpAddresses = new ArrayList<>();
    /**
     * Sender menu entries; entry 0 is the account, added in onViewCreated before any fetched
     * address.
     */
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
        // The quoted bar is built in code and placed inside the layout's frame.
        quotedBar = new QuotedBar(getContext());
        ((FrameLayout) view.findViewById(R.id.mail_compose_quoted_bar)).addView(quotedBar);

        ((RichEditor) editor).setCaretChangeListener(new CaretScrollListener(this, (RichEditor) editor));
        // Addresses reported by the to panel are added back into the same panel with notify false.
        recipientsPanel.setOnReciepientAddListener(new RecipientAddListener(this));
        senderView.setText(accountName);
        selectedSenderAddress = accountName;
        // Seeding the account as the first item makes index 0 mean "send as the account", which
        // SenderChoiceListener relies on when it clears fromAddress.
        senderAdapter = new DingtalkMenuAdapter(getContext());
        senderAdapter.addItem(new DeleteMenuItem(0, 0, accountName), false);
        // Prefetch so the menu already holds the extra addresses; SenderAddressesListener ignores
        // failure.
        AlimeiSDK.getUserSelfContact(accountName,
                new SenderAddressesListener(this, aliases, senderAdapter, popAddresses, smtpAddresses));
        // Each tap fetches again and shows the menu after success or failure; the shared lists
        // keep repeated fetches from duplicating entries.
        senderView.setOnClickListener(v -> AlimeiSDK.getUserSelfContact(accountName,
                new SenderMenuShowListener(this, aliases, senderAdapter, popAddresses, smtpAddresses)));
        // Runs last, after every view and the sender menu are ready.
        fillFromArguments();
    }

    private void fillFromArguments() {
        ComposeTypeValue type = ComposeTypeValue.of(arguments.getString(ARG_ACTION));
        String serverId = arguments.getString("server_id");
        String subject = arguments.getString("mail_subject");
        if (!TextUtils.isEmpty(subject)) {
            subjectView.setText(subject);
        }
        // "key_addresses" carries at most one address, which goes into the to panel.
        AddressModel address = arguments.getParcelable("key_addresses");
        if (address != null) {
            recipientsPanel.addAddress(address, false);
        }
        Conversation conversation = (Conversation) arguments.getSerializable("conversation");
        // Only a NEW mail with a conversation pulls chat receivers; ReceiverListCallback gets type
        // 0, so they land in the to panel. The same loading view is also hidden by
        // Chat2MailListener, so whichever of the two finishes first hides it.
        if (type == ComposeTypeValue.NEW && conversation != null) {
            showLoading(false);
            MailRpcManager.getInstance().getReceiverListModelFromServer(conversation.conversationId(),
                    new ReceiverListCallback(this, 0));
            // Unchecked cast; a missing list skips the chat content but still fetches receivers.
            List<Message> messages = (List<Message>) arguments.getSerializable("mail_message_list");
            if (messages != null) {
                Chat2MailHelper.convert(conversation, messages, new Chat2MailListener(this));
            }
        }
        // Reply, reply-all and forward need a server id; without one nothing is loaded and the
        // page stays empty.
        if (type != ComposeTypeValue.NEW && !TextUtils.isEmpty(serverId)) {
            detailModel = new MailDetailModel();
            detailModel.serverId = serverId;
            // Forward skips the recipient query, so it starts with no recipients apart from
            // "key_addresses".
            if (type != ComposeTypeValue.FORWARD) {
                showLoading(false);
                // The third argument is true only for REPLY_ALL.
                AlimeiSDK.queryReplyMail(accountName, serverId, type == ComposeTypeValue.REPLY_ALL,
                        new ReplyRecipientsListener(this, type, detailModel));
            }
            // Shown until HtmlBodyLoadedTask hides it.
            bodyLoadingView.setVisibility(View.VISIBLE);
            AlimeiSDK.loadMailHtmlBody(accountName, serverId, new HtmlBodyLoadListener(this));
        }
    }

    /** Asks whether to keep the mail as a draft before leaving. */
    public void confirmLeave() {
        // LeaveOptionListener acts only on item 0, which saves the draft and then finishes the
        // activity.
        new DDAppCompatAlertDialog.Builder(getContext())
                .setItems(new CharSequence[] {getString(R.string.mail_save_draft), getString(R.string.mail_discard)},
                        new LeaveOptionListener(this))
                .show();
    }

    @Override
    public void onDestroyView() {
        // Set before the base teardown, so callbacks that run during or after it see the page as
        // gone.
        destroyed = true;
        super.onDestroyView();
    }

    boolean isFragmentDestroyed() {
        // True after onDestroyView or whenever the fragment is not attached to an activity.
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

    /**
     * A null list is ignored; the addresses are added one by one in list order.
     */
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

    /**
     * Checks the last item whose liveTimeStatistics equals selectedSenderAddress, or item 0 when
     * none matches. Example: items [account, alias A, pop P] with P selected checks index 2. The
     * index lives in a one-element array so SenderChoiceListener can write the tapped index back.
     * The arrow shows up while the menu is open, and SenderMenuDismissListener turns it down
     * again.
     */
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
                new SenderChoiceListener(fragment, selectedIndex, adapter, builder));
        builder.setOnDismissListener(new SenderMenuDismissListener(fragment));
        fragment.senderArrowView.setText(R.string.icon_up);
        builder.show();
    }

    /**
     * Saves the current subject and editor HTML as a draft; SaveDraftListener finishes the
     * activity whether the save succeeds or fails.
     */
    static void onOptionConfirmed(MailComposeFragment fragment) {
        AlimeiSDK.saveDraft(fragment.accountName, fragment.subjectView.getText().toString(),
                ((RichEditor) fragment.editor).getHtml(), new SaveDraftListener(fragment));
    }

    static void onSdkCallFinished(MailComposeFragment fragment) {
        // Finishes only while attached, so getActivity is not null here.
        if (!fragment.isFragmentDestroyed()) {
            fragment.getActivity().finish();
        }
    }

    /** Receivers of type 0 go to, 1 to cc, 2 to bcc. */
    static void fillReceivers(MailComposeFragment fragment, int type, List<AddressModel> receivers) {
        // Example: ReceiverListCallback passes 0, so chat receivers go to the to panel; any type
        // other than 1 or 2 also goes there.
        addAll(type == 1 ? fragment.ccPanel : type == 2 ? fragment.bccPanel : fragment.recipientsPanel, receivers,
                false);
    }

    /**
     * The RichEditor2 path fills the page exactly as the default path does.
     */
    static void fillChatContentRichEditor2(MailComposeFragment fragment, String subject, String content,
            List<Uri> localImages, List<SpaceDo> attachments, List<AttachmentModel> h5Attachments) {
        fillChatContentDefault(fragment, subject, content, localImages, attachments, h5Attachments);
    }

    static void fillChatContentDefault(MailComposeFragment fragment, String subject, String content,
            List<Uri> localImages, List<SpaceDo> attachments, List<AttachmentModel> h5Attachments) {
        // A subject from the "mail_subject" argument is kept; the chat subject is used only when
        // the field is still empty.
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
        // Nothing to fill for a forward, a new mail or a missing mail.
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
        // The shown HTML is parsed in legacy mode; null clears the quoted view.
        fragment.quotedContentView.setText(
                shownHtml == null ? null : Html.fromHtml(shownHtml, Html.FROM_HTML_MODE_LEGACY));
    }

    static void scrollViewTo(ScrollView scrollView, int x, int y) {
        scrollView.smoothScrollTo(x, y);
    }

    /**
     * Bridges the to panel's add event back into addAddress.
     */
    static final class RecipientAddListener implements RecipientsAddressPanel.OnReciepientAddListener {
        final MailComposeFragment fragment;

        RecipientAddListener(MailComposeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void OnReciepientAdd(AddressModel data) {
            fragment.recipientsPanel.addAddress(data, false);
        }
    }

    /**
     * Turns each caret move in the editor into a scroll of the page's ScrollView.
     */
    static final class CaretScrollListener implements RichEditor.CaretChangeListener {
        final MailComposeFragment fragment;
        final RichEditor editor;

        CaretScrollListener(MailComposeFragment fragment, RichEditor editor) {
            this.fragment = fragment;
            this.editor = editor;
        }

        @Override
        public final void onCaretYChanged(int y) {
            // The scroll runs 20 ms later on the editor's queue instead of inside the callback;
            // every caret move posts its own task.
            editor.postDelayed(new ScrollToCaretTask(this, y), 20L);
        }
    }

    /**
     * Keeps the caret inside the visible part of the scroll view, with a 20 dp gap at the bottom
     * and a 2 dp gap at the top.
     */
    static final class ScrollToCaretTask implements Runnable {
        final CaretScrollListener listener;
        final int caretY;

        ScrollToCaretTask(CaretScrollListener listener, int caretY) {
            this.listener = listener;
            this.caretY = caretY;
        }

        @Override
        public final void run() {
            // Does nothing if the activity is no longer usable or the editor has lost focus, since
            // the task can run after either change.
            if (ActivityCheckUtils.isInvalid(listener.fragment.getActivity())) {
                return;
            }

            if (!listener.editor.hasFocus()) {
                return;
            }

            int scrollHeight = listener.fragment.scrollView.getHeight();
            int scrolledY = listener.fragment.scrollView.getScrollY();

            // caret position inside the scroll content
            int y =
                    (int) (listener.editor.getY() + ActivityUtils.dpToPxInt(listener.fragment.getActivity(), caretY));
            // Example at density 2: editor y 300 and caretY 100 give y 500; threshold 40, margin
            // 4, and editorTop is the editor top minus 144.
            int thresholdHeight = ActivityUtils.dpToPx(listener.fragment.getActivity(), 20.0F);
            int topDefaultMargin = ActivityUtils.dpToPx(listener.fragment.getActivity(), 2.0F);
            int editorTop = ((View) listener.fragment.editor).getTop() - ActivityUtils.dpToPx(listener.fragment.getContext(), 72.0F);

            // Example: height 400 and scrollY 0 give 400 < 540, so it scrolls to 500 - 400 + 40 =
            // 140, which puts the caret 40 px above the bottom.
            if (scrolledY + scrollHeight < y + thresholdHeight) { // caret below the visible area
                int scrollY = y - scrollHeight + thresholdHeight;
                // Clamped at 0 when the caret is near the top of the content.
                if (scrollY < 0) {
                    scrollY = 0;
                }
                MailComposeFragment.scrollViewTo(listener.fragment.scrollView, listener.fragment.scrollView.getScrollX(), scrollY);

            } else if (scrolledY > y) { // caret above the visible area
                // Example: scrollY 600 > 500, so it scrolls to 496, leaving the caret 4 px below
                // the top.
                MailComposeFragment.scrollViewTo(listener.fragment.scrollView, listener.fragment.scrollView.getScrollX(), y - topDefaultMargin);
            } else if (scrolledY < editorTop) {
                // With the caret visible but the page scrolled above editorTop, it scrolls down to
                // editorTop, leaving 72 dp of content above the editor.
                MailComposeFragment.scrollViewTo(listener.fragment.scrollView, listener.fragment.scrollView.getScrollX(), editorTop);
            }
        }
    }

    /**
     * Handles a tap in the sender menu; it shares the selectedIndex array that showSenderMenu
     * created.
     */
    static final class SenderChoiceListener implements DialogInterface.OnClickListener {
        final MailComposeFragment fragment;
        final int[] selectedIndex;
        final DingtalkMenuAdapter adapter;
        final DDAppCompatAlertDialog.Builder builder;

        SenderChoiceListener(MailComposeFragment fragment, int[] selectedIndex, DingtalkMenuAdapter adapter,
                DDAppCompatAlertDialog.Builder builder) {
            this.fragment = fragment;
            this.selectedIndex = selectedIndex;
            this.adapter = adapter;
            this.builder = builder;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (fragment.isFragmentDestroyed()) {
                return;
            }
            selectedIndex[0] = which;
            // The sender changes only when the adapter has an item at the tapped index.
            if (adapter.getItem(selectedIndex[0]) != null) {
                final String enterSendEmail = ((DeleteMenuItem) adapter.getItem(selectedIndex[0])).liveTimeStatistics;
                fragment.senderView.setText(enterSendEmail);
                // Index 0 is the account seeded in onViewCreated, so fromAddress goes back to
                // null; any other entry becomes an explicit sender.
                if (selectedIndex[0] != 0) {
                    fragment.composeModel.fromAddress = new AddressModel(enterSendEmail);
                } else {
                    fragment.composeModel.fromAddress = null;
                }
                fragment.selectedSenderAddress = enterSendEmail;
                fragment.onSenderChanged();
            }
            // Tracked on every tap, even when no item matched.
            StatisticsTracker.trackEvent("mail_duoyu_DefaultSender");
            builder.dismiss();
        }
    }

    static final class SenderMenuDismissListener implements DialogInterface.OnDismissListener {
        final MailComposeFragment fragment;

        SenderMenuDismissListener(MailComposeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            if (fragment.isFragmentDestroyed()) {
                return;
            }
            // Turns the arrow back down, undoing the icon_up set in showSenderMenu.
            fragment.senderArrowView.setText(R.string.icon_down);
        }
    }

    /**
     * Merges the fetched sender addresses into the adapter and the shared lists, then opens the
     * menu. On failure it opens the menu with the entries it already has.
     */
    static final class SenderMenuShowListener implements SDKListener<UserSelfContactModel> {
        final MailComposeFragment fragment;
        final List aliases;
        final DingtalkMenuAdapter adapter;
        final List popAddresses;
        final List smtpAddresses;

        SenderMenuShowListener(MailComposeFragment fragment, List aliases, DingtalkMenuAdapter adapter, List popAddresses,
                List smtpAddresses) {
            this.fragment = fragment;
            this.aliases = aliases;
            this.adapter = adapter;
            this.popAddresses = popAddresses;
            this.smtpAddresses = smtpAddresses;
        }

        @Override
        public final void onSuccess(UserSelfContactModel result) {
            if (fragment.isFragmentDestroyed()) {
                return;
            }
            // Aliases are added only for accounts that MailAccountUtils does not treat as
            // external.
            if (!MailAccountUtils.isExternalAccount(fragment.accountName) && result != null && result.aliases != null && result.aliases.size() > 0) {
                for (String alias : result.aliases) {
                    if (alias != null && !aliases.contains(alias)) {
                        aliases.add(alias);
                        adapter.addItem(new DeleteMenuItem(alias.hashCode(), 0, alias), true);
                    }
                }
            }
            // SMTP accounts are read only when the POP list is null or empty. Example: 2 POP and 1
            // SMTP account add just the 2 POP addresses.
            if (result != null && result.popAccounts != null && result.popAccounts.size() > 0) {
                for (PopAccounts tempAccount : result.popAccounts) {
                    // Null entries are skipped, and an address already in popAddresses is not
                    // added again.
                    if (tempAccount != null && !popAddresses.contains(tempAccount.getPopAccount())) {
                        adapter.addItem(new DeleteMenuItem(tempAccount.getPopAccount().hashCode(), 0, tempAccount.getPopAccount()), true);
                        popAddresses.add(tempAccount.getPopAccount());
                    }
                }
            } else if (result != null && result.smtpAccounts != null && result.smtpAccounts.size() > 0) {
                for (SmtpAccounts smptAccounts : result.smtpAccounts) {
                    if (smptAccounts != null && !smtpAddresses.contains(smptAccounts.getSmtpAccounts())) {
                        adapter.addItem(new DeleteMenuItem(smptAccounts.getSmtpAccounts().hashCode(), 0, smptAccounts.getSmtpAccounts()), true);
                        smtpAddresses.add(smptAccounts.getSmtpAccounts());
                    }
                }
            }
            MailComposeFragment.showSenderMenu(fragment, adapter, aliases, popAddresses, smtpAddresses);
        }

        @Override
        public final void onException(AlimeiSdkException exp) {
            MailComposeFragment.showSenderMenu(fragment, adapter, aliases, popAddresses, smtpAddresses);
        }
    }

    /**
     * Same merge as SenderMenuShowListener without opening the menu; it fills the adapter ahead of
     * the first tap.
     */
    static final class SenderAddressesListener implements SDKListener<UserSelfContactModel> {
        final MailComposeFragment fragment;
        final List aliases;
        final DingtalkMenuAdapter adapter;
        final List popAddresses;
        final List smtpAddresses;

        SenderAddressesListener(MailComposeFragment fragment, List aliases, DingtalkMenuAdapter adapter, List popAddresses,
                List smtpAddresses) {
            this.fragment = fragment;
            this.aliases = aliases;
            this.adapter = adapter;
            this.popAddresses = popAddresses;
            this.smtpAddresses = smtpAddresses;
        }

        @Override
        public final void onSuccess(UserSelfContactModel result) {
            if (fragment.isFragmentDestroyed()) {
                return;
            }
            if (!MailAccountUtils.isExternalAccount(fragment.accountName) && result != null && result.aliases != null && result.aliases.size() > 0) {
                for (String alias : result.aliases) {
                    if (alias != null && !aliases.contains(alias)) {
                        adapter.addItem(new DeleteMenuItem(alias.hashCode(), 0, alias), true);
                        aliases.add(alias);
                    }
                }
            }
            if (result != null && result.popAccounts != null && result.popAccounts.size() > 0) {
                for (PopAccounts tempAccount : result.popAccounts) {
                    if (tempAccount != null && !popAddresses.contains(tempAccount.getPopAccount())) {
                        adapter.addItem(new DeleteMenuItem(tempAccount.getPopAccount().hashCode(), 0, tempAccount.getPopAccount()), true);
                        popAddresses.add(tempAccount.getPopAccount());
                    }
                }
            } else if (result != null && result.smtpAccounts != null && result.smtpAccounts.size() > 0) {
                for (SmtpAccounts smptAccounts : result.smtpAccounts) {
                    if (smptAccounts != null && !smtpAddresses.contains(smptAccounts.getSmtpAccounts())) {
                        adapter.addItem(new DeleteMenuItem(smptAccounts.getSmtpAccounts().hashCode(), 0, smptAccounts.getSmtpAccounts()), true);
                        smtpAddresses.add(smptAccounts.getSmtpAccounts());
                    }
                }
            }
        }

        /**
         * A failed prefetch leaves the menu with the account only, until a tap fetches again.
         */
        @Override
        public final void onException(AlimeiSdkException exp) {
        }
    }

    /**
     * Handles the leave dialog; any index other than 0 is ignored.
     */
    static final class LeaveOptionListener implements DialogInterface.OnClickListener {
        final MailComposeFragment fragment;

        LeaveOptionListener(MailComposeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (which == 0) {
                MailComposeFragment.onOptionConfirmed(fragment);
            }
        }
    }

    /**
     * Puts receivers fetched from the server into the panel that type selects through
     * fillReceivers.
     */
    static final class ReceiverListCallback extends RequestCallback {
    	final MailComposeFragment fragment;
    	final int type;

    	ReceiverListCallback(MailComposeFragment fragment, int type) {
    		this.fragment = fragment;
    		this.type = type;
    	}

    	@Override
    	public final void onLoadSuccess(Object result) {
    		ReceiverListModel data = (ReceiverListModel) result;
    		// dismissLoading runs first and doubles as the liveness check; null or empty receivers
    		// leave every panel unchanged.
    		if (!fragment.dismissLoading() || data == null || data.receivers == null || data.receivers.size() <= 0) {
    			return;
    		}
    		MailComposeFragment.fillReceivers(fragment, this.type, data.receivers);
    	}

    	@Override
    	public final void onException(String errorCode, String errorMessage, Throwable tr) {
    		// Hides the loading, then logs only when a throwable came with the error.
    		if (!fragment.dismissLoading())
    			return;
    		if (tr != null)
    			MailLogger.logRpcError("getReceiverListModelFromServer", errorCode, errorMessage, tr);
    	}
    }

    /**
     * Both outcomes end the same way, with the activity finished when the page is still attached.
     */
    static final class SaveDraftListener implements SDKListener<Void> {
        final MailComposeFragment fragment;

        SaveDraftListener(MailComposeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onException(AlimeiSdkException exp) {
            MailComposeFragment.onSdkCallFinished(fragment);
        }

        @Override
        public final void onSuccess(Void result) {
            MailComposeFragment.onSdkCallFinished(fragment);
        }
    }

    /**
     * Receives the chat-to-mail conversion started in fillFromArguments.
     */
    static final class Chat2MailListener implements Chat2MailHelper.Chat2MailHelperListener {
        final MailComposeFragment fragment;

        Chat2MailListener(MailComposeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onStart() {
            // Shows the same loading view that fillFromArguments already showed.
            fragment.showLoading(false);
        }

        @Override
        public final void onSuccess(String subject, String content, List<Uri> localImages, List<SpaceDo> attachments, List<AttachmentModel> h5Attachments) {
            // Picks the fill path by the editor's class; both paths set the HTML and fill the
            // subject only when it is empty.
            if (fragment.editor instanceof RichEditor2) {
                MailComposeFragment.fillChatContentRichEditor2(fragment, subject, content, localImages, attachments, h5Attachments);
            } else {
                MailComposeFragment.fillChatContentDefault(fragment, subject, content, localImages, attachments, h5Attachments);
            }
            fragment.dismissLoading();
        }
    }

    /**
     * Fills recipients for reply and reply-all from the server's answer, and falls back to
     * fillRecipientsLocally with the stored mail when no data comes back or the call fails.
     */
    static final class ReplyRecipientsListener implements ApiEventListener<ReplyMailModel> {
        final MailComposeFragment fragment;
        final MailComposeFragment.ComposeTypeValue composeType;
        final MailDetailModel mailDetail;

        ReplyRecipientsListener(MailComposeFragment fragment, MailComposeFragment.ComposeTypeValue composeType,
                MailDetailModel mailDetail) {
            this.fragment = fragment;
            this.composeType = composeType;
            this.mailDetail = mailDetail;
        }

        @Override
        public final void onDataReceived(ReplyMailModel data) {
            // Returns without hiding the loading when the activity is no longer usable.
            if (ActivityCheckUtils.isInvalid(fragment.getActivity())) {
                return;
            }
            fragment.dismissLoading();
            if (data != null) {
                // The server's lists go to to, cc and bcc, in that order, with notify false.
                MailComposeFragment.setToRecipients(fragment, data.getTo());
                fragment.addCcRecipients(data.getCc(), false, false);
                fragment.addBccRecipients(data.getBcc(), false, false);
            } else {
                MailComposeFragment.fillRecipientsLocally(fragment, composeType, mailDetail);
            }
        }

        @Override
        public final void onException(String code, String msg) {
            if (ActivityCheckUtils.isInvalid(fragment.getActivity()))
                return;
            fragment.dismissLoading();
            MailComposeFragment.fillRecipientsLocally(fragment, composeType, mailDetail);
        }

        /**
         * Progress updates are ignored; only the final data or error is used.
         */
        @Override
        public final void onProgress(ReplyMailModel data, int progress) {
        }
    }

    /**
     * Receives the original mail's HTML body and hands view work to the UI thread through
     * runOnUiThread.
     */
    static final class HtmlBodyLoadListener implements SDKListener<String> {
        final MailComposeFragment fragment;

        HtmlBodyLoadListener(MailComposeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onSuccess(final String html) {
            // Only for the log: null or empty HTML gives hasData false and size 0; otherwise size
            // is the byte count in the platform default charset, so "abc" gives 3.
            boolean hasData = !TextUtils.isEmpty(html);
            long serverSize = 0;
            if (!TextUtils.isEmpty(html)) {
                final byte[] bs = html.getBytes();
                serverSize = bs.length;
            }
            MailLogger.info("MailComposeFragment",
                    StringUtils2.concat(new String[]{"loadMailHtmlBodyFromServer success, hasData: ", String.valueOf(hasData), ", html body from server size: ", String.valueOf(serverSize)}));
            // Logged even for a page that is gone; view work is skipped when it is destroyed, has
            // no activity or is detached.
            if (this.fragment.isFragmentDestroyed()) {
                return;
            }
            if (this.fragment.getActivity() == null || !this.fragment.isAdded()) {
                return;
            }
            this.fragment.getActivity().runOnUiThread(new HtmlBodyLoadedTask(this, html));
        }

        @Override
        public final void onException(AlimeiSdkException exp) {
            // The failure is reported and logged before the destroyed check, so it is recorded
            // even after the page has left.
            PerfMonitor.reportFailure(MonitorPriority.High, "CMail", "mail.maildetail.appear");
            MailLogger.error("MailComposeFragment", exp);
            if (this.fragment.isFragmentDestroyed()) {
                return;
            }
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().runOnUiThread(new HtmlBodyFailedTask(this));
            }
        }
    }

    /**
     * Marks the quoted bar as failed on the UI thread: status 4 when
     * MailAddressUtils.needsCutQuote holds for the account, otherwise 3.
     */
    static final class HtmlBodyFailedTask implements Runnable {
        final HtmlBodyLoadListener listener;

        HtmlBodyFailedTask(HtmlBodyLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public final void run() {
            // Skipped when the bar is missing or the account name is empty.
            if (listener.fragment.quotedBar != null && !TextUtils.isEmpty(listener.fragment.accountName)) {
                listener.fragment.quotedBar.setQuotedBarStatus(MailAddressUtils.needsCutQuote(listener.fragment.accountName) ? 4 : 3);
            }
        }
    }

    /**
     * Shows the loaded body on the UI thread; empty HTML still counts as loaded.
     */
    static final class HtmlBodyLoadedTask implements Runnable {
        final HtmlBodyLoadListener listener;
        final String html;

        HtmlBodyLoadedTask(HtmlBodyLoadListener listener, String html) {
            this.listener = listener;
            this.html = html;
        }

        @Override
        public final void run() {
            // detailModel is null for a NEW mail, so the body is then stored only in the view.
            if (listener.fragment.detailModel != null) {
                listener.fragment.detailModel.htmlContent = this.html;
                listener.fragment.detailModel.hasMailHtmlBodyLoaded = true;
            }
            // Hides the body loading, shows the HTML, marks the body ready and sets the bar to
            // loaded, in that order.
            listener.fragment.hideBodyLoading();
            MailComposeFragment.updateDetailContent(listener.fragment, this.html, this.html);
            listener.fragment.setHtmlBodyReady(true);
            if (listener.fragment.quotedBar != null) {
                listener.fragment.quotedBar.setQuotedBarStatus(0);
            }
        }
    }
}
