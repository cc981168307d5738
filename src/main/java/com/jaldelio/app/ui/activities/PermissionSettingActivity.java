/*
 * Shows the permission-settings screen. initView stores the title bar and tip view, and initData
 * then uses them. initData fills the tip with a tappable privacy-policy link and labels five
 * permission rows. Tapping any row opens the app's system settings page, the same page for every
 * row.
 */
package com.jaldelio.app.ui.activities;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.commonlib.BaseActivity;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;

/**
 * 权限设置页
 */
public class PermissionSettingActivity extends BaseActivity {

    private TitleBar titleBar;
    private TextView tipView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_setting;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.mytitlebar);
        tipView = findViewById(R.id.tv_setting_tip);
    }

    @Override
    protected void initData() {
        titleBar.setFinishActivity(this);
        titleBar.setTitle("权限设置");

        final String appName = CommonUtils.getAppName(mContext);
        String content = "为了保证您能正常使用" + appName + "，" + appName + "在特定的场景可能需要向您申请以下手机权限。查阅";
        // Only the bracketed policy name is tappable, and a tap opens the protocol page with the
        // "privacy" key. The app name is read once and appears in both the sentence and the link.
        SpannableStringBuilder spannableString = String2SpannableStringUtil.buildClickableText(content, "《" + appName + "隐私政策》", new String2SpannableStringUtil.OnTapClickListener() {
            @Override
            public void onTap() {
                PageManager.openProtocolPage(mContext, "privacy");
            }
        });
        tipView.setText(spannableString);
        // The link span only receives taps with a LinkMovementMethod set; without it the policy
        // name renders but does nothing.
        tipView.setMovementMethod(LinkMovementMethod.getInstance());
        // Stops a long press on the tip from being handled as a long click.
        tipView.setLongClickable(false);

        setupPermissionRow(R.id.view_phone_state, "访问电话权限", "根据您的设备确认您的账户安全");
        setupPermissionRow(R.id.view_storage, "访问存储权限", "用于生成分享图片、保存图片、视频");
        setupPermissionRow(R.id.view_gps, "访问位置定位权限", "根据您的位置提供当地商品服务");
        setupPermissionRow(R.id.view_camera, "访问摄像头权限", "用于扫描二维码、拍摄图片或视频");
        setupPermissionRow(R.id.view_audio, "访问麦克风权限", "用于录音、语音播报");
    }

    /**
     * Each row layout must contain tv_title and tv_subtitle, or the lookups return null and
     * setText fails. A null title or content is shown as an empty string.
     */
    private void setupPermissionRow(int viewId, String title, String content) {
        View root = findViewById(viewId);
        TextView titleView = root.findViewById(R.id.tv_title);
        TextView contentView = root.findViewById(R.id.tv_subtitle);
        titleView.setText(StringUtils.nullToEmpty(title));
        contentView.setText(StringUtils.nullToEmpty(content));

        // No permission is requested here; every row sends the user to the app's system settings.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openAppSettings(mContext);
            }
        });
    }

}
