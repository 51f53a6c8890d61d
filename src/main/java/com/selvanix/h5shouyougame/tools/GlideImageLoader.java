/*
 * Banner image loader that loads each banner path with Glide and shows the home_banner image while
 * loading and on error. The constructor's type chooses the view. Type 1 gives a plain ImageView
 * stretched with FIT_XY. Any other value, including 0 from the no-arg constructor, gives a
 * NiceImageView with corner radius 10.
 */
package com.selvanix.h5shouyougame.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    private RequestOptions placeholder;
    private int type;

    public GlideImageLoader(int type) {
        this.type = type;
    }

    public GlideImageLoader() {
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Options are built on the first display and reused by this loader instance afterwards.
        if (placeholder == null) {
            placeholder = new RequestOptions().error(R.mipmap.home_banner)
                    .placeholder(R.mipmap.home_banner);
        }
        // Loads with the app-wide MCUtils.con rather than the context passed in.
        Glide.with(MCUtils.con).load(path).apply(placeholder).into(imageView);

    }

    @Override
    public ImageView createImageView(Context context) {
        if (type==1) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        } else {
            NiceImageView imageView = new NiceImageView(context);
            imageView.setCornerRadius(10);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
    }
}
