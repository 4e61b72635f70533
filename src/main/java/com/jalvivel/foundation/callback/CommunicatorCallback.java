package com.jalvivel.foundation.callback;

/**
 * 客户端与SDK之间的消息传递回调
 */
public interface CommunicatorCallback {
}
