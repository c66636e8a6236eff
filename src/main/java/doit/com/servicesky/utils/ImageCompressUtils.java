/*
 * Decodes images downsampled toward a requested size from a resource, a Bitmap, a stream or a file
 * path. Each variant first decodes only the bounds to read the source width and height. It then
 * sets inSampleSize to the larger of the rounded-up width and height ratios and decodes again with
 * pixels. BitmapFactory rounds the sample size down to a power of two, so the result can exceed
 * the request: 3000x2000 toward 1000x1000 gives ratios 3 and 2, a sample size of 3, and a decode
 * at 2, producing 1500x1000.
 */
package doit.com.servicesky.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCompressUtils {

    public static Bitmap compressBySize(Context context, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        // Turning off inScaled stops density scaling from changing the resource's reported
        // dimensions.
        mOptions.inScaled = false;
        mOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, mOptions);

        int srcImageHeight = mOptions.outHeight;
        int srcImageWidth = mOptions.outWidth;

        int widthScale = 0;
        int heightScale = 0;
        // A zero or negative request leaves its ratio at 0. If both are 0, inSampleSize is 0,
        // which BitmapFactory treats as 1, meaning full size.
        if (reqWidth > 0) {
            widthScale = (int) Math.ceil(srcImageWidth / (float) reqWidth);
        }

        if (reqHeight > 0) {
            heightScale = (int) Math.ceil(srcImageHeight / (float) reqHeight);
        }
        mOptions.inSampleSize = heightScale > widthScale ? heightScale : widthScale;

        mOptions.inJustDecodeBounds = false;

        BitmapFactory.decodeResource(context.getResources(), resId, mOptions);
        return BitmapFactory.decodeResource(context.getResources(), resId, mOptions);
    }

    public static Bitmap compressBySize(final Bitmap src, int reqWidth, int reqHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Re-encodes the bitmap to JPEG at quality 100 so BitmapFactory can read its bounds. JPEG
        // carries no alpha, so transparency is lost.
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // A bounds-only decode returns null and fills only options.outWidth and options.outHeight.
        Bitmap result = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, options);
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        int scale = Math.max((int) Math.ceil(srcWidth / (float) reqWidth),
                (int) Math.ceil(srcHeight / (float) reqHeight));

        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;

        recycleBitmap(result);

        result = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, options);

        return result;
    }

    /**
     * Reads the whole stream into memory and leaves it open for the caller to close. Returns null
     * if reading throws.
     */
    public static Bitmap compressBySize(InputStream inputStream, int reqWidth, int reqHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            return null;
        }

        byte[] collection = baos.toByteArray();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        Bitmap result = BitmapFactory.decodeByteArray(collection, 0, collection.length, options);
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        int scale = Math.max((int) Math.ceil(srcWidth / (float) reqWidth),
                (int) Math.ceil(srcHeight / (float) reqHeight));

        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;

        recycleBitmap(result);

        return BitmapFactory.decodeByteArray(collection, 0, collection.length, options);
    }

    public static Bitmap compressBySize(String srcPath, int reqWidth, int reqHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;
        opts.inJustDecodeBounds = true;

        Bitmap result = BitmapFactory.decodeFile(srcPath, opts);

        int srcWidth = opts.outWidth;
        int srcHeight = opts.outHeight;

        int weightScale = 0;
        int heightScale = 0;
        if (reqWidth > 0) {
            weightScale = (int) Math.ceil(srcWidth / (float) reqWidth);
        }
        if (reqHeight > 0) {
            heightScale = (int) Math.ceil(srcHeight / (float) reqHeight);
        }
        opts.inSampleSize = heightScale > weightScale ? heightScale : weightScale;
        opts.inJustDecodeBounds = false;

        recycleBitmap(result);

        result = BitmapFactory.decodeFile(srcPath, opts);

        return result;
    }

    /**
     * Accepts null, which is what the bounds-only decodes return, and skips bitmaps that are
     * already recycled.
     */
    private static void recycleBitmap(Bitmap src) {
        if (src != null && !src.isRecycled()) {
            src.recycle();
            System.gc();
        }
    }
}
