/*
 * Binds one alliance account row and chooses fields by the platform type given at construction.
 * Type 0 shows pid_android as the PID and the others show default_pid. Type 1 shows union_id as
 * the name and the others show name. The action label also depends on the type.
 */
package com.jaldelio.app.ui.zongdai;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.tggAllianceAccountEntity;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;

import java.util.List;

/**
 * The agent's alliance accounts of one platform (type: 0 Taobao, 1 JD, 2 PDD): name, pid and sync start;
 * "修改" edits a JD account, "重新授权" authorizes a Taobao / PDD one again.
 */
public class tggAllianceAccountListAdapter extends BaseQuickAdapter<tggAllianceAccountEntity.ListBean, BaseViewHolder> {

    private final int type;

    public tggAllianceAccountListAdapter(@Nullable List<tggAllianceAccountEntity.ListBean> data, UserEntity.UserInfo userInfo, int type) {
        super(R.layout.tggitem_list_alliance_account, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, tggAllianceAccountEntity.ListBean item) {
        // Both views report through the base adapter's child-click listener, so the host tells the
        // default toggle apart from the edit or re-authorize action.
        helper.addOnClickListener(R.id.ll_default, R.id.tv_update);
        // For example, with type 2 the row shows default_pid, and with type 0 it shows
        // pid_android.
        String pid = type == 0 ? item.getPid_android() : item.getDefault_pid();
        String name = type == 1 ? item.getUnion_id() : item.getName();
        // A null or empty PID shows the "暂无" placeholder after the label instead of a bare "PID：".
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(name))
                .setText(R.id.tv_pid, "PID：" + (TextUtils.isEmpty(pid) ? "暂无" : pid))
                .setText(R.id.tv_syn_start, "同步开始：" + StringUtils.nullToEmpty(item.getSyn_start_text()))
                .setText(R.id.tv_update, type == 1 ? "修改" : "重新授权");
    }
}
