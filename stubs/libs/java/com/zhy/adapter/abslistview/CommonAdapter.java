// Stand-in replacement for the outside library base-adapter (com.zhy.adapter, abslistview CommonAdapter), written from the project's callers.
package com.zhy.adapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    private final Context ctx;
    private final int layoutRes;
    private final List<T> items;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        ctx = context;
        layoutRes = layoutId;
        items = datas;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(ctx).inflate(layoutRes, parent, false))
                : (ViewHolder) convertView.getTag();
        convert(holder, getItem(position), position);
        return holder.convertView;
    }

    protected abstract void convert(ViewHolder viewHolder, T item, int position);
}
