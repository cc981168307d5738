package com.jaldelio.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.tggSPManager;

/**
 * The launcher: fetches the app config (the home shell's tabs come from it), then the guidance pages on the first
 * run (they record "version_code"), the splash ad after.
 */
public class tggLauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfigManager.getInstance().requestAppConfig(new Runnable() {
            @Override
            public void run() {
                boolean firstRun = tggSPManager.getInstance().getInt("version_code", 0) != 7;
                startActivity(new Intent(tggLauncherActivity.this, firstRun ? tggGuidanceActivity.class : tggAdActivity.class));
                finish();
            }
        });
    }
}
