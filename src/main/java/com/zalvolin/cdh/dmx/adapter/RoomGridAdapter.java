/*
 * Lists RoomInfo items through ArrayAdapter in item_doll rows, showing only the room number and
 * the status as text, with the image hidden.
 */
package com.zalvolin.cdh.dmx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.network.bean.RoomInfo;

import java.util.List;

/**
 * A doll's machines: each room's number and whether it is in play.
 */
public class RoomGridAdapter extends ArrayAdapter<RoomInfo> {

    public RoomGridAdapter(Context context, List<RoomInfo> data) {
        super(context, R.layout.item_doll, data);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_doll, parent, false);
            // Hidden only when a row is inflated. Recycled rows come from this same adapter, so
            // their image is already hidden.
            view.findViewById(R.id.ivImg).setVisibility(View.GONE);
        }
        // A status of 1 picks the in-play text and any other value the idle text. room_no is
        // followed by a machine suffix.
        RoomInfo item = getItem(position);
        ((TextView) view.findViewById(R.id.tvName)).setText(item.room_no + "号机");
        ((TextView) view.findViewById(R.id.tvInfo)).setText(item.status == 1 ? "游戏中" : "空闲");
        return view;
    }
}
