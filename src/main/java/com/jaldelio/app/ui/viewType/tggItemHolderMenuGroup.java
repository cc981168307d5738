/*
 * Fills the menu pager on each bind with two default-constructed image entries and an item click
 * handler whose body is empty. The viewType argument is not read, so every bind gives the same two
 * items.
 */
package com.jaldelio.app.ui.viewType;

import android.content.Context;
import android.view.View;

import com.commonlib.entity.common.tggImageEntity;
import com.commonlib.widget.MenuGroupViewPager;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.viewType.base.tggItemHolder;

import java.util.ArrayList;

/**
 * 首页menu
 */
public class tggItemHolderMenuGroup extends tggItemHolder {
    MenuGroupViewPager menuGroupViewPager;

    public tggItemHolderMenuGroup(Context context, View itemView) {
        super(context, itemView);
        // The pager is looked up once in the constructor, so each bind reuses the same pager.
        menuGroupViewPager = itemView.findViewById(R.id.menu_group_vp);

    }

    @Override
    public void bindData(Object viewType) {


        ArrayList<tggImageEntity> imageList = new ArrayList<>();
        imageList.add(new tggImageEntity());
        imageList.add(new tggImageEntity());


        menuGroupViewPager.setMenuItems(imageList, new MenuGroupViewPager.MenuGroupViewListener() {

            @Override
            public void onItemClick(int position) {

            }
        });

    }
}
