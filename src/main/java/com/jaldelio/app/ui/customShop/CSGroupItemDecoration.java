/*
 * Derives each cell's left and right offsets from its span index, so the columns share the spacing
 * evenly. An item that spans the whole row returns early with zero offsets, and so does any layout
 * manager that is not a GridLayoutManager.
 */
package com.jaldelio.app.ui.customShop;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.util.CommonUtils;

/**
 * Spacing of the group-buy goods grid: 10dp around the cells and between them; header rows keep none.
 */
public class CSGroupItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public CSGroupItemDecoration(Context context) {
        this.space = CommonUtils.dip2px(context, 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        if (params.getSpanSize() == spanCount) {
            return;
        }
        int column = params.getSpanIndex();
        // Example with space 30px and three columns: column 0 gets left 30, right 10; column 1
        // left 20, right 20; column 2 left 10, right 30. Each inner gap is 30. Top stays 0, so
        // rows are parted only by the bottom offset.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
