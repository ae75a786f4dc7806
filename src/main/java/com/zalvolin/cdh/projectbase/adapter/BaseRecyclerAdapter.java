/*
 * Base adapter for lists that use one row layout. It inflates that layout for every row and hands
 * each row and its item to convert, which a subclass fills in through Holder.setText or
 * Holder.get. The list passed in is kept as is, so changes made through getmData need a notify
 * call before they show.
 */
package com.zalvolin.cdh.projectbase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder> {
    protected Context mContext;
    protected List<T> mData;
    private int itemLayoutId;

    public BaseRecyclerAdapter(Context context, List<T> data, int itemLayoutId) {
        mContext = context;
        mData = data;
        this.itemLayoutId = itemLayoutId;
    }

    public List<T> getmData() {
        return mData;
    }

    protected abstract void convert(Holder holder, T item);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so the row gets layout params, but not attached, because
        // RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the count follows whatever the list currently holds.
        return mData.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }

        /**
         * Generic, so callers get the view type without a cast. It searches under the row on every
         * call; nothing is cached.
         */
        public <V extends View> V get(int id) {
            return itemView.findViewById(id);
        }

        /**
         * Returns the holder so calls can chain, as in holder.setText(a, x).setText(b, y).
         */
        public Holder setText(int id, CharSequence text) {
            ((TextView) get(id)).setText(text);
            return this;
        }
    }
}
