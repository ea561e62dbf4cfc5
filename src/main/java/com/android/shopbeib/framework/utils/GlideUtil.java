/*
 * Loads a server picture path ("/...") from the image host URLConstant.IMGE_URL.
 */
package com.android.shopbeib.framework.utils;

import android.content.Context;
import android.widget.ImageView;

import com.android.shopbeib.framework.base.URLConstant;
import com.bumptech.glide.Glide;

public class GlideUtil {

    public static void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(URLConstant.IMGE_URL + path).into(imageView);
    }
}
