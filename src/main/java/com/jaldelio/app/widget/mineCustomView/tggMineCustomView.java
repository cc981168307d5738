/*
 * Builds a grid of route entries from a list, four a row, and shows itself only while at least one
 * entry was added. setAgentData and setRoutes both end in setRoutes, which clears the old views,
 * turns each non-null route into a clickable entry (icon, name, optional second line) and pads the
 * last row with blank spacers so every cell keeps a quarter of the width. A tap hands the route to
 * PageManager.goRoute.
 */
package com.jaldelio.app.widget.mineCustomView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commonlib.entity.AgentCfgEntity;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.image.ImageLoader;
import com.jaldelio.app.manager.PageManager;

import java.util.List;

/**
 * A custom menu of the mine area: route entries (icon, name, second line) in a grid of four a row; a tap opens the
 * entry's route. The agent mine page fills it from the agent config (AgentCfgEntity's list of routes). Hidden while
 * it has no entries.
 */
public class tggMineCustomView extends LinearLayout {

    private static final int COLUMNS = 4;

    public tggMineCustomView(Context context) {
        this(context, null);
    }

    public tggMineCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Hidden from the start, so the view takes no space until setRoutes has added an entry.
        setVisibility(GONE);
    }

    /** Shows the agent config's entries (no config: none). */
    public void setAgentData(AgentCfgEntity entity) {
        setRoutes(entity == null ? null : entity.getList());
    }

    /** Shows these entries, four a row. */
    public void setRoutes(List<tggRouteInfoBean> routes) {
        // Clears the previous rows, so calling setRoutes again replaces the grid instead of
        // appending to it.
        removeAllViews();
        LinearLayout row = null;
        int count = 0;
        if (routes != null) {
            for (tggRouteInfoBean route : routes) {
                // Null routes are skipped and not counted, so they leave no gap in the grid.
                if (route == null) {
                    continue;
                }
                // A new row starts at every fourth counted entry (0, 4, 8, ...); since count
                // starts at 0, row is always set here before the first entry uses it.
                if (count % COLUMNS == 0) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(HORIZONTAL);
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                // Width 0 with weight 1 shares the row equally between its cells.
                row.addView(entry(route), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                count++;
            }
        }
        if (row != null) {
            // Fills the rest of a partial last row with spacers of the same weight: 6 entries give
            // 6 % 4 = 2, so two spacers (i = 2, 3) keep the two real cells at a quarter each; a
            // full row (remainder 0) adds none.
            for (int i = count % COLUMNS; i > 0 && i < COLUMNS; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
            }
        }
        // Visible when at least one entry was added, gone otherwise, including for a null list or
        // one holding only nulls.
        setVisibility(count == 0 ? GONE : VISIBLE);
    }

    private View entry(final tggRouteInfoBean route) {
        Context context = getContext();
        LinearLayout entry = new LinearLayout(context);
        entry.setOrientation(VERTICAL);
        entry.setGravity(Gravity.CENTER_HORIZONTAL);
        entry.setPadding(0, dp(10), 0, dp(10));

        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A nonzero icon id takes a local drawable; otherwise the icon is loaded from the route's
        // image address.
        if (route.getIconId() != 0) {
            icon.setImageResource(route.getIconId());
        } else {
            ImageLoader.load(context, icon, route.getImage_full());
        }
        entry.addView(icon, new LayoutParams(dp(28), dp(28)));

        TextView name = label(route.getName(), 12, "#333333");
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = dp(6);
        entry.addView(name, nameParams);
        // The second line is added only when its text is non-empty, so entries without one are
        // shorter.
        if (!TextUtils.isEmpty(route.getSub_name())) {
            entry.addView(label(route.getSub_name(), 10, "#999999"));
        }
        entry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.goRoute(getContext(), route);
            }
        });
        return entry;
    }

    private TextView label(String text, int sp, String color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    private int dp(float dp) {
        // Converts dp to pixels rounded to the nearest: at density 2.75, 10 dp is 27.5 + 0.5,
        // truncated to 28 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
