/*
 * Fills one item_doll row per DollInfo in the base adapter's convert hook, using the same layout
 * and binding as BoxListAdapter. The name goes to tvName and the time to tvInfo, and the img url
 * is loaded into ivImg with options built from R.mipmap.sy_01.
 */
package com.zalvolin.cdh.dmx.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.network.bean.DollInfo;
import com.zalvolin.cdh.projectbase.adapter.BaseRecyclerAdapter;
import com.zalvolin.cdh.projectbase.manager.ImageLoadManager;

import java.util.List;

/**
 * Any list of DollInfo pictures: image, name and time.
 */
public class DollListAdapter extends BaseRecyclerAdapter<DollInfo> {
    public DollListAdapter(Context context, List<DollInfo> data) {
        super(context, data, R.layout.item_doll);
    }

    @Override
    protected void convert(Holder holder, DollInfo item) {
        holder.setText(R.id.tvName, item.name).setText(R.id.tvInfo, item.time);
        ImageLoadManager.getInstance().displayImage(item.img, holder.<ImageView>get(R.id.ivImg),
                ImageLoadManager.getInstance().getOptions(R.mipmap.sy_01));
    }
}
