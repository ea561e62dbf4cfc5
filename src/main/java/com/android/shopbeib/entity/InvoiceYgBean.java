/*
 * Holds the saved invoice titles as read-only fields. Only the inner DataBean is Serializable, so
 * a single invoice can be serialized but the whole reply cannot.
 */
package com.android.shopbeib.entity;

import java.io.Serializable;
import java.util.List;

/** Reply of get_invoices_list: the saved invoice titles. */
public class InvoiceYgBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /**
     * Serializable with only primitive and String fields, so serializing one invoice needs nothing
     * further.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String invoiceHead;
        private String invoiceCode;
        /**
         * invoiceType is an int code; an absent value reads as 0.
         */
        private int invoiceType;
        private String invoiceAddr;
        private String invoiceBankName;
        /**
         * The bank number is kept as a string, which preserves any leading zeros.
         */
        private String invoiceBankNo;
        private String invoicePhoneNumber;

        public int getId() { return id; }
        public String getInvoiceHead() { return invoiceHead; }
        public String getInvoiceCode() { return invoiceCode; }
        public int getInvoiceType() { return invoiceType; }
        public String getInvoiceAddr() { return invoiceAddr; }
        public String getInvoiceBankName() { return invoiceBankName; }
        public String getInvoiceBankNo() { return invoiceBankNo; }
        public String getInvoicePhoneNumber() { return invoicePhoneNumber; }
    }
}
