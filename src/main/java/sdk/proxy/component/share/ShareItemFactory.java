/*
 * Maps a platform type to a ShareItem. The item pairs that type with a label string resource and
 * an icon drawable resource. ShareDialog's grid shows these items and hands the type back when one
 * is tapped. Any type without a case falls out of the switch and yields null, which a caller
 * building the item list has to check.
 */
package sdk.proxy.component.share;

import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.brivadex.share.R;

public class ShareItemFactory {
    public static ShareItem create(SharePlatformType type) {
        // Switching on an enum reference throws NullPointerException when type is null, so null
        // never reaches the final return.
        switch (type) {
            case wx:
                return new ShareItem(SharePlatformType.wx, R.string.wx, R.drawable.hwy_share_wx);
            case wx_f:
                return new ShareItem(SharePlatformType.wx_f, R.string.wx_f, R.drawable.hwy_share_wx_f);
            case qq:
                return new ShareItem(SharePlatformType.qq, R.string.qq, R.drawable.hwy_share_qq);
            case qq_f:
                return new ShareItem(SharePlatformType.qq_f, R.string.qq_f, R.drawable.hwy_share_qq_f);
            case wb:
                return new ShareItem(SharePlatformType.wb, R.string.wb, R.drawable.hwy_share_wb);
            case wb_f:
                return new ShareItem(SharePlatformType.wb_f, R.string.wb_f, R.drawable.hwy_share_wb);
            case hwy:
                return new ShareItem(SharePlatformType.hwy, R.string.hwy, R.drawable.hwy_share);
            case facebook:
                return new ShareItem(SharePlatformType.facebook, R.string.facebook, R.drawable.hwy_share_fb);
            case twitter:
                return new ShareItem(SharePlatformType.twitter, R.string.twitter, R.drawable.hwy_share_tw);
            case whatsapp:
                return new ShareItem(SharePlatformType.whatsapp, R.string.whatsapp, R.drawable.hwy_share_whatsapp);
            case line:
                return new ShareItem(SharePlatformType.line, R.string.line, R.drawable.hwy_share_line);
            case kakao:
                return new ShareItem(SharePlatformType.kakao, R.string.kakao, R.drawable.hwy_share_kakao);
        }
        // Reached only for enum constants not listed above.
        return null;
    }
}
