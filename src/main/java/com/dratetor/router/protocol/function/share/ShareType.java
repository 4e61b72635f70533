package com.dratetor.router.protocol.function.share;

/**
 * Constant names are mixed case; renaming them changes name() and valueOf() results.
 */
public enum ShareType {
    // 分享文本
    Text,
    // 分享图片
    Image,
    // 分享图片，填充文本
    Image_Text,
    // 分享网络资源
    Http
}
