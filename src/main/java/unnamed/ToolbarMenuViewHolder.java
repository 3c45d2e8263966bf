/*
 * Holds the title and divider views of one toolbar menu row. A click passes the row's tag to the
 * listener only when the tag is a ToolbarItemObject and a listener is set at the time of the
 * click.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.base.shortcut.object.ToolbarItemObject;
import com.alibaba.android.dingtalkim.chat.toolbar.menu.OnMenuItemClickListener;

/**
 * A row of the chat toolbar's menu: a tap hands the row's item (its tag) to the click listener.
 */
public class ToolbarMenuViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView titleView;
    public final View dividerView;
    /**
     * Assigned after construction; the click handler reads it at each click, so a later change
     * takes effect without building the holder again.
     */
    public OnMenuItemClickListener clickListener;

    public ToolbarMenuViewHolder(View view) {
        super(view);
        rootView = view;
        titleView = view.findViewById(R.id.toolbar_menu_item_title);
        dividerView = view.findViewById(R.id.toolbar_menu_item_divider);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set on the clicked view elsewhere; a row without a ToolbarItemObject
                // tag, or with no listener yet, ignores the tap.
                if (clickListener != null && v.getTag() instanceof ToolbarItemObject) {
                    clickListener.onMenuItemClick((ToolbarItemObject) v.getTag());
                }
            }
        });
    }
}
