/*
 * Tests applying for a live room and for short-video permission. applyLive opens the apply page
 * with status 0. applyAndPay registers the apply, buy and pay replies, clicks apply, picks the
 * first pay option and checks the pay request. The pay result a test sets in tggPayManager decides
 * what follows, and unpaid clears it after every test. The liveApplyInfo reply registered before
 * paying decides what the page shows afterwards.
 */
package com.jaldelio.app.live;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.launch;
import static com.jaldelio.app.live.LivePages.click;
import static com.jaldelio.app.live.LivePages.texts;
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
import com.jaldelio.app.Views;
import com.jaldelio.app.ui.live.tggApplyLiveActivity;
import com.jaldelio.app.ui.live.tggApplyVideoActivity;
import com.jaldelio.app.ui.live.tggLiveMainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Apply for a live room (with its pay step), apply for short-video permission. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    @Rule
    public ApiRule api = new ApiRule();

    @After
    public void unpaid() {
        // Clears the pay result so the next test starts with none set.
        tggPayManager.resetStandInResult();
    }

    private tggApplyLiveActivity applyLive() {
        api.reply("liveApplyInfo", "{\"rsp_code\":1,\"status\":0,\"live_apply_content\":\"开通直播间\",\"live_apply_btn_value\":\"立即申请\"}");
        return launch(new Intent(RuntimeEnvironment.getApplication(), tggApplyLiveActivity.class));
    }

    /** Applies; the room is approved but not paid yet: pays 99 by Alipay. */
    private void applyAndPay(tggApplyLiveActivity activity) {
        api.reply("liveApplyRoom", "{\"rsp_code\":1,\"status\":3}");
        // Price 99 and both pay ways enabled, so the pay dialog lists them.
        api.reply("liveBuyInfo", "{\"rsp_code\":1,\"status\":0,\"live_room_price\":\"99\",\"live_ali_pay\":1,\"live_wechat_pay\":1}");
        api.reply("liveBuyPayInfo", "{\"rsp_code\":1,\"ali_pay_str\":\"order=1\"}");
        click(activity.findViewById(R.id.tv_apply_live_permission));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog title carries live_room_price.
        assertEquals("支付金额 ¥99", shadowOf(dialog).getTitle().toString());
        // Item 0 is the Alipay choice, as the pay_way sent below shows.
        shadowOf(dialog).clickOnItem(0);
        api.idle();
        assertEquals("alipay", api.last("liveBuyPayInfo").get("pay_way"));
    }

    @Test
    public void applyForALiveRoomAndPayStaysWhileUnpaid() {
        tggApplyLiveActivity activity = applyLive();
        assertTrue(texts(activity).containsAll(List.of("开通直播间", "立即申请")));
        applyAndPay(activity);
        // With no pay result set, no toast appears and the result layout stays hidden.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.apply_result_layout).getVisibility());
    }

    @Test
    public void paidRoomShowsSuccessAndOpensTheLivePage() {
        tggApplyLiveActivity activity = applyLive();
        // Payment succeeds and the next info reply says status 3, so the result layout shows
        // success.
        tggPayManager.setStandInResult(tggPayManager.PAY_SUCCESS, "");
        api.reply("liveApplyInfo", "{\"rsp_code\":1,\"status\":3}");
        applyAndPay(activity);
        assertTrue(texts(activity.findViewById(R.id.apply_result_layout)).contains("申请成功"));
        click(activity.findViewById(R.id.apply_result_layout), "确认");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started intent is resolved through the package manager to name the activity it
        // opens.
        assertEquals(tggLiveMainActivity.class.getName(),
                activity.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void failedPaymentShowsTheError() {
        tggApplyLiveActivity activity = applyLive();
        // A failed pay result's message is toasted after a fixed prefix: "支付发生错误" + "余额不足".
        tggPayManager.setStandInResult(0, "余额不足");
        applyAndPay(activity);
        assertEquals("支付发生错误余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roomNotApprovedYetWaitsForReview() {
        tggApplyLiveActivity activity = applyLive();
        // Application status 1 means waiting for review: a toast, the waiting text, and no
        // buy-info request.
        api.reply("liveApplyRoom", "{\"rsp_code\":1,\"status\":1}");
        api.reply("liveApplyInfo", "{\"rsp_code\":1,\"status\":1}");
        click(activity.findViewById(R.id.tv_apply_live_permission));
        assertEquals("已申请，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(activity.findViewById(R.id.apply_result_layout)).contains("等待审核"));
        // The buy step is never reached while the room is not approved.
        assertNull(api.last("liveBuyInfo"));
    }

    @Test
    public void applyForVideosThenWaitForReviewAndPublishOnceGranted() {
        api.reply("videoApplyInfo", "{\"rsp_code\":1,\"status\":0,\"vod_apply_content\":\"发布短视频\",\"vod_apply_btn_value\":\"申请权限\"}");
        tggApplyVideoActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), tggApplyVideoActivity.class));
        assertTrue(texts(activity).containsAll(List.of("发布短视频", "申请权限")));

        api.reply("videoApply", "{\"rsp_code\":1}");
        // After applying, the page reloads the info and gets status 1, so it shows the waiting
        // text.
        api.reply("videoApplyInfo", "{\"rsp_code\":1,\"status\":1}");
        click(activity.findViewById(R.id.tv_apply_live_permission));
        assertEquals("已申请，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(activity.findViewById(R.id.apply_result_layout)).contains("等待审核"));

        api.reply("videoApplyInfo", "{\"rsp_code\":1,\"status\":3}");
        // Relaunching with the same intent reloads videoApplyInfo, now status 3. The confirm
        // button then opens the publish page.
        activity = launch(activity.getIntent());
        Views.routable("/android/VideoPublishPage");
        click(activity.findViewById(R.id.apply_result_layout), "确认");
        assertEquals("/android/VideoPublishPage", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
