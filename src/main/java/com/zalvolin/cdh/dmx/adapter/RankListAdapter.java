/*
 * Shows one ranking entry per item_doll row. The user's photo is loaded into ivImg with options
 * from R.mipmap.sy_01, and value is shown as text in tvInfo.
 */
package com.zalvolin.cdh.dmx.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.network.bean.RankInfo;
import com.zalvolin.cdh.projectbase.adapter.BaseRecyclerAdapter;
import com.zalvolin.cdh.projectbase.manager.ImageLoadManager;

import java.util.List;

public class RankListAdapter extends BaseRecyclerAdapter<RankInfo> {
    public RankListAdapter(Context context, List<RankInfo> data) {
        super(context, data, R.layout.item_doll);
    }

    @Override
    protected void convert(Holder holder, RankInfo item) {
        // The rank number comes from the row's layout position, so the row at position 0 shows "1.
        // " before nick_name.
        holder.setText(R.id.tvName, (holder.getLayoutPosition() + 1) + ". " + item.nick_name).setText(R.id.tvInfo, "" + item.value);
        ImageLoadManager.getInstance().displayImage(item.user_photo, holder.<ImageView>get(R.id.ivImg),
                ImageLoadManager.getInstance().getOptions(R.mipmap.sy_01));
    }
}
