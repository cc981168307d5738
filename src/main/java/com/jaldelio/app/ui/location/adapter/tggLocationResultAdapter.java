/*
 * Lists map search suggestions from the Baidu map SDK, showing each suggestion's key text in a
 * row. A row click forwards that row's SuggestionInfo to an OnItemClickListener set through
 * setAdapterItemClickListener.
 */
package com.jaldelio.app.ui.location.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;

import java.util.List;

public class tggLocationResultAdapter extends RecyclerViewBaseAdapter<SuggestionResult.SuggestionInfo> {
    OnItemClickListener listener;

    @Override
    public void bindData(ViewHolder holder, SuggestionResult.SuggestionInfo suggestion) {
        holder.setText(R.id.location_key, StringUtils.nullToEmpty(suggestion.getKey()));
        // A click handler is attached only while a listener is set at bind time. The handler reads
        // the listener field when clicked and passes the suggestion that was bound to that row.
        if(listener!=null){
            holder.setOnItemViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(suggestion);

                }
            });

        }



    }
    public void setAdapterItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public tggLocationResultAdapter(Context context, List<SuggestionResult.SuggestionInfo> datas) {
        super(context, R.layout.tggitem_location_result, datas);
    }

    /**
     * The protected no-argument constructor passes a null context, layout 0 and null data to the
     * base adapter.
     */
    protected tggLocationResultAdapter() {
        super(null, 0, null);
    }

    public interface OnItemClickListener {
        void onItemClick(SuggestionResult.SuggestionInfo info);
    }

}
