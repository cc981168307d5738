/*
 * Every public load variant goes through show. show sets the placeholder, tags the view with the
 * formatted url, downloads on a new thread and posts the result back to the main looper. The
 * view's tag ties a view to its latest request, so a late result for an earlier url is dropped
 * instead of overwriting a newer picture. loadResource clears the tag, so any download still
 * running for that view is discarded as well.
 */
package com.commonlib.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.commonlib.util.CommonUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture from its url on a background thread and shows it in the view: with a placeholder while it
 * loads (and when it fails), with round corners or as a circle, or handing the bitmap to a listener.
 */
public class ImageLoader {

    /**
     * Both callbacks run on the main thread. They receive the url as the caller passed it, not the
     * formatted one.
     */
    public interface ImageLoadListener {
        void onLoadSuccess(ImageView imageView, String url, Bitmap bitmap);

        void onLoadFailed(ImageView imageView, String url);
    }

    /**
     * Every change to a view after a download is posted here, because views may only be touched on
     * the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Picks how show wraps the bitmap: set as is, given rounded corners with radiusDp, or made
     * circular.
     */
    private static final int SHAPE_PLAIN = 0;
    private static final int SHAPE_ROUND = 1;
    private static final int SHAPE_CIRCLE = 2;

    public static void load(Context context, ImageView imageView, String url) {
        // 0 means no placeholder and no error picture, so the view keeps whatever it showed until
        // the download succeeds.
        load(context, imageView, url, 0);
    }

    /** placeholderRes (0: none) shows while loading and stays when the picture can't be fetched. */
    public static void load(Context context, ImageView imageView, String url, int placeholderRes) {
        show(context, imageView, url, placeholderRes, placeholderRes, SHAPE_PLAIN, 0, 0, 0, null);
    }

    public static void load(Context context, ImageView imageView, String url, int placeholderRes, int errorRes,
                                 ImageLoadListener listener) {
        // Unlike the shorter overloads, the picture shown on failure can differ from the
        // placeholder.
        show(context, imageView, url, placeholderRes, errorRes, SHAPE_PLAIN, 0, 0, 0, listener);
    }

    /** As above, the picture scaled down to about width x height px. */
    public static void load(Context context, ImageView imageView, String url, int placeholderRes, int errorRes,
                                 int width, int height, ImageLoadListener listener) {
        show(context, imageView, url, placeholderRes, errorRes, SHAPE_PLAIN, 0, width, height, listener);
    }

    public static void loadResource(Context context, ImageView imageView, int resId) {
        if (imageView != null) {
            // A null tag fails the source.equals check in show, so a download still running for
            // this view cannot later replace this resource.
            imageView.setTag(null);
            imageView.setImageResource(resId);
        }
    }

    /** radiusDp: the corner radius in dp. */
    public static void loadRoundImage(Context context, ImageView imageView, String url, int radiusDp, int placeholderRes) {
        show(context, imageView, url, placeholderRes, placeholderRes, SHAPE_ROUND, radiusDp, 0, 0, null);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url, int placeholderRes) {
        show(context, imageView, url, placeholderRes, placeholderRes, SHAPE_CIRCLE, 0, 0, 0, null);
    }

    /**
     * Runs on the caller's thread and touches the view directly, so it must be called on the UI
     * thread.
     */
    private static void show(final Context context, final ImageView imageView, final String url, int placeholderRes,
                             final int errorRes, final int shape, final int radiusDp, final int width, final int height,
                             final ImageLoadListener listener) {
        if (imageView == null) {
            return;
        }
        if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        }
        final String source = CommonUtils.formatImageUrl(url);
        // The tag is set before the empty check, so even an empty url cancels the result of any
        // earlier load for this view.
        imageView.setTag(source);
        // With nothing to fetch, the listener hears of the failure at once, inside this call, and
        // errorRes is not applied, so only the placeholder shows.
        if (TextUtils.isEmpty(source)) {
            if (listener != null) {
                listener.onLoadFailed(imageView, url);
            }
            return;
        }
        // Each call starts its own thread and downloads again; there is no pool and no cache, so
        // repeated urls are fetched every time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(source, width, height);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A newer call to show or loadResource has retagged the view since this
                        // download began, so this result is no longer wanted.
                        if (!source.equals(imageView.getTag())) {
                            return;
                        }
                        if (bitmap == null) {
                            // When errorRes is 0 the view keeps the placeholder set earlier.
                            if (errorRes != 0) {
                                imageView.setImageResource(errorRes);
                            }
                            if (listener != null) {
                                listener.onLoadFailed(imageView, url);
                            }
                            return;
                        }
                        if (shape == SHAPE_PLAIN) {
                            imageView.setImageBitmap(bitmap);
                        } else {
                            // The rounding is done by the drawable at draw time, so the bitmap
                            // itself stays rectangular.
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                            if (shape == SHAPE_CIRCLE) {
                                drawable.setCircular(true);
                            } else {
                                // radiusDp is converted to pixels for the current screen density
                                // before it is applied.
                                drawable.setCornerRadius(CommonUtils.dip2px(context, radiusDp));
                            }
                            imageView.setImageDrawable(drawable);
                        }
                        if (listener != null) {
                            // The listener gets the plain, unrounded bitmap, even when the view
                            // shows a rounded or circular one.
                            listener.onLoadSuccess(imageView, url, bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Returns null on any exception and also when the stream cannot be decoded as an image.
     */
    private static Bitmap download(String url, int width, int height) {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null && width > 0 && height > 0) {
                // The larger of the two ratios makes the result cover both width and height, and
                // the cap at 1 stops any upscaling. For example, a 1000x500 bitmap with a 200x200
                // target gives max(0.2, 0.4) = 0.4 and becomes 400x200.
                float scale = Math.min(1f, Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight()));
                if (scale < 1f) {
                    // Math.max(1, …) keeps each side at least 1 px even for extreme scales.
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                            Math.max(1, (int) (bitmap.getHeight() * scale)), true);
                }
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
