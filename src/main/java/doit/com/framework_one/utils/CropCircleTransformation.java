/*
 * Glide bitmap transformation that crops an image to a circle and can stroke a white ring around
 * it. transform delegates to clipToCircle. That method paints an opaque circle, draws the source
 * with SRC_IN so only pixels inside the circle remain, then strokes the border. The disk cache
 * key, equals and hashCode all combine the fixed ID with borderWidth, so Glide treats instances
 * with equal widths as the same transformation.
 */
package doit.com.framework_one.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CropCircleTransformation extends BitmapTransformation {

    private static final String ID = "doit.com.framework_one.utils.CropCircleTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    /**
     * Stroke width in pixels; zero or a negative value draws no border.
     */
    private float borderWidth;

    /**
     *
     * @param borderWidth px
     */
    public CropCircleTransformation(Context context, float borderWidth) {
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The pool, outWidth and outHeight are not used: the result has the source's own size and
        // is a newly created ARGB_8888 bitmap.
        return clipToCircle(toTransform, borderWidth, Color.WHITE);
    }

    public static Bitmap clipToCircle(Bitmap source, float borderWidth, int borderColor) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888);
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        // The radius is half the shorter side. For example, a 200x120 source has centres 100 and
        // 60, so the radius is 60 and the circle touches the top and bottom edges.
        int radius = Math.min(rect.centerX(), rect.centerY());
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint);
        // SRC_IN keeps source pixels only where the circle is already opaque, so the corners stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        if(borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the ring inside the circle. For example, radius 60 and width 4 put the path at 58.5,
            // and the ring then spans 56.5 to 60.5.
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius - borderWidth / 2 + 0.5f, paint);
        }
        return output;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The four raw bytes of the float width are written, so different widths give different
        // cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(borderWidth).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropCircleTransformation
                && Float.compare(((CropCircleTransformation) o).borderWidth, borderWidth) == 0;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(borderWidth);
    }
}
