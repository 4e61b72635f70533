package com.zaltador.collect.config;

import com.dratetor.router.helper.ParamsHelper;

/**
 * 采集服务根地址（以 "/" 结尾），取自 sdk.xml 中同名的配置
 */
public class ApiConstants {

    public static String httpUrl = "";

    public static final String Base_Collect_Root_Domain_Mainland = root("Base_Collect_Root_Domain_Mainland");
    public static final String Base_Collect_Root_Domain_Oversea = root("Base_Collect_Root_Domain_Oversea");
    public static final String Base_Collect_Root_Domain_Oversea2 = root("Base_Collect_Root_Domain_Oversea2");
    public static final String Base_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN = root("Base_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN");
    public static final String Behaviour_Collect_Root_Domain_Mainland = root("Behaviour_Collect_Root_Domain_Mainland");
    public static final String Behaviour_Collect_Root_Domain_Oversea = root("Behaviour_Collect_Root_Domain_Oversea");
    public static final String Behaviour_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN = root("Behaviour_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN");

    private static String root(String key) {
        return ParamsHelper.defaultParams.getString(key);
    }
}
