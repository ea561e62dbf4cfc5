/*
 * Stand-in replacement of the youth Banner 1.x library's ImageLoader, written from the app's
 * callers: draws one banner image from its path.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
