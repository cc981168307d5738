/*
 * Shrinks and fades gallery items in proportion to their distance from the middle, capped at one
 * item away: 0.5 away gives scale 0.9 and alpha 0.85, and 1 or more gives 0.8 and 0.7.
 */
package com.jaldelio.app.ui.mine;

import android.view.View;

/** Gallery items shrink and fade as they leave the middle. */
public class tggInviteTransformer implements tggGalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(tggGalleryLayoutManager layoutManager, View item, float fraction) {
        float distance = Math.min(1f, Math.abs(fraction));
        float scale = 1f - 0.2f * distance;
        // The pivot is at the centre, so a shrinking item stays centred in its slot.
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.3f * distance);
    }
}
