/*
 * Lists org nodes as plain text rows that show each node's user nick, and reuses a recycled row
 * when it is a TextView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.model.OrgNodeItemObject;

import java.util.List;

/** The rows of the org-node browser: each member's nick. */
public final class UserBrowserAdapter extends BaseAdapter {
    private final Context context;
    private final List<OrgNodeItemObject> nodes;

    public UserBrowserAdapter(Context context, List<OrgNodeItemObject> nodes) {
        this.context = context;
        this.nodes = nodes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks getItem for a row.
        return nodes == null ? 0 : nodes.size();
    }

    @Override
    public OrgNodeItemObject getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = DisplayUtils.dpToPx(context, 16.0f);
        // The 16dp padding is set on each call, so reused and new rows look alike.
        row.setPadding(padding, padding, padding, padding);
        OrgNodeItemObject node = getItem(position);
        // A node without a profile shows an empty row rather than a nick left over in a reused
        // view.
        row.setText(node.userProfileObject == null ? "" : node.userProfileObject.nick);
        return row;
    }
}
