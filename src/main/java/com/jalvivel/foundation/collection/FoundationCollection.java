package com.jalvivel.foundation.collection;

/**
 * SDK 自身行为（页面、点击）采集开关，由采集模块按服务端配置设置
 */
public class FoundationCollection {

    private static FoundationCollection instance;

    private boolean isOpenSdkBehaviourCollect = false;

    public static FoundationCollection getInstance() {
        if (instance == null) {
            synchronized (FoundationCollection.class) {
                if (instance == null) {
                    instance = new FoundationCollection();
                }
            }
        }
        return instance;
    }

    /**
     * @param isOpen "1" 开启，其他关闭
     */
    public void setIsOpenSdkBehaviourCollect(String isOpen) {
        isOpenSdkBehaviourCollect = "1".equals(isOpen);
    }

    public boolean getIsOpenViewClickCollection() {
        return isOpenSdkBehaviourCollect;
    }
}
