/*
 * Keeps its own copy of the sessions, filled by setSessions, and binds each row of the platform
 * two-line list layout to one session.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.dingtalk.livebase.model.LiveSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the group live list: the live's title over its anchor.
 */
public final class LiveSessionListAdapter extends BaseAdapter {

    private final Context context;
    private final List<LiveSession> sessions = new ArrayList<>();

    public LiveSessionListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and refills the copy, so a null list empties the rows, then asks the list view to
     * redraw.
     */
    public void setSessions(List<LiveSession> list) {
        sessions.clear();
        if (list != null) {
            sessions.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public LiveSession getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow the row order rather than the session.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, since every row has the same two text views, which are
        // set below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        LiveSession session = sessions.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(session.title);
        ((TextView) view.findViewById(android.R.id.text2)).setText(session.anchorNick);
        return view;
    }
}
