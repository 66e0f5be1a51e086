// Stand-in for PictureSelector (not served here): one chosen picture, as a local file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** Nothing is compressed here, so this is the picture's file itself. */
    public String getCompressPath() {
        return path;
    }
}
