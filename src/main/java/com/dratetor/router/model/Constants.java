/*
 * Groups fixed String and int values in nested static final classes named by purpose, so callers
 * reference them as Constants.Language.CN, Constants.Area.CN and so on. Language and Area both
 * hold the strings cn, kr and tw, so a value alone does not show which group it came from. Game
 * holds project tags, and ThreadMode holds two int modes.
 */
package com.dratetor.router.model;

/**
 * 客户端固定常量
 */
public class Constants {

    /**
     * 公共常量
     */
    public static final class Common{

        /**
         * 组件事件需要的数值，多用于组件间的传值
         */
        public static final String COMPONENT_PARAMS = "component.params";

    }

    /**
     * 渠道包语言.
     */
    public static final class Language {

        /**
         * 简体中文 cn
         */
        public static final String CN = "cn";

        /**
         * 台湾繁体中文 tw
         */
        public static final String TW = "tw";

        /**
         * 英 en
         */
        public static final String EN = "en";

        /**
         * 日 jp
         */
        public static final String JP = "jp";

        /**
         * 韩 kr
         */
        public static final String KR = "kr";

        /**
         * 法 fr
         */
        public static final String FR = "fr";

        /**
         * 德 de
         */
        public static final String DE = "de";

        /**
         * 俄 ru
         */
        public static final String RU = "ru";

        /**
         * 泰 th
         */
        public static final String TH = "th";

        /**
         * 越南 vn
         */
        public static final String VN = "vn";

    }


    /**
     * 分区分服.
     */
    public static final class Area {

        /**
         * 国服 cn
         */
        public static final String CN = "cn";

        /**
         * 国际服-日本:ja
         */
        public static final String JA = "ja";

        /**
         * 国际服:kr
         */
        public static final String KR = "kr";

        /**
         * 国际服:mys
         */
        public static final String MYS = "mys";

        /**
         * tw
         */
        public static final String TW = "tw";



    }

    /**
     * 项目标记，用于不同项目处理一些特殊逻辑.
     */
    public static final class Game {

        /**
         * Each Game field's value differs from its name, so comparisons against incoming data must
         * use the value; for example, XFZ holds PalaceM2.
         */
        public static final String XFZ = "PalaceM2";

        public static final String JMFY = "PalaceM3";

        /**
         * XFZ, JMFY and GTJ share the PalaceM prefix and differ only in the final digit 2, 3 or 4,
         * so only an exact match tells them apart.
         */
        public static final String GTJ = "PalaceM4";

        public static final String HCDL = "PetM";

        public static final String ZZFS = "gom";

        public static final String XFQZ = "APCG";

        public static final String HXWY = "xm";

        public static final String FSWQG = "p5";

        public static final String YGCT = "md";

        public static final String ZSHX = "mr";

        public static final String DWXX = "unity3dm";

        public static final String MFM = "mfm";

        public static final String XTJH = "dg";



    }
    /**
     *
     * 线程模式
     */
    public static final class ThreadMode {
        /**
         * UI is 1 and BACKGROUND is 2, so an int left at its default 0 matches neither mode.
         */
        public static final int UI = 1;
        public static final int BACKGROUND = 2;

    }
}
