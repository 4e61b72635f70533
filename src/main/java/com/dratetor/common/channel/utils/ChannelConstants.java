package com.dratetor.common.channel.utils;

/**
 * 通道静态值
 */
public class ChannelConstants {
    /**
     * Charset used when encoding or decoding channel content.
     */
    public static final String CONTENT_CHARSET = "UTF-8";
    public static final int CHANNEL_BLOCK_ID = -2012129793;
    static final byte[] V1_MAGIC = {108, 116, 108, 111, 118, 101, 122, 104};
    /**
     * Byte size of a short field.
     */
    static final int SHORT_LENGTH = 2;
}
