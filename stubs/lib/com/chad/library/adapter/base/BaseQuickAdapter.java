// Stand-in for the outside list-adapter library.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    private SparseIntArray layouts = new SparseIntArray();
    private List<T> data;

    public BaseQuickAdapter(int layoutResId) {
        this(new ArrayList<T>());
        addItemType(0, layoutResId);
    }

    public BaseQuickAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract void convert(K helper, T item);

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        // Counts only data rows; the library also counts header, footer and load-more rows.
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        // A null list is kept here, unlike the library, which swaps in an empty list.
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<? extends T> newData) {
        data.addAll(newData);
        notifyItemRangeInserted(data.size() - newData.size(), newData.size());
    }

    public void expand(int position) {
        // A row that is not IExpandable throws ClassCastException here, whereas the library's
        // expand returns 0.
        IExpandable<T> item = (IExpandable<T>) data.get(position);
        if (!item.isExpanded()) {
            item.setExpanded(true);
            data.addAll(position + 1, item.getSubItems());
            notifyItemRangeInserted(position + 1, item.getSubItems().size());
        }
    }

    public void collapse(int position) {
        IExpandable<T> item = (IExpandable<T>) data.get(position);
        if (item.isExpanded()) {
            item.setExpanded(false);
            data.subList(position + 1, position + 1 + item.getSubItems().size()).clear();
            notifyItemRangeRemoved(position + 1, item.getSubItems().size());
        }
    }

    public int getParentPosition(T item) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof IExpandable && ((IExpandable<?>) data.get(i)).getSubItems().contains(item)) {
                return i;
            }
        }
        return -1;
    }
}
