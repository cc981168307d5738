/*
 * Binds each fan row: avatar, nickname, fan and order counts, tag title, join time, invite code,
 * and a level shown as either an icon or a name. It also registers the edit-level button as a
 * child click, which the detail screen handles in onItemChildClick.
 */
package com.jaldelio.app.ui.zongdai;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentFansEntity;
import com.jaldelio.app.entity.zongdai.tggAgentPayCfgEntity;
import com.jaldelio.app.manager.tggAgentCfgManager;

import java.util.List;

public class tggAgentFansFilterListAdapter extends BaseQuickAdapter<tggAgentFansEntity.ListBean, BaseViewHolder> {

    /**
     * Read once when the adapter is built, so later changes to the pay config do not reach rows
     * until a new adapter is created.
     */
    private tggAgentPayCfgEntity payCfg = tggAgentCfgManager.getPayCfg();

    public tggAgentFansFilterListAdapter(@Nullable List<tggAgentFansEntity.ListBean> data) {
        super(R.layout.tggitem_list_agent_fans_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, tggAgentFansEntity.ListBean item) {
        // Registering the child click is what routes taps on this button to the hosting helper's
        // onItemChildClick.
        helper.addOnClickListener(R.id.tv_edit_level);
        // The edit button shows only when partner_modify_level is 1, the same rule the detail
        // header uses.
        helper.getView(R.id.tv_edit_level).setVisibility(payCfg.getPartner_modify_level()==1?View.VISIBLE:View.GONE);

        ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_avatar),
                StringUtils.nullToEmpty(item.getAvatar()), R.drawable.tggic_default_avatar_white);

        helper.setText(R.id.tv_nickname, StringUtils.nullToEmpty(item.getNickname()));

        // Concatenating with an empty string turns the count into text, so setText treats it as a
        // string rather than a resource id.
        helper.setText(R.id.tv_fans_num, item.getNum() + "");

        helper.setText(R.id.tv_order_num, item.getOrder_num() + "");

        helper.setText(R.id.tv_fans_level_des, StringUtils.nullToEmpty(item.getUser_tag_title()));

        helper.setText(R.id.tv_reg_time, "加入时间：" + StringUtils.nullToEmpty(item.getCreatetime()));

        helper.setText(R.id.tv_fans_invite_code, "邀请码：" + StringUtils.nullToEmpty(item.getInvite_code()));


        String levelName = StringUtils.nullToEmpty(item.getType());
        String levelIcon = StringUtils.nullToEmpty(item.getLevel_icon());
        helper.setText(R.id.tv_vip, levelName);
        // An icon wins over the name. The name text shows only when there is no icon and the name
        // is non-empty, so with no icon and no name, both views are hidden.
        if (TextUtils.isEmpty(levelIcon)) {
            //没有等级图标
            helper.getView(R.id.iv_vip).setVisibility(View.GONE);

            if (TextUtils.isEmpty(levelName)) {
                helper.getView(R.id.tv_vip).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.tv_vip).setVisibility(View.GONE);
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_vip),
                    levelIcon);
        }
    }
}
