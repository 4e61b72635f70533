package com.dratetor.router.listener;

/**
 * There is one callback per engine, and each receives its result as a single string.
 */
public interface GlobalListener {
    /**
     * U3D调用C#事件并进行回调（应对U3D情况）
     * @param returnValue
     */
    void u3dEventCallback(String returnValue);

    /**
     * Cocos2DX调用C++并进行事件回调(应对Cocos2DX情况)
     * @param returnValue
     */
    void cocos2dEventCallback(String returnValue);
}
