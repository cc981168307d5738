/*
 * Lets the user choose a location on a Baidu map from the device's position, a tap on the map or a
 * keyword suggestion, and publishes the choice through AppConstants.UserLocation plus a
 * tggCheckedLocation event. A location fix and a map tap both drop a marker and start a reverse
 * geocode. The fix and each successful geocode result call updateSelectedLocation, which keeps the
 * pending choice in fields and shows its address. The confirm button copies those fields out and
 * closes the screen, while search runs through helper classes wired up in initViews that share
 * this activity's package-private fields.
 */
package com.jaldelio.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.commonlib.BaseActivity;
import com.commonlib.entity.eventbus.tggCheckedLocation;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.location.adapter.tggLocationResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class tggLocationActivity extends BaseActivity {
    // ============ 视图 ============
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.location_mapview)
    MapView mapview;
    @BindView(R.id.location_et)
    EditText editText;
    @BindView(R.id.location_sure)
    TextView sure;

    @BindView(R.id.location_search_layout)
    LinearLayout location_search_layout;
    @BindView(R.id.location_et_search)
    EditText location_et_search;
    @BindView(R.id.location_search_list)
    RecyclerView location_search_list;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_location;
    }

    @Override
    protected void initView() {
        titleBar.setFinishActivity(this);
        titleBar.setTitle("定位");
        // One descriptor is reused for every marker, from fixes and from taps.
        markerIcon =BitmapDescriptorFactory.fromResource(R.drawable.tggicon_location);

        baiduMap =mapview.getMap();
        baiduMap.setMapType(1);
        MapStatus mapStatus =new MapStatus.Builder().zoom(10).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        baiduMap.setMyLocationEnabled(true);

        locationClient =new LocationClient(mContext);
        locationClient.registerLocationListener(new MyLocationListenner());
        LocationClientOption locationClientOption =new LocationClientOption();
        locationClientOption.setOpenGps(true);
        // Address details are requested so a fix can supply an address and city code to
        // updateSelectedLocation.
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setIsNeedAddress(true);
        locationClient.setLocOption(locationClientOption);
        locationClient.start();

        geoCoder =GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Clearing first keeps a single marker on the map; the tapped point is then
                // reverse geocoded, and the selection changes only when that succeeds.
                baiduMap.clear();
                MarkerOptions options = new MarkerOptions().position(latLng).icon(markerIcon);
                baiduMap.addOverlay(options);
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        initViews();
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.location_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Publishes whatever updateSelectedLocation stored last; before any fix or geocode
            // result that is an empty city code and address with 0.0 coordinates.
            case R.id.location_sure: {
                //完成
                AppConstants.UserLocation.cityCode =cityCode;
                AppConstants.UserLocation.address =address;
                AppConstants.UserLocation.longitude =longitude;
                AppConstants.UserLocation.latitude =latitude;
                tggEventBusManager.getInstance().post(new tggCheckedLocation(true));
                finish();
            }
        }
    }

    /**
     * Single sink for the pending choice: fixes and reverse geocode results call it, and it stores
     * the values for the confirm button and shows the address with the cursor at its end.
     */
    private void updateSelectedLocation(String cityCode, String address, double longitude, double latitude) {
        this.cityCode =cityCode;
        this.address =address;
        this.longitude =longitude;
        this.latitude =latitude;
        editText.setText(address);
        // Reading the text back keeps the cursor within what the field holds; a null address
        // leaves an empty field with the cursor at 0.
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so no further fixes reach the listener once the activity is
        // destroyed.
        if (locationClient !=null){
            locationClient.stop();
        }
        if (mapview !=null){
            mapview.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapview !=null) {
            mapview.onResume();
        }
        tggStatisticsManager.onResume(mContext, "LocationActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapview !=null) {
            mapview.onPause();
        }
        tggStatisticsManager.onPause(mContext, "LocationActivity");
    }

    /**
     * setupSearchViews must run before setupSearch, because the result listener takes
     * resultAdapter, which would still be null if the order were swapped.
     */
    private void initViews() {
        setupSearchViews();
        setupSearch();
        setupLocation();
    }

    private void setupSearchViews() {
        TggLocationActivitySearchToggle searchToggle = new TggLocationActivitySearchToggle();
        searchToggle.activity = this;
        titleBar.setAction("搜索", searchToggle);
        // The suggestions list is initialized when the activity is constructed, so the adapter
        // gets a non-null list here.
        resultAdapter = new tggLocationResultAdapter(mContext, suggestions);
        TggLocationActivitySuggestionClick pick = new TggLocationActivitySuggestionClick();
        pick.activity = this;
        resultAdapter.setAdapterItemClickListener(pick);
        location_search_list.setLayoutManager(new LinearLayoutManager(mContext));
        location_search_list.setAdapter(resultAdapter);
    }

    private void setupSearch() {
        // Creates the SuggestionSearch that the keyword watcher reads on every text change; it is
        // assigned before the watcher is attached below.
        suggestionSearch = SuggestionSearch.newInstance();
        TggLocationActivitySuggestionResultListener results = new TggLocationActivitySuggestionResultListener();
        results.adapter = resultAdapter;
        suggestionSearch.setOnGetSuggestionResultListener(results);
        TggLocationActivityKeywordWatcher watcher = new TggLocationActivityKeywordWatcher();
        watcher.activity = this;
        location_et_search.addTextChangedListener(watcher);
    }

    private void setupLocation() {
    }

    private tggLocationResultAdapter resultAdapter;

    // ============ 定位相关 ============
    private LocationClient locationClient;
    BitmapDescriptor markerIcon;

    BaiduMap baiduMap;

    private LatLng currentLatLng;

    /**
     * Each fix redraws the marker, recenters and zooms the map, starts a reverse geocode and
     * records the fix's own city code, address and coordinates; a successful geocode result later
     * overwrites those fields.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation ==null || mapview ==null){
                return;
            }
            // currentLatLng is set only from the first fix, so later fixes keep centering and
            // geocoding that first point, while updateSelectedLocation still receives each new
            // fix's coordinates.
            if (currentLatLng ==null){
                currentLatLng =new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
            }
            baiduMap.clear();
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(currentLatLng);
            // zoomBy is relative to the current level, so every fix raises the zoom again,
            // starting from the level 10 set in initView.
            MapStatusUpdate mapStatusUpdate =MapStatusUpdateFactory.zoomBy(10);
            MarkerOptions options = new MarkerOptions().position(currentLatLng).icon(markerIcon);
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(currentLatLng));
            baiduMap.addOverlay(options);
            baiduMap.setMapStatus(update);
            baiduMap.animateMapStatus(mapStatusUpdate);
            // String concatenation turns a null city code into the text null rather than an empty
            // string.
            updateSelectedLocation("" + bdLocation.getCityCode(), bdLocation.getAddrStr(), bdLocation.getLongitude(), bdLocation.getLatitude());
        }
    }

    // ============ 地理编码相关 ============
    private GeoCoder geoCoder = null;

    /**
     * Read by the keyword watcher as the search city; while it is empty the watcher falls back to
     * its default city.
     */
    String city = "";
    private String cityCode = "";
    private String address = "";

    private double longitude;
    private double latitude;

    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Results without a location are dropped silently; only results that have a location
            // but carry an error code show the no-result toast.
            if (result == null || result.getLocation() == null) {
                return;
            }
            LatLng ptCenter = result.getLocation();
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Replaces the fix or tapped point with the geocoded address, city code and the
                // result's own coordinates.
                updateSelectedLocation(result.getCityCode() + "", result.getAddress(), result.getLocation().longitude, result.getLocation().latitude);
            } else {
                ToastUtils.show(mContext, "没有结果");
            }
        }
    };

    // ============ 搜索相关 ============
    List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
    SuggestionSearch suggestionSearch;
}
