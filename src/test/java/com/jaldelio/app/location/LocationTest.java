/*
 * Exercises the map pages, feeding the Baidu location, suggestion and reverse-geocode classes
 * through their static setters. An H5 page asks for a location over the bridge, and the picker
 * opens at the current fix. A search suggestion or a map tap then picks a place. The choice lands
 * in AppConstants.UserLocation and goes back to the page as a JavaScript callback. The navigation
 * page shows a given place and offers map apps to hand off to.
 */
package com.jaldelio.app.location;

import static com.jaldelio.app.Views.started;
import static com.jaldelio.app.webview.WebPageTest.callBridge;
import static com.jaldelio.app.webview.WebPageTest.launch;
import static com.jaldelio.app.webview.WebPageTest.systemView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.tggLocationActivity;
import com.jaldelio.app.ui.tggMapNavigationActivity;
import com.jaldelio.app.ui.webview.tggApiLinkH5Activity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Picking a location on the map (asked by an H5 page), a place on the map and navigating there. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Controllers launched by a test; tearDown takes each through pause, stop and destroy so no
     * map page outlives its test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // The injected location, suggestion and geocode results and the stored address are static,
        // so they are cleared here or they would leak into the next test.
        LocationClient.setLocation(null);
        SuggestionSearch.setSuggestionResult(null);
        GeoCoder.setReverseGeoCodeResult(null);
        AppConstants.UserLocation.address = "";
    }

    /**
     * Builds a suggestion row with key, address and point; the district row in the first test is
     * built with a key only.
     */
    private static SuggestionResult.SuggestionInfo place(String key, String address, double lat, double lon) {
        SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
        info.setKey(key);
        info.setAddress(address);
        info.setPt(new LatLng(lat, lon));
        return info;
    }

    private static BaiduMap map(android.app.Activity activity) {
        return ((MapView) activity.findViewById(R.id.location_mapview)).getMap();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void h5PageAsksForALocationAndGetsTheSearchedPlaceThatWasPicked() throws Exception {
        PageManager.openWebPage(RuntimeEnvironment.getApplication(), "https://h5.example.com/store.html", "门店");
        tggApiLinkH5Activity page = launch(tggApiLinkH5Activity.class, started(), opened);
        // The checkLocation bridge call starts the location picker, and started() returns that
        // intent for the launch below.
        callBridge(page.findViewById(R.id.webView), "checkLocation", "{}");
        Intent intent = started();
        assertEquals(tggLocationActivity.class.getName(), intent.getComponent().getClassName());

        BDLocation here = new BDLocation();
        here.setLatitude(34.75);
        here.setLongitude(113.62);
        here.setAddrStr("郑州市金水区");
        here.setCityCode("268");
        // Set before launch because the picker reads this fix while starting: it fills the address
        // field and centres the map on it with one marker.
        LocationClient.setLocation(here);
        tggLocationActivity location = launch(tggLocationActivity.class, intent, opened);
        assertEquals("郑州市金水区", text(location.findViewById(R.id.location_et)));
        assertEquals(1, map(location).getOverlays().size());
        assertEquals(34.75, map(location).getMapStatus().target.latitude, 1e-9);

        TitleBar titleBar = location.findViewById(R.id.mytitlebar);
        // The title bar action toggles the search panel; once open, its text reads 关闭搜索.
        titleBar.getActionText().performClick();
        assertEquals(View.VISIBLE, location.findViewById(R.id.location_search_layout).getVisibility());
        assertEquals("关闭搜索", titleBar.getActionText().getText().toString());
        SuggestionResult found = new SuggestionResult();
        SuggestionResult.SuggestionInfo district = new SuggestionResult.SuggestionInfo();
        district.setKey("二七区");
        found.setSuggestionInfo(Arrays.asList(place("二七广场", "二七路1号", 34.75, 113.66),
                place("二七纪念塔", "解放路2号", 34.76, 113.67), district));
        SuggestionSearch.setSuggestionResult(found);
        ((EditText) location.findViewById(R.id.location_et_search)).setText("二七");
        // Typing 二七 starts a suggestion search, and idling the main looper delivers the injected
        // result.
        ShadowLooper.idleMainLooper();
        RecyclerView list = location.findViewById(R.id.location_search_list);
        // The RecyclerView has no child views until it is measured and laid out, so its rows
        // cannot be read or clicked before this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals("二七广场", text(list.getChildAt(0)));
        assertEquals("二七纪念塔", text(list.getChildAt(1)));

        // The third row is the district entry with no point, and tapping it keeps the picker open.
        list.getChildAt(2).performClick();
        assertFalse(location.isFinishing());
        // The second row picks 二七纪念塔: its address and longitude 113.67 go into UserLocation and
        // the picker finishes.
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("解放路2号", AppConstants.UserLocation.address);
        assertEquals(113.67, AppConstants.UserLocation.longitude, 1e-9);
        assertTrue(location.isFinishing());
        // The answer reaches the page as a cb(...) call carrying the picked address and latitude
        // 34.76.
        String answer = shadowOf(systemView(page.findViewById(R.id.webView))).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("cb(") && answer.contains("解放路2号") && answer.contains("34.76"));
    }

    @Test
    public void tappingTheMapGeocodesThePlaceSureKeepsItAndAPlaceWithoutResultSaysSo() {
        tggLocationActivity location = launch(tggLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), tggLocationActivity.class), opened);
        ReverseGeoCodeResult nothing = new ReverseGeoCodeResult();
        nothing.setLocation(new LatLng(30.0, 120.0));
        // RESULT_NOT_FOUND makes the map tap end in the 没有结果 toast with no place chosen.
        nothing.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        GeoCoder.setReverseGeoCodeResult(nothing);
        map(location).performMapClick(new LatLng(30.0, 120.0));
        ShadowLooper.idleMainLooper();
        assertEquals("没有结果", ShadowToast.getTextOfLatestToast());

        ReverseGeoCodeResult street = new ReverseGeoCodeResult();
        street.setLocation(new LatLng(31.23, 121.47));
        street.setAddress("上海市黄浦区南京东路");
        // The int city code 289 is stored as the string "289" once sure is tapped.
        street.setCityCode(289);
        GeoCoder.setReverseGeoCodeResult(street);
        map(location).performMapClick(new LatLng(31.23, 121.47));
        ShadowLooper.idleMainLooper();
        // Still one overlay after two taps, so the new marker is expected to replace the old one.
        assertEquals(1, map(location).getOverlays().size());
        assertEquals("上海市黄浦区南京东路", text(location.findViewById(R.id.location_et)));
        location.findViewById(R.id.location_sure).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("289", AppConstants.UserLocation.cityCode);
        assertEquals("上海市黄浦区南京东路", AppConstants.UserLocation.address);
        assertEquals(31.23, AppConstants.UserLocation.latitude, 1e-9);
        assertTrue(location.isFinishing());
    }

    @Test
    public void mapNavigationShowsThePlaceAndOffersTheMapApps() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), tggMapNavigationActivity.class)
                .putExtra("lat", 22.54).putExtra("lon", 114.06).putExtra("address", "深圳市福田区");
        tggMapNavigationActivity navigation = launch(tggMapNavigationActivity.class, intent, opened);
        // The title text sits in the title bar's second child.
        assertEquals("导航", text(((ViewGroup) navigation.findViewById(R.id.mytitlebar)).getChildAt(1)));
        BaiduMap map = map(navigation);
        assertEquals(1, map.getOverlays().size());
        assertEquals(22.54, map.getOverlays().get(0).getPosition().latitude, 1e-9);
        assertEquals(114.06, map.getMapStatus().target.longitude, 1e-9);

        navigation.findViewById(R.id.map_navigation_openMap).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("选择地图导航", dialog.getTitle().toString());
        // Picks item 1 of the chooser; that map app is not installed in the Robolectric package
        // manager, so the page answers with a not-installed toast.
        dialog.clickOnItem(1);
        assertEquals("您没有安装高德地图", ShadowToast.getTextOfLatestToast());
    }
}
