package com.jaldelio.app.ui.homePage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.commonlib.image.ImageLoader;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;

import java.util.List;

/**
 * A goods item's detail pictures, one under the other.
 */
public class tggCommodityDetailsPicAdapter extends RecyclerViewBaseAdapter<String> {

    /** pics: the pictures shown; allPics: every detail picture of the goods. */
    public tggCommodityDetailsPicAdapter(Context context, List<String> pics, List<String> allPics) {
        super(context, R.layout.tggitem_commodity_details_pic, pics);
    }

    @Override
    public void bindData(ViewHolder holder, String item) {
        ImageLoader.load(context, (ImageView) holder.getView(R.id.iv_details_pic), item, R.drawable.ic_pic_default);
    }
}
