/*
 * Shows country entries in a list, putting each entry's city name and its "+"-prefixed region id
 * into one row, and passes a row tap to a listener set through setItemClickListener. The list and
 * the row layout go to the base adapter, and bindData fills one row per call.
 */
package com.jaldelio.app.ui.user.adapter;

import android.content.Context;
import android.view.View;

import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.comm.tggCountryEntity;

import java.util.List;

public class tggChooseCountryAdapter extends RecyclerViewBaseAdapter<tggCountryEntity.CountryInfo> {
    private static int defaultViewType = 1;
    ItemClickListener itemClickListener;

    public tggChooseCountryAdapter(Context context, List<tggCountryEntity.CountryInfo> list) {
        super(context, R.layout.tggitem_choose_country, list);
    }

    @Override
    public void bindData(ViewHolder holder, final tggCountryEntity.CountryInfo countryInfo) {
        holder.setText(R.id.choose_country_name, countryInfo.getCity());
        // The region id is joined after a plus sign, so a region id of 86 shows as "+86".
        holder.setText(R.id.choose_country_code, "+" +countryInfo.getRegionid());
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that happen before a listener is set are ignored. The field is read when
                // the tap happens, so a listener set after rows are bound still receives their
                // taps.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(countryInfo);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(tggCountryEntity.CountryInfo countryInfo);
    }
}
