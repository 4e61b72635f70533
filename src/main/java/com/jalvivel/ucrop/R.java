package com.jalvivel.ucrop;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int action_btn = 2130968669;
        public static final int default_image = 2130969023;
        public static final int folder_checked = 2130969031;
        public static final int folder_select_indicator = 2130969032;
        public static final int ic_arrow_back_white_24dp = 2130969080;
        public static final int ic_photo_camera_white_48dp = 2130969081;
        public static final int image_selected = 2130969086;
        public static final int image_unselected = 2130969087;
        public static final int popup_background = 2130969148;
        public static final int ucrop_ic_angle = 2130969189;
        public static final int ucrop_ic_crop = 2130969190;
        public static final int ucrop_ic_cross = 2130969191;
        public static final int ucrop_ic_done = 2130969192;
        public static final int ucrop_ic_next = 2130969193;
        public static final int ucrop_ic_reset = 2130969194;
        public static final int ucrop_ic_rotate = 2130969195;
        public static final int ucrop_ic_scale = 2130969196;
        public static final int ucrop_shadow_upside = 2130969197;
        public static final int ucrop_vector_ic_crop = 2130969198;
    }

    public static final class attr {
        private attr() {
        }

        public static final int height_ratio = 2130772187;
        public static final int ucrop_artv_ratio_title = 2130772411;
        public static final int ucrop_artv_ratio_x = 2130772412;
        public static final int ucrop_artv_ratio_y = 2130772413;
        public static final int ucrop_aspect_ratio_x = 2130772414;
        public static final int ucrop_aspect_ratio_y = 2130772415;
        public static final int ucrop_circle_dimmed_layer = 2130772416;
        public static final int ucrop_dimmed_color = 2130772417;
        public static final int ucrop_frame_color = 2130772418;
        public static final int ucrop_frame_stroke_size = 2130772419;
        public static final int ucrop_grid_color = 2130772420;
        public static final int ucrop_grid_column_count = 2130772421;
        public static final int ucrop_grid_row_count = 2130772422;
        public static final int ucrop_grid_stroke_size = 2130772423;
        public static final int ucrop_show_frame = 2130772424;
        public static final int ucrop_show_grid = 2130772425;
        public static final int ucrop_show_oval_crop_frame = 2130772426;
        public static final int width_ratio = 2130772447;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2130837603;
        public static final int default_text_color = 2130837666;
        public static final int folder_text_color = 2130837672;
        public static final int light_green = 2130837704;
        public static final int ucrop_color_crop_background = 2130837746;
        public static final int ucrop_color_default_crop_frame = 2130837747;
        public static final int ucrop_color_default_crop_grid = 2130837748;
        public static final int ucrop_color_default_dimmed = 2130837749;
        public static final int ucrop_color_default_logo = 2130837750;
        public static final int ucrop_color_progress_wheel_line = 2130837751;
        public static final int ucrop_color_statusbar = 2130837752;
        public static final int ucrop_color_toolbar = 2130837753;
        public static final int ucrop_color_toolbar_widget = 2130837754;
        public static final int ucrop_color_widget = 2130837755;
        public static final int ucrop_color_widget_active = 2130837756;
        public static final int ucrop_color_widget_background = 2130837757;
        public static final int ucrop_color_widget_text = 2130837758;
        public static final int ucrop_scale_text_view_selector = 2130837759;
        public static final int white = 2130837774;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2130903115;
        public static final int activity_vertical_margin = 2130903116;
        public static final int buttom_actionbar_height = 2130903189;
        public static final int folder_cover_size = 2130903221;
        public static final int recyclerview_fast_scroller_width = 2130903283;
        public static final int text_margin = 2130903284;
        public static final int top_actionbar_height = 2130903294;
        public static final int ucrop_default_crop_frame_stoke_width = 2130903295;
        public static final int ucrop_default_crop_grid_stoke_width = 2130903296;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2130903297;
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 2130903298;
        public static final int ucrop_default_crop_rect_min_size = 2130903299;
        public static final int ucrop_height_crop_aspect_ratio_text = 2130903300;
        public static final int ucrop_height_divider_shadow = 2130903301;
        public static final int ucrop_height_horizontal_wheel_progress_line = 2130903302;
        public static final int ucrop_height_wrapper_controls = 2130903303;
        public static final int ucrop_height_wrapper_states = 2130903304;
        public static final int ucrop_margin_horizontal_wheel_progress_line = 2130903305;
        public static final int ucrop_margit_top_widget_text = 2130903306;
        public static final int ucrop_padding_crop_frame = 2130903307;
        public static final int ucrop_progress_size = 2130903308;
        public static final int ucrop_size_dot_scale_text_view = 2130903309;
        public static final int ucrop_size_wrapper_rotate_button = 2130903310;
        public static final int ucrop_text_size_widget_text = 2130903311;
        public static final int ucrop_width_horizontal_wheel_progress_line = 2130903312;
    }

    public static final class integer {
        private integer() {
        }

        public static final int ucrop_progress_loading_anim_time = 2131689481;
    }

    public static final class anim {
        private anim() {
        }

        public static final int ucrop_loader_circle_path = 2131361814;
        public static final int ucrop_loader_circle_scale = 2131361815;
    }

    public static final class animator {
        private animator() {
        }

        public static final int fade_in = 2131492864;
        public static final int fade_out = 2131492865;
    }

    public static final class id {
        private id() {
        }

        public static final int cancleBtn = 2131034409;
        public static final int clipImageLayout = 2131034425;
        public static final int flContent = 2131034508;
        public static final int folder_cover_image = 2131034521;
        public static final int folder_name = 2131034522;
        public static final int folder_path = 2131034523;
        public static final int folder_selected_indicator = 2131034524;
        public static final int folder_size = 2131034525;
        public static final int image_checked = 2131034592;
        public static final int image_drawee = 2131034593;
        public static final int image_mask = 2131034594;
        public static final int image_name = 2131034595;
        public static final int image_view_crop = 2131034597;
        public static final int image_view_logo = 2131034598;
        public static final int image_view_state_aspect_ratio = 2131034599;
        public static final int image_view_state_rotate = 2131034600;
        public static final int image_view_state_scale = 2131034601;
        public static final int layout = 2131034617;
        public static final int layout_aspect_ratio = 2131034623;
        public static final int layout_rotate_wheel = 2131034626;
        public static final int layout_scale_wheel = 2131034627;
        public static final int lvFolder = 2131034647;
        public static final int lvImage = 2131034648;
        public static final int okBtn = 2131034701;
        public static final int rlContent = 2131034792;
        public static final int rotate_scroll_wheel = 2131034794;
        public static final int scale_scroll_wheel = 2131034798;
        public static final int selector_button_back = 2131034821;
        public static final int selector_button_confirm = 2131034822;
        public static final int selector_content = 2131034823;
        public static final int selector_footer = 2131034824;
        public static final int selector_image_folder_button = 2131034825;
        public static final int selector_image_preview_button = 2131034826;
        public static final int selector_tv_title = 2131034827;
        public static final int state_aspect_ratio = 2131034854;
        public static final int state_rotate = 2131034855;
        public static final int state_scale = 2131034856;
        public static final int text_view_rotate = 2131034878;
        public static final int text_view_scale = 2131034879;
        public static final int text_view_state_aspect_ratio = 2131034880;
        public static final int text_view_state_rotate = 2131034881;
        public static final int text_view_state_scale = 2131034882;
        public static final int ucrop = 2131034923;
        public static final int ucrop_btn_cancel = 2131034924;
        public static final int ucrop_btn_confirm = 2131034925;
        public static final int ucrop_ll_choose = 2131034926;
        public static final int ucrop_photobox = 2131034927;
        public static final int view_overlay = 2131034965;
        public static final int wrapper_controls = 2131034989;
        public static final int wrapper_reset_rotate = 2131034990;
        public static final int wrapper_rotate_by_angle = 2131034991;
        public static final int wrapper_states = 2131034992;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_images_selector = 2131099677;
        public static final int crop_image_layout = 2131099720;
        public static final int popup_folder_item = 2131099832;
        public static final int popup_folder_recyclerview = 2131099833;
        public static final int recyclerview_image_item = 2131099834;
        public static final int selector_custom_actionbar = 2131099838;
        public static final int ucrop_activity_photobox = 2131099842;
        public static final int ucrop_aspect_ratio = 2131099843;
        public static final int ucrop_controls = 2131099844;
        public static final int ucrop_layout_rotate_wheel = 2131099845;
        public static final int ucrop_layout_scale_wheel = 2131099846;
        public static final int ucrop_view = 2131099847;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131230720;
        public static final int camera_temp_file_error = 2131231075;
        public static final int cn_camera_temp_file_error = 2131231083;
        public static final int cn_msg_no_camera = 2131231107;
        public static final int cn_selector_action_done = 2131231129;
        public static final int cn_selector_caption = 2131231130;
        public static final int cn_selector_folder_all = 2131231131;
        public static final int cn_selector_preview = 2131231132;
        public static final int cn_selector_reach_max_image_hint = 2131231133;
        public static final int cn_tip_take_photo = 2131231139;
        public static final int cn_ucrop_cancel = 2131231143;
        public static final int cn_ucrop_confirm = 2131231144;
        public static final int cn_ucrop_crop_str = 2131231145;
        public static final int cn_ucrop_label_edit_photo = 2131231146;
        public static final int cn_ucrop_label_original = 2131231147;
        public static final int cn_ucrop_menu_crop = 2131231148;
        public static final int cn_ucrop_rotate_str = 2131231149;
        public static final int cn_ucrop_scale_str = 2131231150;
        public static final int jp_camera_temp_file_error = 2131231747;
        public static final int jp_msg_no_camera = 2131231766;
        public static final int jp_selector_action_done = 2131231787;
        public static final int jp_selector_caption = 2131231788;
        public static final int jp_selector_folder_all = 2131231789;
        public static final int jp_selector_preview = 2131231790;
        public static final int jp_selector_reach_max_image_hint = 2131231791;
        public static final int jp_tip_take_photo = 2131231797;
        public static final int jp_ucrop_cancel = 2131231801;
        public static final int jp_ucrop_confirm = 2131231802;
        public static final int jp_ucrop_crop_str = 2131231803;
        public static final int jp_ucrop_label_edit_photo = 2131231804;
        public static final int jp_ucrop_label_original = 2131231805;
        public static final int jp_ucrop_menu_crop = 2131231806;
        public static final int jp_ucrop_rotate_str = 2131231807;
        public static final int jp_ucrop_scale_str = 2131231808;
        public static final int kr_camera_temp_file_error = 2131231842;
        public static final int kr_msg_no_camera = 2131231864;
        public static final int kr_selector_action_done = 2131231889;
        public static final int kr_selector_caption = 2131231890;
        public static final int kr_selector_folder_all = 2131231891;
        public static final int kr_selector_preview = 2131231892;
        public static final int kr_selector_reach_max_image_hint = 2131231893;
        public static final int kr_tip_take_photo = 2131231899;
        public static final int kr_ucrop_cancel = 2131231903;
        public static final int kr_ucrop_confirm = 2131231904;
        public static final int kr_ucrop_crop_str = 2131231905;
        public static final int kr_ucrop_label_edit_photo = 2131231906;
        public static final int kr_ucrop_label_original = 2131231907;
        public static final int kr_ucrop_menu_crop = 2131231908;
        public static final int kr_ucrop_rotate_str = 2131231909;
        public static final int kr_ucrop_scale_str = 2131231910;
        public static final int msg_no_camera = 2131231963;
        public static final int selector_action_done = 2131232047;
        public static final int selector_caption = 2131232048;
        public static final int selector_folder_all = 2131232049;
        public static final int selector_preview = 2131232050;
        public static final int selector_reach_max_image_hint = 2131232051;
        public static final int th_camera_temp_file_error = 2131232095;
        public static final int th_msg_no_camera = 2131232108;
        public static final int th_selector_action_done = 2131232125;
        public static final int th_selector_caption = 2131232126;
        public static final int th_selector_folder_all = 2131232127;
        public static final int th_selector_preview = 2131232128;
        public static final int th_selector_reach_max_image_hint = 2131232129;
        public static final int th_tip_take_photo = 2131232135;
        public static final int th_ucrop_cancel = 2131232136;
        public static final int th_ucrop_confirm = 2131232137;
        public static final int th_ucrop_crop_str = 2131232138;
        public static final int th_ucrop_label_edit_photo = 2131232139;
        public static final int th_ucrop_label_original = 2131232140;
        public static final int th_ucrop_menu_crop = 2131232141;
        public static final int th_ucrop_rotate_str = 2131232142;
        public static final int th_ucrop_scale_str = 2131232143;
        public static final int tip_take_photo = 2131232158;
        public static final int tw_camera_temp_file_error = 2131232164;
        public static final int tw_msg_no_camera = 2131232186;
        public static final int tw_selector_action_done = 2131232207;
        public static final int tw_selector_caption = 2131232208;
        public static final int tw_selector_folder_all = 2131232209;
        public static final int tw_selector_preview = 2131232210;
        public static final int tw_selector_reach_max_image_hint = 2131232211;
        public static final int tw_tip_take_photo = 2131232217;
        public static final int tw_ucrop_cancel = 2131232221;
        public static final int tw_ucrop_confirm = 2131232222;
        public static final int tw_ucrop_crop_str = 2131232223;
        public static final int tw_ucrop_label_edit_photo = 2131232224;
        public static final int tw_ucrop_label_original = 2131232225;
        public static final int tw_ucrop_menu_crop = 2131232226;
        public static final int tw_ucrop_rotate_str = 2131232227;
        public static final int tw_ucrop_scale_str = 2131232228;
        public static final int ucrop_cancel = 2131232246;
        public static final int ucrop_confirm = 2131232247;
        public static final int ucrop_crop_str = 2131232248;
        public static final int ucrop_label_edit_photo = 2131232249;
        public static final int ucrop_label_original = 2131232250;
        public static final int ucrop_menu_crop = 2131232251;
        public static final int ucrop_rotate_str = 2131232252;
        public static final int ucrop_scale_str = 2131232253;
        public static final int us_camera_temp_file_error = 2131232258;
        public static final int us_msg_no_camera = 2131232280;
        public static final int us_selector_action_done = 2131232301;
        public static final int us_selector_caption = 2131232302;
        public static final int us_selector_folder_all = 2131232303;
        public static final int us_selector_preview = 2131232304;
        public static final int us_selector_reach_max_image_hint = 2131232305;
        public static final int us_tip_take_photo = 2131232311;
        public static final int us_ucrop_cancel = 2131232315;
        public static final int us_ucrop_confirm = 2131232316;
        public static final int us_ucrop_crop_str = 2131232317;
        public static final int us_ucrop_error_input_data_is_absent = 2131232318;
        public static final int us_ucrop_label_edit_photo = 2131232319;
        public static final int us_ucrop_label_original = 2131232320;
        public static final int us_ucrop_menu_crop = 2131232321;
        public static final int us_ucrop_mutate_exception_hint = 2131232322;
        public static final int us_ucrop_rotate_str = 2131232323;
        public static final int us_ucrop_scale_str = 2131232324;
        public static final int vn_camera_temp_file_error = 2131232352;
        public static final int vn_msg_no_camera = 2131232366;
        public static final int vn_selector_action_done = 2131232374;
        public static final int vn_selector_caption = 2131232375;
        public static final int vn_selector_folder_all = 2131232376;
        public static final int vn_selector_preview = 2131232377;
        public static final int vn_selector_reach_max_image_hint = 2131232378;
        public static final int vn_tip_take_photo = 2131232384;
        public static final int vn_ucrop_cancel = 2131232385;
        public static final int vn_ucrop_confirm = 2131232386;
        public static final int vn_ucrop_crop_str = 2131232387;
        public static final int vn_ucrop_label_edit_photo = 2131232388;
        public static final int vn_ucrop_label_original = 2131232389;
        public static final int vn_ucrop_menu_crop = 2131232390;
        public static final int vn_ucrop_rotate_str = 2131232391;
        public static final int vn_ucrop_scale_str = 2131232392;
    }

    public static final class xml {
        private xml() {
        }

        public static final int provider_paths = 2131427328;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] AspectRatioImageView = new int[]{2130772018, 2130772187, 2130772191, 2130772200, 2130772201, 2130772438, 2130772447};
        public static final int AspectRatioImageView_aspect = 0;
        public static final int AspectRatioImageView_height_ratio = 1;
        public static final int AspectRatioImageView_horizontalRatio = 2;
        public static final int AspectRatioImageView_imageMaxHeight = 3;
        public static final int AspectRatioImageView_imageMaxWidth = 4;
        public static final int AspectRatioImageView_verticalRatio = 5;
        public static final int AspectRatioImageView_width_ratio = 6;
        public static final int[] ucrop_AspectRatioTextView = new int[]{2130772411, 2130772412, 2130772413};
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
        public static final int[] ucrop_UCropView = new int[]{2130772414, 2130772415, 2130772416, 2130772417, 2130772418, 2130772419, 2130772420, 2130772421, 2130772422, 2130772423, 2130772424, 2130772425, 2130772426};
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 1;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 2;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 3;
        public static final int ucrop_UCropView_ucrop_frame_color = 4;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 5;
        public static final int ucrop_UCropView_ucrop_grid_color = 6;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 7;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 8;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 9;
        public static final int ucrop_UCropView_ucrop_show_frame = 10;
        public static final int ucrop_UCropView_ucrop_show_grid = 11;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 12;
    }

    public static final class style {
        private style() {
        }

        public static final int AnimationPreview = 2131296270;
        public static final int ucrop_ImageViewWidgetIcon = 2131296663;
        public static final int ucrop_TextViewCropAspectRatio = 2131296664;
        public static final int ucrop_TextViewWidgetText = 2131296665;
        public static final int ucrop_WrapperIconState = 2131296666;
        public static final int ucrop_WrapperRotateButton = 2131296667;
    }
}
