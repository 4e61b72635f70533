package com.jalvivel.foundation;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int bga_pb_isCapRounded = 2130772031;
        public static final int bga_pb_isHiddenText = 2130772032;
        public static final int bga_pb_mode = 2130772033;
        public static final int bga_pb_radius = 2130772034;
        public static final int bga_pb_reachedColor = 2130772035;
        public static final int bga_pb_reachedHeight = 2130772036;
        public static final int bga_pb_textColor = 2130772037;
        public static final int bga_pb_textMargin = 2130772038;
        public static final int bga_pb_textSize = 2130772039;
        public static final int bga_pb_unReachedColor = 2130772040;
        public static final int bga_pb_unReachedHeight = 2130772041;
        public static final int clear_src = 2130772076;
        public static final int warn_title = 2130772446;
    }

    public static final class color {
        private color() {
        }

        public static final int ft_component_foundation_color_purple = 2130837675;
        public static final int ft_foundation_sdk_black = 2130837676;
        public static final int ft_foundation_sdk_navigation_background = 2130837677;
        public static final int ft_foundation_sdk_page_background = 2130837678;
        public static final int ft_foundation_sdk_sdk_gray = 2130837679;
        public static final int ft_foundation_sdk_title_color = 2130837680;
        public static final int ft_foundation_sdk_title_textcolor = 2130837681;
        public static final int ft_foundation_sdk_transparent = 2130837682;
        public static final int ft_foundation_sdk_white = 2130837683;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int ft_foundation_sdk_font_size10 = 2130903222;
        public static final int ft_foundation_sdk_font_size12 = 2130903223;
        public static final int ft_foundation_sdk_font_size13 = 2130903224;
        public static final int ft_foundation_sdk_font_size14 = 2130903225;
        public static final int ft_foundation_sdk_font_size16 = 2130903226;
        public static final int ft_foundation_sdk_font_size17 = 2130903227;
        public static final int ft_foundation_sdk_font_size18 = 2130903228;
        public static final int ft_foundation_sdk_font_size20 = 2130903229;
        public static final int ft_foundation_sdk_font_size32 = 2130903230;
        public static final int ft_foundation_sdk_font_size6 = 2130903231;
        public static final int ft_foundation_sdk_margin0 = 2130903232;
        public static final int ft_foundation_sdk_margin1 = 2130903233;
        public static final int ft_foundation_sdk_margin10 = 2130903234;
        public static final int ft_foundation_sdk_margin12 = 2130903235;
        public static final int ft_foundation_sdk_margin12_5 = 2130903236;
        public static final int ft_foundation_sdk_margin13 = 2130903237;
        public static final int ft_foundation_sdk_margin15 = 2130903238;
        public static final int ft_foundation_sdk_margin16 = 2130903239;
        public static final int ft_foundation_sdk_margin18 = 2130903240;
        public static final int ft_foundation_sdk_margin18_3 = 2130903241;
        public static final int ft_foundation_sdk_margin2 = 2130903242;
        public static final int ft_foundation_sdk_margin20 = 2130903243;
        public static final int ft_foundation_sdk_margin3 = 2130903244;
        public static final int ft_foundation_sdk_margin4 = 2130903245;
        public static final int ft_foundation_sdk_margin5 = 2130903246;
        public static final int ft_foundation_sdk_margin6 = 2130903247;
        public static final int ft_foundation_sdk_margin7 = 2130903248;
        public static final int ft_foundation_sdk_margin8 = 2130903249;
        public static final int ft_foundation_sdk_margin9 = 2130903250;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ft_foundation_sdk_back = 2130969033;
        public static final int ft_foundation_sdk_btn_gray_close_normal = 2130969034;
        public static final int ft_foundation_sdk_btn_gray_close_pressed = 2130969035;
        public static final int ft_foundation_sdk_button_gray_close = 2130969036;
        public static final int ft_foundation_sdk_hide_pwd = 2130969037;
        public static final int ft_foundation_sdk_show_pwd = 2130969038;
    }

    public static final class id {
        private id() {
        }

        public static final int circle = 2131034423;
        public static final int comet = 2131034439;
        public static final int ft_foundation_sdk_activity_root = 2131034528;
        public static final int ft_foundation_sdk_dialog_root = 2131034529;
        public static final int ft_foundation_sdk_finish = 2131034530;
        public static final int ft_foundation_sdk_float_account_manager_backImageViewId = 2131034531;
        public static final int ft_foundation_sdk_float_account_manager_backLlId = 2131034532;
        public static final int ft_foundation_sdk_float_account_manager_navigationLlId = 2131034533;
        public static final int ft_foundation_sdk_float_account_manager_titleTextViewId = 2131034534;
        public static final int horizontal = 2131034578;
        public static final int system = 2131034865;
        public static final int wave = 2131034980;
    }

    public static final class layout {
        private layout() {
        }

        public static final int ft_foundation_sdk_activity = 2131099746;
        public static final int ft_foundation_sdk_dialog = 2131099747;
        public static final int ft_foundation_sdk_page_header = 2131099748;
    }

    public static final class string {
        private string() {
        }

        public static final int ft_foundation_sdk_dataSubmitingStr = 2131231417;
        public static final int ft_foundation_sdk_date_yestoday = 2131231418;
        public static final int ft_foundation_sdk_dock_dialog_btn_ok_str = 2131231419;
        public static final int ft_foundation_sdk_finish = 2131231420;
        public static final int ft_foundation_sdk_floatWindow_accountManagerStr = 2131231421;
        public static final int ft_foundation_sdk_floatWindow_accountManager_info = 2131231422;
        public static final int ft_foundation_sdk_get_sdcard_error_tips_str = 2131231423;
        public static final int ft_foundation_sdk_netWorkErrorStr = 2131231424;
        public static final int ft_foundation_sdk_open_webview = 2131231425;
        public static final int ft_foundation_sdk_pay_result_cancel = 2131231426;
        public static final int ft_foundation_sdk_pay_result_failed = 2131231427;
        public static final int ft_foundation_sdk_pay_result_success = 2131231428;
        public static final int ft_foundation_sdk_photo_exception_hint = 2131231429;
        public static final int ft_foundation_sdk_question_image_pick_error = 2131231430;
        public static final int ft_foundation_sdk_register_screenshot_tips_str = 2131231431;
        public static final int ft_foundation_wran_title = 2131231432;
    }

    public static final class style {
        private style() {
        }

        public static final int commonDialog = 2131296651;
        public static final int ft_foundation_sdk_Dialog = 2131296654;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] ft_foundation_component_FtProgressBar = {2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041};
        public static final int ft_foundation_component_FtProgressBar_bga_pb_isCapRounded = 0;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_isHiddenText = 1;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_mode = 2;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_radius = 3;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_reachedColor = 4;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_reachedHeight = 5;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_textColor = 6;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_textMargin = 7;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_textSize = 8;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_unReachedColor = 9;
        public static final int ft_foundation_component_FtProgressBar_bga_pb_unReachedHeight = 10;
        public static final int[] ft_foundation_sdk_clearEdit = {2130772076, 2130772446};
        public static final int ft_foundation_sdk_clearEdit_clear_src = 0;
        public static final int ft_foundation_sdk_clearEdit_warn_title = 1;
    }
}
