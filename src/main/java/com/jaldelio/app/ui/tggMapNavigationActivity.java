/*
 * Shows one address on a Baidu map. initView reads latitude, longitude and address from the intent
 * and turns an inflated label view into a marker icon. It then centres the map on that point,
 * zooms in and adds the marker. Resume, pause and destroy are forwarded to the MapView. The
 * open-map button shows a navigation dialog with the same coordinates and address.
 */
package com.jaldelio.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.commonlib.BaseActivity;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggMapNavigationActivity extends BaseActivity {


    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.location_mapview)
    MapView mapview;

    private  BaiduMap baiduMap;
    /**
     * Missing lat or lon extras default to 0, which puts the marker and map centre at coordinate
     * 0,0.
     */
    double latitude,longitude;
    /**
     * May be null when the extra is absent; it is shown in the marker label and passed to the
     * dialog as is.
     */
    String address;



    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_map_navigation;
    }

    @Override
    protected void initView() {
        titleBar.setFinishActivity(this);
        titleBar.setTitle("导航");
        baiduMap=mapview.getMap();
        baiduMap.setMapType( BaiduMap.MAP_TYPE_NORMAL);

        latitude=getIntent().getDoubleExtra("lat",0);
        longitude=getIntent().getDoubleExtra("lon",0);
        address=getIntent().getStringExtra("address");

        // The label layout is inflated without a parent only so it can be rendered into the marker
        // bitmap.
        View view = View.inflate(mContext, R.layout.tgglayout_map_location,null);
        TextView tv = view.findViewById(R.id.map_location_info);
        tv.setText(address);
        //将View转换成BitMap
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);

        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmap);

        //地图中心转至该坐标点
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        //可以设置缩放的级别
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.zoomBy(14);
        // zoomBy changes the zoom relative to the current level, and the change is animated. The
        // centre is set first, so the zoom happens around the marker.
        baiduMap.animateMapStatus(statusUpdate);

        baiduMap.addOverlay(markerOptions);

        initLayers();
    }

    @Override
    protected void initData() {

    }



    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView has to receive the activity's resume and pause calls; the statistics
        // manager records this screen under the "MapNavigationActivity" name.
        mapview.onResume();
        tggStatisticsManager.onResume(mContext, "MapNavigationActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
        tggStatisticsManager.onPause(mContext, "MapNavigationActivity");
    }

    @Override
    protected void onDestroy() {
        // The map is released before the activity's own teardown runs.
        mapview.onDestroy();
        super.onDestroy();
    }


    /**
     * Only the open-map button is handled. The click wiring is done in the view binding, which
     * forwards the clicked view here.
     */
    @OnClick({ R.id.map_navigation_openMap})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.map_navigation_openMap:
                tggDialogManager.getInstance(mContext).showMapNavigationDialog(latitude, longitude,address);
                break;
        }
    }

    private void initLayers() {
        initStep1();
        initStep2();
        initStep3();
        initStep4();
        initStep5();
        initStep6();
    }

    private void initStep1() {
    }

    private void initStep2() {
    }

    private void initStep3() {
    }

    private void initStep4() {
    }

    private void initStep5() {
    }

    private void initStep6() {
    }
}
