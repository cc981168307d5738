/*
 * Keeps one selected index for the college type buttons and marks the matching row's text view as
 * selected when it binds. A tap on a different row moves the selection, redraws the whole list and
 * then tells the page the new position. A tap on the row that is already selected does nothing.
 */
package com.jaldelio.app.ui.material.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.material.tggMaterialCollegeBtEntity;

import java.util.List;

/** The business college's type buttons: the selected one is marked; tapping one tells the page. */
public class tggTypeCollegeBtTypeAdapter extends RecyclerViewBaseAdapter<tggMaterialCollegeBtEntity.CollegeBtBean> {

    public interface SelectListener {
        void onItemSelected(int position);
    }

    /**
     * -1 means nothing is selected, so no row is marked until the page sets a position.
     */
    private int selectPosition = -1;
    private SelectListener selectListener;

    public tggTypeCollegeBtTypeAdapter(Context context, List<tggMaterialCollegeBtEntity.CollegeBtBean> dataList) {
        super(context, R.layout.tggitem_college_bt_type, dataList);
    }

    public void setData(List<tggMaterialCollegeBtEntity.CollegeBtBean> list) {
        setDataList(list);
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        // Every row is redrawn because both the old and the new selected row must change state.
        notifyDataSetChanged();
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void bindData(final ViewHolder holder, tggMaterialCollegeBtEntity.CollegeBtBean item) {
        TextView type = holder.getView(R.id.tv_type);
        type.setText(StringUtils.nullToEmpty(item.getTitle()));
        // The holder's current adapter position is compared, which is valid while the row binds.
        type.setSelected(holder.getAdapterPosition() == selectPosition);
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Ignoring a tap on the selected row keeps the page from reloading the same type.
                if (position != selectPosition) {
                    // The selection is updated before the listener runs, so the new row is already
                    // marked when the page reacts.
                    setSelectPosition(position);
                    if (selectListener != null) {
                        selectListener.onItemSelected(position);
                    }
                }
            }
        });
    }
}
