/*
 * Robolectric tests of four things: the H5 page opened through PageManager, the JS bridge it
 * exposes, the shop link page, and the Taobao cart page. The link page either forwards a goods
 * link to the goods details or loads the link itself. Each test has PageManager start a page, then
 * launches the activity from the started intent and keeps its controller for tearDown to destroy.
 * Bridge handlers are called the way a page script calls them, through the _dsbridge interface of
 * the platform web view. Results are read from the handler's reply, toasts, the next started
 * intent, the recorded requests, and the last loaded URL or evaluated script.
 */
package com.jaldelio.app.webview;

import static com.jaldelio.app.Views.routable;
import static com.jaldelio.app.Views.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.activities.tggAlibcShoppingCartActivity;
import com.jaldelio.app.ui.webview.tggAlibcLinkH5Activity;
import com.jaldelio.app.ui.webview.tggApiLinkH5Activity;
import com.jaldelio.app.ui.webview.widget.tggCommWebView;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The H5 page and its JS bridge, the shop link page, the Taobao cart. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Rule
    public ApiRule api = new ApiRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller launched, so tearDown can take each through pause, stop and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Clears the WeChat user set by the bind check so it does not carry into other tests.
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, null);
    }

    /** The page PageManager started from the app, launched with the intent it built. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent, List<ActivityController<?>> opened) {
        // setup takes the activity through create, start and resume with the given intent.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        // Runs the work posted during startup, such as the first URL load.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The platform web view under the X5 stand-in. */
    public static android.webkit.WebView systemView(WebView webView) {
        // The X5 web view's getView is cast to the platform WebView, whose shadow records the
        // loaded URLs, the evaluated script and the JavaScript interfaces.
        return (android.webkit.WebView) webView.getView();
    }

    /** The page's script calls a bridge handler as dsbridge.js does; "cb" is its callback. */
    public static String callBridge(WebView webView, String handler, String dataJson) throws Exception {
        Object bridge = shadowOf(systemView(webView)).getJavascriptInterface("_dsbridge");
        // The handler name and a JSON argument are passed as two strings, as the script side
        // passes them.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // Allows the call even when the bridge's class is not public.
        call.setAccessible(true);
        // The argument wraps the data and names cb as the callback stub. Asynchronous answers
        // therefore come back as script calling cb, as the saveUserInfo check shows.
        String reply = (String) call.invoke(bridge, handler, "{\"data\":" + dataJson + ",\"_dscbstub\":\"cb\"}");
        // Handlers may post work to the main thread; idling runs it before the caller checks.
        ShadowLooper.idleMainLooper();
        return reply;
    }

    private static String title(ViewGroup titleBar) {
        // The title text is the third child of this title bar; the cart's title bar keeps its
        // title at index 1.
        return ((TextView) titleBar.getChildAt(2)).getText().toString();
    }

    private tggApiLinkH5Activity openWebPage(String url, String title) {
        PageManager.openWebPage(app, url, title);
        // The intent PageManager started, which must carry the H5 page's action.
        Intent intent = started();
        assertEquals("/android/H5Page", intent.getAction());
        return launch(tggApiLinkH5Activity.class, intent, opened);
    }

    /** Pictures are fetched on a thread of their own: waits (5 s at most) for the toast that follows. */
    private static void waitForToast(String text) throws InterruptedException {
        // The deadline is 5000 ms away. Each pass sleeps 20 ms and runs the main looper, so a
        // toast posted from the picture thread can appear.
        long end = System.currentTimeMillis() + 5000;
        while (!text.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Checked again after the loop, so a timeout fails showing the last toast actually seen.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageLoadsItsUrlAndTheBridgeRunsNativeActions() throws Exception {
        tggApiLinkH5Activity page = openWebPage("https://h5.example.com/act.html", "活动页");
        assertEquals("活动页", title(page.findViewById(R.id.titleBar)));
        tggCommWebView web = page.findViewById(R.id.webView);
        // The URL given to PageManager is loaded unchanged into the platform view.
        assertEquals("https://h5.example.com/act.html", shadowOf(systemView(web)).getLastLoadedUrl());

        // A three-byte local file serves as the picture, and its path goes into picUrls.
        File pic = folder.newFile("p.jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        // The bridge answers code 0 at once; the save finishes later on its own thread, hence the
        // wait for the toast.
        assertEquals("{\"code\":0}", callBridge(web, "savePics", "{\"picUrls\":[\"" + pic.getPath() + "\"]}"));
        waitForToast("保存本地成功");

        api.reply("editUserInfo", "{\"rsp_code\":1}");
        // The data is a bare JSON string, which must be sent as wechat_id.
        callBridge(web, "saveUserInfo", "\"wx_2024\"");
        // editUserInfo is answered later; idling lets the toast and the callback happen before
        // they are checked.
        api.idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wx_2024", api.last("editUserInfo").get("wechat_id"));
        // The answer reaches the page as a call to the callback named in callBridge, carrying code
        // 0 and data 1.
        assertTrue(shadowOf(systemView(web)).getLastEvaluatedJavascript().startsWith("cb({\"code\":0,\"data\":\"1\"}"));

        // The logged-in user becomes one with a mobile number. The WeChat platform user carries
        // unionid u-1, which the bind request must send as code.
        ApiRule.login("{\"mobile\":\"13800000000\",\"wx_bind\":\"1\"}");
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, Collections.singletonMap("unionid", "u-1"));
        api.reply("mobilebindwx", "{\"rsp_code\":1}");
        callBridge(web, "bindWechat", "{}");
        api.idle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("u-1", api.last("mobilebindwx").get("code"));

        // Scene 4 with isShow 0 shares without a panel: a plain send intent whose text is
        // contentUrl.
        callBridge(web, "share", "{\"isShow\":0,\"scene\":4,\"contentUrl\":\"https://h5.example.com/s\"}");
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://h5.example.com/s", share.getStringExtra(Intent.EXTRA_TEXT));
        // With images the picture is prepared off the main thread, so the next started activity is
        // polled for up to 5 s.
        callBridge(web, "share", "{\"isShow\":0,\"scene\":4,\"images\":[\"" + pic.getPath() + "\"]}");
        Intent chooser = null;
        for (long end = System.currentTimeMillis() + 5000; chooser == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            chooser = shadowOf(page).getNextStartedActivity();
        }
        // The chooser wraps the send intent, whose stream is a content URI rather than the file
        // path.
        Intent picture = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) picture.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        callBridge(web, "goRoute", "{\"type\":\"native\",\"page\":\"ShoppingCartPage\",\"page_name\":\"购物车\"}");
        // goRoute from the bridge must start the cart page's route action.
        assertEquals("/android/ShoppingCartPage", started().getAction());
    }

    @Test
    public void savingNoPicturesSaysTheAddressIsEmpty() throws Exception {
        tggApiLinkH5Activity page = openWebPage("https://h5.example.com/pics.html", "");
        callBridge(page.findViewById(R.id.webView), "savePics", "{\"picUrls\":[]}");
        // An empty picUrls list ends in the empty-address toast.
        assertEquals("图片地址为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void routeLinkOpensTheH5PageWithItsTitleStyleAndBottomBar() {
        // The test expects the fourth argument as the title, the web title bar shown, and
        // des_title set from cps_link_title.
        tggRouteInfoBean route = new tggRouteInfoBean("apilink", "https://h5.example.com/r", "{\"native_headershow\":\"1\"}",
                "规则", "{\"cps_link_title\":\"返利说明\"}");
        PageManager.goRoute(app, route);
        tggApiLinkH5Activity page = launch(tggApiLinkH5Activity.class, started(), opened);
        assertEquals("规则", title(page.findViewById(R.id.titleBar)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_webview_title_bar).getVisibility());
        assertEquals("返利说明", ((TextView) page.findViewById(R.id.des_title)).getText().toString());
        assertEquals("https://h5.example.com/r",
                shadowOf(systemView(page.findViewById(R.id.webView))).getLastLoadedUrl());
    }

    @Test
    public void linkPageOpensGoodsDetailsForAShopGoodsUrlAndAsksTheServerForAShortLink() {
        // Makes the goods-details route startable, so the link page can forward to it.
        routable("/android/CommodityDetailsPage");
        // A Taobao item URL: its id 5566 is read from the query and forwarded as commodity type 1,
        // and the link page finishes instead of loading.
        PageManager.openLinkPage(app, "https://item.taobao.com/item.htm?id=5566", "", false);
        tggAlibcLinkH5Activity link = launch(tggAlibcLinkH5Activity.class, started(), opened);
        Intent detail = started();
        assertEquals("/android/CommodityDetailsPage", detail.getAction());
        assertEquals("5566", detail.getStringExtra("commodity_id"));
        assertEquals(1, detail.getIntExtra("commodity_type", 0));
        assertTrue(link.isFinishing());

        // A JD product URL gives its id from the path, 1001, as commodity type 3.
        PageManager.openLinkPage(app, "https://item.m.jd.com/product/1001.html", "", false);
        launch(tggAlibcLinkH5Activity.class, started(), opened);
        detail = started();
        assertEquals("1001", detail.getStringExtra("commodity_id"));
        assertEquals(3, detail.getIntExtra("commodity_type", 0));

        // A short link carries no id, so it is sent to hookGoodsUrl, and the reply's id 7788 and
        // type 2 are forwarded.
        api.reply("hookGoodsUrl", "{\"rsp_code\":1,\"id\":\"7788\",\"type\":2}");
        PageManager.openLinkPage(app, "https://m.tb.cn/h.abc", "", false);
        launch(tggAlibcLinkH5Activity.class, started(), opened);
        // The short link is resolved by a request; idling lets its reply arrive before the started
        // intent is read.
        api.idle();
        assertEquals("https://m.tb.cn/h.abc", api.last("hookGoodsUrl").get("url"));
        detail = started();
        assertEquals("7788", detail.getStringExtra("commodity_id"));
        assertEquals(2, detail.getIntExtra("commodity_type", 0));
    }

    @Test
    public void linkPageLoadsALinkThatIsNotGoods() {
        PageManager.openLinkPage(app, "https://www.example.com/news/1.html", "资讯", false);
        tggAlibcLinkH5Activity link = launch(tggAlibcLinkH5Activity.class, started(), opened);
        // A URL that is not a goods link starts nothing and keeps the page open with the given
        // title.
        assertFalse(link.isFinishing());
        assertNull(started());
        assertEquals("资讯", title(link.findViewById(R.id.webview_title_bar)));
        assertEquals("https://www.example.com/news/1.html",
                shadowOf(systemView(link.findViewById(R.id.webview_alibc))).getLastLoadedUrl());
    }

    private Intent activityLink(String platform) {
        // Activity mode: is_activities with activity id 88, and h5_ext_data as the platform, which
        // is sent as shop_type.
        return new Intent(app, tggAlibcLinkH5Activity.class).putExtra("is_activities", true)
                .putExtra("activities_id", "88").putExtra("h5_ext_data", platform);
    }

    @Test
    public void activityModeGetsTheActivityUrlFromTheServer() {
        // The reply's url is the one loaded; deeplinkUrl is not checked here.
        api.reply("tbActivitiesUrl", "{\"rsp_code\":1,\"url\":\"https://mobile.yangkeduo.com/act.html\",\"deeplinkUrl\":\"pinduoduo://x\"}");
        tggAlibcLinkH5Activity link = launch(tggAlibcLinkH5Activity.class, activityLink("4"), opened);
        api.idle();
        assertEquals("88", api.last("tbActivitiesUrl").get("activities_id"));
        assertEquals("4", api.last("tbActivitiesUrl").get("shop_type"));
        assertEquals("https://mobile.yangkeduo.com/act.html",
                shadowOf(systemView(link.findViewById(R.id.webview_alibc))).getLastLoadedUrl());
    }

    @Test
    public void activityModeWithoutAUrlOrWithAFailedRequestCloses() {
        // A successful reply with an empty url closes the page with the unavailable-link toast.
        api.reply("tbActivitiesUrl", "{\"rsp_code\":1,\"url\":\"\"}");
        tggAlibcLinkH5Activity link = launch(tggAlibcLinkH5Activity.class, activityLink("9"), opened);
        api.idle();
        assertEquals("链接不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(link.isFinishing());

        // A failed reply closes it too, with the fixed fetch-failed toast rather than the server's
        // rsp_msg.
        api.reply("tbActivitiesUrl", "{\"rsp_code\":0,\"rsp_msg\":\"活动已结束\"}");
        link = launch(tggAlibcLinkH5Activity.class, activityLink("3"), opened);
        api.idle();
        assertEquals("链接获取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(link.isFinishing());
    }

    @Test
    public void taobaoCartPageOpensByItsRouteAndSaysBaichuanIsNotAvailable() {
        // need_beian 0 lets the cart page continue past its filing check.
        api.reply("checkBeian", "{\"rsp_code\":1,\"need_beian\":0}");
        tggRouteInfoBean route = new tggRouteInfoBean();
        route.setType("native");
        route.setPage("ShoppingCartPage");
        PageManager.goRoute(app, route);
        tggAlibcShoppingCartActivity cart = launch(tggAlibcShoppingCartActivity.class, started(), opened);
        api.idle();
        // The cart's check is sent with type 1.
        assertEquals("1", api.last("checkBeian").get("type"));
        assertEquals("淘宝购物车", ((TextView) ((ViewGroup) cart.findViewById(R.id.mytitlebar)).getChildAt(1)).getText().toString());
        // The page ends with the toast saying the Taobao service is unavailable.
        assertEquals("淘宝服务不可用", ShadowToast.getTextOfLatestToast());
    }
}
