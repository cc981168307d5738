package com.jaldelio.app.ui.viewType.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A home-list view holder that fills its own views (bindData).
 */
public abstract class tggItemHolder extends RecyclerView.ViewHolder {

    public tggItemHolder(Context context, View itemView) {
        super(itemView);
    }

    public abstract void bindData(Object viewType);
}
