package com.jaldelio.app.ui.activities.adapter;

import android.content.Context;

import com.commonlib.image.ImageLoader;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.activities.tggSleepInviteEntity;

import java.util.List;

/**
 * The sleep page's row of sleepers: the user first, then the invited friends sleeping with them, then empty places
 * to invite to (the page gives five).
 */
public class tggSleepInviteAdapter extends RecyclerViewBaseAdapter<tggSleepInviteEntity> {

    private OnAdLoadListener onAdLoadListener;

    public tggSleepInviteAdapter(Context context, List<tggSleepInviteEntity> list) {
        super(context, R.layout.tggitem_sleep_invite, list);
    }

    public void setOnAdLoadListener(OnAdLoadListener listener) {
        this.onAdLoadListener = listener;
    }

    /** Puts the invited users in the places after the user's own; the places left stay empty (adEnabled: no ad place is offered here). */
    public void setInviteUsers(List<tggSleepInviteEntity> users, boolean adEnabled) {
        for (int i = 1; i < dataList.size(); i++) {
            dataList.set(i, i - 1 < users.size() ? users.get(i - 1) : new tggSleepInviteEntity());
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindData(ViewHolder holder, tggSleepInviteEntity item) {
        ImageLoader.loadCircleImage(context, holder.getView(R.id.iv_avatar), item.getAvatar(), R.drawable.default_avatar);
        holder.setText(R.id.tv_nickname, item.getId() == null ? "邀请好友" : item.getNickname());
    }

    public interface OnAdLoadListener {
        void onAdLoad();
    }
}
