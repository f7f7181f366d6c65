package com.fentarel.wallpapers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

/**
 * Wraps another cover flow adapter and draws each of its bitmaps with a fading reflection below it.
 */
public class ReflectingImageAdapter extends AbstractCoverFlowImageAdapter {

    /**
     * Supplies the count and the source bitmaps. Its own size and reflection settings are not
     * consulted here.
     */
    private final AbstractCoverFlowImageAdapter linkedAdapter;

    /**
     * Pixels between a bitmap and its reflection, and the reflection's height as a share of the
     * bitmap's; the CoverFlow sets both from its attributes.
     */
    private float reflectionGap = 4;
    private float imageReflectionRatio = 0.4f;

    public ReflectingImageAdapter(AbstractCoverFlowImageAdapter linkedAdapter) {
        this.linkedAdapter = linkedAdapter;
    }

    public void setReflection(float reflectionGap, float imageReflectionRatio) {
        this.reflectionGap = reflectionGap;
        this.imageReflectionRatio = imageReflectionRatio;
    }

    @Override
    public int getCount() {
        return linkedAdapter.getCount();
    }

    @Override
    protected Bitmap createBitmap(int position) {
        Bitmap original = linkedAdapter.createBitmap(position);
        int width = original.getWidth();
        int height = original.getHeight();
        // A 240x150 thumbnail with the defaults gives top = 154 and reflectionHeight = 60, so the
        // result is 240x214.
        int top = height + (int) reflectionGap;
        int reflectionHeight = (int) (height * imageReflectionRatio);
        Matrix flip = new Matrix();
        flip.preScale(1, -1);
        // Takes the bottom reflectionHeight rows and flips them, so the row at the image's edge
        // comes first. A ratio small enough to give a height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap reflection = Bitmap.createBitmap(original, 0, height - reflectionHeight, width, reflectionHeight, flip, false);

        // ARGB_8888 leaves the gap transparent and gives the fade an alpha channel to work on.
        Bitmap result = Bitmap.createBitmap(width, top + reflectionHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, 0, 0, null);
        canvas.drawBitmap(reflection, 0, top, null);
        // Fades the reflection from half opacity to nothing.
        Paint fade = new Paint();
        fade.setShader(new LinearGradient(0, top, 0, result.getHeight(), 0x80ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
        // DST_IN draws none of the gradient's colour. It only multiplies the reflection's alpha by
        // the gradient's alpha.
        fade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, top, width, result.getHeight(), fade);
        return result;
    }
}
