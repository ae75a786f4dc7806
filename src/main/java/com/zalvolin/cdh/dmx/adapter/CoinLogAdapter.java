/*
 * Shows coin log rows in item_log: title, time and the money amount. The amount becomes text by
 * joining it to an empty string, so -5 shows as "-5".
 */
package com.zalvolin.cdh.dmx.adapter;

import android.content.Context;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.network.bean.CoinLogInfo;
import com.zalvolin.cdh.projectbase.adapter.BaseRecyclerAdapter;

import java.util.List;

public class CoinLogAdapter extends BaseRecyclerAdapter<CoinLogInfo> {
    public CoinLogAdapter(Context context, List<CoinLogInfo> data) {
        super(context, data, R.layout.item_log);
    }

    @Override
    protected void convert(Holder holder, CoinLogInfo item) {
        holder.setText(R.id.tvTitle, item.title).setText(R.id.tvTime, item.time).setText(R.id.tvValue, "" + item.money);
    }
}
