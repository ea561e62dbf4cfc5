/*
 * Files complaints about a paid order (state 2) from the to-ship tab's complaint action. It checks
 * the reason, the text and a picked picture as they reach the complaints in StandIn's server
 * store. The picture upload goes through a content provider registered under the "media"
 * authority. MediaStore, the normal version, writes each inserted image to a .jpg in the cache
 * dir. ReadOnlyMediaStore refuses every insert. The other tests cover the input checks, the goods
 * total, and confirming a reason before the reasons have loaded.
 */
package com.android.shopbeib.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.updata.activity.GoodsfunctionActivity;
import com.android.shopbeib.view.mine.order.MyorderYgActivity;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A complaint about an order from its row, with a reason, a text and a picture. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {


    /** Under NATIVE graphics, as the start runs, where decoding a picture file reads its descriptor. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void complaintWithAPicture() throws Exception {
        // Registered before the screen is built, so the upload's insert and query reach this
        // provider.
        Robolectric.setupContentProvider(MediaStore.class, "media");
        String id = Orders.place(2);
        GoodsfunctionActivity activity = filledIn();
        // filledIn picked reason row 1, which shows as 物流问题 and is stored as complainType "2".
        assertEquals("物流问题", ((TextView) activity.findViewById(R.id.text_type)).getText().toString());
        StandIn.click(activity.findViewById(R.id.commit));
        StandIn.idleUntil(() -> StandIn.server.store.find("complaints", "orderId", id) != null);
        JsonObject complaint = StandIn.server.store.find("complaints", "orderId", id);
        assertEquals("2", complaint.get("complainType").getAsString());
        // The stored image name ends in .jpg because MediaStore names every inserted image
        // <id>.jpg.
        assertTrue(complaint.get("images").getAsString().endsWith(".jpg"));
    }

    @Test
    public void complaintNeedsATextAndAReason() throws Exception {
        String id = Orders.place(2);
        GoodsfunctionActivity activity = complain();
        StandIn.click(activity.findViewById(R.id.commit));
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_count)).setText("三天没发货");
        StandIn.click(activity.findViewById(R.id.commit));
        assertEquals("请选择取消订单的原因", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.server.store.find("complaints", "orderId", id));
    }

    @Test
    public void theGoodsTotalCountsTheDeliveryOnce() throws Exception {
        // The order record is edited in the store before the complaint screen loads it, so the
        // screen reads the changed values.
        JsonObject order = Orders.order(Orders.place(2));
        order.addProperty("deliverMoney", "10.00");
        order.getAsJsonArray("list").add(order.getAsJsonArray("list").get(0).deepCopy());
        // The list now holds two identical goods lines; removing the single 10.00 delivery from
        // 128.0 leaves 118.0, or 59.0 per line.
        assertEquals("￥ 128.0", ((TextView) complain().findViewById(R.id.allmoney)).getText().toString());
    }

    @Test
    public void confirmingBeforeTheReasonsCameAsksForOne() throws Exception {
        Orders.place(2);
        // The reason path is unavailable only inside this block; closing the resource ends that.
        try (AutoCloseable down = StandIn.down("/appapi/order/complainsReason")) {
            StandIn.click(complain().findViewById(R.id.question));
            // Confirms with no reason selectable, which must give the toast checked below.
            OrderActionsTest.popup().getContentView().findViewById(R.id.sure).performClick();
        }
        assertEquals("请选择取消订单的原因", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureTheMediaStoreRefusesStopsTheComplaint() throws Exception {
        // Every insert into this provider throws, so saving the picked picture fails before
        // anything is sent.
        Robolectric.setupContentProvider(ReadOnlyMediaStore.class, "media");
        String id = Orders.place(2);
        GoodsfunctionActivity activity = filledIn();
        StandIn.click(activity.findViewById(R.id.commit));
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        // The failed save stops the submit, so the store has no complaint for the order.
        assertNull(StandIn.server.store.find("complaints", "orderId", id));
    }

    /** The complaint screen of the newest order with reason 1, a text and a picture picked. */
    private static GoodsfunctionActivity filledIn() throws Exception {
        // The reason is picked before the text and the picture; none of the three depends on the
        // others.
        GoodsfunctionActivity activity = complain();
        StandIn.click(activity.findViewById(R.id.question));
        OrderActionsTest.reason(1);
        ((EditText) activity.findViewById(R.id.edit_count)).setText("三天没发货");
        pickPicture(activity, activity.findViewById(R.id.recy_image));
        return activity;
    }

    /** The complaint screen as the to-ship tab's 投诉 opens it for the newest order. */
    private static GoodsfunctionActivity complain() {
        // Orders.place(2) makes the order paid, which puts it on tab 2.
        MyorderYgActivity orders = Orders.open(2);
        Orders.tap(orders, 2, R.id.tousu);
        return Robolectric.buildActivity(GoodsfunctionActivity.class, Orders.next(orders)).setup().get();
    }

    /** The device's media store as the upload uses it: an inserted image is written to a file in the cache dir. */
    public static class MediaStore extends ContentProvider {
        /**
         * The id of the last inserted image; the first insert gets 1.
         */
        private int last;

        private File file(Uri uri) {
            // Maps a content URI to a file in the cache dir named by its last path segment, e.g.
            // .../media/1 becomes 1.jpg.
            return new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".jpg");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Incremented before use, so ids start at 1 and never repeat within one provider
            // instance.
            Uri image = ContentUris.withAppendedId(uri, ++last);
            try {
                // Robolectric's content resolver hands this stream to whoever opens the URI for
                // writing, so the bytes land in the file that query later reports.
                shadowOf(getContext().getContentResolver()).registerOutputStream(image, new FileOutputStream(file(image)));
            } catch (FileNotFoundException e) {
                // A file that cannot be opened becomes an unchecked failure of the insert.
                throw new IllegalStateException(e);
            }
            return image;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Returns one row with one value, the file path, so it fits a projection of exactly
            // one column, such as the image data path.
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one changed row, without storing the values.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    /** A media store that refuses writes, as without the storage write permission. */
    public static class ReadOnlyMediaStore extends MediaStore {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The SecurityException surfaces to the upload as the insert's failure.
            throw new SecurityException("no write permission");
        }
    }

    /** Taps the add tile and returns a small real PNG from the picker. */
    static void pickPicture(Activity activity, RecyclerView images) throws Exception {
        // The PNG is written with ImageIO so that the picker returns a decodable picture file.
        File png = new File(activity.getCacheDir(), "pic.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Granted before the tap, so the add tile starts the picker directly and no permission
        // request comes first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StandIn.row(images, 0).findViewById(R.id.image).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getPath());
        // The picker's reply carries the chosen paths under select_result, as a list of strings.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // Two rows: the picked picture plus the add tile.
        assertEquals(2, images.getAdapter().getItemCount());
    }
}
