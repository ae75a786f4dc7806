/*
 * Serves HomeDollInfo items to a grid in item_doll rows. getView reuses a recycled row when one is
 * passed in, then fills the image, the name and a price line. It then attaches a new click
 * listener that starts MachineGridActivity with the item's id, name, coin and count as extras. The
 * list is held by reference and can be swapped with setmData.
 */
package com.zalvolin.cdh.dmx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.network.bean.HomeDollInfo;
import com.zalvolin.cdh.dmx.ui.MachineGridActivity;
import com.zalvolin.cdh.projectbase.manager.ImageLoadManager;

import java.util.List;

/**
 * The home grid of dolls; a tap opens the doll's machines.
 */
public class HomeDollGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeDollInfo> mData;

    public HomeDollGridAdapter(Context context, List<HomeDollInfo> data) {
        mContext = context;
        mData = data;
    }

    public List<HomeDollInfo> getmData() {
        return mData;
    }

    /**
     * Only swaps the reference; the grid redraws after notifyDataSetChanged is called.
     */
    public void setmData(List<HomeDollInfo> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing until data is set.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_doll, parent, false);
        }
        // Final so the click listener below can read this item after getView returns.
        final HomeDollInfo item = mData.get(position);
        ImageLoadManager.getInstance().displayImage(item.img, view.findViewById(R.id.ivImg),
                ImageLoadManager.getInstance().getOptions(R.mipmap.sy_01));
        ((TextView) view.findViewById(R.id.tvName)).setText(item.name);
        ((TextView) view.findViewById(R.id.tvInfo)).setText(item.coin + "币/次  "
                + mContext.getString(R.string.room_count, item.count));
        // Set on every call, so a recycled row opens the item it shows now and not the one it
        // showed before. The info line above joins the coin number and the per-play suffix with
        // room_count formatted with count; for example, coin 10 and count 3 give the 10 followed
        // by that string filled with 3.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, MachineGridActivity.class);
                it.putExtra("id", item.id);
                it.putExtra("name", item.name);
                it.putExtra("coin", item.coin);
                it.putExtra("count", item.count);
                mContext.startActivity(it);
            }
        });
        return view;
    }
}
