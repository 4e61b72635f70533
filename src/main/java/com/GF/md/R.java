package com.GF.md;

public final class R {
    public static final class attr {
        public static final int cropImageStyle = 2130771968;
        public static final int highlightColor = 2130771969;
        public static final int showCircle = 2130771970;
        public static final int showHandles = 2130771971;
        public static final int showThirds = 2130771972;
    }

    public static final class color {
        public static final int crop__button_bar = 2130837504;
        public static final int crop__button_text = 2130837505;
        public static final int crop__selector_focused = 2130837506;
        public static final int crop__selector_pressed = 2130837507;
        public static final int kprogresshud_default_color = 2130837508;
        public static final int kprogresshud_grey_color = 2130837509;
    }

    public static final class dimen {
        public static final int crop__bar_height = 2130903040;
    }

    public static final class drawable {
        public static final int crop__divider = 2130968576;
        public static final int crop__ic_cancel = 2130968577;
        public static final int crop__ic_done = 2130968578;
        public static final int crop__selectable_background = 2130968579;
        public static final int crop__texture = 2130968580;
        public static final int crop__tile = 2130968581;
        public static final int kprogresshud_spinner = 2130968582;
    }

    public static final class id {
        public static final int always = 2131034112;
        public static final int background = 2131034113;
        public static final int btn_cancel = 2131034114;
        public static final int btn_done = 2131034115;
        public static final int changing = 2131034116;
        public static final int container = 2131034117;
        public static final int crop_image = 2131034118;
        public static final int done_cancel_bar = 2131034119;
        public static final int never = 2131034120;
    }

    public static final class layout {
        public static final int crop__activity_crop = 2131099648;
        public static final int crop__layout_done_cancel = 2131099649;
        public static final int kprogresshud_hud = 2131099650;
    }

    public static final class mipmap {
        public static final int app_icon = 2131165184;
        public static final int app_icon_round = 2131165185;
        public static final int ic_launcher_background = 2131165186;
        public static final int ic_launcher_foreground = 2131165187;
    }

    public static final class string {
        public static final int app_name = 2131230720;
        public static final int crop__cancel = 2131230721;
        public static final int crop__done = 2131230722;
        public static final int crop__pick_error = 2131230723;
        public static final int crop__saving = 2131230724;
        public static final int crop__wait = 2131230725;
        public static final int game_view_content_description = 2131230726;
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131296256;
        public static final int Crop = 2131296257;
        public static final int Crop_ActionButton = 2131296258;
        public static final int Crop_ActionButtonText = 2131296259;
        public static final int Crop_ActionButtonText_Cancel = 2131296260;
        public static final int Crop_ActionButtonText_Done = 2131296261;
        public static final int Crop_DoneCancelBar = 2131296262;
        public static final int UnityThemeSelector = 2131296263;
        public static final int UnityThemeSelector_Translucent = 2131296264;
    }

    public static final class styleable {
        public static final int CropImageView_highlightColor = 0;
        public static final int CropImageView_showCircle = 1;
        public static final int CropImageView_showHandles = 2;
        public static final int CropImageView_showThirds = 3;
        public static final int[] CropImageView = new int[]{2130771969, 2130771970, 2130771971, 2130771972};
    }

    public static final class xml {
        public static final int provider_paths = 2131427328;
    }
}
