/*
 * Stand-in for the billing service (WeChat pay / Alipay), which is not rebuilt. It answers every
 * payment the way WeChat pay does, with a PayResp to IWXAPIEventHandler.onResp, and that answer is
 * always "not paid" (errCode -1). Only test code (this package, test tree) can set a payer that pays.
 */
package com.android.shopbeib.pay;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class PayYgService {

    interface Payer {
        int pay(String orderIds);
    }

    // Assigned only by tests; null is the stand-in's own answer.
    static Payer payer;

    /** Pays the orders (ids joined by ',') and reports the answer to handler. */
    public static void pay(String orderIds, IWXAPIEventHandler handler) {
        PayResp resp = new PayResp();
        resp.errCode = payer == null ? BaseResp.ErrCode.ERR_COMM : payer.pay(orderIds);
        handler.onResp(resp);
    }
}
