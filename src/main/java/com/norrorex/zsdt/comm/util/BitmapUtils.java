package com.norrorex.zsdt.comm.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * Convert bitmap to PNG byte array
     *
     * @param bm
     *            bitmap file
     * @param needRecycle
     *            need recycle or not
     * @return byte array
     */
    public static byte[] toPngBytes(Bitmap bm, boolean needRecycle) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // Recycling only after compress has read the pixels; the bitmap cannot be used afterward.
        if (needRecycle) {
            bm.recycle();
        }

        byte[] result = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
