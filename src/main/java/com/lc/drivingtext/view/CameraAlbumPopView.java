/*
 * A popup offering album or camera. Each choice dismisses the popup first and then tells the
 * listener, if one is set, which option was picked.
 */
package com.lc.drivingtext.view;

import android.content.Context;

import butterknife.OnClick;

import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BasePopWindow;
import com.lc.drivingtext.interfaces.OnCameraAlbumClickListener;

public class CameraAlbumPopView extends BasePopWindow {

    /**
     * Optional; with none set, a choice only dismisses the popup.
     */
    private OnCameraAlbumClickListener listener;

    public CameraAlbumPopView(Context context) {
        super(context);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_camera_album;
    }

    @OnClick(R.id.tv_album)
    void album() {
        this.dismiss();
        if(listener != null){
            listener.onClickAlbum();
        }
    }

    @OnClick(R.id.tv_photo)
    void photo() {
        this.dismiss();
        if(listener != null){
            listener.onClickCamera();
        }
    }

    public void setOnCameraAlbumClickListener(OnCameraAlbumClickListener l) {
        this.listener = l;
    }
}
