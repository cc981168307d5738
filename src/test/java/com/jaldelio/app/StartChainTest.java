/*
 * Drives the app's start path under Robolectric: the launcher waits for the app config reply and
 * finishes, then starts guidance when no version_code is stored, or the splash ad page when 7 is
 * stored. Each path ends at the home route, whose tab count comes from the config footer. Each
 * test reads the started intent from the previous activity's shadow and builds the next activity
 * from it, so the steps must run in this order. The setUp reply is shared by all three tests, and
 * the first test stores no version_code before launching.
 */
package com.jaldelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.commonlib.manager.tggSPManager;
import com.commonlib.util.DataCacheUtils;
import com.jaldelio.app.entity.tggSplashADEntity;
import com.jaldelio.app.ui.tggAdActivity;
import com.jaldelio.app.ui.tggGuidanceActivity;
import com.jaldelio.app.ui.tggLauncherActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void setUp() {
        // The footer has two entries, which is why assertReachesHome expects two children in the
        // tab strip.
        api.reply("appcfg", "{\"rsp_code\":1,\"footer\":[{\"name\":\"分类\",\"type\":2},{\"name\":\"我的\",\"type\":4}]}");
    }

    /** The launcher hands on once the app config has come. */
    private Intent launch() {
        // setup() runs create, start and resume, which sends the appcfg request; the reply is not
        // delivered yet.
        tggLauncherActivity launcher = Robolectric.buildActivity(tggLauncherActivity.class).setup().get();
        // Delivers the queued appcfg reply, after which the launcher must be finishing and must
        // have started its next page.
        api.idle();
        assertTrue(launcher.isFinishing());
        assertNotNull(api.last("appcfg"));
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** from went on to the home shell, whose tabs come from the app config. */
    private void assertReachesHome(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals("/android/HomePage", next.getAction());
        // Home is built from the very intent it was sent, so extras set along the way reach it.
        tggHomeActivity home = Robolectric.buildActivity(tggHomeActivity.class, next).setup().get();
        // tab_main's first child holds one view per footer entry, so 2 matches the two entries
        // served in setUp.
        assertEquals(2, ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_main)).getChildAt(0)).getChildCount());
    }

    @Test
    public void firstRunShowsGuidanceAndTheLastPageLeavesIt() {
        Intent next = launch();
        assertEquals(tggGuidanceActivity.class.getName(), next.getComponent().getClassName());
        tggGuidanceActivity guidance = Robolectric.buildActivity(tggGuidanceActivity.class, next).setup().get();
        ViewPager pager = guidance.findViewById(R.id.vp_guidance);
        // Three guidance pages exist. Jumping to index 2 without animation and idling the looper
        // lets the pager create and lay out that page before the test clicks the pager's last
        // child.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        // Leaving guidance stores version_code 7, the same value the other two tests store in
        // advance to skip guidance.
        assertEquals(7, tggSPManager.getInstance().getInt("version_code", 0));
        assertTrue(guidance.isFinishing());
        assertReachesHome(guidance);
    }

    @Test
    public void laterRunShowsCachedSplashAdCountsDownAndSkips() {
        // With version_code already 7, the launcher goes to the ad page instead of guidance.
        tggSPManager.getInstance().putInt("version_code", 7);
        tggSplashADEntity ad = new tggSplashADEntity();
        ad.setNative_interval(3);
        // The cache key SplashADEntity holds one ad with native_interval 3, the number the skip
        // label counts down from.
        DataCacheUtils.saveData(RuntimeEnvironment.getApplication(), Collections.singletonList(ad), "SplashADEntity");
        Intent next = launch();
        assertEquals(tggAdActivity.class.getName(), next.getComponent().getClassName());
        tggAdActivity activity = Robolectric.buildActivity(tggAdActivity.class, next).setup().get();
        // No toast is expected while the cached ad is shown.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // After one second the skip label reads 3, and after another second it reads 2.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TextView count = activity.findViewById(R.id.tv_count);
        assertEquals("跳过 3", count.getText().toString());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("跳过 2", count.getText().toString());
        // Tapping the counter goes straight to home without waiting for the count to reach its
        // end.
        count.performClick();
        assertReachesHome(activity);
    }

    @Test
    public void splashWithoutCachedAdLeavesAtOnce() {
        // Nothing is cached under SplashADEntity here, so the ad page starts home during its own
        // setup.
        tggSPManager.getInstance().putInt("version_code", 7);
        assertReachesHome(Robolectric.buildActivity(tggAdActivity.class, launch()).setup().get());
    }
}
