package com.android.shopbeib.pay;

/** Test code only: makes the billing stand-in answer paid (errCode 0), or again its own "not paid". */
public class PaidPayer {

    public static void set(boolean paid) {
        PayYgService.payer = paid ? orderIds -> 0 : null;
    }
}
