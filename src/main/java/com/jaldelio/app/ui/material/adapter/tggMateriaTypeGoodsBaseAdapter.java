/*
 * Shared row binding for the two goods material lists. Subclasses only say where an item's
 * pictures, copy text and added flag live, and bindData turns those into the content text, a
 * picture row, and copy, share and send buttons. Sharing opens a dialog and hands the chosen media
 * and the pictures to the page's permission listener, so the page, not this class, decides when
 * sharePics runs. The static showPics and bindCopy are also called by the picture-and-text adapter
 * in the same package.
 */
package com.jaldelio.app.ui.material.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.commonlib.image.ImageLoader;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.ShareManager;
import com.jaldelio.app.ui.tggOnSharePermissionListener;

import java.util.List;

/**
 * The goods materials (selected single goods, hot multi goods): text, pictures, copy the text, share the pictures
 * (the page checks the storage permission first) and, opened for the robot, send the entry to it.
 */
public abstract class tggMateriaTypeGoodsBaseAdapter<T> extends RecyclerViewBaseAdapter<T> {

    /**
     * Receives the adapter position of a row whose send button was tapped while its item was not
     * yet added.
     */
    public interface OnSendListener {
        void onSend(int position);
    }

    /**
     * Fixed at construction; it only decides whether the send button is shown.
     */
    private final boolean fromRobot;
    private tggOnSharePermissionListener onSharePermissionListener;
    private OnSendListener onSendListener;

    tggMateriaTypeGoodsBaseAdapter(Context context, List<T> dataList, boolean fromRobot) {
        super(context, R.layout.tggitem_material_type_goods, dataList);
        this.fromRobot = fromRobot;
    }

    abstract List<String> getPics(T item);

    abstract String getContent(T item);

    abstract boolean isAdded(T item);

    public void setOnSharePermissionListener(tggOnSharePermissionListener listener) {
        this.onSharePermissionListener = listener;
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    @Override
    public void bindData(final ViewHolder holder, final T item) {
        // Content may hold HTML, so it is parsed to plain text once and the shown text and the
        // copied text are the same string; null becomes empty before parsing.
        final String content = Html.fromHtml(StringUtils.nullToEmpty(getContent(item))).toString();
        holder.setText(R.id.tv_content, content);
        showPics(context, holder, getPics(item));
        bindCopy(context, holder, content);
        holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tggDialogManager.getInstance(context).showShareDialog(new tggDialogManager.OnShareDialogListener() {
                    @Override
                    public void onShare(tggShareMedia media) {
                        if (onSharePermissionListener != null) {
                            // The item is captured at bind time, so the pictures passed on are
                            // those of the item this row showed; without a listener the share
                            // choice is dropped.
                            onSharePermissionListener.onRequestPermission(media, getPics(item));
                        }
                    }
                });
            }
        });
        // Set on every bind, not only when fromRobot is true, because rows are recycled.
        holder.setVisible(R.id.tv_send, fromRobot ? View.VISIBLE : View.GONE);
        // When isAdded is true the label reads as added, and the click handler below ignores the
        // tap.
        holder.setText(R.id.tv_send, isAdded(item) ? "已添加" : "发送到机器人");
        holder.setOnClickListener(R.id.tv_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendListener != null && !isAdded(item)) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // right after rows move; during removal RecyclerView can report NO_POSITION
                    // (-1) here.
                    onSendListener.onSend(holder.getAdapterPosition());
                }
            }
        });
    }

    /** Shares or saves the pictures. */
    public void sharePics(tggShareMedia shareType, List<String> images) {
        // Title and text are passed empty, so only the media type and the image list vary between
        // calls.
        ShareManager.sharePics(context, shareType, "", "", images, null);
    }

    /** The item's copy button (tv_copy) puts content on the clipboard. */
    static void bindCopy(final Context context, ViewHolder holder, final String content) {
        holder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipBoardUtil.copy(context, content);
                ToastUtils.show(context, "复制成功");
            }
        });
    }

    /** The item's pictures in its picture row (ll_pics). */
    static void showPics(Context context, ViewHolder holder, List<String> pics) {
        LinearLayout row = holder.getView(R.id.ll_pics);
        // The row is recycled, so old pictures are cleared first or they would stay next to the
        // new item's.
        row.removeAllViews();
        // A null or empty list hides the row entirely.
        int size = pics == null ? 0 : pics.size();
        row.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        // Each picture is an 80dp square with a 5dp right gap, so three pictures take 3 × 85 =
        // 255dp of the row.
        int side = CommonUtils.dip2px(context, 80);
        for (int i = 0; i < size; i++) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
            params.rightMargin = CommonUtils.dip2px(context, 5);
            row.addView(image, params);
            ImageLoader.load(context, image, pics.get(i));
        }
    }
}
