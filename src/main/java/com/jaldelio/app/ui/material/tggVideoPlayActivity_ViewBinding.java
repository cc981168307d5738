/*
 * Binds the three views of tggVideoPlayActivity by their ids when constructed, and clears those
 * fields on unbind. Each lookup requires its view to be present in the source view. unbind works
 * only once, because the target reference is dropped before the fields are cleared.
 */
package com.jaldelio.app.ui.material;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.VideoPlayer.SampleCoverVideo;
import com.jaldelio.app.R;

public class tggVideoPlayActivity_ViewBinding implements Unbinder {
    private tggVideoPlayActivity target;

    @UiThread
    public tggVideoPlayActivity_ViewBinding(tggVideoPlayActivity target, View source) {
        this.target = target;

        // The lookup throws if the view is missing or is not a SampleCoverVideo. The quoted field
        // name is used in that error message.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", SampleCoverVideo.class);
        target.view_video_down = Utils.findRequiredView(source, R.id.view_video_down, "field 'view_video_down'");
        target.iv_video_back = Utils.findRequiredView(source, R.id.iv_video_back, "field 'iv_video_back'");
    }

    @Override
    @CallSuper
    public void unbind() {
        tggVideoPlayActivity target = this.target;
        // A second unbind reaches this check with a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first is what makes any later unbind call fail at the check above.
        this.target = null;

        target.videoPlayer = null;
        target.view_video_down = null;
        target.iv_video_back = null;
    }
}
