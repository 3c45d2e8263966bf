/*
 * Feeds a RecyclerView with one centred TextView per circle, showing its name. setCircles replaces
 * the whole list and redraws every row. darkMode is read only when a row view is created, so it
 * must be set before rows are made; rows that already exist keep their text colour.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.CircleListContentObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal list of circles above the video feed, one name an item.
 */
public class CircleListAdapter extends RecyclerView.Adapter<CircleListAdapter.CircleHolder> {

    public boolean darkMode;
    private final List<CircleListContentObject.CircleObject> circles = new ArrayList<>();
    private String categoryId;

    static final class CircleHolder extends RecyclerView.ViewHolder {
        CircleHolder(TextView view) {
            super(view);
        }
    }

    /** Shows the circles of the category, starting with the one at the given position. */
    public void setCircles(List<CircleListContentObject.CircleObject> list, String categoryId, int from) {
        this.categoryId = categoryId;
        circles.clear();
        // The tail is copied into circles, so later changes to the caller's list do not show here.
        // A from past the end is clamped to the size: with 5 circles and from 7, subList(5, 5) is
        // empty and nothing is shown.
        circles.addAll(list.subList(Math.min(from, list.size()), list.size()));
        notifyDataSetChanged();
    }

    @Override
    public CircleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(darkMode ? Color.WHITE : Color.BLACK);
        return new CircleHolder(view);
    }

    @Override
    public void onBindViewHolder(CircleHolder holder, int position) {
        ((TextView) holder.itemView).setText(circles.get(position).name);
    }

    @Override
    public int getItemCount() {
        return circles.size();
    }
}
