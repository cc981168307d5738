/*
 * Shows a vertical list of countries read from a bundled JSON asset and returns the one the user
 * taps to the caller. initView sets the title bar's close icon and gives the list a vertical
 * layout manager. initData parses the asset with Gson, passes its city list to the adapter, and on
 * an item click returns the chosen CountryInfo under "COUNTRY_INFO" with RESULT_OK, then finishes.
 * onResume and onPause report the page to the statistics manager under TAG.
 */
package com.jaldelio.app.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.comm.tggCountryEntity;
import com.jaldelio.app.ui.user.adapter.tggChooseCountryAdapter;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 选择国家地区界面
 */
public class tggChooseCountryActivity extends BaseActivity {

    /**
     * Page name reported to the statistics manager in onResume and onPause.
     */
    private static final String TAG = "ChooseCountryActivity";
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.choose_country_recyclerView)
    RecyclerView recyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_choose_country;
    }

    @Override
    protected void initData() {
        // A null result means the asset could not be read or parsed, and the list is left without
        // an adapter. Each call re-reads and re-parses the file, so the list below comes from a
        // second parse.
        if (loadCountryList(mContext) == null) {
            return;
        }
        List<tggCountryEntity.CountryInfo> citys = loadCountryList(mContext).getCitys();
        tggChooseCountryAdapter chooseCountryAdapter = new tggChooseCountryAdapter(mContext, citys);
        recyclerView.setAdapter(chooseCountryAdapter);
        chooseCountryAdapter.setItemClickListener(new tggChooseCountryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(tggCountryEntity.CountryInfo countryInfo) {
                // Only a tap sets a result. Leaving the page any other way gives the caller the
                // platform default, RESULT_CANCELED with no data.
                Intent intent = new Intent();
                intent.putExtra("COUNTRY_INFO", countryInfo);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        titleBar.setLeftImgRes(R.drawable.tggic_close);
        titleBar.setFinishActivity(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        setupSteps();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        int id = view.getId();
    }

    /**
     * Concatenates every line of countryList.json into one string, dropping line breaks, which
     * does not affect JSON parsing, and maps it to tggCountryEntity. Any exception, such as a
     * missing asset, a read error or bad JSON, is printed, and the method returns null.
     */
    public tggCountryEntity loadCountryList(Context context) {
        StringBuilder jsonString = new StringBuilder();
        tggCountryEntity loadFailed = null;
        try {
            InputStreamReader isr = new InputStreamReader(context.getResources().getAssets().open("countryList.json"));
            BufferedReader reader = new BufferedReader(isr);
            String str;
            while ((str = reader.readLine()) != null) {
                jsonString.append(str);
            }
            loadFailed = new Gson().fromJson(jsonString.toString(), tggCountryEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadFailed;
    }

    /**
     * Statistics calls come after the super calls, which keeps each resume/pause pair in lifecycle
     * order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, TAG);
    }

    private void setupSteps() {
        setupStep1();
        setupStep2();
        setupStep3();
        setupStep4();
        setupStep5();
        setupStep6();
        setupStep7();
        setupStep8();
    }

    private void setupStep1() {
    }

    private void setupStep2() {
    }

    private void setupStep3() {
    }

    private void setupStep4() {
    }

    private void setupStep5() {
    }

    private void setupStep6() {
    }

    private void setupStep7() {
    }

    private void setupStep8() {
    }
}
