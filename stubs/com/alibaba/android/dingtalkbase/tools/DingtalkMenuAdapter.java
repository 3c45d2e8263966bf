// Stand-in for the base library's menu adapter: a dialog list of items, each shown by its text.
package com.alibaba.android.dingtalkbase.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DingtalkMenuAdapter extends BaseAdapter {
    private final Context context;
    private final List<Object> items = new ArrayList<>();

    public DingtalkMenuAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<?> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void addItem(Object item, boolean notify) {
        items.add(item);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(String.valueOf(items.get(position)));
        return view;
    }
}
