/*
 * Tests real-name certification. open answers certification status 0 and launches the page that
 * PageManager starts. pick takes one card picture through the photo picker, the cropper and the
 * upload. submit fills in the name and ID number and clicks the submit view. Tests check the exact
 * fields sent on success, the toast for each missing input, and the server's message on failure.
 */
package com.jaldelio.app.live;

import static com.jaldelio.app.Views.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.live.tggRealNameCertificationActivity;
import com.me.iwf.photopicker.PhotoPicker;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Real-name certification: three ID card pictures, name and ID number, then submit. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Rule
    public ApiRule api = new ApiRule();
    /**
     * Holds the picture files and is removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private tggRealNameCertificationActivity activity;

    @Before
    public void open() {
        api.reply("getAnchorCertification", "{\"rsp_code\":1,\"status\":0}");
        PageManager.openAnchorAuthPage(RuntimeEnvironment.getApplication());
        // Views.started yields the intent PageManager started, and launch builds the activity from
        // it.
        activity = Views.launch(Views.started());
    }

    /** Picks a picture in the photo picker and crops it; its upload answers url. */
    private void pick(int cardView, String url) throws IOException {
        File photo = folder.newFile();
        // Gives the picture file some bytes to upload.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Each pick registers its own upload reply before clicking, so each card gets its own
        // url_full.
        api.reply("upload", "{\"rsp_code\":1,\"url_full\":\"" + url + "\"}");
        click(activity.findViewById(cardView));
        ShadowActivity shadow = shadowOf(activity);
        // Clicking the card starts the picker for a result. Its request code is checked before the
        // result is fed back.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoPicker.REQUEST_CODE, picker.requestCode);
        // The picker result lists the one picture path, after which the page starts the cropper.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(List.of(photo.getPath()))));
        ShadowActivity.IntentForResult cropper = shadow.getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, cropper.requestCode);
        // The crop result carries the file URI back to the page.
        shadow.receiveResult(cropper.intent, Activity.RESULT_OK, new Intent().putExtra(
                CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(photo), null)));
        // Runs the work posted after cropping so the upload request is made, and its type must be
        // avatar.
        ShadowLooper.idleMainLooper();
        assertEquals("avatar", api.last("upload").get("type"));
    }

    private void pickAll() throws IOException {
        // Front, back and hand-held pictures, sent on submit as front_card_url, back_card_url and
        // hand_card_url.
        pick(R.id.fl_card_pre, "http://img/front.jpg");
        pick(R.id.fl_card_back, "http://img/back.jpg");
        pick(R.id.fl_card_hand, "http://img/hand.jpg");
    }

    private void submit(String name, String cardNum) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_card_num)).setText(cardNum);
        click(activity.findViewById(R.id.tv_ver));
    }

    @Test
    public void fullFormWithPicturesSubmits() throws IOException {
        pickAll();
        api.reply("setAnchorCertification", "{\"rsp_code\":1}");
        // After a successful submit the page re-reads the status, now 1, and shows the result
        // layout.
        api.reply("getAnchorCertification", "{\"rsp_code\":1,\"status\":1}");
        submit("张三", "110101199001011234");
        // Exactly these five parameters are sent, with nothing else.
        assertEquals(Map.of("front_card_url", "http://img/front.jpg", "back_card_url", "http://img/back.jpg",
                "hand_card_url", "http://img/hand.jpg", "name", "张三", "card_num", "110101199001011234"),
                api.last("setAnchorCertification"));
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.apply_result_layout).getVisibility());
    }

    @Test
    public void emptyPictureNameOrIdNumberIsNotSent() throws IOException {
        // Checks come in order: the front picture first, then the name, then the ID number.
        submit("张三", "110101199001011234");
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        pickAll();
        submit("", "110101199001011234");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // An ID number of one space counts as empty.
        submit("张三", " ");
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // None of the three attempts reaches the server.
        assertNull(api.last("setAnchorCertification"));
    }

    @Test
    public void failedSubmitShowsTheServersMessage() throws IOException {
        pickAll();
        // rsp_code 0 makes rsp_msg the toast, and the result layout stays hidden.
        api.reply("setAnchorCertification", "{\"rsp_code\":0,\"rsp_msg\":\"身份证号有误\"}");
        submit("张三", "123");
        assertEquals("身份证号有误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.apply_result_layout).getVisibility());
    }
}
