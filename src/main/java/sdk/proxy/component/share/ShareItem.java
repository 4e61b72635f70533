package sdk.proxy.component.share;

import com.dratetor.router.protocol.function.share.SharePlatformType;

/**
 * 分享弹框中的一项: 平台, 名称和图标
 */
public class ShareItem {

    private SharePlatformType type;
    private int nameId;
    private int iconId;

    public ShareItem(SharePlatformType type, int nameId, int iconId) {
        this.type = type;
        this.nameId = nameId;
        this.iconId = iconId;
    }

    public SharePlatformType getType() {
        return type;
    }

    public int getNameId() {
        return nameId;
    }

    public int getIconId() {
        return iconId;
    }

    @Override
    public String toString() {
        return "ShareItem{" +
                "type=" + type +
                ", nameId=" + nameId +
                ", iconId=" + iconId +
                '}';
    }
}
