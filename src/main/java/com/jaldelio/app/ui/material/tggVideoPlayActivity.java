/*
 * Plays a single video from a URL passed in the launching intent, using the GSY video player.
 * initView reads the intent extras and, when a cover URL is given, sets a cover image. It then
 * hides the player's own back and fullscreen buttons, starts playback at once, and wires the
 * download view to save the video locally. Playback follows the activity lifecycle: it resumes in
 * onResume and pauses the shared GSYVideoManager in onPause. In onDestroy it releases all videos
 * unless the intent asked to keep them.
 */
package com.jaldelio.app.ui.material;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.commonlib.BaseActivity;
import com.commonlib.VideoPlayer.SampleCoverVideo;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.widget.ResizableImageView;
import com.jaldelio.app.R;
import com.jaldelio.app.util.tggShareVideoUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class tggVideoPlayActivity extends BaseActivity {

    @BindView(R.id.video_player)
    SampleCoverVideo videoPlayer;

    @BindView(R.id.view_video_down)
    View view_video_down;

    @BindView(R.id.iv_video_back)
    View iv_video_back;
    
    /**
     * Read from the "video_url" extra and used for both playback and the save action.
     */
    String videoUrl;
    /**
     * Read from the "video_cove_url" extra. A null or empty value leaves the player's default
     * thumbnail in place.
     */
    String videoCoverUrl;
    /**
     * Defaults to true when the "KEY_IS_RELEASE" extra is absent.
     */
    boolean releaseOnDestroy;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_video_play;
    }
    

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Style 4 is passed to the base activity's status bar helper.
        setStatusBarStyle(4);
        videoUrl = getIntent().getStringExtra("video_url");
        videoCoverUrl = getIntent().getStringExtra("video_cove_url");
        releaseOnDestroy = getIntent().getBooleanExtra("KEY_IS_RELEASE", true);

        iv_video_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This sets the display mode globally through a static GSYVideoType setting, so it also
        // affects other players in the process.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);

        if (!TextUtils.isEmpty(videoCoverUrl)) {
            // The image is wrapped in a centered LinearLayout so the cover sits in the middle of
            // the player area.
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setGravity(Gravity.CENTER);
            ResizableImageView imageView = new ResizableImageView(this);
            linearLayout.addView(imageView);
            ImageLoader.load(mContext, imageView, videoCoverUrl);
            videoPlayer.setThumbImageView(linearLayout);
        }

        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);


        // The second argument asks GSY to cache the video while playing, and the title is left
        // empty.
        videoPlayer.setUp(videoUrl, true, "");

        // Stops the player from switching to fullscreen on its own based on the video's size.
        videoPlayer.setAutoFullWithSize(false);

        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(false);
        // The fullscreen button can be null, so it is checked before being hidden.
        if (videoPlayer.getFullscreenButton() != null) {
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        }

        videoPlayer.getGSYVideoManager().setListener(new GSYMediaPlayerListener() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onAutoCompletion() {

            }

            @Override
            public void onCompletion() {

            }

            @Override
            public void onBufferingUpdate(int percent) {

            }

            @Override
            public void onSeekComplete() {

            }

            @Override
            public void onError(int what, int extra) {

            }

            @Override
            public void onInfo(int what, int extra) {

            }

            @Override
            public void onVideoSizeChanged() {

            }

            @Override
            public void onBackFullscreen() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoResume() {

            }

            @Override
            public void onVideoResume(boolean seek) {

            }
        });

        //直接播放
        videoPlayer.startPlayLogic();

        view_video_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video is saved to local storage through the share helper rather than shared
                // to another app.
                tggShareVideoUtils.getInstance().shareVideo(tggShareMedia.SAVE_LOCAL, tggVideoPlayActivity.this, videoUrl);
            }
        });
        initSubModules();
    }

    @Override
    public void onBackPressed() {
        // Clears the player's callbacks before the activity finishes, so later player events no
        // longer reach this screen.
        if (videoPlayer != null) {
            videoPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the same player that onPause paused.
        videoPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the shared manager only while it is playing, then pauses this player and the
        // manager's global state.
        if (GSYVideoManager.instance().isPlaying()) {
            GSYVideoManager.instance().pause();
        }
        videoPlayer.onVideoPause();
        GSYVideoManager.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releasing is skipped only when the intent passed false. In that case the shared
        // GSYVideoManager keeps its video after this screen is gone.
        if (releaseOnDestroy) {
            GSYVideoManager.releaseAllVideos();
        }
    }
    
    private void initSubModules() {
        setupStatusBar();
        initTitleBar();
        initDataLoad();
        initStatistics();
    }

    private void setupStatusBar() {

    }

    private void initTitleBar() {

    }

    private void initDataLoad() {

    }

    private void initStatistics() {

    }

}
