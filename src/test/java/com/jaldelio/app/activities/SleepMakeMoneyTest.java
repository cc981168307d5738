/*
 * Drives the sleep-to-earn activity under Robolectric with canned API replies. Each test queues
 * the replies it needs with serve or userInfo, opens the page by its route through open, then
 * clicks views and lets pending work finish with api.idle before checking texts, toasts, dialogs
 * and the requests recorded by api.last. Replies are queued before the action that fetches them,
 * so a refresh or click reads the new state. The title clock threads are found by class name, so
 * one test can check that refreshes start no extra thread and that destroying the page ends it.
 */
package com.jaldelio.app.activities;

import static com.jaldelio.app.Views.dialogMessage;
import static com.jaldelio.app.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.activities.tggSleepMakeMoneyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** The sleep-to-earn page (route /android/SleepSportsPage): sleep state and coins, start sleep, wake up, reward videos. */
@RunWith(RobolectricTestRunner.class)
public class SleepMakeMoneyTest {

    /**
     * Serves queued replies by request name and records each request sent; api.last returns null
     * when that request was never sent.
     */
    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void login() {
        ApiRule.login("{\"user_id\":\"7\",\"nickname\":\"小明\",\"avatar\":\"\"}");
    }

    /**
     * setStandInAd is static state on AppUnionAdManager, so it is switched back off after each
     * test and one ad test cannot change the outcome of later ones.
     */
    @After
    public void noAd() {
        AppUnionAdManager.setStandInAd(false);
    }

    /** Serves the setting (sleep window startHour..endHour, ad videos left) and the user's sleep state. */
    private void serve(int startHour, int endHour, int adRemain, int sleepStatus, int adCooldown) {
        // Fixed values show up in the assertions: latest_hour 10 appears in the start-sleep
        // dialog, max_nums 20 caps the coin bubble, and receive_ad_nums 2 becomes "剩余2次" on the
        // double-award button; ad_tick_remain_nums 0 triggers the daily-limit toast.
        api.reply("sleepSetting", "{\"rsp_code\":1,\"custom_name\":\"金币\",\"reward_name\":\"睡眠币\",\"ad_open\":true,"
                + "\"act_rule\":\"https://rule\",\"start_hour\":" + startHour + ",\"end_hour\":" + endHour
                + ",\"latest_hour\":10,\"max_nums\":20,\"tick_nums\":1,\"ad_tick_sec\":60,\"ad_tick_remain_nums\":" + adRemain + ",\"receive_ad_nums\":2}");
        // Always queues the user state too, because the page loads the setting and the user state
        // together when it opens.
        userInfo(sleepStatus, adCooldown);
    }

    private void userInfo(int sleepStatus, int adCooldown) {
        // sleep_status 1 shows the wake-up button and the coin bubble, and ad_reward_time is a
        // cooldown in seconds (30 gives "请29秒后再试~"); score 120 and reward_score 30 fill the score
        // and today's-total views.
        api.reply("sleepUserInfo", "{\"rsp_code\":1,\"score\":120,\"reward_score\":30,\"sleep_status\":" + sleepStatus
                + ",\"ad_reward_time\":" + adCooldown + ",\"sleep_score\":8,\"users\":[{\"id\":\"9\",\"nickname\":\"阿花\"}]}");
    }

    /**
     * Kept so the clock test can destroy the page and check that its thread stops.
     */
    private ActivityController<tggSleepMakeMoneyActivity> page;

    /** Opens the page by its route, as a home menu entry does. */
    private tggSleepMakeMoneyActivity open() {
        // A plain started activity is the caller, so the real route lookup in PageManager is
        // exercised and the intent it started is then used to build the page.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PageManager.goRoute(caller, new tggRouteInfoBean("native", "SleepSportsPage", "", "睡觉赚钱", ""));
        page = Robolectric.buildActivity(tggSleepMakeMoneyActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        api.idle();
        return page.get();
    }

    /** The page's title clock threads now running. */
    private static Set<Thread> titleThreads() {
        // Matches threads whose class is nested in the activity (name prefix "Activity$"); callers
        // compare against a snapshot taken earlier to find only the new ones.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getName().startsWith(tggSleepMakeMoneyActivity.class.getName() + "$"))
                .collect(Collectors.toSet());
    }

    /**
     * Idles after the click so any request and UI update it triggers finish before the test
     * asserts.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        api.idle();
    }

    @Test
    public void showsStateThenStartsSleepAndWakesWithAward() {
        // A 0..24 window keeps every hour inside sleep time; 3 videos left, awake, no cooldown.
        serve(0, 24, 3, 0, 0);
        tggSleepMakeMoneyActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.loading_page).getVisibility());
        assertEquals("120", text(activity, R.id.score_number));
        assertEquals("今日累计睡眠币 30", text(activity, R.id.tv_sleep_money));
        assertEquals("开始睡觉，赚睡眠币", text(activity, R.id.sleep_goto_bt));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sleep_bubble).getVisibility());

        // Queued before the click so the user state read after starting sleep is asleep, which
        // switches the button to wake-up and shows the bubble.
        userInfo(1, 0);
        api.reply("sleepStart", "{\"rsp_code\":1}");
        click(activity, R.id.sleep_goto_bt);
        assertNotNull(api.last("sleepStart"));
        assertEquals("10点前要来领睡眠币哦~ 否则就作废啦！", dialogMessage());
        assertEquals("睡醒了，领睡眠币", text(activity, R.id.sleep_goto_bt));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sleep_bubble).getVisibility());

        // reward_score 50 from this reply is the amount shown in the award message.
        api.reply("sleepWakeup", "{\"rsp_code\":1,\"score\":170,\"reward_score\":50}");
        click(activity, R.id.sleep_goto_bt);
        assertNotNull(api.last("sleepWakeup"));
        AlertDialog award = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("恭喜小主~\n成功获得睡觉奖励！\n+50睡眠币", dialogMessage());
        assertEquals("看视频翻倍（剩余2次）", award.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // The ad switch is off here, so doubling shows "请稍后再试" and no double-award request is
        // sent.
        award.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        api.idle();
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("sleepDoubleAward"));
    }

    @Test
    public void beforeSleepHourSaysWhenAndSendsNothing() {
        // The test expects a 22..22 window to block starting sleep: a toast and no sleepStart
        // request.
        serve(22, 22, 3, 0, 0);
        tggSleepMakeMoneyActivity activity = open();

        assertEquals("22点后，可点击开始睡觉", text(activity, R.id.sleep_goto_bt));
        click(activity, R.id.sleep_goto_bt);
        assertEquals("22点后才能睡觉哦~", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("sleepStart"));
    }

    @Test
    public void adVideoButtonLimitCooldownNoAdAndAward() {
        // No videos left, so the ad button stops at the daily-limit toast.
        serve(0, 24, 0, 0, 0);
        click(open(), R.id.bt_ad_video);
        assertEquals("今日观看次数已达上限~", ShadowToast.getTextOfLatestToast());

        serve(0, 24, 3, 0, 0);
        tggSleepMakeMoneyActivity cooling = open();
        // A 30 s cooldown arrives through a refresh, after the page has already opened without
        // one.
        userInfo(0, 30);
        cooling.refresh();
        api.idle();
        click(cooling, R.id.bt_ad_video);
        assertEquals("请29秒后再试~", ShadowToast.getTextOfLatestToast()); // the countdown ticked once since the reply
        // After 30 s of main-looper time the cooldown is over, and with no ad available the click
        // ends at "请稍后再试".
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        click(cooling, R.id.bt_ad_video);
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());

        serve(0, 24, 3, 0, 0);
        tggSleepMakeMoneyActivity activity = open();
        click(activity, R.id.bt_ad_video);
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("sleepVideoAward"));

        // With the ad switch on, the award request is sent and its score of 45 replaces today's
        // total.
        AppUnionAdManager.setStandInAd(true);
        api.reply("sleepVideoAward", "{\"rsp_code\":1,\"score\":45}");
        click(activity, R.id.bt_ad_video);
        assertNotNull(api.last("sleepVideoAward"));
        assertEquals("今日累计睡眠币 45", text(activity, R.id.tv_sleep_money));
    }

    @Test
    public void hourlyRefreshesKeepOneClockOneBearTalkAndOneCoinAnimation() throws InterruptedException {
        // Snapshot of threads left over from earlier tests, removed later so only this page's
        // clock is counted.
        Set<Thread> earlier = titleThreads();
        serve(0, 24, 3, 0, 0);
        tggSleepMakeMoneyActivity activity = open();
        String said = text(activity, R.id.tv_bear_talk_msg);
        // A second refresh must not change what the bear says; a second talk loop would replace
        // the text.
        activity.refresh();
        api.idle();
        assertEquals(said, text(activity, R.id.tv_bear_talk_msg));

        // asleep: a coin flies in every 10 s and adds tick_nums for each of the 2 sleepers, up to max_nums
        userInfo(1, 0);
        // Worked numbers: sleep_score 8 plus 2 per coin reaches the cap of 20 after 6 coins, 60 s
        // at one coin every 10 s. Two coin animations would reach the cap sooner, so the 60 s
        // check shows that only one is running.
        long asleep = SystemClock.uptimeMillis();
        activity.refresh();
        activity.refresh();
        api.idle();
        assertEquals("20", text(activity, R.id.tv_sleep_bubble));
        assertEquals(60, (SystemClock.uptimeMillis() - asleep) / 1000);

        Set<Thread> clocks = titleThreads();
        clocks.removeAll(earlier);
        // Three refreshes still leave exactly one new clock thread.
        assertEquals(1, clocks.size());
        page.destroy();
        Thread clock = clocks.iterator().next();
        // The clock must end within 3 s of the page being destroyed.
        clock.join(3000);
        assertFalse(clock.isAlive());
    }

    @Test
    public void failedSettingShowsErrorAndRetries() {
        // Nothing is queued, so loading the setting fails, the error view shows, and user info is
        // never requested.
        tggSleepMakeMoneyActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_page).getVisibility());
        assertEquals("网络连接失败", text(activity, R.id.loading_error_msg));
        assertNull(api.last("sleepUserInfo"));

        serve(0, 24, 3, 0, 0);
        // The retry button repeats the load with the replies now queued.
        click(activity, R.id.loading_refresh_bt);
        assertEquals(View.GONE, activity.findViewById(R.id.loading_page).getVisibility());
        assertEquals("120", text(activity, R.id.score_number));
    }
}
