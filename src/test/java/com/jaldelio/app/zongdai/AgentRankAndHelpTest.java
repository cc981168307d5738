/*
 * Checks that the sales ranking page places the goods rank fragment with the intent's arguments,
 * and that the help page shows either the content it is given or the help text from the server.
 * The help page is opened through PageManager and its WebView's last loadDataWithBaseURL call is
 * read back.
 */
package com.jaldelio.app.zongdai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.tggHelperActivity;
import com.jaldelio.app.ui.zongdai.tggAgentGoodsRankListFragment;
import com.jaldelio.app.ui.zongdai.tggAgentSaleRankActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The goods sales ranking page and the help page. */
@RunWith(RobolectricTestRunner.class)
public class AgentRankAndHelpTest {

    /**
     * A new rule instance for each test.
     */
    @Rule
    public ApiRule api = new ApiRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void salesRankingHostsTheRankListWithItsArguments() {
        PageManager.startAgentSaleRankActivity(app);
        // The platform and order-type extras are added to the routed intent before the activity is
        // built, so the page receives them at creation.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("PARAM_PLATFORM_TYPE", 3).putExtra("PARAM_ORDER_TYPE", 1);
        tggAgentSaleRankActivity activity = Robolectric.buildActivity(tggAgentSaleRankActivity.class, intent).setup().get();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals(tggAgentGoodsRankListFragment.class, list.getClass());
        Bundle args = list.getArguments();
        // PARAM_TIME_TYPE is 0 in the fragment arguments; the -1 default would show only if it
        // were absent.
        assertEquals(0, args.getInt("PARAM_TIME_TYPE", -1));
        assertEquals(3, args.getInt("PARAM_PLATFORM_TYPE"));
        assertEquals(1, args.getInt("PARAM_ORDER_TYPE"));
        assertNotNull(list.getView().findViewById(R.id.recyclerView));
    }

    private tggHelperActivity openHelp(String content, int request) {
        PageManager.openHelperPage(app, "合伙人规则", content, request);
        tggHelperActivity activity = Robolectric.buildActivity(tggHelperActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        api.idle();
        return activity;
    }

    /** What the help page's web view was given to show, or null. */
    private static String shown(tggHelperActivity activity) {
        // The WebView is the first child of the webview container.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.webview)).getChildAt(0);
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
        // Null when the web view has not been given any data.
        return data == null ? null : data.data;
    }

    @Test
    public void helpShowsTheGivenContentOrTheServerHelpText() {
        tggHelperActivity given = openHelp("<p>规则内容</p>", 0);
        assertEquals("合伙人规则", ((TitleBar) given.findViewById(R.id.mytitlebar)).getTitleView().getText().toString());
        assertEquals("<p>规则内容</p>", shown(given));
        // Given content is shown as is, and no getAgentHelp request is sent.
        assertNull(api.last("getAgentHelp"));

        api.reply("getAgentHelp", "{\"rsp_code\":1,\"partner_settle_rule_msg\":\"<b>结算规则</b>\"}");
        // With null content, the page asks getAgentHelp and shows partner_settle_rule_msg.
        assertEquals("<b>结算规则</b>", shown(openHelp(null, 1)));
    }
}
