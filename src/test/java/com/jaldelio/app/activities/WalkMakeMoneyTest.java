/*
 * Checks the walk-to-earn page, built straight from its activity class rather than through a
 * route, against canned replies. open() runs before each test: it logs in, queues walkStepInfo,
 * builds the page and delivers the reply. click() taps a view and delivers the reply the tap asked
 * for. Bubbles 1 to 3 show the listed gold entries, and bubble 4 is the video award.
 */
package com.jaldelio.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hjy.moduletencentad.AppUnionAdManager;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.activities.tggWalkMakeMoneyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The walk-to-earn page (joined by its manifest entry): steps and gold bubbles, step sync, collecting a bubble, the video award. */
@RunWith(RobolectricTestRunner.class)
public class WalkMakeMoneyTest {

    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Rebuilt by open() before every test, so no state carries over between tests.
     */
    private tggWalkMakeMoneyActivity activity;

    @Before
    public void open() {
        ApiRule.login("{\"user_id\":\"7\",\"nickname\":\"小明\"}");
        // Two list entries fill bubbles 1 and 2 with gold 12 and 8 and leave bubble 3 invisible;
        // the step count shown is 3250.
        api.reply("walkStepInfo", "{\"rsp_code\":1,\"step_nums\":3250,\"award_times\":2,"
                + "\"list\":[{\"id\":\"g1\",\"gold\":\"12\"},{\"id\":\"g2\",\"gold\":\"8\"}]}");
        activity = Robolectric.buildActivity(tggWalkMakeMoneyActivity.class).setup().get();
        api.idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        api.idle();
    }

    @Test
    public void showsStepsAndBubblesSyncsAndCollects() {
        assertEquals("3250", text(R.id.tv_step_number));
        assertEquals("12", text(R.id.golde_view1));
        assertEquals("8", text(R.id.golde_view2));
        assertEquals(View.INVISIBLE, visibility(R.id.golde_view3));
        assertEquals("看视频", text(R.id.golde_view4));
        assertEquals(View.VISIBLE, visibility(R.id.golde_view4));

        // Sync sends the step count on screen, 3250, as step_nums and toasts success.
        api.reply("walkStepSync", "{\"rsp_code\":1}");
        click(R.id.tv_step_sync_bt);
        assertEquals("3250", api.last("walkStepSync").get("step_nums"));
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast());

        // Collecting bubble 2 sends its id g2 and hides only that bubble. The reply's step_nums
        // 1250 replaces the shown count.
        api.reply("walkGoldAward", "{\"rsp_code\":1,\"step_nums\":1250}");
        click(R.id.golde_view2);
        assertEquals("g2", api.last("walkGoldAward").get("id"));
        assertEquals(View.INVISIBLE, visibility(R.id.golde_view2));
        assertEquals(View.VISIBLE, visibility(R.id.golde_view1));
        assertEquals("1250", text(R.id.tv_step_number));
    }

    @Test
    public void failedCollectKeepsBubbleAndVideoAwardsOnlyWithAnAd() {
        // A failing rsp_code toasts the server's rsp_msg and leaves the bubble and the count as
        // they were.
        api.reply("walkGoldAward", "{\"rsp_code\":0,\"rsp_msg\":\"已经领取过了\"}");
        click(R.id.golde_view1);
        assertEquals("已经领取过了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(R.id.golde_view1));
        assertEquals("3250", text(R.id.tv_step_number));

        // With no ad playable, the video bubble only shows the retry toast and sends no
        // walkVideoAward.
        click(R.id.golde_view4);
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("walkVideoAward"));

        // With an ad allowed, the award is sent. Its step_nums 4000 replaces the count, and its
        // timeout 30 turns the video bubble into a 30-second label.
        AppUnionAdManager.setStandInAd(true);
        api.reply("walkVideoAward", "{\"rsp_code\":1,\"step_nums\":4000,\"timeout\":30}");
        click(R.id.golde_view4);
        assertNotNull(api.last("walkVideoAward"));
        assertEquals("4000", text(R.id.tv_step_number));
        assertEquals("30秒", text(R.id.golde_view4));
    }

    @After
    public void noAd() {
        // The ad switch is static, so it is reset to keep later tests without an ad.
        AppUnionAdManager.setStandInAd(false);
    }
}
