/*
 * Shows SMS templates as plain text cards built in code, with no layout file. The card size comes
 * from the constructor, and a zero or negative width or height falls back to wrap content or match
 * parent; each bind sets the template's content as the text, with null shown as empty.
 */
package com.jaldelio.app.ui.wake;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.entity.tggSmsTemplateModel;

import java.util.List;

/** The SMS templates of the wake-members gallery: a card of the given size with the template's text. */
public class tggSmsTemplateAdapter extends RecyclerView.Adapter<tggSmsTemplateAdapter.Holder> {

    private final Context context;
    /**
     * The adapter reads this list but never changes it; a null list shows no items.
     */
    private final List<tggSmsTemplateModel.RowsBean> templates;
    /**
     * Both sizes are in pixels, as passed to the layout params.
     */
    private final int itemWidth;
    private final int itemHeight;

    public tggSmsTemplateAdapter(Context context, List<tggSmsTemplateModel.RowsBean> templates, int itemWidth, int itemHeight) {
        this.context = context;
        this.templates = templates;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView card = new TextView(context);
        // For example, itemWidth 300 with itemHeight 0 gives cards 300px wide that fill the
        // parent's height.
        card.setLayoutParams(new RecyclerView.LayoutParams(itemWidth > 0 ? itemWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                itemHeight > 0 ? itemHeight : ViewGroup.LayoutParams.MATCH_PARENT));
        int padding = CommonUtils.dip2px(context, 15);
        card.setPadding(padding, padding, padding, padding);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        card.setBackgroundColor(Color.WHITE);
        return new Holder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(StringUtils.nullToEmpty(templates.get(position).getContent()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never called for it.
        return templates == null ? 0 : templates.size();
    }

    /**
     * No view lookups are needed, because itemView is itself the card's TextView.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
