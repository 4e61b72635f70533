package com.obbedex.sdk.krself.ui.view.init;

import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.ui.IBaseView;

/**
 * app初始化view
 *
 */
public interface IInitView extends IBaseView {
    /**
     * 关闭APP
     */
    void closeApp();

    /**
     * 跳转游览器下载apk
     */
    void downloadApk();

    /**
     * 出现更新app view
     * @param mUpdateBean
     */
    void openUpdateView(UpdateBean mUpdateBean);
}
