/*
 * Builds the goods share page from the "commodity_share" extra. A text box holds a share text
 * assembled from the entity and the checked buttons, and a three-column grid lets the user pick
 * pictures. selectedPics is read by the grid adapter and by sharing, and each change to it is
 * followed by showSelectedNum, which refreshes the count, the select-all label and the grid.
 * Copying and sharing read the text box as it stands, so anything the user typed is kept until a
 * button tap rebuilds the text.
 */
package com.jaldelio.app.ui.homePage.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseActivity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.tggBaseShareManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.TitleBar;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggCommodityShareEntity;
import com.jaldelio.app.entity.tggShareBtnSelectEntity;
import com.jaldelio.app.manager.ShareManager;
import com.jaldelio.app.ui.mine.adapter.tggShareBtnListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods share page (PageManager.openSharePage, extra "commodity_share"): the share text (the goods' share text,
 * its order link or Taobao password, the user's invite code, as the buttons choose), the goods' pictures to pick,
 * and copying the text, saving the pictures or sharing them.
 */
public class tggCommodityShareActivity extends BaseActivity {

    /**
     * Button type ids, given to the button adapter and checked in buildShareText to decide which
     * parts are appended.
     */
    private static final int BTN_LINK = 1;
    private static final int BTN_INVITE_CODE = 2;

    TitleBar titleBar;
    EditText tv_share_copywriting;
    RecyclerView pic_recyclerView;
    TextView tvGetCommission;
    RoundGradientTextView2 tvShareCopywritingCopy;
    RoundGradientTextView2 pop_share_save;
    TextView share_goods_award_hint_1;
    TextView share_goods_award_hint_2;
    TextView tv_pic_select_num;
    RoundGradientTextView2 popAllSelect;
    RecyclerView recyclerViewBtn;
    View share_mini_program;

    private tggCommodityShareEntity shareEntity;
    private tggShareBtnListAdapter btnListAdapter;
    /**
     * Picture URLs with blanks and repeats removed; the same list object backs PicAdapter.
     */
    private final List<String> pics = new ArrayList<>();
    /**
     * Picked URLs in the order they were picked, always a subset of pics.
     */
    private final List<String> selectedPics = new ArrayList<>();
    private PicAdapter picAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_commodity_share;
    }

    @Override
    protected void initView() {
        titleBar.setFinishActivity(this);
        titleBar.setTitle("创建分享");
        shareEntity = (tggCommodityShareEntity) getIntent().getSerializableExtra("commodity_share");
        // A missing extra falls back to an empty entity, so the getters below are never called on
        // null.
        if (shareEntity == null) {
            shareEntity = new tggCommodityShareEntity();
        }
        share_goods_award_hint_1.setVisibility(View.GONE);
        share_goods_award_hint_2.setVisibility(View.GONE);
        share_mini_program.setVisibility(View.GONE);
        // The reward line shows only when the commission parses above zero; for example "0" or an
        // empty value hides it.
        boolean hasCommission = StringUtils.parseDouble(shareEntity.getCommission()) > 0;
        tvGetCommission.setVisibility(hasCommission ? View.VISIBLE : View.GONE);
        tvGetCommission.setText("您的奖励预计为：￥" + StringUtils.nullToEmpty(shareEntity.getCommission()));

        List<tggShareBtnSelectEntity> buttons = new ArrayList<>();
        // Types 1 and 2 get the Taobao password label, and any other type gets the order-link
        // label; buildShareText repeats this same test, so the two must change together.
        boolean taobao = shareEntity.getType() == 1 || shareEntity.getType() == 2;
        buttons.add(new tggShareBtnSelectEntity(BTN_LINK, taobao ? "淘口令" : "下单链接", true));
        buttons.add(new tggShareBtnSelectEntity(BTN_INVITE_CODE, "邀请码", true));
        btnListAdapter = new tggShareBtnListAdapter(buttons);
        recyclerViewBtn.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewBtn.setAdapter(btnListAdapter);
        btnListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tggShareBtnSelectEntity button = (tggShareBtnSelectEntity) adapter.getItem(position);
                // Flips the tapped button and rebuilds the whole text, which replaces anything
                // typed into the box.
                btnListAdapter.setTypeChecked(button.getType(), !button.isChecked());
                btnListAdapter.notifyDataSetChanged();
                tv_share_copywriting.setText(buildShareText());
            }
        });
        // Must come after the button adapter is set up, because buildShareText asks btnListAdapter
        // which parts are checked.
        tv_share_copywriting.setText(buildShareText());

        if (shareEntity.getUrl() != null) {
            // Keeps the server order but drops empty URLs and repeats, so each picture has one
            // cell and contains/remove in the picker act on exactly one entry.
            for (String url : shareEntity.getUrl()) {
                if (!TextUtils.isEmpty(url) && !pics.contains(url)) {
                    pics.add(url);
                }
            }
        }
        // The first picture starts out picked; with no pictures nothing is picked.
        if (pics.size() > 0) {
            selectedPics.add(pics.get(0));
        }
        picAdapter = new PicAdapter();
        pic_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        pic_recyclerView.setAdapter(picAdapter);
        // Runs only after picAdapter exists, because showSelectedNum refreshes it.
        showSelectedNum();
    }

    @Override
    protected void initData() {
    }

    /** The goods' share text, then the parts the buttons choose. */
    private String buildShareText() {
        // Starts from the description, or from the title when the description is empty. Example:
        // title "T", empty description, type 1, password "abc", invite code "123", both buttons
        // checked gives "T", "淘口令：abc" and "邀请码：123" on three lines. An empty password or code
        // drops its line even when its button is checked.
        StringBuilder text = new StringBuilder(TextUtils.isEmpty(shareEntity.getDes())
                ? StringUtils.nullToEmpty(shareEntity.getTitle()) : shareEntity.getDes());
        boolean taobao = shareEntity.getType() == 1 || shareEntity.getType() == 2;
        String link = taobao ? shareEntity.getTbPwd() : shareEntity.getShorUrl();
        if (btnListAdapter.isTypeChecked(BTN_LINK) && !TextUtils.isEmpty(link)) {
            text.append('\n').append(taobao ? "淘口令：" : "下单链接：").append(link);
        }
        if (btnListAdapter.isTypeChecked(BTN_INVITE_CODE) && !TextUtils.isEmpty(shareEntity.getInviteCode())) {
            text.append('\n').append("邀请码：").append(shareEntity.getInviteCode());
        }
        return text.toString();
    }

    private void showSelectedNum() {
        tv_pic_select_num.setText("已选" + selectedPics.size() + "张");
        // When every picture is picked the label switches to cancel-all; with no pictures 0 equals
        // 0, so it also reads cancel-all.
        popAllSelect.setText(selectedPics.size() == pics.size() ? "取消全选" : "全选");
        picAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_copywriting_copy:
            case R.id.pop_share_copy_text:
                // Both copy buttons copy the box's current text, user edits included.
                ClipBoardUtil.copy(mContext, tv_share_copywriting.getText().toString());
                ToastUtils.show(mContext, "复制成功");
                break;
            case R.id.pop_all_select:
                // Works as a toggle: if every picture is picked the pick is cleared, otherwise all
                // of pics is picked in grid order.
                boolean all = selectedPics.size() == pics.size();
                selectedPics.clear();
                if (!all) {
                    selectedPics.addAll(pics);
                }
                showSelectedNum();
                break;
            case R.id.pop_share_save:
                sharePics(tggShareMedia.SAVE_LOCAL);
                break;
            case R.id.pop_share_weixin:
                sharePics(tggShareMedia.WEIXIN_FRIENDS);
                break;
            case R.id.pop_share_weixin_circle:
                sharePics(tggShareMedia.WEIXIN_MOMENTS);
                break;
            case R.id.pop_share_QQ:
                sharePics(tggShareMedia.QQ);
                break;
            case R.id.pop_share_QQZone:
                sharePics(tggShareMedia.QQZONE);
                break;
        }
    }

    private void sharePics(tggShareMedia media) {
        // Saving and each share target need at least one picked picture; otherwise only a toast is
        // shown.
        if (selectedPics.isEmpty()) {
            ToastUtils.show(mContext, "请至少选择一张图片");
            return;
        }
        String text = tv_share_copywriting.getText().toString();
        ClipBoardUtil.copy(mContext, text);
        // The progress dialog opened here is closed only by the listener's onFinish.
        showProgressDialog();
        // Passes a copy of the picks, so taps made while the share runs do not change the list
        // being shared.
        ShareManager.sharePics(mContext, media, StringUtils.nullToEmpty(shareEntity.getTitle()), text,
                new ArrayList<>(selectedPics), new tggBaseShareManager.ShareActionListener() {
                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    /** The goods' pictures; a tap picks or drops one. */
    private class PicAdapter extends RecyclerViewBaseAdapter<String> {

        PicAdapter() {
            super(tggCommodityShareActivity.this, R.layout.tggitem_commodity_share_pic, pics);
        }

        @Override
        public void bindData(ViewHolder holder, final String item) {
            ImageLoader.load(context, (ImageView) holder.getView(R.id.iv_share_pic), item, R.drawable.ic_pic_default);
            // The check mark follows whether this URL is in selectedPics, matched by string
            // equality.
            holder.getView(R.id.iv_share_pic_check).setSelected(selectedPics.contains(item));
            holder.setOnItemViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the URL was not picked, and it is then added at
                    // the end; either way the count and the grid refresh.
                    if (!selectedPics.remove(item)) {
                        selectedPics.add(item);
                    }
                    showSelectedNum();
                }
            });
        }
    }
}
