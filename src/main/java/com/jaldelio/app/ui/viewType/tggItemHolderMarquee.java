/*
 * Runs an up-down marquee inside one holder from a fixed list of three strings. Each bind sets a
 * new UpDownMarqueeViewAdapter. Its createView inflates the same item layout for every entry, and
 * its bindView only defers to the base adapter. The strings therefore decide how many views there
 * are, but nothing here writes a string into a view.
 */
package com.jaldelio.app.ui.viewType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.commonlib.widget.UpDownMarqueeView;
import com.commonlib.widget.UpDownMarqueeViewAdapter;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.viewType.base.tggItemHolder;

import java.util.ArrayList;
import java.util.List;

public class tggItemHolderMarquee extends tggItemHolder {
    Context context;
    UpDownMarqueeView marqueeView;

    public tggItemHolderMarquee(Context context, View itemView) {
        super(context, itemView);

        this.context = context;
        marqueeView = itemView.findViewById(R.id.home_marquee_view);
    }

    @Override
    public void bindData(Object viewType) {
        List<String> tips = new ArrayList<>();
        tips.add("1");
        tips.add("2");
        tips.add("3");

        marqueeView.setViewAdapter(new UpDownMarqueeViewAdapter<String>(tips) {

            @Override
            public View createView(UpDownMarqueeView upDownMarqueeView, int position, String ss) {
                // Inflating with a null parent means the layout_* attributes on the layout's root
                // are not applied, because there is no parent to build layout parameters from.
                View view = LayoutInflater.from(context).inflate(R.layout.tggitem_marquee_layout, null);

                return view;
            }

            @Override
            public void bindView(int position, View rootView, String s) {
                super.bindView(position, rootView, s);
            }

        });


    }
}
