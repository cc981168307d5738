package com.jaldelio.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.commonlib.manager.tggPayManager;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.live.tggApplyLiveActivity;
import com.jaldelio.app.ui.live.tggLiveMainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J51 apply for a live room, with its pay step. */
@RunWith(RobolectricTestRunner.class)
public class ApplyLiveTest {

    @Rule
    public ApiRule api = new ApiRule();

    @After
    public void unpaid() {
        tggPayManager.resetStandInResult();
    }

    private tggApplyLiveActivity open(int status) {
        api.reply("liveApplyInfo", "{\"rsp_code\":1,\"status\":" + status + ",\"live_apply_title\":\"申请主播\","
                + "\"live_apply_content\":\"开通直播间\",\"live_apply_btn_value\":\"立即申请\"}");
        return LivePages.launch(new Intent(RuntimeEnvironment.getApplication(), tggApplyLiveActivity.class));
    }

    /** Applies with an approved room that still has to be paid, and pays by Alipay. */
    private void applyAndPay(tggApplyLiveActivity activity) {
        api.reply("liveApplyRoom", "{\"rsp_code\":1,\"status\":3}");
        api.reply("liveBuyInfo", "{\"rsp_code\":1,\"status\":0,\"live_room_price\":\"99\",\"live_ali_pay\":1,\"live_wechat_pay\":1}");
        api.reply("liveBuyPayInfo", "{\"rsp_code\":1,\"ali_pay_str\":\"order=1\"}");
        activity.findViewById(R.id.tv_apply_live_permission).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付金额 ¥99", shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals("alipay", api.last("liveBuyPayInfo").get("pay_way"));
    }

    @Test
    public void applyThenPayForTheRoomStaysWhileUnpaid() {
        tggApplyLiveActivity activity = open(0);
        List<String> texts = LivePages.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("开通直播间") && texts.contains("立即申请"));
        assertEquals(View.GONE, activity.findViewById(R.id.apply_result_layout).getVisibility());

        applyAndPay(activity);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.apply_result_layout).getVisibility());
    }

    @Test
    public void paidRoomShowsSuccessAndOpensTheLivePage() {
        tggApplyLiveActivity activity = open(0);
        tggPayManager.setStandInResult(tggPayManager.PAY_SUCCESS, "");
        api.reply("liveApplyInfo", "{\"rsp_code\":1,\"status\":3}");
        applyAndPay(activity);
        assertTrue(LivePages.texts(activity.findViewById(R.id.apply_result_layout)).contains("申请成功"));
        LivePages.click(activity.findViewById(R.id.apply_result_layout), "确认");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("/android/LiveMainPage", next.getAction());
        assertEquals(tggLiveMainActivity.class.getName(), activity.getPackageManager()
                .resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void failedPaymentShowsTheError() {
        tggApplyLiveActivity activity = open(0);
        tggPayManager.setStandInResult(0, "余额不足");
        applyAndPay(activity);
        assertEquals("支付发生错误余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roomNotApprovedYetWaitsForReview() {
        tggApplyLiveActivity activity = open(0);
        api.reply("liveApplyRoom", "{\"rsp_code\":1,\"status\":1}");
        api.reply("liveApplyInfo", "{\"rsp_code\":1,\"status\":1}");
        activity.findViewById(R.id.tv_apply_live_permission).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已申请，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(LivePages.texts(activity.findViewById(R.id.apply_result_layout)).contains("等待审核"));
        assertNull(api.last("liveBuyInfo"));
    }
}
