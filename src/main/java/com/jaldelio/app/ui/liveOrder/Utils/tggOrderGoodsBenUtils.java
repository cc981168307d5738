/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.jaldelio.app.ui.liveOrder.Utils;

public class tggOrderGoodsBenUtils {
}
