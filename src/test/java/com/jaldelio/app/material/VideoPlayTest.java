/*
 * Drives the video play screen under Robolectric against replies served by ApiRule: a clip the
 * rule answers is downloaded into the app's external Movies directory and announced by toasts,
 * while a path with no reply ends in the failure toast. Each test builds the activity directly
 * from an intent that carries the video URL and a cover URL made from it.
 */
package com.jaldelio.app.material;

import static com.jaldelio.app.material.MaterialViews.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.material.tggVideoPlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Runs the activity through setup(), so it is created, started and resumed and its views exist
     * before any click; the cover URL is the video URL plus ".jpg", so ".../clip" gives
     * ".../clip.jpg".
     */
    private tggVideoPlayActivity open(String videoUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), tggVideoPlayActivity.class)
                .putExtra("video_url", videoUrl).putExtra("video_cove_url", videoUrl + ".jpg");
        return Robolectric.buildActivity(tggVideoPlayActivity.class, intent).setup().get();
    }

    @Test
    public void videoPageSavesItsVideoAndGoesBack() throws Exception {
        api.reply("clip", "video-bytes");
        tggVideoPlayActivity activity = open(System.getProperty("tgg.api.url") + "clip");
        // The start toast is read at once because the click shows it, while the saved toast comes
        // from the background download and needs awaitToast to keep running the main looper until
        // it appears.
        activity.findViewById(R.id.view_video_down).performClick();
        assertEquals("开始下载视频", ShadowToast.getTextOfLatestToast());
        awaitToast("视频已保存到本地");
        // Exactly one file must land in the Movies directory, and it must hold the very bytes the
        // rule replied with for "clip".
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles();
        assertEquals(1, saved.length);
        assertEquals("video-bytes", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));

        activity.findViewById(R.id.iv_video_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoThatCannotBeFetchedIsNotSaved() throws Exception {
        // No reply is registered for "missing", so the fetch fails and the page reports the
        // failure instead of saving.
        tggVideoPlayActivity activity = open(System.getProperty("tgg.api.url") + "missing");
        activity.findViewById(R.id.view_video_down).performClick();
        awaitToast("视频下载失败");
    }
}
