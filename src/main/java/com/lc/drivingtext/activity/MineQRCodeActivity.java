/*
 * Shows the logged-in user's avatar, nickname and a server-generated QR code, and shares it to
 * WeChat chat, WeChat Moments or QQ from a popup opened by the toolbar's right button.
 * processingLogic creates the QQ and WeChat clients and sends mineQRCodeAsy, whose success
 * callback stores the image's full URL in qrCode and loads it into ivQrCode. Each share choice
 * starts an AsyncTask that downloads the image through Glide off the main thread. The WeChat task
 * hands the bitmap to weChatShare, which sends a web-page message. The QQ task saves it as a JPEG
 * in a cache directory and passes that path to shareQQ. QQ results return through onActivityResult
 * into qqShareListener.
 */
package com.lc.drivingtext.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.MineQRCodeAsy;
import com.lc.drivingtext.interfaces.OnShareListener;
import com.lc.drivingtext.utils.SPUtils;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.view.SharePopView;
import com.module.weixin.util.Util;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.fenrilio.helper.glide.transformations.CropCircleTransformation;
import com.fenrilio.helper.http.AsyCallBack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MineQRCodeActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    private Tencent mTencent;
    private IWXAPI mWechatApi;

    private SharePopView sharePopView;
    /**
     * Full URL of the QR image, null until mineQRCodeAsy succeeds; each share task receives it as
     * its only parameter.
     */
    private String qrCode;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.mine_qr));
        setToolBarRight(getString(R.string.share));
        Glide.with(context)
                .load(SPUtils.getAVATAR())
                .placeholder(R.mipmap.common_login_n)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(ivHead);
        tvName.setText(SPUtils.getNickname());
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        // The WeChat client is registered under the same id it was created with before any sendReq
        // call.
        mWechatApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        mWechatApi.registerApp("YOUR_WX_APP_ID");
        sharePopView = new SharePopView(this);
        sharePopView.setOnShareListener(listener);
        mineQRCodeAsy.execute(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ SDK reports the share outcome through the activity result, and forwarding it here
        // is what triggers qqShareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_mine_qrcode;
    }

    @OnClick(R.id.tv_toolbar_right)
    void share() {
        sharePopView.show(tvName);
    }

    OnShareListener listener = new OnShareListener() {
        @Override
        public void onWxShare() {
            if (!mWechatApi.isWXAppInstalled()) {
                T.showShort(context, "您还未安装微信");
            } else {
                // false selects a WeChat chat; onCircleShare passes true for Moments.
                new ShareToWxAsyncTask(false).execute(qrCode);
            }
        }

        @Override
        public void onCircleShare() {
            if (!mWechatApi.isWXAppInstalled()) {
                T.showShort(context, "您还未安装微信");
            } else {
                new ShareToWxAsyncTask(true).execute(qrCode);
            }
        }

        @Override
        public void onQqShare() {
            if (mTencent.isSessionValid() && mTencent.getOpenId() == null) {
                T.showShort(context, "您还未安装QQ");
            } else {
                new ShareToQqAsyncTask().execute(qrCode);
            }
        }
    };

    /**
     * Sends the bitmap itself as an image message; the boolean picks Moments (timeline) or a chat
     * (session), and the current millis serve as the transaction id.
     */
    private void wechatImg(Bitmap bmp, boolean isTimelineCb) {
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWechatApi.sendReq(req);
    }

    /**
     * Sends a link to a page keyed by the user's uid rather than the downloaded image; the bitmap
     * only decides whether a thumbnail is attached.
     */
    private void weChatShare(boolean isCircle, Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://exam-guide.example/index.php/mobile/scan_code/qrcodes/uid/" + SPUtils.getUid();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "驾考秘籍";
        msg.description = "我正在使用,驾考秘籍,进行技巧答题...";
        //使用应用图标作为缩略图
        if(bitmap != null){
            try {
                // The thumbnail is the app logo scaled to 150x150, and the full-size logo is
                // recycled once the scaled copy exists.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                bmp.recycle();
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWechatApi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // For example, type "webpage" at millis 1234 gives "webpage1234", and a null type gives
        // just "1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void shareQQ(String file) {
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://exam-guide.example/index.php/mobile/scan_code/qrcodes/uid/" + SPUtils.getUid());
        params.putString(QQShare.SHARE_TO_QQ_TITLE, context.getString(R.string.app_name));
        // The image parameter carries the local JPEG path written by ShareToQqAsyncTask, not a
        // remote URL.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, file);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "我正在使用,驾考秘籍,进行技巧答题...");
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, context.getString(R.string.app_name));
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        mTencent.shareToQQ(activity, params, qqShareListener);
    }

    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            T.showShort(context, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            T.showShort(context, uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            T.showShort(context, "分享取消");
        }
    };

    private File getDiskCachePath(Context context) {
        File cacheDir = null;
        // Uses the external cache when storage is mounted or cannot be removed, otherwise the
        // internal cache, and falls back to the root directory if the chosen call returns null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = new File("/");
        }
        return cacheDir;
    }

    private File saveFile(Bitmap bm, String path, String fileName) throws IOException {
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            // mkdir creates only the last directory level; the cache directories passed in here
            // normally exist already.
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // Writes JPEG at quality 80; with the fixed name "QR<uid>.jpg", each QQ share for the same
        // user overwrites the previous file.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    MineQRCodeAsy mineQRCodeAsy = new MineQRCodeAsy(new AsyCallBack<MineQRCodeAsy.MineQRCodeData>() {
        @Override
        public void onSuccess(String toast, int type, MineQRCodeAsy.MineQRCodeData mineQRCodeData) throws Exception {
            // Only code 200 counts as success; any other code, like a failed request, shows the
            // load-error toast.
            if (mineQRCodeData.getCode() == 200) {
                // The server returns the image path relative to its root, so the host is prefixed
                // here.
                qrCode = "http://exam-guide.example/" + mineQRCodeData.getImg();
                Glide.with(context)
                        .load(qrCode)
                        .into(ivQrCode);
            } else {
                T.showShort(context, R.string.load_error);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });

    private class ShareToWxAsyncTask extends AsyncTask<String, Void, Bitmap> {
        private boolean isCircle;

        public ShareToWxAsyncTask(boolean isCircle) {
            this.isCircle = isCircle;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String imgUrl = params[0];
            try {

                // Glide's get() blocks until the bitmap is loaded at its original size, which is
                // why this runs in doInBackground.
                return Glide.with(context)
                        .load(imgUrl)
                        .asBitmap()
                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
            } catch (Exception ex) {
                ex.printStackTrace();
                // A null result makes onPostExecute skip the share, with no message to the user.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result != null) {
                weChatShare(isCircle, result);
            }
        }
    }

    private class ShareToQqAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String imgUrl = params[0];
            String picPath = null;
            try {
                Bitmap bitmap = Glide.with(context)
                        .load(imgUrl)
                        .asBitmap()
                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                // The path comes from getDiskCachePath, so the file lands in the external or
                // internal cache depending on storage state.
                File cacheFile = getDiskCachePath(context);
                File picFile = saveFile(bitmap, cacheFile.getAbsolutePath(), "QR" + SPUtils.getUid() + ".jpg");
                picPath = picFile.getAbsolutePath();
            } catch (Exception ex) {
                // Any failure leaves picPath null, so onPostExecute skips shareQQ.
                ex.printStackTrace();
            }
            return picPath;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                shareQQ(result);
            }
        }
    }
}
