/*
 * Exposes the inherited Alibc beian activity under the shopping-cart route path, adding no
 * behaviour of its own.
 */
package com.jaldelio.app.ui.activities;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggAlibcBeianActivity;

@Route(path = "/android/ShoppingCartPage")
public class tggAlibcShoppingCartActivity extends tggAlibcBeianActivity {
}
