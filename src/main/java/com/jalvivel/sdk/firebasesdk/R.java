package com.jalvivel.sdk.firebasesdk;

public final class R
{

    public static final class styleable
    {

        /**
         * Attributes that can be used with a FontFamily.
         * <p>
         * Includes the following attributes:
         * </p>
         *
         * @see #FontFamily_fontProviderAuthority
         * @see #FontFamily_fontProviderCerts
         * @see #FontFamily_fontProviderFetchStrategy
         * @see #FontFamily_fontProviderFetchTimeout
         * @see #FontFamily_fontProviderPackage
         * @see #FontFamily_fontProviderQuery
         */
        public static final int[] FontFamily = { 2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172 };
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#fontProviderAuthority}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:fontProviderAuthority
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#fontProviderCerts}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:fontProviderCerts
         */
        public static final int FontFamily_fontProviderCerts = 1;
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#fontProviderFetchStrategy}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:fontProviderFetchStrategy
         */
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#fontProviderFetchTimeout}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:fontProviderFetchTimeout
         */
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#fontProviderPackage}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:fontProviderPackage
         */
        public static final int FontFamily_fontProviderPackage = 4;
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#fontProviderQuery}
         * attribute's value can be found in the {@link #FontFamily} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:fontProviderQuery
         */
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Attributes that can be used with a FontFamilyFont.
         * <p>
         * Includes the following attributes:
         * </p>
         *
         * @see #FontFamilyFont_android_font
         * @see #FontFamilyFont_android_fontStyle
         * @see #FontFamilyFont_android_fontWeight
         * @see #FontFamilyFont_font
         * @see #FontFamilyFont_fontStyle
         * @see #FontFamilyFont_fontWeight
         */
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130772165, 2130772173, 2130772174 };
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#font}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name android:font
         */
        public static final int FontFamilyFont_android_font = 0;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#fontStyle}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name android:fontStyle
         */
        public static final int FontFamilyFont_android_fontStyle = 2;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#fontWeight}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name android:fontWeight
         */
        public static final int FontFamilyFont_android_fontWeight = 1;
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#font}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:font
         */
        public static final int FontFamilyFont_font = 3;
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#fontStyle}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:fontStyle
         */
        public static final int FontFamilyFont_fontStyle = 4;
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#fontWeight}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:fontWeight
         */
        public static final int FontFamilyFont_fontWeight = 5;
        /**
         * Attributes that can be used with a LoadingImageView.
         * <p>
         * Includes the following attributes:
         * </p>
         *
         * @see #LoadingImageView_circleCrop
         * @see #LoadingImageView_imageAspectRatio
         * @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView =
                {
                        2130772075, 2130772196, 2130772197
                };
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#circleCrop}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:circleCrop
         */
        public static final int LoadingImageView_circleCrop = 0;
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#imageAspectRatio}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:imageAspectRatio
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#imageAspectRatioAdjust}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:imageAspectRatioAdjust
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        /**
         * Attributes that can be used with a SignInButton.
         * <p>
         * Includes the following attributes:
         * </p>
         *
         * @see #SignInButton_buttonSize
         * @see #SignInButton_colorScheme
         * @see #SignInButton_scopeUris
         */
        public static final int[] SignInButton =
                {
                        2130772050, 2130772092, 2130772322
                };
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#buttonSize}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:buttonSize
         */
        public static final int SignInButton_buttonSize = 0;
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#colorScheme}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:colorScheme
         */
        public static final int SignInButton_colorScheme = 1;
        /**
         * <p>This symbol is the offset where the {@link com.jalvivel.sdk.firebasesdk.R.attr#scopeUris}
         * attribute's value can be found in the {@link #SignInButton} array.
         *
         * @attr name com.jalvivel.sdk.firebasesdk:scopeUris
         */
        public static final int SignInButton_scopeUris = 2;

        private styleable()
        {

        }
    }

    private R()
    {

    }

    public static final class attr
    {

        public static final int buttonSize = 2130772050;
        public static final int circleCrop = 2130772075;
        public static final int colorScheme = 2130772092;
        public static final int font = 2130772165;
        public static final int fontProviderAuthority = 2130772167;
        public static final int fontProviderCerts = 2130772168;
        public static final int fontProviderFetchStrategy = 2130772169;
        public static final int fontProviderFetchTimeout = 2130772170;
        public static final int fontProviderPackage = 2130772171;
        public static final int fontProviderQuery = 2130772172;
        public static final int fontStyle = 2130772173;
        public static final int fontWeight = 2130772174;
        public static final int imageAspectRatio = 2130772196;
        public static final int imageAspectRatioAdjust = 2130772197;
        public static final int scopeUris = 2130772322;

        private attr()
        {

        }
    }

    public static final class bool
    {

        public static final int abc_action_bar_embed_tabs = 2131623936;

        private bool()
        {

        }
    }

    public static final class color
    {

        public static final int common_google_signin_btn_text_dark = 2130837652;
        public static final int common_google_signin_btn_text_dark_default = 2130837653;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837654;
        public static final int common_google_signin_btn_text_dark_focused = 2130837655;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837656;
        public static final int common_google_signin_btn_text_light = 2130837657;
        public static final int common_google_signin_btn_text_light_default = 2130837658;
        public static final int common_google_signin_btn_text_light_disabled = 2130837659;
        public static final int common_google_signin_btn_text_light_focused = 2130837660;
        public static final int common_google_signin_btn_text_light_pressed = 2130837661;
        public static final int common_google_signin_btn_tint = 2130837662;
        public static final int notification_action_color_filter = 2130837718;
        public static final int notification_icon_bg_color = 2130837719;
        public static final int notification_material_background_media_default_color = 2130837720;
        public static final int primary_text_default_material_dark = 2130837725;
        public static final int ripple_material_light = 2130837731;
        public static final int secondary_text_default_material_dark = 2130837732;
        public static final int secondary_text_default_material_light = 2130837733;

        private color()
        {

        }
    }

    public static final class dimen
    {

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

        private dimen()
        {

        }
    }

    public static final class drawable
    {

        public static final int common_full_open_on_phone = 2130969004;
        public static final int common_google_signin_btn_icon_dark = 2130969005;
        public static final int common_google_signin_btn_icon_dark_focused = 2130969006;
        public static final int common_google_signin_btn_icon_dark_normal = 2130969007;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130969008;
        public static final int common_google_signin_btn_icon_disabled = 2130969009;
        public static final int common_google_signin_btn_icon_light = 2130969010;
        public static final int common_google_signin_btn_icon_light_focused = 2130969011;
        public static final int common_google_signin_btn_icon_light_normal = 2130969012;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130969013;
        public static final int common_google_signin_btn_text_dark = 2130969014;
        public static final int common_google_signin_btn_text_dark_focused = 2130969015;
        public static final int common_google_signin_btn_text_dark_normal = 2130969016;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130969017;
        public static final int common_google_signin_btn_text_disabled = 2130969018;
        public static final int common_google_signin_btn_text_light = 2130969019;
        public static final int common_google_signin_btn_text_light_focused = 2130969020;
        public static final int common_google_signin_btn_text_light_normal = 2130969021;
        public static final int common_google_signin_btn_text_light_normal_background = 2130969022;
        public static final int googleg_disabled_color_18 = 2130969066;
        public static final int googleg_standard_color_18 = 2130969067;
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

        private drawable()
        {

        }
    }

    public static final class id
    {

        public static final int action0 = 2131034128;
        public static final int action_container = 2131034136;
        public static final int action_divider = 2131034138;
        public static final int action_image = 2131034139;
        public static final int action_text = 2131034145;
        public static final int actions = 2131034146;
        public static final int adjust_height = 2131034149;
        public static final int adjust_width = 2131034150;
        public static final int async = 2131034175;
        public static final int auto = 2131034184;
        public static final int blocking = 2131034371;
        public static final int cancel_action = 2131034407;
        public static final int chronometer = 2131034422;
        public static final int dark = 2131034463;
        public static final int end_padder = 2131034502;
        public static final int forever = 2131034526;
        public static final int icon = 2131034582;
        public static final int icon_group = 2131034584;
        public static final int icon_only = 2131034587;
        public static final int info = 2131034604;
        public static final int italic = 2131034606;
        public static final int light = 2131034633;
        public static final int line1 = 2131034636;
        public static final int line3 = 2131034637;
        public static final int media_actions = 2131034656;
        public static final int none = 2131034692;
        public static final int normal = 2131034693;
        public static final int notification_background = 2131034698;
        public static final int notification_main_column = 2131034699;
        public static final int notification_main_column_container = 2131034700;
        public static final int right_icon = 2131034790;
        public static final int right_side = 2131034791;
        public static final int standard = 2131034850;
        public static final int status_bar_latest_event_content = 2131034857;
        public static final int text = 2131034873;
        public static final int text2 = 2131034874;
        public static final int time = 2131034889;
        public static final int title = 2131034891;
        public static final int wide = 2131034986;

        private id()
        {

        }
    }

    public static final class integer
    {

        public static final int cancel_button_image_alpha = 2131689476;
        public static final int google_play_services_version = 2131689479;
        public static final int status_bar_notification_info_maxnum = 2131689480;

        private integer()
        {

        }
    }

    public static final class layout
    {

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

        private layout()
        {

        }
    }

    public static final class string
    {

        public static final int common_google_play_services_enable_button = 2131231198;
        public static final int common_google_play_services_enable_text = 2131231199;
        public static final int common_google_play_services_enable_title = 2131231200;
        public static final int common_google_play_services_install_button = 2131231201;
        public static final int common_google_play_services_install_text = 2131231202;
        public static final int common_google_play_services_install_title = 2131231203;
        public static final int common_google_play_services_notification_channel_name = 2131231204;
        public static final int common_google_play_services_notification_ticker = 2131231205;
        public static final int common_google_play_services_unknown_issue = 2131231206;
        public static final int common_google_play_services_unsupported_text = 2131231207;
        public static final int common_google_play_services_update_button = 2131231208;
        public static final int common_google_play_services_update_text = 2131231209;
        public static final int common_google_play_services_update_title = 2131231210;
        public static final int common_google_play_services_updating_text = 2131231211;
        public static final int common_google_play_services_wear_update_text = 2131231212;
        public static final int common_open_on_phone = 2131231213;
        public static final int common_signin_button_text = 2131231214;
        public static final int common_signin_button_text_long = 2131231215;
        public static final int fcm_fallback_notification_channel_label = 2131231355;
        public static final int status_bar_notification_info_overflow = 2131232070;

        private string()
        {

        }
    }

    public static final class style
    {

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

        private style()
        {

        }
    }

}
