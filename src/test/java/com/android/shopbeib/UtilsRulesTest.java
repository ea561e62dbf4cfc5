/*
 * Checks two utilities. The CustomJiaJian stepper reports clicks through jiajian and typed values
 * through shuRuZhi. CleanDataUtils gives a cache size text that changes when a file is written and
 * returns to its old value after clearing.
 */
package com.android.shopbeib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.widget.EditText;

import com.android.shopbeib.utils.CleanDataUtils;
import com.android.shopbeib.utils.CustomJiaJian;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quantity stepper and the cache size text. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void stepperNeverGoesBelowOne() {
        CustomJiaJian jiajian = new CustomJiaJian(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        List<Integer> counts = new ArrayList<>();
        // jiajian values are stored as they come and shuRuZhi values negated, so one list records
        // both which callback fired and in what order.
        jiajian.setCustomListener(new CustomJiaJian.CustomListener() {
            @Override
            public void jiajian(int number) {
                counts.add(number);
            }

            @Override
            public void shuRuZhi(int number) {
                counts.add(-number);
            }
        });
        // Child 0 acts as minus and child 2 as plus: from 1, a minus still reports 1, then two
        // plus clicks report 2 and 3.
        jiajian.getChildAt(0).performClick();
        jiajian.getChildAt(2).performClick();
        jiajian.getChildAt(2).performClick();
        ((EditText) jiajian.getChildAt(1)).setText("0");
        // Typing 0 reports 1 through shuRuZhi, recorded as -1, and the field is rewritten to "1".
        assertEquals(List.of(1, 2, 3, -1), counts);
        assertEquals("1", ((EditText) jiajian.getChildAt(1)).getText().toString());
    }

    @Test
    public void cacheSizeTextAndClear() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing first makes empty the size text of an empty cache, whatever earlier tests left
        // behind.
        CleanDataUtils.clearAllCache(context);
        String empty = CleanDataUtils.getTotalCacheSize(context);
        try (FileOutputStream os = new FileOutputStream(new File(context.getCacheDir(), "a.bin"))) {
            // The 2048-byte file is written into the cache directory that getTotalCacheSize
            // measures.
            os.write(new byte[2048]);
        }
        assertNotEquals(empty, CleanDataUtils.getTotalCacheSize(context));
        CleanDataUtils.clearAllCache(context);
        assertEquals(empty, CleanDataUtils.getTotalCacheSize(context));
    }
}
