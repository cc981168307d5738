/*
 * Shows the detail of one group-buy order, identified by the "ORDER_ID" intent extra. initView
 * binds the views and the poster button, and initData then calls loadGroupDetail. The detail
 * callback fills the goods header from the first goods entry. It builds a five-column avatar grid
 * padded with blank entries for unfilled seats, and sets the state text from group_status,
 * starting a countdown only while the group is open. The poster button shows a progress dialog
 * that loadSharePoster dismisses from either callback.
 */
package com.jaldelio.app.ui.customShop.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.BaseActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.FakeBoldTextView;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.TimeCountDownButton3;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.CSGroupAvatarEntity;
import com.jaldelio.app.entity.customShop.CSGroupDetailEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.customShop.adapter.CSGroupAvatarListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团商城-拼团详情页
 */
public class CSGroupDetailActivity extends BaseActivity {
    /**
     * Read from the intent in initView and possibly null, so both requests wrap it with
     * StringUtils.nullToEmpty.
     */
    private String orderId;
    private ImageView goodsImage;
    private FakeBoldTextView titleText;
    private TextView tagView;
    private TextView finalPriceText;
    private TextView originPriceText;
    private TitleBar titleBar;
    private TextView groupStateText;
    private FakeBoldTextView groupLeftText;
    private TimeCountDownButton3 countDownButton;
    private RecyclerView groupRecyclerView;
    private RoundGradientTextView2 shareWechatButton;
    private RoundGradientTextView2 getPicButton;
    private TextView tagText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_c_s_group_detail;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("ORDER_ID");
        setStatusBarStyle(3);
        tagText = findViewById(R.id.tv_tag);
        titleBar = findViewById(R.id.mytitlebar);
        goodsImage = findViewById(R.id.iv_goods_img);
        titleText = findViewById(R.id.tv_title);
        tagView = findViewById(R.id.tv_tag);
        finalPriceText = findViewById(R.id.tv_final_price);
        originPriceText = findViewById(R.id.tv_origin_price);
        groupStateText = findViewById(R.id.tv_group_state);
        groupLeftText = findViewById(R.id.tv_group_left);
        countDownButton = findViewById(R.id.tv_group_limit_time);
        groupRecyclerView = findViewById(R.id.rv_group);
        shareWechatButton = findViewById(R.id.tv_share_wechat);
        getPicButton = findViewById(R.id.tv_get_pic);

        originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        titleBar.setTitle("");
        titleBar.setFinishActivity(this);
        titleBar.setTitleBarBackground(false, ColorUtils.parseColor(""));


        getPicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tggDialogManager.getInstance(mContext).showSharePicDialog();
            }
        });
        shareWechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // This listener is the one that stays on getPicButton: it shows the progress dialog first,
        // and loadSharePoster closes it in both success and error, so the dialog cannot outlive
        // the request.
        getPicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                loadSharePoster();

            }
        });
    }

    @Override
    protected void initData() {
        loadGroupDetail();
    }

    private void loadGroupDetail() {
        // A missing order id is sent as an empty string rather than null.
        RequestManager.groupOrderDetail(StringUtils.nullToEmpty(orderId), new SimpleHttpCallback<CSGroupDetailEntity>(mContext) {
            @Override
            public void success(final CSGroupDetailEntity homePageBean) {
                super.success(homePageBean);

                List<CSGroupDetailEntity.GoodsListBean> goodsListBeans = homePageBean.getGoods_list();
                // Only the first goods entry is shown; a null or empty goods list leaves the
                // header views untouched.
                if (goodsListBeans != null && goodsListBeans.size() > 0) {
                    CSGroupDetailEntity.GoodsListBean goodsListBean = goodsListBeans.get(0);
                    ImageLoader.loadRoundImage(CSGroupDetailActivity.this.mContext, goodsImage, StringUtils.nullToEmpty(goodsListBean.getGoods_picture()), 8, R.drawable.ic_pic_default);
                    titleText.setText(StringUtils.nullToEmpty(goodsListBean.getGoods_name()));
                    tagText.setText("");
                    finalPriceText.setText(StringUtils.nullToEmpty(goodsListBean.getPrice()));
                    originPriceText.setText(StringUtils.nullToEmpty(goodsListBean.getOriginal_price()));
                }

                // Five avatar cells per row.
                groupRecyclerView.setLayoutManager(new GridLayoutManager(CSGroupDetailActivity.this.mContext, 5));
                List<CSGroupAvatarEntity> groupAvatarEntities = new ArrayList<>();
                List<CSGroupAvatarEntity> avatarEntityList = homePageBean.getUser_list();
                // When user_list is null no placeholders are added either, so the adapter gets an
                // empty list.
                if (avatarEntityList != null) {
                    groupAvatarEntities.addAll(avatarEntityList);
                    // Seats still open, e.g. need 5 and has 2 gives 3, so three blank
                    // CSGroupAvatarEntity objects follow the two real members; if has_join_num
                    // reaches need_join_num the count is zero or negative and the loop adds
                    // nothing.
                    int leftCount = homePageBean.getNeed_join_num() - homePageBean.getHas_join_num();
                    for (int i = 0; i < leftCount; i++) {
                        groupAvatarEntities.add(new CSGroupAvatarEntity());
                    }
                }
                CSGroupAvatarListAdapter avatarListAdapter = new CSGroupAvatarListAdapter(groupAvatarEntities);
                groupRecyclerView.setAdapter(avatarListAdapter);


                // Status 1 is the open group with a countdown, 2 shows the success label, -1 shows
                // the failed label, and any other value shows only the required member count.
                int status = homePageBean.getGroup_status();
                switch (status) {
                    case 1:
                        groupStateText.setText(homePageBean.getNeed_join_num() + "");
                        // Same subtraction as the placeholder count, e.g. need 5 and has 3 shows
                        // "2人成团，距结束还剩 " before the countdown.
                        groupLeftText.setText((homePageBean.getNeed_join_num() - homePageBean.getHas_join_num()) + "人成团，距结束还剩 ");
                        groupLeftText.setVisibility(View.VISIBLE);
                        countDownButton.setVisibility(View.VISIBLE);
                        long time_out = homePageBean.getTime_out();
                        // The countdown runs from time_out; when it ends, onFinish hides the
                        // remaining-count text and the timer and switches the label to the same
                        // failed text used for status -1.
                        countDownButton.start(time_out, new TimeCountDownButton3.OnTimeFinishListener() {
                            @Override
                            public void onFinish() {
                                groupLeftText.setVisibility(View.GONE);
                                countDownButton.setVisibility(View.GONE);
                                groupStateText.setText(homePageBean.getNeed_join_num() + "人团 拼团失败");
                            }
                        });
                        break;
                    case 2:
                        groupStateText.setText(homePageBean.getNeed_join_num() + "人团 拼团成功");


                        break;
                    case -1:
                        groupStateText.setText(homePageBean.getNeed_join_num() + "人团 拼团失败");
                        break;
                    default:
                        groupStateText.setText(homePageBean.getNeed_join_num() + "");

                }
            }


            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Requests the share poster for the same order; the response is only used to close the
     * progress dialog opened by the poster button.
     */
    private void loadSharePoster() {
        RequestManager.getSharePoster(StringUtils.nullToEmpty(orderId), new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(final BaseEntity baseEntity) {
                super.success(baseEntity);
                dismissProgressDialog();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
            }
        });
    }
}
