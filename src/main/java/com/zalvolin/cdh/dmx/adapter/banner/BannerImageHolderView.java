/*
 * Supplies ConvenientBanner pages. createView makes one center-cropped ImageView and keeps it in
 * the field, and UpdateUI loads the page's url into that same view. createView must therefore run
 * before UpdateUI.
 */
package com.zalvolin.cdh.dmx.adapter.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.projectbase.manager.ImageLoadManager;

/**
 * A banner page: the image of a url.
 */
public class BannerImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Options come from ImageLoadManager.getOptions with R.mipmap.sy_01.
        ImageLoadManager.getInstance().displayImage(data, imageView,
                ImageLoadManager.getInstance().getOptions(R.mipmap.sy_01));
    }
}
