/*
 * Shows messages in item_log rows: title, time, and the full content text in tvValue, the field
 * where the other log adapters show an amount.
 */
package com.zalvolin.cdh.dmx.adapter;

import android.content.Context;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.network.bean.MsgInfo;
import com.zalvolin.cdh.projectbase.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MsgListAdapter extends BaseRecyclerAdapter<MsgInfo> {
    public MsgListAdapter(Context context, List<MsgInfo> data) {
        super(context, data, R.layout.item_log);
    }

    @Override
    protected void convert(Holder holder, MsgInfo item) {
        holder.setText(R.id.tvTitle, item.title).setText(R.id.tvTime, item.time).setText(R.id.tvValue, item.content);
    }
}
