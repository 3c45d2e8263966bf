/*
 * Lists the forward picker's conversations as CheckedTextView rows showing each title. Chosen
 * conversations live in selectedMap keyed by conversation id; setRecipients adds to it by looking
 * ids up in the optional conversation map. A row shows a check only while multiple-send mode is on
 * and its id is in selectedMap. Both setters call notifyDataSetChanged so visible rows redraw.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The conversations of the forward picker, one row each with its title; in multiple-send mode a row shows whether it is chosen. */
public class ForwardConversationAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<DingtalkConversation> conversations;
    /** The picker's conversations by id. */
    private final Map<String, DingtalkConversation> conversationMap;
    /** The chosen conversations by id. */
    public HashMap<String, DingtalkConversation> selectedMap = new HashMap<String, DingtalkConversation>();
    /**
     * Off by default; while off, every row shows unchecked though selectedMap keeps its entries.
     */
    private boolean multipleSend;

    public ForwardConversationAdapter(Activity activity, List<DingtalkConversation> conversations) {
        // With no map, setRecipients can choose nothing.
        this(activity, conversations, null);
    }

    public ForwardConversationAdapter(Activity activity, List<DingtalkConversation> conversations, Map<String, DingtalkConversation> conversationMap) {
        this.activity = activity;
        this.conversations = conversations;
        this.conversationMap = conversationMap;
    }

    public void setMultipleSend(boolean multipleSend) {
        this.multipleSend = multipleSend;
        notifyDataSetChanged();
    }

    /** The conversations with these ids are chosen. */
    public void setRecipients(Set<String> cids) {
        // Only adds: earlier choices stay, ids absent from the map are skipped, and a repeated id
        // overwrites the same entry. cids must be non-null when a map is present.
        if (conversationMap != null) {
            for (String cid : cids) {
                DingtalkConversation conversation = conversationMap.get(cid);
                if (conversation != null) {
                    selectedMap.put(cid, conversation);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public DingtalkConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a conversation if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a CheckedTextView; otherwise a new one is made.
        CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(activity);
        DingtalkConversation conversation = conversations.get(position);
        row.setText(conversation.conversation.title());
        row.setChecked(multipleSend && selectedMap.containsKey(conversation.conversationId()));
        return row;
    }
}
