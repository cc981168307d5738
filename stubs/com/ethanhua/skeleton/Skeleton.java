package com.ethanhua.skeleton;

import android.view.View;

/**
 * Skeleton (ethanhua) replacement (small working replacement written from the app's calls): shows a placeholder
 * layout in place of a view while its data loads.
 */
public class Skeleton {

    private Skeleton() {
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
