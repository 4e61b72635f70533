/*
 * Shares an image to another app by intent. share stores the info and listener; for image or
 * image-with-text types, shareImage reads the file, shrinks it with KaKaoImageUtils, inserts it
 * into the media store and sends a SEND intent limited to one package. Other share types do
 * nothing, and the listener is never called.
 */
package sdk.proxy.component;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.share.ShareKaKaoProtocol;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareType;

import java.io.File;

public class KaKaoShareComponent extends ExtendServiceComponent implements ShareKaKaoProtocol {

    /**
     * Kept in fields so shareImage can reach them; each share call replaces both.
     */
    private ShareInfo shareInfo;
    private ShareListener shareListener;

    @Override
    public void share(ShareInfo shareInfo, ShareListener shareListener) {
        this.shareInfo = shareInfo;
        this.shareListener = shareListener;
        if (shareInfo.getShareType() == ShareType.Image || shareInfo.getShareType() == ShareType.Image_Text) {
            Debugger.i("kakao share image");
            shareImage();
        }
    }

    /**
     * 分享图片
     */
    private void shareImage() {
        Debugger.i("kakao share image|imagePath|"+ shareInfo.getImagePath());

        Bitmap bitmap = readBitmap(shareInfo.getImagePath());
        if(bitmap == null){
            shareListener.shareError(shareInfo, SharePlatformType.kakao);
            return;
        }
        Bitmap compressImage = KaKaoImageUtils.compressImage(bitmap);
        // The compressed bitmap is added to the device's image library, so the target app receives
        // a content URI rather than a file path.
        Uri imgUri = Uri.parse(MediaStore.Images.Media.insertImage(getContext().getContentResolver(), compressImage, null,null));
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM,imgUri);
        shareIntent.setPackage("com.kakao.story");
        try {
            getActivity().startActivity(shareIntent);
            // Success is reported as soon as the activity starts, not when the other app finishes
            // sharing.
            shareListener.shareSuccess(shareInfo, SharePlatformType.kakao);
        } catch (ActivityNotFoundException e) {
            Debugger.i("kakao story not found");
            shareListener.shareError(shareInfo, SharePlatformType.kakao);
        }
    }

    /**
     * 使用BitmapFactory构建Bitmap
     *
     * @param imgpath 图片路径
     * @return 图片不存在时返回null
     */
    private Bitmap readBitmap(String imgpath) {
        File file = new File(imgpath);
        // A missing file yields null, which shareImage reports as a share error.
        if(file.exists()) {
            Debugger.i("file path : " + file.getPath());
            return BitmapFactory.decodeFile(file.getPath());
        }else{
            Debugger.i("图片不存在");
            return null;
        }
    }

}
