/*
 * Reads its mode and the forwarded message's ids from the intent. It builds its page in code, with
 * a search box above a hidden recent block and a hidden list. It then asks the IM engine's
 * ConversationService for the conversations. prepareConversationData turns them into display
 * objects and passes the list, an id map, the first five as recent and the single chats' peer uids
 * on to the UI thread. Search text narrows allConversations into conversationList, and taps end in
 * onItemClick.
 */
package com.alibaba.android.dingtalkim.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.IMBaseActivity;
import com.alibaba.android.dingtalkim.adapters.ForwardConversationAdapter;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.base.model.MessageRecipientDataObject;
import com.alibaba.android.dingtalkim.forward.BaseForwardHandler;
import com.alibaba.android.dingtalkim.forward.ForwardUtils;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.models.DialogParamsObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AvLog;
import unnamed.ImFeatureFlags;
import unnamed.R;

/**
 * The forward picker: lists the IM engine's conversations (and the recent ones) to choose where a message goes.
 * A chosen conversation receives the message through the forward handler handed in (extra
 * "intent_key_message_forward_handler"); without one, the choice goes back to the chat that asked (its local broadcast
 * "com.workapp.conversation.FORWARD", or the confirm dialog's action). In multiple-send mode a tap chooses or unchooses.
 */
public class MsgForwardActivity extends IMBaseActivity implements AdapterView.OnItemClickListener {

    static final String LOG_TAG = "MsgForwardActivity";
    static final String ACTION_FORWARD = "com.workapp.conversation.FORWARD";
    /**
     * The recent group takes the first five displayable conversations, in the order the service
     * returns them.
     */
    private static final int RECENT_COUNT = 5;

    /** The preset recipients of multiple-send mode. */
    static final class RecipientHolder {
        /**
         * Null when the intent has no "conversation" extra, and both readers of it check for null
         * or empty first.
         */
        private ArrayList<MessageRecipientDataObject> recipientList;

        ArrayList<MessageRecipientDataObject> getRecipientList() {
            return recipientList;
        }

        void setRecipientList(ArrayList<MessageRecipientDataObject> recipientList) {
            this.recipientList = recipientList;
        }
    }

    /**
     * filter returns early while this is null.
     */
    ForwardConversationAdapter conversationAdapter;
    ForwardConversationAdapter recentAdapter;
    /**
     * The search result: filter rebuilds it from allConversations and then notifies
     * conversationAdapter.
     */
    final ArrayList<DingtalkConversation> conversationList = new ArrayList<DingtalkConversation>();
    final ArrayList<DingtalkConversation> recentList = new ArrayList<DingtalkConversation>();
    /** All conversations, which the search narrows into conversationList. */
    private final ArrayList<DingtalkConversation> allConversations = new ArrayList<DingtalkConversation>();
    ListView listView;
    ListView recentListView;
    View recentContainer;
    View headerView;
    View extraHeaderView;
    boolean showExtraHeader;
    boolean hasRecentList;
    /**
     * Multiple-send choices keyed by conversation id; a second tap on the same id removes it.
     */
    final HashMap<String, DingtalkConversation> selectedMap = new HashMap<String, DingtalkConversation>();
    boolean isMultipleSend;
    final RecipientHolder recipientHolder = new RecipientHolder();
    BaseForwardHandler forwardHandler;
    Object nameCardObject;
    boolean isFromMail;
    boolean isFromPicker;
    String forwardSource;
    boolean isFromShare;
    boolean isShareAction;
    int shareType;
    String messageId;
    long menuSeed;
    int imForwardMode;
    /**
     * Zero, the value when the extra is missing, or any negative value puts no cap on the number
     * of choices.
     */
    int countLimit;
    int chooseMode;
    DialogParamsObject dialogParams;
    SearchView searchView;
    SearchView.OnQueryTextListener queryTextListener;
    boolean isDestroyed;
    /**
     * A main-looper handler, so posts to it run on the UI thread; onDestroy removes whatever is
     * still pending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        messageId = intent.getStringExtra("message_id");
        menuSeed = intent.getLongExtra("intent_key_menu_seed", 0L);
        imForwardMode = intent.getIntExtra("intent_key_im_forward_mode", 0);
        countLimit = intent.getIntExtra("count_limit", 0);
        chooseMode = intent.getIntExtra("choose_mode", 0);
        isMultipleSend = intent.getBooleanExtra("intent_key_message_multiple_send", false);
        // Null when the extra is absent, which sends taps to the dialog or broadcast path instead.
        forwardHandler = (BaseForwardHandler) intent.getSerializableExtra("intent_key_message_forward_handler");
        dialogParams = (DialogParamsObject) intent.getSerializableExtra("intent_key_dialog_params");
        recipientHolder.setRecipientList(intent.<MessageRecipientDataObject>getParcelableArrayListExtra("conversation"));
        hasRecentList = ImFeatureFlags.isForwardPageAddRecentForwardEnabled();
        setTitle(R.string.forward_choose_chat);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchView = new SearchView(this);
        searchView.setQueryHint(getString(R.string.forward_search_hint));
        root.addView(searchView);
        LinearLayout recent = new LinearLayout(this);
        recent.setOrientation(LinearLayout.VERTICAL);
        recent.addView(label(R.string.forward_recent_chats));
        recentListView = new ListView(this);
        recent.addView(recentListView);
        // Both lists start hidden, so at first the page shows only the search box.
        recent.setVisibility(View.GONE);
        recentContainer = recent;
        root.addView(recentContainer);
        listView = new ListView(this);
        listView.setVisibility(View.GONE);
        // A height of zero with weight 1 gives the list all the room left below the search box and
        // the recent block.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        headerView = label(R.string.forward_choose_chat);

        // Each change of the text filters the list again; returning false from submit leaves the
        // SearchView's default submit handling in place.
        queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return true;
            }
        };
        // The post runs MsgForwardActivity$23 after onCreate returns; if the activity is destroyed
        // first, onDestroy removes it.
        handler.post(new MsgForwardActivity$23(this));

        ConversationService service = IMEngine.getIMService(ConversationService.class);
        // Without the service no conversations load, and the preset recipients of multiple-send
        // mode are not looked up either.
        if (service == null) {
            AvLog.log("im", LOG_TAG, "forward without IM engine");
            return;
        }
        // Preset recipients are looked up only in multiple-send mode.
        if (isMultipleSend) {
            setMultipleMode(service);
        }
        service.listConversations(new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                prepareConversationData(conversations);
            }

            @Override
            public void onException(String code, String reason) {
                AvLog.log("im", LOG_TAG, "forward list conversations fail " + code + " " + reason);
            }
        }, 0, Integer.MAX_VALUE);
    }

    private TextView label(int text) {
        TextView label = new TextView(this);
        label.setText(text);
        return label;
    }

    /** The preset recipients' conversations become the chosen ones once their users are known. */
    private void setMultipleMode(ConversationService service) {
        ArrayList<MessageRecipientDataObject> preset = recipientHolder.getRecipientList();
        // With no preset recipients there is nothing to look up and no request is made.
        if (preset == null || preset.isEmpty()) {
            return;
        }
        List<String> cids = new ArrayList<String>();
        // Ids are collected in the preset order, with any repeats kept; MsgForwardActivity$2 gets
        // the conversations the service finds.
        for (MessageRecipientDataObject recipient : preset) {
            cids.add(recipient.cid);
        }
        service.getConversations(new MsgForwardActivity$2(this), cids);
    }

    /** Splits the conversations into the list, the recent ones and the single chats whose avatars are fetched. */
    private void prepareConversationData(List<Conversation> conversations) {
        ArrayList<DingtalkConversation> list = new ArrayList<DingtalkConversation>();
        HashMap<String, DingtalkConversation> map = new HashMap<String, DingtalkConversation>();
        ArrayList<DingtalkConversation> recent = new ArrayList<DingtalkConversation>();
        HashMap<String, DingtalkConversation> userMap = new HashMap<String, DingtalkConversation>();
        ArrayList<Long> uids = new ArrayList<Long>();
        for (Conversation conversation : conversations) {
            DingtalkConversation display = DingtalkConversation.castToDisplay(conversation);
            // A conversation that castToDisplay rejects is left out of everything: the list, the
            // recent group, the id map and search.
            if (display == null) {
                continue;
            }
            String cid = conversation.conversationId();
            list.add(display);
            // For a repeated id the map holds the later display object, while the list keeps both
            // entries.
            map.put(cid, display);
            // Example: with eight conversations where the second cannot be displayed, recent gets
            // the first, third, fourth, fifth and sixth.
            if (recent.size() < RECENT_COUNT) {
                recent.add(display);
            }
            // For single chats, addPeerUids appends the peer uids taken from the id, and userMap
            // links the id to its display object.
            if (ConversationUtils.isSingleChat(cid)) {
                userMap.put(cid, display);
                ConversationUtils.addPeerUids(cid, uids);
            }
        }
        // The search source is replaced rather than added to, so loading again does not repeat
        // rows in search results.
        allConversations.clear();
        allConversations.addAll(list);
        applyConversationData(this, list, map, recent, userMap, uids);
    }

    static void applyConversationData(MsgForwardActivity activity, ArrayList list, HashMap map, ArrayList recent, HashMap userMap, ArrayList uids) {
        // runOnUiThread runs MsgForwardActivity$4 at once when already on the UI thread, and
        // otherwise posts it there.
        activity.runOnUiThread(new MsgForwardActivity$4(activity, list, map, recent, uids, userMap));
    }

    /** The preset recipients are chosen in the list. */
    static void selectPresetRecipients(MsgForwardActivity activity) {
        ArrayList<MessageRecipientDataObject> recipients = activity.recipientHolder.getRecipientList();
        if (recipients != null && !recipients.isEmpty()) {
            // Expects conversationAdapter to be set already, since only the recipient list is
            // checked here.
            activity.conversationAdapter.setRecipients(ForwardUtils.buildRecipients(recipients));
        }
    }

    private void filter(String query) {
        if (conversationAdapter == null) {
            return;
        }
        // Example: the query "ab" keeps titles containing "ab", with case counting; an empty or
        // null query restores every conversation, and a null title matches only that case.
        conversationList.clear();
        for (DingtalkConversation conversation : allConversations) {
            String title = conversation.conversation.title();
            if (TextUtils.isEmpty(query) || (title != null && title.contains(query))) {
                conversationList.add(conversation);
            }
        }
        conversationAdapter.notifyDataSetChanged();
    }

    int getChooseMode() {
        return chooseMode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A header row, or any other item that is not a DingtalkConversation, is ignored.
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof DingtalkConversation)) {
            return;
        }
        DingtalkConversation conversation = (DingtalkConversation) item;
        String cid = conversation.conversationId();
        if (isMultipleSend) {
            // remove both tests and unchooses in one step. Example with countLimit 2 and A and B
            // chosen: tapping A unchooses it, while tapping C adds nothing because 2 is not less
            // than 2.
            if (selectedMap.remove(cid) == null && (countLimit <= 0 || selectedMap.size() < countLimit)) {
                selectedMap.put(cid, conversation);
            }
            // In this mode a tap only changes the marks; nothing is forwarded.
            conversationAdapter.notifyDataSetChanged();
            return;
        }
        if (forwardHandler != null) {
            // The handler forwards into the tapped conversation, and MsgForwardActivity$22 gets
            // the raw conversation and its id for the outcome.
            forwardHandler.share2SingleConversation(this, conversation, new MsgForwardActivity$22(this, conversation.conversation, cid));
            return;
        }
        // The extras carry the message id, the menu seed and the forward mode read in onCreate
        // back to the chat that asked, together with the chosen conversation id.
        Intent extras = new Intent();
        extras.putExtra("conversation_id", cid);
        extras.putExtra("message_id", messageId);
        extras.putExtra("intent_key_menu_seed", menuSeed);
        extras.putExtra("intent_key_im_forward_mode", imForwardMode);
        if (dialogParams != null) {
            // Confirming runs MsgForwardActivity$26 and cancelling with back or an outside tap
            // runs MsgForwardActivity$25, both with the extras; the negative button only
            // dismisses, which does not fire the cancel listener.
            new AlertDialog.Builder(this)
                    .setTitle(dialogParams.title)
                    .setMessage(dialogParams.message)
                    .setPositiveButton(R.string.forward_confirm, new MsgForwardActivity$26(this, dialogParams, extras))
                    .setNegativeButton(R.string.cancel, null)
                    .setOnCancelListener(new MsgForwardActivity$25(this, dialogParams, extras))
                    .show();
            return;
        }
        Intent forward = new Intent(ACTION_FORWARD);
        forward.putExtras(extras);
        // LocalBroadcastManager delivers only to receivers registered inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(forward);
        finishForward();
    }

    void finishForward() {
        // The result carries no data intent, so a caller using startActivityForResult receives
        // only the result code.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        // Pending posts are cleared before super.onDestroy, so MsgForwardActivity$23 cannot run on
        // a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
