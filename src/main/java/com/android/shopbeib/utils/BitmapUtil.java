/*
 * Decodes a picture file scaled down to fit a size (0 = 800 px).
 */
package com.android.shopbeib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

    public static Bitmap getScaleBitmap(String path, int width, int height) {
        int maxWidth = width > 0 ? width : 800;
        int maxHeight = height > 0 ? height : 800;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the picture's size and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // inSampleSize doubles until both sides fit. For example, 3000×2000 with the 800 default
        // tries 1, 2 and 4 and stops at 4, giving about 750×500.
        while (options.outWidth / options.inSampleSize > maxWidth || options.outHeight / options.inSampleSize > maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
