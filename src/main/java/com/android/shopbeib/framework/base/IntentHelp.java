/*
 * Empty class with no fields or methods, carrying no state.
 */
package com.android.shopbeib.framework.base;

public class IntentHelp {
}
