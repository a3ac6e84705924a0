// Stand-in replacement for the outside library base-adapter (com.zhy.adapter, recyclerview CommonAdapter), written from the project's callers.
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context ctx;
    private final int layoutRes;
    private final List<T> items;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        ctx = context;
        layoutRes = layoutId;
        items = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(ctx).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
