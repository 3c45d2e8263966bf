/*
 * Builds the user grid's cells as plain TextViews sized by layoutMode, and reuses a recycled cell
 * when it is one. The public fields are read at each getView, getCount or tap, so changes to them
 * show at the next redraw or tap.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.userkit.usermanager.UserManagerClickListener;
import com.alibaba.android.userkit.usermanager.model.BaseUserManagerModel;

import java.util.List;

/**
 * The user grid's cells: the add button shows "+", a user an empty cell; compact layout (mode 0) cells are 40dp,
 * others 60dp, outlined when asked. A tap goes to the click listener with the item and its position.
 */
public final class UserManagerAdapter extends BaseAdapter {
    private final Context context;
    public List<BaseUserManagerModel> items;
    public int headerCount;
    /**
     * The default of 1 gives 60dp cells, and only 0 gives 40dp.
     */
    public int layoutMode = 1;
    public boolean showOutline = true;
    public UserManagerClickListener clickListener;

    public UserManagerAdapter(Context context, List<BaseUserManagerModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BaseUserManagerModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each property is set on every call, because a reused cell keeps the size, text,
        // background and click handler of its last item.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int size = DisplayUtils.dpToPx(context, layoutMode == 0 ? 40.0f : 60.0f);
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        cell.setGravity(Gravity.CENTER);
        final BaseUserManagerModel model = getItem(position);
        cell.setText(model.clickType == BaseUserManagerModel.ClickType.AddButton ? "+" : "");
        // Resource 0 removes the outline when showOutline is false.
        cell.setBackgroundResource(showOutline ? R.drawable.bg_user_manager_outline : 0);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so it may be set after the cells exist;
                // with no listener, a tap does nothing.
                if (clickListener != null) {
                    clickListener.onItemClick(model, position);
                }
            }
        });
        return cell;
    }
}
