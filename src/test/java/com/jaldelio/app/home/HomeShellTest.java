/*
 * Tests the home shell under Robolectric: the path from the launcher to the home activity, tabs
 * built from the app config, login-gated and route tabs, a web tab and its restore after
 * recreation, scan results posted on EventBus, and the activity pop-up. Shell helpers build the
 * config reply, open the home page and read or tap its tabs, while next follows an intent an
 * activity started to the activity it resolves to. Replies are queued before opening, because the
 * home page requests them as it starts.
 */
package com.jaldelio.app.home;

import static com.jaldelio.app.Views.opened;
import static com.jaldelio.app.Views.started;
import static com.jaldelio.app.Views.texts;
import static com.jaldelio.app.home.Shell.config;
import static com.jaldelio.app.home.Shell.currentTab;
import static com.jaldelio.app.home.Shell.open;
import static com.jaldelio.app.home.Shell.tab;
import static com.jaldelio.app.home.Shell.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.commonlib.entity.eventbus.tggScanCodeBean;
import com.commonlib.manager.tggSPManager;
import com.commonlib.util.DateUtils;
import com.google.gson.Gson;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.tggHomeActivity;
import com.jaldelio.app.ui.classify.tggHomeClassifyFragment;
import com.jaldelio.app.ui.slide.tggDuoMaiShopFragment;
import com.jaldelio.app.ui.tggLauncherActivity;
import com.jaldelio.app.ui.webview.tggApiLinkH5Frgment;
import com.jaldelio.app.ui.webview.widget.tggCommWebView;
import com.jaldelio.app.webview.WebPageTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The home shell and its tabs (a web tab too), scan results, the activity pop-up. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    /**
     * Three tabs; in these tests index 0 opens the classify fragment, index 1 the shop fragment,
     * and index 2 ("我的") asks for login while logged out.
     */
    static final String TABS = "{\"name\":\"分类\",\"type\":2},{\"name\":\"好店\",\"type\":13},{\"name\":\"我的\",\"type\":4}";
    /**
     * One pop-up with active_num 1, shown once a day; its image name is part of the stored counter
     * key, and clicking it follows its route to FeaturePage.
     */
    static final String POPUP = "{\"rsp_code\":1,\"active_info\":[{\"active_local\":1,\"image\":\"a.png\",\"active_num\":1,"
            + "\"extends\":{\"type\":\"native\",\"page\":\"FeaturePage\"}}]}";

    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Resolves the started intent through the package manager and builds that activity class with
     * it; any gap fails the test as an assertion error.
     */
    private Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        String name = from.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        try {
            return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void launcherReachesTheShellWhoseTabsSwitchAndBackTwiceExits() {
        tggSPManager.getInstance().putInt("version_code", 7);
        api.reply("appcfg", config(TABS, ""));
        Activity launcher = Robolectric.buildActivity(tggLauncherActivity.class).setup().get();
        api.idle();
        // The launcher reaches home in two hops, each followed by next.
        Activity home = next(next(launcher));
        Shell.settle(api);
        assertTrue(home instanceof tggHomeActivity);
        assertEquals("[分类, 好店, 我的]", texts(home.findViewById(R.id.tab_main)).toString());
        assertTrue(tab(home, 0) instanceof tggHomeClassifyFragment);

        tapTab(home, 1);
        assertEquals(1, currentTab(home));
        assertTrue(tab(home, 1) instanceof tggDuoMaiShopFragment);

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The first back press only toasts and keeps the page; the second one finishes it.
        home.onBackPressed();
        assertEquals("再次返回退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void configWithoutTabsShowsDecorationUnavailable() {
        // A config without tabs shows a toast instead of building the shell.
        open(api, "{\"rsp_code\":1}");
        assertEquals("装修不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginGatedTabsGoToLoginUntilLoggedInAndRouteTabsOpenTheirPage() {
        // Adds a fourth tab that opens a route rather than a page of its own.
        String tabs = TABS + ",{\"name\":\"专题\",\"type\":19,\"pageType\":\"native\",\"page\":\"FeaturePage\"}";
        tggHomeActivity home = open(api, config(tabs, ""));
        // Both the login-gated tab and the route tab open a page and leave the selected tab at 0.
        tapTab(home, 2);
        opened(home, "/android/LoginPage");
        assertEquals(0, currentTab(home));
        tapTab(home, 3);
        opened(home, "/android/FeaturePage");
        assertEquals(0, currentTab(home));

        // Once logged in, the same tab is selected instead of opening login.
        ApiRule.login("{\"user_id\":\"7\"}");
        tapTab(home, 2);
        assertEquals(2, currentTab(home));
    }

    @Test
    public void webTabLoadsItsUrlAndItsBridgeOpensRoutes() throws Exception {
        // extraData is JSON nested inside a string; with native_headershow 0 the tab still shows
        // its status-bar background.
        String web = "{\"name\":\"活动\",\"type\":10,\"page\":\"https://h5.example.com/tab.html\","
                + "\"extraData\":\"{\\\"native_headershow\\\":0,\\\"statusBarAppearance\\\":0}\"},";
        tggHomeActivity home = open(api, config(web + TABS, ""));
        View page = tab(home, 0).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.statusbar_bg).getVisibility());
        tggCommWebView webView = page.findViewById(R.id.webView);
        assertEquals("https://h5.example.com/tab.html", shadowOf(WebPageTest.systemView(webView)).getLastLoadedUrl());
        WebPageTest.callBridge(webView, "goRoute", "{\"type\":\"native\",\"page\":\"ShoppingCartPage\"}");
        started(home, "/android/ShoppingCartPage");

        // recreated, as after a rotation: the tab's page is restored with its url
        home = Views.recreated(new Intent("/android/HomePage"));
        Shell.settle(api);
        tggApiLinkH5Frgment restored = (tggApiLinkH5Frgment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.home_viewpager + ":0");
        webView = restored.getView().findViewById(R.id.webView);
        assertEquals("https://h5.example.com/tab.html", shadowOf(WebPageTest.systemView(webView)).getLastLoadedUrl());
    }

    private void scan(String content) {
        // defaultDeal true is part of every scan posted here, and the post is followed by idle so
        // the home page's handling finishes.
        EventBus.getDefault().post(new Gson().fromJson("{\"content\":\"" + content + "\",\"defaultDeal\":true}", tggScanCodeBean.class));
        api.idle();
    }

    @Test
    public void scanResultsOpenLinksAndRejectOtherContent() {
        ApiRule.login("{\"user_id\":\"7\"}");
        // o2o_status 0 leaves scans to the link and unsupported-data cases.
        api.reply("checkO2o", "{\"rsp_code\":1,\"o2o_status\":0}");
        tggHomeActivity home = open(api, config(TABS, ""));
        scan("");
        assertEquals("扫码结果为空", ShadowToast.getTextOfLatestToast());
        scan("https://m.example.com/item");
        Intent web = opened(home, "/android/H5Page");
        if (web != null) {
            assertEquals("https://m.example.com/item", web.getStringExtra("h5_url"));
        }
        scan("abc123");
        assertEquals("暂不支持该数据类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedShopCodeWithoutShopIdIsRejected() {
        ApiRule.login("{\"user_id\":\"7\"}");
        // o2o_status 1 sends the scanned content to restoreShortUrl; a reply with no shop id ends
        // in "商家Id不存在".
        api.reply("checkO2o", "{\"rsp_code\":1,\"o2o_status\":1}").reply("restoreShortUrl", "{\"rsp_code\":1}");
        open(api, config(TABS, ""));
        scan("s.example.com/x");
        assertEquals("s.example.com/x", api.last("restoreShortUrl").get("content"));
        assertEquals("商家Id不存在", ShadowToast.getTextOfLatestToast());
    }

    private ImageView popupImage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The pop-up must be the latest dialog and showing; its first visible image is what the
        // user taps.
        return Views.firstVisible(dialog.getWindow().getDecorView(), ImageView.class);
    }

    @Test
    public void activityPopupShowsFromTheServerAndFollowsItsRoute() {
        api.reply("active", POPUP);
        // activity_type 1 in appcfg turns the pop-up on and is sent as the request's type.
        tggHomeActivity home = open(api, config(TABS, ",\"appcfg\":{\"activity_type\":1}"));
        assertEquals("1", api.last("active").get("type"));
        popupImage().performClick();
        opened(home, "/android/FeaturePage");
    }

    @Test
    public void activityPopupShowsAtMostItsNumberOfTimesADay() {
        api.reply("active", POPUP);
        open(api, config(TABS, ",\"appcfg\":{\"activity_type\":1}"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The daily count is stored under today's date plus the image name plus "ACTIVITY_NUM";
        // with active_num 1 a second open on the same day shows no new dialog.
        assertEquals(1, tggSPManager.getInstance().getInt(DateUtils.getCurrentDate() + "a.pngACTIVITY_NUM", 0));
        open(api, config(TABS, ",\"appcfg\":{\"activity_type\":1}"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
