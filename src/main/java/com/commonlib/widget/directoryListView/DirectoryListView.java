package com.commonlib.widget.directoryListView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.image.ImageLoader;
import com.commonlib.widget.WidgetUtils;
import com.commonlib.widget.directoryListView.bean.SortBean;
import com.commonlib.widget.directoryListView.bean.SortItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level category browser: first-level categories on the left; on the right every category
 * as a header followed by a grid of its entries. Picking a category scrolls the right side to it,
 * scrolling the right side selects its category, and a click on an entry goes to the listener.
 */
public class DirectoryListView extends LinearLayout {

    public interface OnRightItemListener {
        void onItemClick(SortItem item, int position);
    }

    /**
     * Grid width of the right list. A header takes all of it and an entry takes one cell.
     */
    private static final int COLUMNS = 3;
    private static final int SELECTED = Color.parseColor("#F23535");

    private final RecyclerView leftList;
    private final RecyclerView rightList;
    private final GridLayoutManager rightLayoutManager;
    private final List<SortBean> categories = new ArrayList<>();
    private final List<SortItem> items = new ArrayList<>();
    private OnRightItemListener listener;
    /**
     * Index into categories of the highlighted left row. LeftAdapter compares it with each bound
     * position.
     */
    private int selectedCategory;
    /**
     * True while the right list moves because of a left click, so onScrolled does not pick
     * categories from positions passed on the way. Only the start of a user drag clears it.
     */
    private boolean scrollFromLeft;

    public DirectoryListView(Context context) {
        this(context, null);
    }

    public DirectoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        leftList = new RecyclerView(context);
        leftList.setBackgroundColor(Color.parseColor("#F5F5F5"));
        leftList.setLayoutManager(new LinearLayoutManager(context));
        leftList.setAdapter(new LeftAdapter());
        addView(leftList, new LayoutParams(WidgetUtils.dp(context, 90), LayoutParams.MATCH_PARENT));

        rightList = new RecyclerView(context);
        rightList.setBackgroundColor(Color.WHITE);
        rightLayoutManager = new GridLayoutManager(context, COLUMNS);
        rightLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 columns, a category of 4 entries lays out as a header row, a full row of
                // 3 and a row holding 1.
                return items.get(position).viewType == SortItem.TYPE_LEFT ? COLUMNS : 1;
            }
        });
        rightList.setLayoutManager(rightLayoutManager);
        rightList.setAdapter(new RightAdapter());
        rightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollFromLeft = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollFromLeft) {
                    return;
                }
                // This is NO_POSITION (-1) when nothing is laid out, and the loop bounds then skip
                // the walk.
                int first = rightLayoutManager.findFirstVisibleItemPosition();
                // Walk back from the top visible row to the nearest header. Its position field
                // names the category whose entries are on top.
                for (int i = first; i >= 0 && i < items.size(); i--) {
                    if (items.get(i).viewType == SortItem.TYPE_LEFT) {
                        selectCategory(items.get(i).position);
                        break;
                    }
                }
            }
        });
        addView(rightList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * @param sortBeans the first-level categories (left side)
     * @param sortItems category headers (viewType 0) and their entries (viewType 1), in order (right side)
     * @param listener  told about clicks on entries
     */
    public void setData(List<SortBean> sortBeans, List<SortItem> sortItems, OnRightItemListener listener) {
        // Both lists are copied into this view's own lists, and null counts as empty. Later
        // changes to the caller's lists only show after another setData call.
        this.listener = listener;
        categories.clear();
        if (sortBeans != null) {
            categories.addAll(sortBeans);
        }
        items.clear();
        if (sortItems != null) {
            items.addAll(sortItems);
        }
        // The highlight goes back to the first category. Both adapters are rebound just below.
        selectedCategory = 0;
        leftList.getAdapter().notifyDataSetChanged();
        rightList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Highlights a left row and brings it into view. Calling it again with the current index
     * returns early, so onScrolled can call this on every frame without rebinding the left list
     * each time.
     */
    private void selectCategory(int position) {
        if (position == selectedCategory) {
            return;
        }
        selectedCategory = position;
        leftList.getAdapter().notifyDataSetChanged();
        leftList.scrollToPosition(position);
    }

    /**
     * Puts the header of the given category at the top of the right list. The first matching
     * header wins, and if none matches nothing moves.
     */
    private void scrollRightTo(int categoryPosition) {
        for (int i = 0; i < items.size(); i++) {
            SortItem item = items.get(i);
            if (item.viewType == SortItem.TYPE_LEFT && item.position == categoryPosition) {
                rightLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * Shared label style: one centered line, cut with an ellipsis at the end.
     */
    private static TextView newText(Context context, float sp) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    private class LeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = newText(parent.getContext(), 14);
            textView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, WidgetUtils.dp(parent.getContext(), 50)));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            boolean selected = position == selectedCategory;
            textView.setText(categories.get(position).title);
            textView.setTextColor(selected ? SELECTED : Color.parseColor("#333333"));
            textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textView.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the bound one can be stale after
                    // data changes. NO_POSITION means the row is not in the adapter's current
                    // data.
                    int clicked = holder.getAdapterPosition();
                    if (clicked == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectCategory(clicked);
                    // This is set before scrolling so the onScrolled calls caused by the jump are
                    // ignored and do not reselect another category.
                    scrollFromLeft = true;
                    scrollRightTo(clicked);
                }
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    private class RightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return items.get(position).viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view;
            // Header row: a full-width bold title, 40dp high with a 12dp left inset.
            if (viewType == SortItem.TYPE_LEFT) {
                TextView header = newText(context, 14);
                header.setGravity(Gravity.CENTER_VERTICAL);
                header.setTypeface(Typeface.DEFAULT_BOLD);
                header.setPadding(WidgetUtils.dp(context, 12), 0, 0, 0);
                header.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, WidgetUtils.dp(context, 40)));
                view = header;
            } else {
                // Entry cell: a 56dp image above its name. onBindViewHolder finds these as child 0
                // and child 1, so keep that order.
                LinearLayout cell = new LinearLayout(context);
                cell.setOrientation(VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                int padding = WidgetUtils.dp(context, 8);
                cell.setPadding(0, padding, 0, padding);
                int size = WidgetUtils.dp(context, 56);
                cell.addView(new ImageView(context), new LayoutParams(size, size));
                TextView name = newText(context, 12);
                LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                nameParams.topMargin = WidgetUtils.dp(context, 4);
                cell.addView(name, nameParams);
                cell.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                view = cell;
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final SortItem item = items.get(position);
            if (item.viewType == SortItem.TYPE_LEFT) {
                ((TextView) holder.itemView).setText(item.title);
                // Headers get no click listener.
                return;
            }
            LinearLayout cell = (LinearLayout) holder.itemView;
            ImageLoader.load(cell.getContext(), (ImageView) cell.getChildAt(0), item.image);
            ((TextView) cell.getChildAt(1)).setText(item.title);
            // The item is the one bound here. The position is read at click time and can be
            // NO_POSITION (-1).
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item, holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
