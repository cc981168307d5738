/*
 * Binds picture-and-text materials. An item with a video URL shows a player and no pictures; any
 * other item shows its picture row. The save and share buttons never share directly: they call the
 * page's listeners, which call shareLink or sharePics back after their own checks, or the video
 * listener when a video is saved. Copying and the picture row reuse the static helpers of the
 * goods base adapter.
 */
package com.jaldelio.app.ui.material.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.commonlib.VideoPlayer.SampleCoverVideo;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.material.tggMaterialCfgEntity;
import com.jaldelio.app.entity.material.tggMaterialSingleListEntity;
import com.jaldelio.app.manager.ShareManager;

import java.util.List;

/**
 * The picture-and-text materials: each item's text, pictures or video, and its actions: copy the text, save the
 * pictures (the page checks the storage permission first) or the video, share (pictures, or the link of an item
 * without pictures).
 */
public class tggMateriaTypeMateriaAdapter extends RecyclerViewBaseAdapter<tggMaterialSingleListEntity.MaterialInfo> {

    public interface OnSaveVideoListener {
        void onSaveVideo(String video);
    }

    /** The page checks the storage permission, then calls shareLink / sharePics back. */
    public interface OnSharePermissionListener {
        /**
         * tkl receives the material's text, so in shareLink that text becomes the share's text.
         */
        void onShareLink(tggShareMedia shareType, String tkl, String title, String webpageUrl);

        void onSharePics(tggShareMedia shareType, List<String> images, String content);
    }

    private OnSaveVideoListener onSaveVideoListener;
    private OnSharePermissionListener onSharePermissionListener;

    public tggMateriaTypeMateriaAdapter(Context context, List<tggMaterialSingleListEntity.MaterialInfo> dataList,
                                        boolean fromRobot, int materialType, tggMaterialCfgEntity.CfgBean cfg) {
        super(context, R.layout.tggitem_material_type_materia, dataList);
    }

    public void setOnSaveVideoListener(OnSaveVideoListener listener) {
        this.onSaveVideoListener = listener;
    }

    public void setOnSharePermissionListener(OnSharePermissionListener listener) {
        this.onSharePermissionListener = listener;
    }

    @Override
    public void bindData(ViewHolder holder, final tggMaterialSingleListEntity.MaterialInfo item) {
        // Null content becomes empty, so neither the text view nor the copy button gets null.
        final String content = StringUtils.nullToEmpty(item.getContent());
        final String video = item.getVideo();
        // An empty or null video string counts as no video; the flag is captured for the click
        // handlers, so it reflects the item as it was at bind time.
        final boolean hasVideo = !TextUtils.isEmpty(video);
        holder.setText(R.id.tv_content, content);
        // Passing null when there is a video makes showPics clear and hide the picture row, so a
        // recycled row drops the previous item's pictures.
        tggMateriaTypeGoodsBaseAdapter.showPics(context, holder, hasVideo ? null : item.getImages());
        SampleCoverVideo player = holder.getView(R.id.video_player);
        player.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        if (hasVideo) {
            // Only video rows call setUp; rows without a video just hide the player.
            player.setUp(video, true, "");
        }
        // The label and the save action below both follow hasVideo, so the button always saves
        // what the row shows.
        holder.setText(R.id.tv_save, hasVideo ? "保存视频" : "保存图片");
        tggMateriaTypeGoodsBaseAdapter.bindCopy(context, holder, content);
        holder.setOnClickListener(R.id.tv_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasVideo) {
                    if (onSaveVideoListener != null) {
                        onSaveVideoListener.onSaveVideo(video);
                    }
                } else if (onSharePermissionListener != null) {
                    // Saving pictures goes through the share listener with SAVE_LOCAL, so it
                    // passes the same permission check as sharing.
                    onSharePermissionListener.onSharePics(tggShareMedia.SAVE_LOCAL, item.getImages(), content);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tggDialogManager.getInstance(context).showShareDialog(new tggDialogManager.OnShareDialogListener() {
                    @Override
                    public void onShare(tggShareMedia media) {
                        if (onSharePermissionListener == null) {
                            return;
                        }
                        List<String> images = item.getImages();
                        // An item with no pictures (null or empty list) shares a link built from
                        // its title and url, with content as the text; otherwise its pictures are
                        // shared with content.
                        if (images == null || images.isEmpty()) {
                            onSharePermissionListener.onShareLink(media, content, item.getTitle(), item.getUrl());
                        } else {
                            onSharePermissionListener.onSharePics(media, images, content);
                        }
                    }
                });
            }
        });
    }

    /** Shares the link of a material (its text as the share's text). */
    public void shareLink(tggShareMedia shareType, String tkl, String title, String webpageUrl) {
        // The order changes on the way out: title is passed before tkl.
        ShareManager.shareUrl(context, shareType, title, tkl, webpageUrl, "");
    }

    /** Shares or saves the pictures of a material. */
    public void sharePics(tggShareMedia shareType, List<String> images, String content) {
        // The title is passed empty; content travels as the text that goes with the pictures.
        ShareManager.sharePics(context, shareType, "", content, images, null);
    }
}
