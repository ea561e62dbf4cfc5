/*
 * Robolectric tests that drive the goods details activity against the server that StandIn starts,
 * then check both the screen and the rows the app writes to the server store. Each test opens a
 * goods id with an intent and idles until the title is filled. It then taps buttons and checks the
 * texts, toasts and started intents, and counts the store rows in carts, favorites and footprints
 * for uid 1. open sets the page and screen fields that popup and the assertions read, so open has
 * to run first in a test. Tests that edit a store goods object put the old value back in a finally
 * block, so later tests see the seeded data.
 */
package com.android.shopbeib.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.updata.activity.AddconsultActivity;
import com.android.shopbeib.updata.activity.GoodsconsultActivity;
import com.android.shopbeib.view.home.GoodspingYgActivity;
import com.android.shopbeib.view.home.OrderdetailYgActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** The goods page (spec, cart, collect, buy now, footprint), its consultations and reviews; its two rules. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPageTest {

    /**
     * Set by open and null until it runs. page is used for clicks and started intents, and screen
     * is used for reading texts.
     */
    private CommodityDetailsYgActivity page;
    private View screen;

    @Before
    public void signIn() throws Exception {
        StandIn.start();
        // The uid signed in here is the "1" that rows filters the store by, so the two have to
        // match.
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
    }

    @After
    public void forget() {
        // Given the three lists the tests write to, so the cart lines, collects and footprints
        // made in one test do not shift the counts in another.
        StandIn.forget("carts", "favorites", "footprints");
    }

    /** Opens goods gid as a list tile does and waits for its details. */
    private void open(int gid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsYgActivity.class);
        // setup() takes the activity through create, start and resume. The page reads the gid
        // extra to choose which goods to load.
        page = Robolectric.buildActivity(CommodityDetailsYgActivity.class, intent.putExtra("gid", gid)).setup().get();
        screen = page.getWindow().getDecorView();
        // The title fills only after the details reply arrives, so a non-empty title marks the
        // load as finished. The price and freight checks made right after open depend on this.
        StandIn.idleUntil(() -> StandIn.text(screen, R.id.commde_title).length() > 0);
    }

    /** Opens the spec popup with button id and returns its content. */
    private View popup(int button) {
        page.findViewById(button).performClick();
        // The price of the first options, asked for when the page loaded, lands before a choice.
        long end = System.currentTimeMillis() + 500;
        // This is a fixed half-second wait, because no view change signals that the first-option
        // price has arrived. Without it, that late price could overwrite the price of a choice
        // made at once.
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
        // Robolectric records the last popup window shown, and its content view is the spec sheet.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps value v of spec group g in the popup and waits for the price of the new choice. */
    private static void choose(View pop, int g, int v, String price) {
        StandIn.layout(pop);
        RecyclerView groups = pop.findViewById(R.id.recy);
        // Each row of the outer list is a spec group that holds an inner list with the same id. g
        // picks the group and v picks the value, both counted from zero.
        StandIn.row(StandIn.row(groups, g).findViewById(R.id.recy), v).performClick();
        // The exact price string is the only sign that the price request for the new choice has
        // finished.
        StandIn.idleUntil(() -> StandIn.text(pop, R.id.commde_price).equals(price));
    }

    private static List<JsonObject> rows(String list) {
        return StandIn.server.store.where(list, "uid", "1");
    }

    private static long collected(int gid) {
        // A favorite of type 0 whose targetId is gid counts as a goods collect. The result is 1
        // after one collect and 0 after a collect followed by an uncollect.
        return rows("favorites").stream().filter(f -> f.get("type").getAsInt() == 0 && f.get("targetId").getAsInt() == gid).count();
    }

    @Test
    public void goodsPageChoosesSpecAddsToCartCollectsAndBuysNow() {
        open(1);
        assertEquals("59.00", StandIn.text(screen, R.id.commde_price));
        assertEquals("快递:免运费", StandIn.text(screen, R.id.yunfei));
        // The description text is waited for on its own, because it can arrive after the title.
        StandIn.idleUntil(() -> StandIn.text(screen, R.id.content).contains("100%纯棉面料，透气舒适。"));
        // Opening the page is expected to record a footprint for goods 1 in the store.
        assertTrue(rows("footprints").stream().anyMatch(f -> f.get("goodsId").getAsInt() == 1));

        View pop = popup(R.id.commdetail_jiaru);
        // The groups come out flattened in order, each group name followed by its values.
        assertEquals(List.of("颜色", "白色", "黑色", "尺码", "M", "L"), StandIn.texts(pop.findViewById(R.id.recy)));
        // Choosing the second colour and then the second size moves the price from 59.00 to 62.00
        // to 65.00. The cart line then carries spec id "4" for that pair.
        choose(pop, 0, 1, "62.00");
        choose(pop, 1, 1, "65.00");
        pop.findViewById(R.id.sure).performClick();
        StandIn.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows("carts").stream().anyMatch(c -> c.get("goodsId").getAsInt() == 1 && c.get("goodsSpecId").getAsString().equals("4")));

        page.findViewById(R.id.commde_collected).performClick();
        StandIn.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, collected(1));

        // Buy now is confirmed with the choice already set, and the checkout intent follows once
        // the order request returns.
        popup(R.id.commdetail_buy).findViewById(R.id.sure).performClick();
        StandIn.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderdetailYgActivity.class.getName(), buy.getComponent().getClassName());
        // The list holds one entry for each shop, and here there is only the shop of goods 1.
        assertEquals(1, ((List<?>) buy.getSerializableExtra("shopCarBean")).size());
    }

    @Test
    public void consultationsListAndAskOne() {
        open(6);
        page.findViewById(R.id.commde_ask).performClick();
        // The ask button starts the consult list right away, so the started intent can be read
        // without waiting.
        Intent toList = shadowOf(page).getNextStartedActivity();
        // The intent is kept so that the list can be built again once a question has been posted.
        GoodsconsultActivity list = Robolectric.buildActivity(GoodsconsultActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.recy_data);
        StandIn.idleUntil(() -> StandIn.count(rows) > 0);
        assertTrue(StandIn.texts(rows).contains("支持快充吗？"));

        list.findViewById(R.id.consult).performClick();
        AddconsultActivity ask = Robolectric.buildActivity(AddconsultActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) ask.findViewById(R.id.content)).setText("有现货吗？");
        ask.findViewById(R.id.sure).performClick();
        // Posting the question finishes the ask screen, so finishing is the signal that the post
        // is done.
        StandIn.idleUntil(ask::isFinishing);
        list = Robolectric.buildActivity(GoodsconsultActivity.class, toList).setup().get();
        RecyclerView again = list.findViewById(R.id.recy_data);
        // The rebuilt list should hold two consultations, with the new one first. Its rows show
        // the asker's name at text 0 and the question at text 2.
        StandIn.idleUntil(() -> StandIn.count(again) == 2);
        List<String> shown = StandIn.texts(again);
        assertEquals("buyer", shown.get(0));
        assertEquals("有现货吗？", shown.get(2));
    }

    @Test
    public void aFailedConsultRefreshSaysSoAndLetsThePullRetry() throws Exception {
        // Here goodsId goes in as a string, whereas the goods page passes gid as an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsconsultActivity.class).putExtra("goodsId", "6");
        XRecyclerView rows = Robolectric.buildActivity(GoodsconsultActivity.class, intent).setup().get().findViewById(R.id.recy_data);
        StandIn.idleUntil(() -> StandIn.count(rows) > 0);
        RecyclerView.Adapter<?> before = rows.getAdapter();
        // A pull made while the consult endpoint fails must leave the list usable.
        StandIn.pullWhileDown(rows, "/appapi/goods/goods_consult");
        StandIn.pull(rows);
        // A new adapter shows that the next pull reloaded the list.
        StandIn.idleUntil(() -> rows.getAdapter() != before);
    }

    /** Opens goods gid with this description in place of its own. */
    private void openWithDescription(int gid, String desc) {
        JsonObject goods = StandIn.server.store.goods(gid);
        JsonElement own = goods.get("goodsDesc");
        // The store object is edited in place, so the page reads the replaced description.
        goods.addProperty("goodsDesc", desc);
        try {
            open(gid);
        } finally {
            // The old element goes back even if open throws, so other tests keep the seeded text.
            goods.add("goodsDesc", own);
        }
    }

    @Test
    public void anEmptyKeywordStillShowsTheDescription() {
        // The font tag holds only a space, and the text around it must still show.
        openWithDescription(4, "<p>柔软针织，<font> </font>春秋必备。</p>");
        StandIn.idleUntil(() -> StandIn.text(screen, R.id.content).contains("春秋必备"));
    }

    @Test
    public void descriptionImagesKeepTheirShape() throws Exception {
        // A bitmap file stands in for the image host (the JVM hands a PNG or JPEG URL's content over as an AWT image).
        File image = File.createTempFile("desc", ".img");
        image.deleteOnExit();
        // The image is 200 × 100, so its drawable should keep a width that is twice its height.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "bmp", image);
        openWithDescription(4, "<p>柔软针织<img src=\"" + image.toURI() + "\"></p>");
        TextView content = page.findViewById(R.id.content);
        StandIn.idleUntil(() -> content.getText().toString().contains("柔软针织"));
        Spanned text = (Spanned) content.getText();
        Rect bounds = text.getSpans(0, text.length(), ImageSpan.class)[0].getDrawable().getBounds();
        // The check is on the ratio and not the size: a 200-wide image is expected to be 100 high,
        // whatever scale the page uses.
        assertEquals(bounds.width() / 2, bounds.height());
    }

    @Test
    public void aSpecWithoutAPriceKeepsThePageOpen() {
        JsonArray skus = StandIn.server.store.goods(8).getAsJsonArray("skus");
        // Removing the second sku leaves the second value of group 0 with no price.
        JsonElement dearer = skus.remove(1);
        try {
            open(8);
            View pop = popup(R.id.commdetail_jiaru);
            StandIn.idleUntil(() -> StandIn.text(pop, R.id.commde_price).equals("4599.00"));
            // Tapping the value that has no price must not close or crash the page.
            StandIn.row(StandIn.row(StandIn.layout(pop).findViewById(R.id.recy), 0).findViewById(R.id.recy), 1).performClick();
            long end = System.currentTimeMillis() + 1000;
            // This is a fixed one-second wait, because a correct outcome shows no change to wait
            // on.
            StandIn.idleUntil(() -> System.currentTimeMillis() > end);
            assertEquals("4599.00", StandIn.text(pop, R.id.commde_price));
        } finally {
            // The removed sku is added back to the array.
            skus.add(dearer);
        }
    }

    @Test
    public void reviewsShowTextAndPhotos() {
        open(1);
        page.findViewById(R.id.commde_comment).performClick();
        GoodspingYgActivity reviews = Robolectric.buildActivity(GoodspingYgActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView rows = reviews.findViewById(R.id.recy_data);
        StandIn.idleUntil(() -> StandIn.count(rows) > 0);
        // Evaluations written by other tests come first (newest first); the seeded review is last.
        List<String> shown = StandIn.texts(rows);
        assertEquals(List.of("buyer", "面料很舒服，尺码标准。"), shown.subList(shown.size() - 2, shown.size()));
        // The last row is the seeded review, and its inner image list holds one photo.
        assertEquals(1, StandIn.count(StandIn.row(rows, StandIn.count(rows) - 1).findViewById(R.id.recy_image)));
    }

    @Test
    public void specChoiceChangesThePriceShown() {
        open(8);
        // Goods 8 shows a charged freight, unlike the free freight on goods 1.
        StandIn.idleUntil(() -> StandIn.text(screen, R.id.yunfei).equals("快递: ￥17.0"));
        View pop = popup(R.id.commdetail_jiaru);
        StandIn.idleUntil(() -> StandIn.text(pop, R.id.commde_price).equals("4599.00"));
        // The second value of group 0 raises the price from 4599.00 to 5599.00, and the param view
        // then shows 6299.00.
        choose(pop, 0, 1, "5599.00");
        assertEquals("6299.00", StandIn.text(pop, R.id.param));
        // Choosing the first value again brings back the starting price.
        choose(pop, 0, 0, "4599.00");
    }

    @Test
    public void collectToggles() {
        open(3);
        ImageView icon = page.findViewById(R.id.collection);
        // There are two taps: the first should show the collected icon and the second the
        // not-collected one. Each icon is matched by the resource id it was created from.
        for (int mipmap : new int[]{R.mipmap.commodditydetails_collected, R.mipmap.commodditydetails_notcollected}) {
            page.findViewById(R.id.commde_collected).performClick();
            StandIn.idleUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == mipmap);
        }
        // After the two taps, the store holds no collect for goods 3.
        assertEquals(0, collected(3));
    }
}
