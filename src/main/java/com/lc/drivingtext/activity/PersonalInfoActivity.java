/*
 * Shows and edits the user profile. MineAsy loads the nickname, creation time and avatar. Tapping
 * the avatar opens a camera/album popup, and either choice starts PictureSelector with request
 * code 188. onActivityResult uploads the chosen compressed image through ChangeHeadAsy; on success
 * it posts NotifyMineRefreshData and reloads the profile. Tapping the name opens
 * ChangeNicknameActivity with the text currently shown.
 */
package com.lc.drivingtext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.ChangeHeadAsy;
import com.lc.drivingtext.conn.MineAsy;
import com.lc.drivingtext.event.NotifyMineRefreshData;
import com.lc.drivingtext.interfaces.OnCameraAlbumClickListener;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.view.CameraAlbumPopView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenrilio.helper.glide.transformations.CropCircleTransformation;
import com.fenrilio.helper.http.AsyCallBack;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalInfoActivity extends BaseToolbarActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Created in processingLogic; head() depends on that having run.
     */
    private CameraAlbumPopView cameraAlbumPopView;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mineAsy.execute(context);
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.personal_info));
        cameraAlbumPopView = new CameraAlbumPopView(context);
        // listener is a field initializer, so it already exists when processingLogic runs.
        cameraAlbumPopView.setOnCameraAlbumClickListener(listener);
        mineAsy.execute(context);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_personal_info;
    }

    @OnClick(R.id.rl_name)
    void nickname() {
        Bundle bundle = new Bundle();
        // Passes the shown text, which is empty until the first profile load succeeds.
        bundle.putString(Constants.NICKNAME, tvName.getText().toString());
        startActivity(ChangeNicknameActivity.class, bundle);
    }

    @OnClick(R.id.iv_head)
    void head() {
        cameraAlbumPopView.show(ivHead);
    }

    ChangeHeadAsy changeHeadAsy = new ChangeHeadAsy(new AsyCallBack<ChangeHeadAsy.ChangeHeadData>() {
        @Override
        public void onSuccess(String toast, int type, ChangeHeadAsy.ChangeHeadData changeHeadData) throws Exception {
            // Any code other than 200 gets the same toast as a network failure.
            if (changeHeadData.getCode() == 200) {
                // Posts the event so other subscribers can refresh, then reloads this screen's own
                // copy.
                EventBus.getDefault().post(new NotifyMineRefreshData());
                mineAsy.execute(context);
            } else {
                T.showShort(context, R.string.load_error);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });

    OnCameraAlbumClickListener listener = new OnCameraAlbumClickListener() {
        @Override
        public void onClickCamera() {
            // Camera capture with no crop and compression up to 100 KB; the result arrives with
            // request code 188.
            PictureSelector.create(PersonalInfoActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_style)
                    .enableCrop(false)
                    .compress(true)
                    .compressMode(1)
                    .openClickSound(false)
                    .compressMaxKB(100)
                    .forResult(188);
        }

        @Override
        public void onClickAlbum() {
            // The gallery path uses the same request code as the camera, so onActivityResult
            // handles both the same way.
            PictureSelector.create(PersonalInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_style)
                    .imageSpanCount(4)
                    .selectionMode(1)
                    .previewImage(true)
                    .compressGrade(4)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .compressMode(1)
                    .isGif(false)
                    .openClickSound(false)
                    .previewEggs(false)
                    .compressMaxKB(100)
                    .forResult(188);
        }
    };

    MineAsy mineAsy = new MineAsy(new AsyCallBack<MineAsy.MineData>() {
        @Override
        public void onSuccess(String toast, int type, MineAsy.MineData mineData) throws Exception {
            if (mineData.getCode() == 200) {
                MineAsy.MineData.DataBean data = mineData.getData();
                tvName.setText(data.getNickname());
                tvTime.setText(data.getCreate_time());
                String icon;
                // Image values containing "http" are used as they are; others are treated as
                // relative and put after a fixed base address, e.g. "a/1.png" gets that prefix.
                if (data.getImage().contains("http")) {
                    icon = data.getImage();
                } else {
                    icon = "http://images.example/" + data.getImage();
                }
                // Falls back to the default head image if loading fails, and crops the picture to
                // a circle.
                Glide.with(context).load(icon).error(R.mipmap.common_login_n)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(ivHead);
            } else {
                T.showShort(context, R.string.load_error);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (RESULT_OK == resultCode && 188 == requestCode) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Uploads only the first selection's compressed file, which exists because compression
            // was enabled in both picker setups.
            changeHeadAsy.picUrl = new File(result.get(0).getCompressPath());
            changeHeadAsy.execute(context);
        }
    }
}
