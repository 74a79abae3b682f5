/*
 * Holds one child and draws it through an off-screen bitmap, optionally with a mirrored, fading
 * reflection underneath. Measuring shrinks the child by a scale so that the child, the gap and the
 * reflection fit in the view's height. Layout sizes the cache bitmap and centres the child.
 * dispatchDraw repaints the cache when the child is dirty, adds the reflection, and draws the
 * cache with a saturation colour filter. The reflection setters re-measure the child whenever
 * their value changes.
 */
package com.elbevel.handsome.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

class ReflectionView extends ViewGroup {
    private boolean reflectionEnabled = false;
    private float saturation;
    private float reflectionRatio;
    private int reflectionGap;

    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private Paint paint;
    private ColorMatrix colorMatrix;
    private float scale;

    public ReflectionView(Context context) {
        super(context);

        init();
    }

    private void init() {
        paint = new Paint();
        colorMatrix = new ColorMatrix();
        // The saturation field starts at 0, so this call passes the change check and installs an
        // identity colour filter.
        setSaturation(1.0f);
    }

    private void updateChildSize() {
        if (getChildAt(0) == null) {
            return;
        }

        int h = getMeasuredHeight();

        scale = 1.0f;

        if (reflectionEnabled) {
            int actualReflectionGap = reflectionGap;
            // With height 400, ratio 0.25 and gap 8, the allowed space is 0.75 * 400 - 8 = 292.
            // The scale is then 0.73, so a 300 wide view lets the child take at most 219 by 292.
            float allowedVerticalSpace = (1.0f - reflectionRatio) * h - actualReflectionGap;
            scale = allowedVerticalSpace / h;
        }

        h *= scale;
        int w = (int) (scale * getMeasuredWidth());

        int heightMeasureMode = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);

        int widthMeasureMode = MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST);
        getChildAt(0).measure(widthMeasureMode, heightMeasureMode);
    }

    private void drawReflection() {
        final int contentWidth = cacheBitmap.getWidth();
        final int contentHeight = cacheBitmap.getHeight();

        Matrix flipMatrix = new Matrix();
        flipMatrix.postScale(1, -1);

        // For a 400 high cache at scale 0.73, the child part is 292 rows. The reflection is
        // min(400 - 292 - 8, 292) = 100 rows, copied from rows 192 to 292, flipped vertically and
        // drawn at y 300.
        final int actualContentHeight = (int) (contentHeight * scale);
        final int actualReflectionHeight = Math.min(contentHeight - actualContentHeight - reflectionGap,
                actualContentHeight);

        Bitmap reflection = Bitmap.createBitmap(cacheBitmap, 0, actualContentHeight - actualReflectionHeight,
                contentWidth, actualReflectionHeight, flipMatrix, true);

        cacheCanvas.drawBitmap(reflection, 0, actualContentHeight + reflectionGap, null);

        final Paint shaderPaint = new Paint();

        final int start = 0x70FFFFFF;
        final int end = 0x00FFFFFF;

        // The gradient fades from alpha 0x70 to 0 over the bottom ratio share of the cache. DST_IN
        // keeps the existing pixels only as opaque as the gradient, so the reflection fades out
        // downward.
        LinearGradient shader = new LinearGradient(0, contentHeight * (1.0f - reflectionRatio), 0,
                contentHeight, start, end, Shader.TileMode.CLAMP);
        shaderPaint.setShader(shader);
        shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        cacheCanvas.drawRect(0, contentHeight * (1.0f - reflectionRatio), contentWidth, contentHeight, shaderPaint);
    }

    void setReflectionRatio(float reflectionRatio) {
        if (reflectionRatio != this.reflectionRatio) {
            this.reflectionRatio = reflectionRatio;

            updateChildSize();
        }
    }

    void setReflectionGap(int reflectionGap) {
        if (reflectionGap != this.reflectionGap) {
            this.reflectionGap = reflectionGap;

            updateChildSize();
        }
    }

    void setReflectionEnabled(boolean reflectionEnabled) {
        if (reflectionEnabled != this.reflectionEnabled) {
            this.reflectionEnabled = reflectionEnabled;

            // setLayerType exists only from API 11, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                setLayerType(reflectionEnabled ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_HARDWARE, null);
            }

            updateChildSize();
        }
    }

    public void setSaturation(float saturation) {
        if (saturation != this.saturation) {
            this.saturation = saturation;

            colorMatrix.setSaturation(saturation);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void dispatchDraw(Canvas canvas) {
        View child = getChildAt(0);

        if (child != null) {
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                // From API 11 the cache is repainted only when the child reports itself dirty;
                // otherwise the previous bitmap is drawn again.
                if (child.isDirty()) {
                    cacheBitmap.eraseColor(0);
                    child.draw(cacheCanvas);
                    if (reflectionEnabled) {
                        drawReflection();
                    }
                }
            } else {
                // the reflection is not drawn before HONEYCOMB
                cacheBitmap.eraseColor(0);
                child.draw(cacheCanvas);
            }
        }

        // child.draw paints at the cache origin rather than at the child's left edge, so the
        // bitmap is shifted by half the spare width; for example, (300 - 220) / 2 = 40.
        int offsetX = (getWidth() - child.getWidth()) / 2;

        canvas.drawBitmap(cacheBitmap, offsetX, 0, paint);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            final int w = getMeasuredWidth();
            final int h = getMeasuredHeight();

            // The bitmap and canvas are reallocated only when the measured size differs from the
            // cached one, and this runs only when layout reports a change.
            if (cacheBitmap == null || cacheBitmap.getWidth() != w || cacheBitmap.getHeight() != h) {
                cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                cacheCanvas = new Canvas(cacheBitmap);
            }

            View child = getChildAt(0);

            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();

            int cl = (w - cw) / 2;
            child.layout(cl, 0, w - cl, ch);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        updateChildSize();

        // when reflectionEnabled, we should make our view contains the child
        // and the reflection,
        // so we should set our size to fit the shrinked child
        if (reflectionEnabled) {
            setMeasuredDimension((int) (getMeasuredWidth() * scale), getMeasuredHeight());
        }
    }
}
