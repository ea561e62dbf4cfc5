/*
 * Empty marker interface for view types, declaring no methods.
 */
package com.android.shopbeib.framework.base;

public interface BaseView {
}
