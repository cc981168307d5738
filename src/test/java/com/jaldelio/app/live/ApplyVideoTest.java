package com.jaldelio.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.live.tggApplyVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J52 apply for short-video permission. */
@RunWith(RobolectricTestRunner.class)
public class ApplyVideoTest {

    @Rule
    public ApiRule api = new ApiRule();

    private tggApplyVideoActivity open(int status) {
        api.reply("videoApplyInfo", "{\"rsp_code\":1,\"status\":" + status + ",\"vod_apply_title\":\"视频权限\","
                + "\"vod_apply_content\":\"发布短视频\",\"vod_apply_btn_value\":\"申请权限\"}");
        return LivePages.launch(new Intent(RuntimeEnvironment.getApplication(), tggApplyVideoActivity.class));
    }

    @Test
    public void applyForVideosThenWaitForReview() {
        tggApplyVideoActivity activity = open(0);
        List<String> texts = LivePages.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("发布短视频") && texts.contains("申请权限"));

        api.reply("videoApply", "{\"rsp_code\":1}");
        api.reply("videoApplyInfo", "{\"rsp_code\":1,\"status\":1}");
        activity.findViewById(R.id.tv_apply_live_permission).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(api.last("videoApply"));
        assertEquals("已申请，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.apply_result_layout).getVisibility());
        assertTrue(LivePages.texts(activity.findViewById(R.id.apply_result_layout)).contains("等待审核"));
    }

    @Test
    public void grantedPermissionOpensThePublishPage() {
        LivePages.routable("/android/VideoPublishPage");
        tggApplyVideoActivity activity = open(3);
        LivePages.click(activity.findViewById(R.id.apply_result_layout), "确认");
        assertEquals("/android/VideoPublishPage", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedReviewOffersToApplyAgain() {
        tggApplyVideoActivity activity = open(2);
        LivePages.click(activity.findViewById(R.id.apply_result_layout), "重新申请");
        assertEquals(View.GONE, activity.findViewById(R.id.apply_result_layout).getVisibility());
    }
}
