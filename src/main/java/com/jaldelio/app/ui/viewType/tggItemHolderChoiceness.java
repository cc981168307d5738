/*
 * On every bind, loads one fixed remote image into the holder's photo view and passes the default
 * picture drawable to the loader. The viewType argument is ignored, so every bound item looks the
 * same.
 */
package com.jaldelio.app.ui.viewType;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.commonlib.image.ImageLoader;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.viewType.base.tggItemHolder;

public class tggItemHolderChoiceness extends tggItemHolder{

    Context context;
    private ImageView photo;


    public tggItemHolderChoiceness(Context context, View itemView) {
        super(context,itemView);

        this.context = context;
        // The photo view is looked up once in the constructor, so repeated binds reuse the same
        // view.
        photo = itemView.findViewById(R.id.choiceness_photo);

    }

    @Override
    public void bindData(Object viewType) {

        ImageLoader.load(context, photo, "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2153937626,1074119156&fm=27&gp=0.jpg", R.drawable.ic_pic_default);
    }

}
