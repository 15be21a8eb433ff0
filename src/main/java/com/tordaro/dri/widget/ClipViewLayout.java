/*
 * Crops a picture to a centred square for the avatar. setImageSrc decodes the picture downsampled
 * to at most MAX_DECODE_SIZE per side, and fitImage scales it to cover the square. Drags and
 * pinches then edit the one shared matrix, which the ImageView displays and clip draws with, so
 * clip returns what the user sees inside the frame. onSizeChanged recomputes clipRect, which
 * FrameView shades around.
 */
package com.tordaro.dri.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picture cropping for the avatar: the picture can be dragged and pinch-zoomed under a centred
 * square frame; clip returns the part of the picture inside the frame.
 */
public class ClipViewLayout extends FrameLayout {
    /**
     * Space between the frame and the left and right edges, in dp.
     */
    public static final int HORIZONTAL_PADDING_DP = 30;
    /**
     * Upper bound in pixels on either side of the decoded bitmap; setImageSrc doubles the sample
     * size until both sides fit.
     */
    public static final int MAX_DECODE_SIZE = 2048;

    public final ImageView imageView;
    public final FrameView frameView;
    public final Matrix matrix = new Matrix();
    /**
     * Empty until the first size change, and fitImage and clip do nothing while it is empty.
     */
    public final RectF clipRect = new RectF();
    public final ScaleGestureDetector scaleDetector;
    public Bitmap bitmap;
    public float lastX;
    public float lastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new FrameView(context);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the gesture's focus keeps the point between the fingers fixed on
                // screen.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, density 3 gives 90 px of padding, so a 1080 x 1920 view gets a 900 px
        // square from (90, 510) to (990, 1410).
        float padding = HORIZONTAL_PADDING_DP * getResources().getDisplayMetrics().density;
        float side = w - 2 * padding;
        clipRect.set(padding, (h - side) / 2, padding + side, (h + side) / 2);
        // Refits, since a picture set before the first layout could not be fitted yet.
        fitImage();
    }

    /**
     * Shows the picture at uri, scaled so that it covers the frame.
     */
    public void setImageSrc(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, without allocating pixels. That pass
            // consumes the stream, so the second pass opens a new one.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // For example, a 4000 x 3000 picture exceeds 2048, so the sample size doubles to 2,
            // giving 2000 x 1500, which fits.
            while (options.outWidth / options.inSampleSize > MAX_DECODE_SIZE
                    || options.outHeight / options.inSampleSize > MAX_DECODE_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            bitmap = null;
        }
        imageView.setImageBitmap(bitmap);
        fitImage();
    }

    public void fitImage() {
        if (bitmap == null || clipRect.isEmpty()) {
            return;
        }
        // The larger ratio makes the picture cover the whole square. For example, a 900 px square
        // at centre (540, 960) and a 2000 x 1500 bitmap give max(0.45, 0.6) = 0.6, or 1200 x 900,
        // which is shifted by 540 - 600 = -60 px in x and 960 - 450 = 510 px in y.
        float scale = Math.max(clipRect.width() / bitmap.getWidth(), clipRect.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(clipRect.centerX() - bitmap.getWidth() * scale / 2,
                clipRect.centerY() - bitmap.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event. Dragging is skipped while it scales or more than one
        // finger is down, but lastX and lastY still update so the next drag does not jump.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The part of the picture inside the frame, at screen size; null when there is no picture.
     */
    public Bitmap clip() {
        if (bitmap == null || clipRect.isEmpty()) {
            return null;
        }
        // The result has the frame's size in screen pixels, not the bitmap's resolution.
        // Translating the canvas puts the frame's top-left at the origin, and the shared matrix
        // then reproduces the on-screen placement. Any part of the frame the picture doesn't cover
        // stays transparent.
        Bitmap clipped = Bitmap.createBitmap((int) clipRect.width(), (int) clipRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clipped);
        canvas.translate(-clipRect.left, -clipRect.top);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return clipped;
    }

    /**
     * Darkens everything outside the frame and outlines the frame.
     */
    public class FrameView extends View {
        public final Paint shadePaint = new Paint();
        public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Path shade = new Path();

        public FrameView(Context context) {
            super(context);
            shadePaint.setColor(0xAA000000);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            shade.reset();
            // With even-odd filling, clipRect becomes a hole in the full-view rectangle, so only
            // the area outside the frame is darkened.
            shade.setFillType(Path.FillType.EVEN_ODD);
            shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            shade.addRect(clipRect, Path.Direction.CW);
            canvas.drawPath(shade, shadePaint);
            canvas.drawRect(clipRect, borderPaint);
        }
    }
}
