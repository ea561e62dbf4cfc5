/*
 * Exercises two network paths against the local ShopServer. The test class itself is the
 * presenter's view: requesta and fail store whatever arrives, and send idles the main looper until
 * one of them is set. The last test goes through ListEliteGoodsYgModel instead, with a lambda view
 * that collects each delivered list.
 */
package com.android.shopbeib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetMysearchYgBean;
import com.android.shopbeib.framework.module.home.entity.ListEliteGoodsYgEntity;
import com.android.shopbeib.framework.module.home.model.ListEliteGoodsYgModel;
import com.android.shopbeib.framework.module.home.view.ListEliteGoodsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The presenter path and the Rx model path against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest implements LoginYgContract.IView {
    /**
     * JUnit makes a new instance for each test method, so reply and failure start as null in every
     * test.
     */
    private Object reply;
    private String failure;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Override
    public void requesta(Object data) {
        reply = data;
    }

    @Override
    public void fail(String msg) {
        failure = msg;
    }

    /**
     * Every call asks for GetMysearchYgBean whatever the path, so these tests check delivery and
     * type rather than each endpoint's own shape.
     */
    private void send(String path, Map<String, String> map) {
        PressenterYgImpl pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        pressenter.sendMessage(RuntimeEnvironment.getApplication(), path, map, GetMysearchYgBean.class);
        // Replies are delivered on the paused main looper, so without idling neither field would
        // be set.
        StandIn.idleUntil(() -> reply != null || failure != null);
    }

    @Test
    public void replyReachesRequestaAsTheClassAskedFor() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        send("/appapi/search/hot_search", map);
        assertTrue(reply instanceof GetMysearchYgBean);
        assertFalse(((GetMysearchYgBean) reply).getData().isEmpty());
    }

    @Test
    public void nullParametersAreDropped() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        // The null value must not stop the request: the test passes once a parsed bean comes back.
        map.put("uid", null);
        send("/appapi/search/get_mysearch", map);
        assertTrue(reply instanceof GetMysearchYgBean);
    }

    @Test
    public void httpErrorReachesFail() {
        // An unknown path must reach fail with a message and must never call requesta.
        send("/appapi/no/such_path", new HashMap<>());
        assertEquals(null, reply);
        assertNotNull(failure);
    }

    @Test
    public void modelCallReachesItsView() {
        List<List<ListEliteGoodsYgEntity>> got = new java.util.ArrayList<>();
        ListEliteGoodsYgModel model = new ListEliteGoodsYgModel();
        // The method reference implements ListEliteGoodsView, so each list the model delivers is
        // added to got.
        model.attachView((ListEliteGoodsView) got::add);
        model.getListEliteGoods(0);
        StandIn.idleUntil(() -> !got.isEmpty());
        // got.get(0) is the first delivery; its first entity must carry code 1 and a non-empty
        // data list.
        assertEquals(1, got.get(0).get(0).getCode());
        assertFalse(got.get(0).get(0).getData().isEmpty());
    }
}
