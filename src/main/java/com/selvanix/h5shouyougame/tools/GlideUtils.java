/*
 * Lazily created singleton holding shared Glide request options that use gift_ico_gamne_n as both
 * placeholder and error image.
 */
package com.selvanix.h5shouyougame.tools;

import com.bumptech.glide.request.RequestOptions;
import com.selvanix.h5shouyougame.R;

public class GlideUtils {
    private static GlideUtils glideUtils;
    private static RequestOptions options;

    public static GlideUtils getInstance() {
        if (glideUtils == null) {
            glideUtils = new GlideUtils();
        }
        // Options are only created inside getInstance, so callers must obtain the instance before
        // calling getApply.
        if (options == null) {
            options = new RequestOptions()
            .placeholder(R.mipmap.gift_ico_gamne_n)
            .error(R.mipmap.gift_ico_gamne_n);
        }
        return glideUtils;
    }

    public RequestOptions getApply() {
        return options;
    }
    public RequestOptions getApply(int id) {
        // Works on a clone, so setting id as the error and placeholder image leaves the shared
        // options unchanged.
        return options.clone().error(id).placeholder(id);
    }


}
