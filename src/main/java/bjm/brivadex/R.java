package bjm.brivadex;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130772012;
        public static final int font = 2130772165;
        public static final int fontProviderAuthority = 2130772167;
        public static final int fontProviderCerts = 2130772168;
        public static final int fontProviderFetchStrategy = 2130772169;
        public static final int fontProviderFetchTimeout = 2130772170;
        public static final int fontProviderPackage = 2130772171;
        public static final int fontProviderQuery = 2130772172;
        public static final int fontStyle = 2130772173;
        public static final int fontWeight = 2130772174;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130837718;
        public static final int notification_icon_bg_color = 2130837719;
        public static final int notification_material_background_media_default_color = 2130837720;
        public static final int primary_text_default_material_dark = 2130837725;
        public static final int ripple_material_light = 2130837731;
        public static final int secondary_text_default_material_dark = 2130837732;
        public static final int secondary_text_default_material_light = 2130837733;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2130903210;
        public static final int compat_button_inset_vertical_material = 2130903211;
        public static final int compat_button_padding_horizontal_material = 2130903212;
        public static final int compat_button_padding_vertical_material = 2130903213;
        public static final int compat_control_corner_material = 2130903214;
        public static final int notification_action_icon_size = 2130903268;
        public static final int notification_action_text_size = 2130903269;
        public static final int notification_big_circle_margin = 2130903270;
        public static final int notification_content_margin_start = 2130903271;
        public static final int notification_large_icon_height = 2130903272;
        public static final int notification_large_icon_width = 2130903273;
        public static final int notification_main_column_padding_top = 2130903274;
        public static final int notification_media_narrow_margin = 2130903275;
        public static final int notification_right_icon_size = 2130903276;
        public static final int notification_right_side_padding_top = 2130903277;
        public static final int notification_small_icon_background_padding = 2130903278;
        public static final int notification_small_icon_size_as_large = 2130903279;
        public static final int notification_subtext_size = 2130903280;
        public static final int notification_top_pad = 2130903281;
        public static final int notification_top_pad_large_text = 2130903282;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2130969121;
        public static final int notification_bg = 2130969122;
        public static final int notification_bg_low = 2130969123;
        public static final int notification_bg_low_normal = 2130969124;
        public static final int notification_bg_low_pressed = 2130969125;
        public static final int notification_bg_normal = 2130969126;
        public static final int notification_bg_normal_pressed = 2130969127;
        public static final int notification_icon_background = 2130969128;
        public static final int notification_template_icon_bg = 2130969129;
        public static final int notification_template_icon_low_bg = 2130969130;
        public static final int notification_tile_bg = 2130969131;
        public static final int notify_panel_notification_icon_bg = 2130969133;
        public static final int yc_dialog_btn_left_pressed = 2130969206;
        public static final int yc_dialog_btn_right_pressed = 2130969207;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131034128;
        public static final int action_container = 2131034136;
        public static final int action_divider = 2131034138;
        public static final int action_image = 2131034139;
        public static final int action_text = 2131034145;
        public static final int actions = 2131034146;
        public static final int appIcon = 2131034160;
        public static final int async = 2131034175;
        public static final int blocking = 2131034371;
        public static final int bottom = 2131034375;
        public static final int btn_no_back_negativeButton;
        public static final int btn_no_back_positiveButton;
        public static final int cancel_action = 2131034407;
        public static final int chronometer = 2131034422;
        public static final int description = 2131034473;
        public static final int end = 2131034501;
        public static final int end_padder = 2131034502;
        public static final int forever = 2131034526;
        public static final int icon = 2131034582;
        public static final int icon_group = 2131034584;
        public static final int info = 2131034604;
        public static final int italic = 2131034606;
        public static final int left = 2131034632;
        public static final int line1 = 2131034636;
        public static final int line3 = 2131034637;
        public static final int ll_no_back_content;
        public static final int media_actions = 2131034656;
        public static final int none = 2131034692;
        public static final int normal = 2131034693;
        public static final int notificationLayout = 2131034697;
        public static final int notification_background = 2131034698;
        public static final int notification_main_column = 2131034699;
        public static final int notification_main_column_container = 2131034700;
        public static final int progress_bar = 2131034746;
        public static final int progress_bar_frame = 2131034747;
        public static final int progress_text = 2131034751;
        public static final int right = 2131034789;
        public static final int right_icon = 2131034790;
        public static final int right_side = 2131034791;
        public static final int start = 2131034851;
        public static final int status_bar_latest_event_content = 2131034857;
        public static final int tag_transition_group = 2131034870;
        public static final int text = 2131034873;
        public static final int text2 = 2131034874;
        public static final int time = 2131034889;
        public static final int time_remaining = 2131034890;
        public static final int title = 2131034891;
        public static final int top = 2131034900;
        public static final int tv_no_back_message;
        public static final int tv_no_back_title;
        public static final int view_divide_ngandpt;

        static {
            btn_no_back_negativeButton = 2131034383;
            btn_no_back_positiveButton = 2131034384;
            ll_no_back_content = 2131034645;
            tv_no_back_message = 2131034917;
            tv_no_back_title = 2131034918;
            view_divide_ngandpt = 2131034963;
        }

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131689476;
        public static final int status_bar_notification_info_maxnum = 2131689480;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131099816;
        public static final int notification_action_tombstone = 2131099817;
        public static final int notification_media_action = 2131099818;
        public static final int notification_media_cancel_action = 2131099819;
        public static final int notification_template_big_media = 2131099820;
        public static final int notification_template_big_media_custom = 2131099821;
        public static final int notification_template_big_media_narrow = 2131099822;
        public static final int notification_template_big_media_narrow_custom = 2131099823;
        public static final int notification_template_custom_big = 2131099824;
        public static final int notification_template_icon_group = 2131099825;
        public static final int notification_template_lines_media = 2131099826;
        public static final int notification_template_media = 2131099827;
        public static final int notification_template_media_custom = 2131099828;
        public static final int notification_template_part_chronometer = 2131099829;
        public static final int notification_template_part_time = 2131099830;
        public static final int status_bar_ongoing_event_progress_bar = 2131099839;
        public static final int yc_dialog_exit_game;

        static {
            yc_dialog_exit_game = 2131099859;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131230720;
        public static final int cn_completed = 2131231088;
        public static final int cn_connecting = 2131231089;
        public static final int cn_downloading = 2131231091;
        public static final int cn_exit_cancel = 2131231095;
        public static final int cn_exit_confirm = 2131231096;
        public static final int cn_exit_message = 2131231097;
        public static final int cn_exit_title = 2131231098;
        public static final int cn_failed = 2131231099;
        public static final int cn_failed_cancel = 2131231100;
        public static final int cn_failed_fetching_url = 2131231101;
        public static final int cn_failed_sdcard_full = 2131231102;
        public static final int cn_failed_unlicensed = 2131231103;
        public static final int cn_fetch_url = 2131231104;
        public static final int cn_paused_by_request = 2131231112;
        public static final int cn_paused_need_cellular_permission = 2131231113;
        public static final int cn_paused_network_setup_failure = 2131231114;
        public static final int cn_paused_network_unavailable = 2131231115;
        public static final int cn_paused_roaming = 2131231116;
        public static final int cn_paused_sdcard_unavailable = 2131231117;
        public static final int cn_paused_wifi_disabled_need_cellular_permission = 2131231118;
        public static final int de_completed = 2131231230;
        public static final int de_connecting = 2131231231;
        public static final int de_downloading = 2131231233;
        public static final int de_failed = 2131231236;
        public static final int de_failed_cancel = 2131231237;
        public static final int de_failed_fetching_url = 2131231238;
        public static final int de_failed_sdcard_full = 2131231239;
        public static final int de_failed_unlicensed = 2131231240;
        public static final int de_fetch_url = 2131231241;
        public static final int de_paused_by_request = 2131231248;
        public static final int de_paused_need_cellular_permission = 2131231249;
        public static final int de_paused_network_setup_failure = 2131231250;
        public static final int de_paused_network_unavailable = 2131231251;
        public static final int de_paused_roaming = 2131231252;
        public static final int de_paused_sdcard_unavailable = 2131231253;
        public static final int de_paused_wifi_disabled_need_cellular_permission = 2131231254;
        public static final int en_completed = 2131231297;
        public static final int en_connecting = 2131231298;
        public static final int en_downloading = 2131231300;
        public static final int en_failed = 2131231303;
        public static final int en_failed_cancel = 2131231304;
        public static final int en_failed_fetching_url = 2131231305;
        public static final int en_failed_sdcard_full = 2131231306;
        public static final int en_failed_unlicensed = 2131231307;
        public static final int en_fetch_url = 2131231308;
        public static final int en_paused_by_request = 2131231315;
        public static final int en_paused_need_cellular_permission = 2131231316;
        public static final int en_paused_network_setup_failure = 2131231317;
        public static final int en_paused_network_unavailable = 2131231318;
        public static final int en_paused_roaming = 2131231319;
        public static final int en_paused_sdcard_unavailable = 2131231320;
        public static final int en_paused_wifi_disabled_need_cellular_permission = 2131231321;
        public static final int fr_completed = 2131231364;
        public static final int fr_connecting = 2131231365;
        public static final int fr_downloading = 2131231367;
        public static final int fr_failed = 2131231370;
        public static final int fr_failed_cancel = 2131231371;
        public static final int fr_failed_fetching_url = 2131231372;
        public static final int fr_failed_sdcard_full = 2131231373;
        public static final int fr_failed_unlicensed = 2131231374;
        public static final int fr_fetch_url = 2131231375;
        public static final int fr_paused_by_request = 2131231382;
        public static final int fr_paused_need_cellular_permission = 2131231383;
        public static final int fr_paused_network_setup_failure = 2131231384;
        public static final int fr_paused_network_unavailable = 2131231385;
        public static final int fr_paused_roaming = 2131231386;
        public static final int fr_paused_sdcard_unavailable = 2131231387;
        public static final int fr_paused_wifi_disabled_need_cellular_permission = 2131231388;
        public static final int jp_completed = 2131231751;
        public static final int jp_connecting = 2131231752;
        public static final int jp_downloading = 2131231754;
        public static final int jp_failed = 2131231757;
        public static final int jp_failed_cancel = 2131231758;
        public static final int jp_failed_fetching_url = 2131231759;
        public static final int jp_failed_sdcard_full = 2131231760;
        public static final int jp_failed_unlicensed = 2131231761;
        public static final int jp_fetch_url = 2131231762;
        public static final int jp_paused_by_request = 2131231771;
        public static final int jp_paused_need_cellular_permission = 2131231772;
        public static final int jp_paused_network_setup_failure = 2131231773;
        public static final int jp_paused_network_unavailable = 2131231774;
        public static final int jp_paused_roaming = 2131231775;
        public static final int jp_paused_sdcard_unavailable = 2131231776;
        public static final int jp_paused_wifi_disabled_need_cellular_permission = 2131231777;
        public static final int kilobytes_per_second = 2131231826;
        public static final int kr_completed = 2131231846;
        public static final int kr_connecting = 2131231847;
        public static final int kr_downloading = 2131231849;
        public static final int kr_failed = 2131231856;
        public static final int kr_failed_cancel = 2131231857;
        public static final int kr_failed_fetching_url = 2131231858;
        public static final int kr_failed_sdcard_full = 2131231859;
        public static final int kr_failed_unlicensed = 2131231860;
        public static final int kr_fetch_url = 2131231861;
        public static final int kr_paused_by_request = 2131231873;
        public static final int kr_paused_need_cellular_permission = 2131231874;
        public static final int kr_paused_network_setup_failure = 2131231875;
        public static final int kr_paused_network_unavailable = 2131231876;
        public static final int kr_paused_roaming = 2131231877;
        public static final int kr_paused_sdcard_unavailable = 2131231878;
        public static final int kr_paused_wifi_disabled_need_cellular_permission = 2131231879;
        public static final int notification_download_complete = 2131231987;
        public static final int notification_download_failed = 2131231988;
        public static final int permission_msg_tw = 2131231992;
        public static final int permission_msg_zh = 2131231995;
        public static final int state_completed = 2131232052;
        public static final int state_connecting = 2131232053;
        public static final int state_downloading = 2131232054;
        public static final int state_failed = 2131232055;
        public static final int state_failed_cancelled = 2131232056;
        public static final int state_failed_fetching_url = 2131232057;
        public static final int state_failed_sdcard_full = 2131232058;
        public static final int state_failed_unlicensed = 2131232059;
        public static final int state_fetching_url = 2131232060;
        public static final int state_idle = 2131232061;
        public static final int state_paused_by_request = 2131232062;
        public static final int state_paused_network_setup_failure = 2131232063;
        public static final int state_paused_network_unavailable = 2131232064;
        public static final int state_paused_roaming = 2131232065;
        public static final int state_paused_sdcard_unavailable = 2131232066;
        public static final int state_paused_wifi_disabled = 2131232067;
        public static final int state_paused_wifi_unavailable = 2131232068;
        public static final int state_unknown = 2131232069;
        public static final int status_bar_notification_info_overflow = 2131232070;
        public static final int th_connecting = 2131232096;
        public static final int th_downloading = 2131232097;
        public static final int th_failed = 2131232102;
        public static final int th_failed_cancel = 2131232103;
        public static final int th_failed_fetching_url = 2131232104;
        public static final int th_failed_sdcard_full = 2131232105;
        public static final int th_failed_unlicensed = 2131232106;
        public static final int th_fetch_url = 2131232107;
        public static final int th_paused_by_request = 2131232109;
        public static final int th_paused_need_cellular_permission = 2131232110;
        public static final int th_paused_network_setup_failure = 2131232111;
        public static final int th_paused_network_unavailable = 2131232112;
        public static final int th_paused_roaming = 2131232113;
        public static final int th_paused_sdcard_unavailable = 2131232114;
        public static final int th_paused_wifi_disabled_need_cellular_permission = 2131232115;
        public static final int time_remaining = 2131232156;
        public static final int time_remaining_notification = 2131232157;
        public static final int tw_completed = 2131232168;
        public static final int tw_connecting = 2131232169;
        public static final int tw_downloading = 2131232171;
        public static final int tw_exit_cancel = 2131232174;
        public static final int tw_exit_confirm = 2131232175;
        public static final int tw_exit_message = 2131232176;
        public static final int tw_exit_title = 2131232177;
        public static final int tw_failed = 2131232178;
        public static final int tw_failed_cancel = 2131232179;
        public static final int tw_failed_fetching_url = 2131232180;
        public static final int tw_failed_sdcard_full = 2131232181;
        public static final int tw_failed_unlicensed = 2131232182;
        public static final int tw_fetch_url = 2131232183;
        public static final int tw_paused_by_request = 2131232191;
        public static final int tw_paused_need_cellular_permission = 2131232192;
        public static final int tw_paused_network_setup_failure = 2131232193;
        public static final int tw_paused_network_unavailable = 2131232194;
        public static final int tw_paused_roaming = 2131232195;
        public static final int tw_paused_sdcard_unavailable = 2131232196;
        public static final int tw_paused_wifi_disabled_need_cellular_permission = 2131232197;
        public static final int us_completed = 2131232262;
        public static final int us_connecting = 2131232263;
        public static final int us_downloading = 2131232265;
        public static final int us_failed = 2131232272;
        public static final int us_failed_cancel = 2131232273;
        public static final int us_failed_fetching_url = 2131232274;
        public static final int us_failed_sdcard_full = 2131232275;
        public static final int us_failed_unlicensed = 2131232276;
        public static final int us_fetch_url = 2131232277;
        public static final int us_paused_by_request = 2131232285;
        public static final int us_paused_need_cellular_permission = 2131232286;
        public static final int us_paused_network_setup_failure = 2131232287;
        public static final int us_paused_network_unavailable = 2131232288;
        public static final int us_paused_roaming = 2131232289;
        public static final int us_paused_sdcard_unavailable = 2131232290;
        public static final int us_paused_wifi_disabled_need_cellular_permission = 2131232291;
        public static final int vn_completed = 2131232353;
        public static final int vn_connecting = 2131232354;
        public static final int vn_downloading = 2131232355;
        public static final int vn_failed = 2131232360;
        public static final int vn_failed_cancel = 2131232361;
        public static final int vn_failed_fetching_url = 2131232362;
        public static final int vn_failed_sdcard_full = 2131232363;
        public static final int vn_failed_unlicensed = 2131232364;
        public static final int vn_fetch_url = 2131232365;
        public static final int vn_paused_by_request = 2131232367;
        public static final int vn_paused_need_cellular_permission = 2131232368;
        public static final int vn_paused_network_setup_failure = 2131232369;
        public static final int vn_paused_network_unavailable = 2131232370;
        public static final int vn_paused_roaming = 2131232371;
        public static final int vn_paused_sdcard_unavailable = 2131232372;
        public static final int vn_paused_wifi_disabled_need_cellular_permission = 2131232373;
        public static final int yc_version = 2131232421;

        private string() {
        }
    }

    public static final class style {
        public static final int ButtonBackground = 2131296432;
        public static final int NotificationText = 2131296437;
        public static final int NotificationTextSecondary = 2131296438;
        public static final int NotificationTextShadow = 2131296439;
        public static final int NotificationTitle = 2131296440;
        public static final int TextAppearance_Compat_Notification = 2131296518;
        public static final int TextAppearance_Compat_Notification_Info = 2131296519;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131296520;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131296521;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131296522;
        public static final int TextAppearance_Compat_Notification_Media = 2131296523;
        public static final int TextAppearance_Compat_Notification_Time = 2131296524;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131296525;
        public static final int TextAppearance_Compat_Notification_Title = 2131296526;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131296527;
        public static final int Widget_Compat_NotificationActionContainer = 2131296636;
        public static final int Widget_Compat_NotificationActionText = 2131296637;
        public static final int yc_basestyle_Dialog;

        static {
            yc_basestyle_Dialog = 2131296670;
        }

        private style() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130772012};
        public static final int[] FontFamily = {2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130772165, 2130772173, 2130772174};

        private styleable() {
        }
    }
}
