/*
 * Shows the authorization-success page: it titles the page, puts the "tb_nickname" extra into the
 * nickname text when it is non-empty, and closes the page when the button is tapped.
 */
package com.jaldelio.app.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.commonlib.BaseActivity;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggBeianSuccessActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.bt_goto)
    View bt_goto;
    @BindView(R.id.tv_beian_nickname)
    TextView tv_beian_nickname;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_beian_success;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("授权成功");
        titleBar.setFinishActivity(this);

        // If the extra is missing or empty, the nickname view keeps its layout text.
        String tbNickname = getIntent().getStringExtra("tb_nickname");
        if (!TextUtils.isEmpty(tbNickname)) {
            tv_beian_nickname.setText(tbNickname);
        }

        // Closes the page without setting a result, so a caller that started it for a result sees
        // RESULT_CANCELED.
        bt_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initViews();
    }

    @Override
    protected void initData() {

    }



    // Runs the page's setup hooks, which are currently empty.
    private void initViews() {
        initBindings();

        initListeners();

        initStatus();

        initLabels();

        initFormats();

        initExtras();
    }

    private void initBindings() {
    }

    private void initListeners() {
    }

    private void initStatus() {
    }

    private void initLabels() {
    }

    private void initFormats() {
    }

    private void initExtras() {
    }

}
