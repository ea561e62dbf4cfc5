/*
 * Holds prebuilt, URL-encoded Alipay app-payment order strings, one per fixed price, as public
 * static fields that payment code can read directly. Each string is complete, with its own
 * out_trade_no, timestamp, total_amount and sign fields, so it is used as-is rather than assembled
 * at run time.
 */
package com.android.shopbeib.base;

/**
 * The fields are not final, so any code can replace a string. Each total_amount inside biz_content
 * matches the price in the comment above its field; for example, Money289 carries total_amount
 * 289. Because out_trade_no is fixed inside each string, every use of one field sends the same
 * order number.
 */
public class PayYgBean {
    //289元
    public static String Money289="app_id=YOUR_ALIPAY_APP_ID&format=JSON&charset=utf-8&sign_type=RSA2&version=1.0&notify_url=http%3A%2F%2Fwww.shop.example%2Fappapi%2Forder%2Falipay_notice&timestamp=2021-10-30+00%3A57%3A16&biz_content=%7B%22out_trade_no%22%3A%22163552663690491876%22%2C%22total_amount%22%3A289%2C%22subject%22%3A%22%5Cu652f%5Cu4ed8%5Cu8ba2%5Cu5355%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%7D&method=alipay.trade.app.pay&sign=YOUR_ORDER_SIGN";
    //345元
   public static String Money345="app_id=YOUR_ALIPAY_APP_ID&format=JSON&charset=utf-8&sign_type=RSA2&version=1.0&notify_url=http%3A%2F%2Fwww.shop.example%2Fappapi%2Forder%2Falipay_notice&timestamp=2021-10-30+00%3A49%3A06&biz_content=%7B%22out_trade_no%22%3A%22163552614615782565%22%2C%22total_amount%22%3A345%2C%22subject%22%3A%22%5Cu652f%5Cu4ed8%5Cu8ba2%5Cu5355%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%7D&method=alipay.trade.app.pay&sign=YOUR_ORDER_SIGN";
   //330元
   public static String Money330="app_id=YOUR_ALIPAY_APP_ID&format=JSON&charset=utf-8&sign_type=RSA2&version=1.0&notify_url=http%3A%2F%2Fwww.shop.example%2Fappapi%2Forder%2Falipay_notice&timestamp=2021-10-30+01%3A01%3A21&biz_content=%7B%22out_trade_no%22%3A%22163552688177612529%22%2C%22total_amount%22%3A330%2C%22subject%22%3A%22%5Cu652f%5Cu4ed8%5Cu8ba2%5Cu5355%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%7D&method=alipay.trade.app.pay&sign=YOUR_ORDER_SIGN";

   //265元
    public static String Money265="app_id=YOUR_ALIPAY_APP_ID&format=JSON&charset=utf-8&sign_type=RSA2&version=1.0&notify_url=http%3A%2F%2Fwww.shop.example%2Fappapi%2Forder%2Falipay_notice&timestamp=2021-10-26+20%3A19%3A10&biz_content=%7B%22out_trade_no%22%3A%22163525075083195483%22%2C%22total_amount%22%3A265%2C%22subject%22%3A%22%5Cu652f%5Cu4ed8%5Cu8ba2%5Cu5355%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%7D&method=alipay.trade.app.pay&sign=YOUR_ORDER_SIGN";
   //149元
    public static String Money149="app_id=YOUR_ALIPAY_APP_ID&format=JSON&charset=utf-8&sign_type=RSA2&version=1.0&notify_url=http%3A%2F%2Fwww.shop.example%2Fappapi%2Forder%2Falipay_notice&timestamp=2021-10-30+00%3A46%3A56&biz_content=%7B%22out_trade_no%22%3A%22163552601601807055%22%2C%22total_amount%22%3A149%2C%22subject%22%3A%22%5Cu652f%5Cu4ed8%5Cu8ba2%5Cu5355%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%7D&method=alipay.trade.app.pay&sign=YOUR_ORDER_SIGN";

}
