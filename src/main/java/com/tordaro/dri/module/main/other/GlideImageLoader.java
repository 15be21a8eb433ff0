/*
 * Adapts the banner library's ImageLoader by handing each path, of any type, to ImageLoader2 with
 * default Glide RequestOptions and loading it into the given ImageView.
 */
package com.tordaro.dri.module.main.other;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

import image.ImageLoader2;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        //Glide 加载图片简单用法
        ImageLoader2.with(context).load(path).apply(new RequestOptions()).into(imageView);

    }

}
