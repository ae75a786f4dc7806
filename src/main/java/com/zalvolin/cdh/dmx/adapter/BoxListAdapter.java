/*
 * Binds each BoxInfo into the shared item_doll row through the base adapter's convert hook. The
 * name goes to tvName and the time to tvInfo. The img url is loaded into ivImg through
 * ImageLoadManager, using options built from R.mipmap.sy_01.
 */
package com.zalvolin.cdh.dmx.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.network.bean.BoxInfo;
import com.zalvolin.cdh.projectbase.adapter.BaseRecyclerAdapter;
import com.zalvolin.cdh.projectbase.manager.ImageLoadManager;

import java.util.List;

public class BoxListAdapter extends BaseRecyclerAdapter<BoxInfo> {
    public BoxListAdapter(Context context, List<BoxInfo> data) {
        super(context, data, R.layout.item_doll);
    }

    @Override
    protected void convert(Holder holder, BoxInfo item) {
        holder.setText(R.id.tvName, item.name).setText(R.id.tvInfo, item.time);
        ImageLoadManager.getInstance().displayImage(item.img, holder.<ImageView>get(R.id.ivImg),
                ImageLoadManager.getInstance().getOptions(R.mipmap.sy_01));
    }
}
