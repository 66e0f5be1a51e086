/*
 * Callbacks for choosing a photo source: camera or album.
 */
package com.lc.drivingtext.interfaces;

/**
 * 拍照/相册选择
 */
public interface OnCameraAlbumClickListener {
    void onClickCamera();

    void onClickAlbum();
}
