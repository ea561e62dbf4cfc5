/*
 * Stand-in replacement of the MultiImageSelector library's builder, written from the app's callers:
 * opens MultiImageSelectorActivity, which returns the picked paths under "select_result".
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class MultiImageSelector {
    private int mCount = 9;
    private ArrayList<String> mOrigin;

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    /** No camera entry in this stand-in: the picker lists the stored images only. */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector count(int count) {
        mCount = count;
        return this;
    }

    /** The picker always allows several images, up to count. */
    public MultiImageSelector multi() {
        return this;
    }

    /** Paths shown as already picked. */
    public MultiImageSelector origin(ArrayList<String> images) {
        mOrigin = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra(MultiImageSelectorActivity.EXTRA_COUNT, mCount)
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_ORIGIN, mOrigin), requestCode);
    }
}
