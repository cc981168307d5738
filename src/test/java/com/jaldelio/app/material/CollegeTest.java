/*
 * Checks the business college page and a college type page against canned type and article
 * replies. It covers the type strip, the article rows, the paging parameters sent on a type
 * change, and what opening an article does. An article the user may read opens the H5 route with
 * an address built from the getH5Host reply; any other shows the article config message. Empty and
 * failed lists are checked last.
 */
package com.jaldelio.app.material;

import static com.jaldelio.app.Views.text;
import static com.jaldelio.app.Views.textsAndBlanks;
import static com.jaldelio.app.material.MaterialViews.goRoute;
import static com.jaldelio.app.material.MaterialViews.laidOut;
import static com.jaldelio.app.material.MaterialViews.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.activities.tggCollegeActivity;
import com.jaldelio.app.ui.material.adapter.tggHomeCollegeNewAdaper;
import com.jaldelio.app.ui.material.adapter.tggHomeMateriaTypeCollegeAdapter;
import com.jaldelio.app.ui.material.tggMateriaTypeCollegeTypeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test builds its page with Robolectric.buildActivity, then calls api.idle() so the list
 * requests are answered before any assert.
 */
@RunWith(RobolectricTestRunner.class)
public class CollegeTest {

    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Two articles: 51 is readable (is_auth true) and has a view count, while 52 has is_auth false
     * and a description, for the blocked path.
     */
    private static final String ARTICLES = "{\"rsp_code\":1,\"list\":["
            + "{\"id\":\"51\",\"title\":\"新手如何推广\",\"type\":1,\"is_auth\":true,\"look_num\":\"120\",\"createtime_text\":\"05-01\"},"
            + "{\"id\":\"52\",\"title\":\"高级课程\",\"type\":3,\"is_auth\":false,\"description\":\"仅限会员\"}]}";

    @Before
    public void setUp() {
        // authMsg is static on both adapters and could keep a message from an earlier test, so it
        // is reset before the getArticleCfg reply is registered.
        tggHomeCollegeNewAdaper.authMsg = null;
        tggHomeMateriaTypeCollegeAdapter.authMsg = null;
        api.reply("getH5Host", "{\"rsp_code\":1,\"h5_host\":\"https://h5.example.com\",\"url_key\":\"k1\"}")
                .reply("getArticleCfg", "{\"rsp_code\":1,\"article_model_auth_msg\":\"升级会员后可看\"}");
        // the in-app web page is not part of these tests: a stand-in activity answers its route here
        ComponentName web = new ComponentName(RuntimeEnvironment.getApplication(), Activity.class);
        // An activity with a DEFAULT-category filter for the /android/H5Page action lets an
        // implicit intent with that action resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(web);
        IntentFilter filter = new IntentFilter("/android/H5Page");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(web, filter);
    }

    private tggCollegeActivity openCollege() {
        // goRoute builds the route intent with the title 商学院, which the title bar then shows.
        tggCollegeActivity activity = Robolectric.buildActivity(tggCollegeActivity.class,
                goRoute("BusinessCollegePge", "商学院")).setup().get();
        api.idle();
        return activity;
    }

    @Test
    public void collegePageListsArticlesByTypeAndOpensOne() {
        api.reply("collegeType", "{\"rsp_code\":1,\"list\":[{\"id\":\"3\",\"title\":\"新手必看\"}]}")
                .reply("collegeArticleList", ARTICLES);
        tggCollegeActivity activity = openCollege();
        assertEquals("商学院", title(activity.findViewById(R.id.mytitlebar)));
        // The main page asks for types with an empty type_id, while the type page sends its own
        // id, 3.
        assertEquals("", api.last("collegeType").get("type_id"));
        RecyclerView types = laidOut((RecyclerView) activity.findViewById(R.id.recycler_view));
        // The strip puts a 全部 entry ahead of the server types, so the server's first type sits at
        // position 1.
        assertEquals("全部", text(types.getChildAt(0), R.id.tv_type));
        assertEquals("新手必看", text(types.getChildAt(1), R.id.tv_type));
        RecyclerView articles = laidOut((RecyclerView) activity.findViewById(R.id.recyclerView));
        assertEquals("新手如何推广", text(articles.getChildAt(0), R.id.college_news_title));
        assertEquals("仅限会员", text(articles.getChildAt(1), R.id.college_news_content));

        // Choosing a type reloads the articles from page 1 with that type's id, here 3.
        types.getChildAt(1).performClick();
        api.idle();
        assertEquals("3", api.last("collegeArticleList").get("type_id"));
        assertEquals("1", api.last("collegeArticleList").get("page"));

        // Laid out again because the reload rebuilt the rows; article 52 is not readable, so the
        // tap shows the getArticleCfg message instead of opening it.
        laidOut(articles).getChildAt(1).performClick();
        api.idle();
        assertEquals("升级会员后可看", ShadowToast.getTextOfLatestToast());
        articles.getChildAt(0).performClick();
        api.idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("/android/H5Page", web.getAction());
        // The address joins h5_host with the article path, taking xid from url_key k1 and id from
        // the article, 51; the title extra is the article title.
        assertEquals("https://h5.example.com/page/articleDetail/index.html?xid=k1&id=51", web.getStringExtra("h5_url"));
        assertEquals("新手如何推广", web.getStringExtra("h5_tittle"));
    }

    @Test
    public void typePageListsItsSubTypesArticlesAndOpensOne() {
        api.reply("collegeType", "{\"rsp_code\":1,\"list\":[{\"id\":\"31\",\"title\":\"推广技巧\"}]}")
                .reply("collegeArticleList", ARTICLES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), tggMateriaTypeCollegeTypeActivity.class)
                .putExtra("type_id", "3").putExtra("type_name", "新手必看");
        tggMateriaTypeCollegeTypeActivity activity = Robolectric.buildActivity(tggMateriaTypeCollegeTypeActivity.class, intent)
                .setup().get();
        api.idle();
        assertEquals("3", api.last("collegeType").get("type_id"));
        assertEquals("3", api.last("collegeArticleList").get("type_id"));
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(R.id.recyclerView));
        // On the type page, row 0 of the list is a header holding the sub-type strip, so the first
        // article is row 1; the strip again puts 全部 first.
        RecyclerView types = laidOut((RecyclerView) list.getChildAt(0).findViewById(R.id.recycler_view));
        assertEquals("推广技巧", text(types.getChildAt(1), R.id.tv_type));
        View article = list.getChildAt(1);
        assertEquals("新手如何推广", text(article, R.id.college_news_title));
        assertEquals("120", text(article, R.id.college_news_viewCount));

        // Picking sub-type 31 reloads the articles with type_id 31.
        types.getChildAt(1).performClick();
        api.idle();
        assertEquals("31", api.last("collegeArticleList").get("type_id"));
        laidOut(list).getChildAt(1).performClick();
        api.idle();
        assertEquals("https://h5.example.com/page/articleDetail/index.html?xid=k1&id=51",
                shadowOf(activity).getNextStartedActivity().getStringExtra("h5_url"));
    }

    @Test
    public void emptyListSaysSoAndAFailedOneShowsItsMessage() {
        api.reply("collegeArticleList", "{\"rsp_code\":1,\"list\":[]}");
        tggCollegeActivity college = openCollege();
        // With no articles the type strip is hidden and the loading view says 没有数据.
        assertEquals(View.GONE, college.findViewById(R.id.recycler_view).getVisibility());
        assertTrue(textsAndBlanks(college.findViewById(R.id.pageLoading)).contains("没有数据"));

        api.reply("collegeArticleList", "{\"rsp_code\":0,\"rsp_msg\":\"文章加载失败\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), tggMateriaTypeCollegeTypeActivity.class)
                .putExtra("type_id", "3").putExtra("type_name", "新手必看");
        tggMateriaTypeCollegeTypeActivity activity = Robolectric.buildActivity(tggMateriaTypeCollegeTypeActivity.class, intent)
                .setup().get();
        api.idle();
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(R.id.recyclerView));
        // A failed load shows rsp_msg in the header row's second child, and nothing is started.
        TextView empty = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("文章加载失败", empty.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
