/*
 * Keeps the last bitmap set and returns it whole from getCroppedImage, unlike the library's
 * movable crop window; rotate and flip swap in a transformed copy, and only Guidelines.ON draws
 * lines.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Android-Image-Cropper (ArthurHub) replacement (small working replacement written from the app's calls): shows
 * the picture being cropped, with rule-of-thirds guidelines when they are on; the crop window is the whole
 * picture, which can be rotated and flipped.
 */
public class CropImageView extends ImageView {

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(0xAAFFFFFF);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void rotateImage(int degrees) {
        transform(new Matrix(), degrees, false);
    }

    public void flipImageHorizontally() {
        transform(new Matrix(), 0, true);
    }

    private void transform(Matrix matrix, int degrees, boolean flip) {
        if (bitmap == null) {
            return;
        }
        if (flip) {
            matrix.postScale(-1, 1);
        }
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The picture inside the crop window. */
    public Bitmap getCroppedImage() {
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (guidelines != Guidelines.ON || bitmap == null) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(w * i / 3, 0, w * i / 3, h, linePaint);
            canvas.drawLine(0, h * i / 3, w, h * i / 3, linePaint);
        }
    }
}
