/*
 * Feeds a RecyclerView one 16 dp icon per attendance item: a star for Star items and a flash for
 * every other type. The items list is public, so callers replace or fill it and then notify the
 * adapter themselves.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.dingtalkim.imtools.attendance.AttendanceLevelType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttendanceLevelItem;
import unnamed.DisplayUtils;
import unnamed.R;

/** The attended-days row of an attendance bubble: a star or flash icon per mark. */
public class AttendanceLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    public List<AttendanceLevelItem> items = new ArrayList<>();

    public AttendanceLevelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built in code rather than inflated; there is a single view type, so every recycled
        // holder is a bare ImageView.
        ImageView icon = new ImageView(context);
        int size = DisplayUtils.dp2px(context, 16);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(icon) {
        };
    }

    /**
     * Any type other than Star, including an unknown one, gets the flash icon.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(items.get(position).type == AttendanceLevelType.Star
                ? R.drawable.im_attendance_star : R.drawable.im_attendance_flash);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }
}
