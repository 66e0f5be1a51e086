// Stand-in for PictureSelector (not served here): the system camera or picker, read back as local files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    // set by forResult: the file the camera is asked to write, and a context to read picked pictures
    static File cameraFile;
    static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /**
     * The picture a camera or picker result names: the picker's uri (a content uri is copied to a
     * cache file first) or else the file the camera wrote. Empty when there is none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        String path = null;
        if (uri != null) {
            path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
        } else if (cameraFile != null && cameraFile.length() > 0) {
            path = cameraFile.getPath();
        }
        cameraFile = null;
        if (path != null) result.add(new LocalMedia(path));
        return result;
    }

    private static String copyToCache(Uri uri) {
        if (appContext == null) return null;
        File file = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
