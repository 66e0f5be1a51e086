package com.module.weixin.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * package: com.module.weixin.util
 * description:
 * 微信分享用的工具方法
 **/
public class Util {

    /**
     * The bitmap as PNG bytes, e.g. for WXMediaMessage.thumbData; recycles it when asked.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling after compress is fine, since the PNG bytes are already in the stream; the
        // caller must not draw bmp again.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
