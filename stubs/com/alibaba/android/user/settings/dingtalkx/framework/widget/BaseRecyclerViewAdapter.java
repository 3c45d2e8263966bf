// Stand-in for the settings framework's list adapter: one row per cube that loadCubes() gives, reloaded on each
// notifyDataSetChanged(); a row shows the cube's icon, title, red-packet label and badge, and a tap runs the cube.
package com.alibaba.android.user.settings.dingtalkx.framework.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.user.settings.dingtalkx.framework.model.CubeModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CubeModel> cubes = new ArrayList<>();

    protected BaseRecyclerViewAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                cubes = loadCubes();
            }
        });
    }

    protected abstract List<CubeModel> loadCubes();

    public List<CubeModel> getCubes() {
        return cubes;
    }

    @Override
    public int getItemCount() {
        return cubes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CubeModel cube = cubes.get(position);
        TextView row = (TextView) holder.itemView;
        StringBuilder text = new StringBuilder();
        if (cube.icon != null) {
            text.append(cube.icon).append("  ");
        }
        text.append(cube.title != null ? cube.title : "");
        if (cube.redPacketText != null) {
            text.append("  ").append(cube.redPacketText);
        }
        if (cube.ads > 0) {
            text.append("  (").append(cube.ads).append(')');
        }
        row.setText(text);
        if (cube.color != 0) {
            row.setTextColor(cube.color);
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cube.performClick(v);
            }
        });
    }
}
