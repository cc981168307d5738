/*
 * A holder whose bind does nothing, so the item keeps its layout as inflated, whatever viewType is
 * passed.
 */
package com.jaldelio.app.ui.viewType;

import android.content.Context;
import android.view.View;

import com.jaldelio.app.ui.viewType.base.tggItemHolder;

public class tggItemHolderTittle extends tggItemHolder {

    public tggItemHolderTittle(Context context, View itemView) {
        super(context,itemView);
    }

    @Override
    public void bindData(Object viewType) {

    }
}
