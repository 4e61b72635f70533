package bjm.image;

public final class R {

    private R() {}

    public static final class xml {
        private xml() {}

        public static final int provider_paths = 0x7f0b0000;
    }

    public static final class styleable {
        private styleable() {}


        public static final int[] AspectRatioImageView = { 0x7f010032, 0x7f0100db, 0x7f0100df, 0x7f0100e8,
                0x7f0100e9, 0x7f0101d6, 0x7f0101df };

        public static final int[] ucrop_AspectRatioTextView = { 0x7f0101bb, 0x7f0101bc, 0x7f0101bd };


        public static final int[] ucrop_UCropView = { 0x7f0101be, 0x7f0101bf, 0x7f0101c0, 0x7f0101c1, 0x7f0101c2,
                0x7f0101c3, 0x7f0101c4, 0x7f0101c5, 0x7f0101c6, 0x7f0101c7, 0x7f0101c8, 0x7f0101c9, 0x7f0101ca };

        public static final int AspectRatioImageView_aspect = 0;

        public static final int AspectRatioImageView_height_ratio = 1;

        public static final int AspectRatioImageView_horizontalRatio = 2;

        public static final int AspectRatioImageView_imageMaxHeight = 3;

        public static final int AspectRatioImageView_imageMaxWidth = 4;

        public static final int AspectRatioImageView_verticalRatio = 5;

        public static final int AspectRatioImageView_width_ratio = 6;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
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

        private style() {}

        public static final int AnimationPreview = 0x7f09000e;
        public static final int ucrop_ImageViewWidgetIcon = 0x7f090197;
        public static final int ucrop_TextViewCropAspectRatio = 0x7f090198;
        public static final int ucrop_TextViewWidgetText = 0x7f090199;
        public static final int ucrop_WrapperIconState = 0x7f09019a;
        public static final int ucrop_WrapperRotateButton = 0x7f09019b;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f080000;

        public static final int camera_temp_file_error = 0x7f080163;

        public static final int cn_camera_temp_file_error = 0x7f08016b;

        public static final int cn_msg_no_camera = 0x7f080183;

        public static final int cn_selector_action_done = 0x7f080199;

        public static final int cn_selector_caption = 0x7f08019a;

        public static final int cn_selector_folder_all = 0x7f08019b;

        public static final int cn_selector_preview = 0x7f08019c;

        public static final int cn_selector_reach_max_image_hint = 0x7f08019d;

        public static final int cn_tip_take_photo = 0x7f0801a3;

        public static final int cn_ucrop_cancel = 0x7f0801a7;

        public static final int cn_ucrop_confirm = 0x7f0801a8;

        public static final int cn_ucrop_crop_str = 0x7f0801a9;

        public static final int cn_ucrop_label_edit_photo = 0x7f0801aa;

        public static final int cn_ucrop_label_original = 0x7f0801ab;

        public static final int cn_ucrop_menu_crop = 0x7f0801ac;

        public static final int cn_ucrop_rotate_str = 0x7f0801ad;

        public static final int cn_ucrop_scale_str = 0x7f0801ae;

        public static final int jp_camera_temp_file_error = 0x7f080403;

        public static final int jp_msg_no_camera = 0x7f080416;

        public static final int jp_selector_action_done = 0x7f08042b;

        public static final int jp_selector_caption = 0x7f08042c;

        public static final int jp_selector_folder_all = 0x7f08042d;

        public static final int jp_selector_preview = 0x7f08042e;

        public static final int jp_selector_reach_max_image_hint = 0x7f08042f;

        public static final int jp_tip_take_photo = 0x7f080435;

        public static final int jp_ucrop_cancel = 0x7f080439;

        public static final int jp_ucrop_confirm = 0x7f08043a;

        public static final int jp_ucrop_crop_str = 0x7f08043b;

        public static final int jp_ucrop_label_edit_photo = 0x7f08043c;

        public static final int jp_ucrop_label_original = 0x7f08043d;

        public static final int jp_ucrop_menu_crop = 0x7f08043e;

        public static final int jp_ucrop_rotate_str = 0x7f08043f;

        public static final int jp_ucrop_scale_str = 0x7f080440;

        public static final int kr_camera_temp_file_error = 0x7f080462;

        public static final int kr_msg_no_camera = 0x7f080478;

        public static final int kr_selector_action_done = 0x7f080491;

        public static final int kr_selector_caption = 0x7f080492;

        public static final int kr_selector_folder_all = 0x7f080493;

        public static final int kr_selector_preview = 0x7f080494;

        public static final int kr_selector_reach_max_image_hint = 0x7f080495;

        public static final int kr_tip_take_photo = 0x7f08049b;

        public static final int kr_ucrop_cancel = 0x7f08049f;

        public static final int kr_ucrop_confirm = 0x7f0804a0;

        public static final int kr_ucrop_crop_str = 0x7f0804a1;

        public static final int kr_ucrop_label_edit_photo = 0x7f0804a2;

        public static final int kr_ucrop_label_original = 0x7f0804a3;

        public static final int kr_ucrop_menu_crop = 0x7f0804a4;

        public static final int kr_ucrop_rotate_str = 0x7f0804a5;

        public static final int kr_ucrop_scale_str = 0x7f0804a6;

        public static final int msg_no_camera = 0x7f0804db;

        public static final int selector_action_done = 0x7f08052f;

        public static final int selector_caption = 0x7f080530;

        public static final int selector_folder_all = 0x7f080531;

        public static final int selector_preview = 0x7f080532;

        public static final int selector_reach_max_image_hint = 0x7f080533;

        public static final int th_camera_temp_file_error = 0x7f08055f;

        public static final int th_msg_no_camera = 0x7f08056c;

        public static final int th_selector_action_done = 0x7f08057d;

        public static final int th_selector_caption = 0x7f08057e;

        public static final int th_selector_folder_all = 0x7f08057f;

        public static final int th_selector_preview = 0x7f080580;

        public static final int th_selector_reach_max_image_hint = 0x7f080581;

        public static final int th_tip_take_photo = 0x7f080587;

        public static final int th_ucrop_cancel = 0x7f080588;

        public static final int th_ucrop_confirm = 0x7f080589;

        public static final int th_ucrop_crop_str = 0x7f08058a;

        public static final int th_ucrop_label_edit_photo = 0x7f08058b;

        public static final int th_ucrop_label_original = 0x7f08058c;

        public static final int th_ucrop_menu_crop = 0x7f08058d;

        public static final int th_ucrop_rotate_str = 0x7f08058e;

        public static final int th_ucrop_scale_str = 0x7f08058f;

        public static final int tip_take_photo = 0x7f08059e;

        public static final int tw_camera_temp_file_error = 0x7f0805a4;

        public static final int tw_msg_no_camera = 0x7f0805ba;

        public static final int tw_selector_action_done = 0x7f0805cf;

        public static final int tw_selector_caption = 0x7f0805d0;

        public static final int tw_selector_folder_all = 0x7f0805d1;

        public static final int tw_selector_preview = 0x7f0805d2;

        public static final int tw_selector_reach_max_image_hint = 0x7f0805d3;

        public static final int tw_tip_take_photo = 0x7f0805d9;

        public static final int tw_ucrop_cancel = 0x7f0805dd;

        public static final int tw_ucrop_confirm = 0x7f0805de;

        public static final int tw_ucrop_crop_str = 0x7f0805df;

        public static final int tw_ucrop_label_edit_photo = 0x7f0805e0;

        public static final int tw_ucrop_label_original = 0x7f0805e1;

        public static final int tw_ucrop_menu_crop = 0x7f0805e2;

        public static final int tw_ucrop_rotate_str = 0x7f0805e3;

        public static final int tw_ucrop_scale_str = 0x7f0805e4;

        public static final int ucrop_cancel = 0x7f0805f6;

        public static final int ucrop_confirm = 0x7f0805f7;

        public static final int ucrop_crop_str = 0x7f0805f8;

        public static final int ucrop_label_edit_photo = 0x7f0805f9;

        public static final int ucrop_label_original = 0x7f0805fa;

        public static final int ucrop_menu_crop = 0x7f0805fb;

        public static final int ucrop_rotate_str = 0x7f0805fc;

        public static final int ucrop_scale_str = 0x7f0805fd;

        public static final int us_camera_temp_file_error = 0x7f080602;

        public static final int us_msg_no_camera = 0x7f080618;

        public static final int us_selector_action_done = 0x7f08062d;

        public static final int us_selector_caption = 0x7f08062e;

        public static final int us_selector_folder_all = 0x7f08062f;

        public static final int us_selector_preview = 0x7f080630;

        public static final int us_selector_reach_max_image_hint = 0x7f080631;

        public static final int us_tip_take_photo = 0x7f080637;

        public static final int us_ucrop_cancel = 0x7f08063b;

        public static final int us_ucrop_confirm = 0x7f08063c;

        public static final int us_ucrop_crop_str = 0x7f08063d;

        public static final int us_ucrop_error_input_data_is_absent = 0x7f08063e;

        public static final int us_ucrop_label_edit_photo = 0x7f08063f;

        public static final int us_ucrop_label_original = 0x7f080640;

        public static final int us_ucrop_menu_crop = 0x7f080641;

        public static final int us_ucrop_mutate_exception_hint = 0x7f080642;

        public static final int us_ucrop_rotate_str = 0x7f080643;

        public static final int us_ucrop_scale_str = 0x7f080644;

        public static final int vn_camera_temp_file_error = 0x7f080660;

        public static final int vn_msg_no_camera = 0x7f08066e;

        public static final int vn_selector_action_done = 0x7f080676;

        public static final int vn_selector_caption = 0x7f080677;

        public static final int vn_selector_folder_all = 0x7f080678;

        public static final int vn_selector_preview = 0x7f080679;

        public static final int vn_selector_reach_max_image_hint = 0x7f08067a;

        public static final int vn_tip_take_photo = 0x7f080680;

        public static final int vn_ucrop_cancel = 0x7f080681;

        public static final int vn_ucrop_confirm = 0x7f080682;

        public static final int vn_ucrop_crop_str = 0x7f080683;

        public static final int vn_ucrop_label_edit_photo = 0x7f080684;

        public static final int vn_ucrop_label_original = 0x7f080685;

        public static final int vn_ucrop_menu_crop = 0x7f080686;

        public static final int vn_ucrop_rotate_str = 0x7f080687;

        public static final int vn_ucrop_scale_str = 0x7f080688;
    }

    public static final class layout {
        private layout() {}


        public static final int activity_images_selector = 0x7f06001d;


        public static final int crop_image_layout = 0x7f060048;


        public static final int popup_folder_item = 0x7f0600b8;


        public static final int popup_folder_recyclerview = 0x7f0600b9;

        public static final int recyclerview_image_item = 0x7f0600ba;

        public static final int selector_custom_actionbar = 0x7f0600be;

        public static final int ucrop_activity_photobox = 0x7f0600c2;

        public static final int ucrop_aspect_ratio = 0x7f0600c3;

        public static final int ucrop_controls = 0x7f0600c4;

        public static final int ucrop_layout_rotate_wheel = 0x7f0600c5;

        public static final int ucrop_layout_scale_wheel = 0x7f0600c6;

        public static final int ucrop_view = 0x7f0600c7;
    }

    public static final class integer {
        private integer() {}


        public static final int ucrop_progress_loading_anim_time = 0x7f0f0009;
    }

    public static final class id {
        private id() {}

        //取消
        public static final int cancleBtn = 0x7f050129;

        public static final int clipImageLayout = 0x7f050139;


        public static final int flContent = 0x7f05018c;


        public static final int folder_cover_image = 0x7f050199;


        public static final int folder_name = 0x7f05019a;


        public static final int folder_path = 0x7f05019b;


        public static final int folder_selected_indicator = 0x7f05019c;


        public static final int folder_size = 0x7f05019d;

        public static final int image_checked = 0x7f0501e0;

        public static final int image_drawee = 0x7f0501e1;

        public static final int image_mask = 0x7f0501e2;

        public static final int image_name = 0x7f0501e3;

        public static final int image_view_crop = 0x7f0501e5;

        public static final int image_view_logo = 0x7f0501e6;

        public static final int image_view_state_aspect_ratio = 0x7f0501e7;

        public static final int image_view_state_rotate = 0x7f0501e8;

        public static final int image_view_state_scale = 0x7f0501e9;

        public static final int layout = 0x7f0501f9;

        public static final int layout_aspect_ratio = 0x7f0501ff;

        public static final int layout_rotate_wheel = 0x7f050202;

        public static final int layout_scale_wheel = 0x7f050203;

        public static final int lvFolder = 0x7f050217;

        public static final int lvImage = 0x7f050218;

        //确定
        public static final int okBtn = 0x7f05024d;

        public static final int rlContent = 0x7f0502a8;

        public static final int rotate_scroll_wheel = 0x7f0502aa;

        public static final int scale_scroll_wheel = 0x7f0502ae;

        public static final int selector_button_back = 0x7f0502c5;

        public static final int selector_button_confirm = 0x7f0502c6;

        public static final int selector_content = 0x7f0502c7;

        public static final int selector_footer = 0x7f0502c8;

        public static final int selector_image_folder_button = 0x7f0502c9;

        public static final int selector_image_preview_button = 0x7f0502ca;

        public static final int selector_tv_title = 0x7f0502cb;

        public static final int state_aspect_ratio = 0x7f0502e6;

        public static final int state_rotate = 0x7f0502e7;

        public static final int state_scale = 0x7f0502e8;

        public static final int text_view_rotate = 0x7f0502fe;

        public static final int text_view_scale = 0x7f0502ff;

        public static final int text_view_state_aspect_ratio = 0x7f050300;

        public static final int text_view_state_rotate = 0x7f050301;

        public static final int text_view_state_scale = 0x7f050302;

        public static final int ucrop = 0x7f05032b;

        public static final int ucrop_btn_cancel = 0x7f05032c;

        public static final int ucrop_btn_confirm = 0x7f05032d;

        public static final int ucrop_ll_choose = 0x7f05032e;

        public static final int ucrop_photobox = 0x7f05032f;

        public static final int view_overlay = 0x7f050355;

        public static final int wrapper_controls = 0x7f05036d;

        public static final int wrapper_reset_rotate = 0x7f05036e;

        public static final int wrapper_rotate_by_angle = 0x7f05036f;

        public static final int wrapper_states = 0x7f050370;
    }

    public static final class drawable {
        private drawable() {}


        public static final int action_btn = 0x7f04005d;


        public static final int default_image = 0x7f0401bf;

        public static final int folder_checked = 0x7f0401c7;

        public static final int folder_select_indicator = 0x7f0401c8;


        public static final int ic_arrow_back_white_24dp = 0x7f0401f8;


        public static final int ic_photo_camera_white_48dp = 0x7f0401f9;


        public static final int image_selected = 0x7f0401fe;


        public static final int image_unselected = 0x7f0401ff;


        public static final int popup_background = 0x7f04023c;


        public static final int ucrop_ic_angle = 0x7f040265;


        public static final int ucrop_ic_crop = 0x7f040266;


        public static final int ucrop_ic_cross = 0x7f040267;


        public static final int ucrop_ic_done = 0x7f040268;


        public static final int ucrop_ic_next = 0x7f040269;


        public static final int ucrop_ic_reset = 0x7f04026a;


        public static final int ucrop_ic_rotate = 0x7f04026b;


        public static final int ucrop_ic_scale = 0x7f04026c;


        public static final int ucrop_shadow_upside = 0x7f04026d;


        public static final int ucrop_vector_ic_crop = 0x7f04026e;
    }

    public static final class dimen {
        private dimen() {}

        //左右margin
        public static final int activity_horizontal_margin = 0x7f03004b;

        //上下margin
        public static final int activity_vertical_margin = 0x7f03004c;

        //底部action bar高度
        public static final int buttom_actionbar_height = 0x7f030095;

        public static final int folder_cover_size = 0x7f0300b5;

        //滚动条宽度
        public static final int recyclerview_fast_scroller_width = 0x7f0300f3;

        public static final int text_margin = 0x7f0300f4;

        //上方action bar高度
        public static final int top_actionbar_height = 0x7f0300fe;

        public static final int ucrop_default_crop_frame_stoke_width = 0x7f0300ff;

        public static final int ucrop_default_crop_grid_stoke_width = 0x7f030100;

        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f030101;

        public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f030102;

        public static final int ucrop_default_crop_rect_min_size = 0x7f030103;

        public static final int ucrop_height_crop_aspect_ratio_text = 0x7f030104;

        public static final int ucrop_height_divider_shadow = 0x7f030105;

        public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f030106;

        public static final int ucrop_height_wrapper_controls = 0x7f030107;

        public static final int ucrop_height_wrapper_states = 0x7f030108;

        public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f030109;

        public static final int ucrop_margit_top_widget_text = 0x7f03010a;

        public static final int ucrop_padding_crop_frame = 0x7f03010b;

        public static final int ucrop_progress_size = 0x7f03010c;

        public static final int ucrop_size_dot_scale_text_view = 0x7f03010d;

        public static final int ucrop_size_wrapper_rotate_button = 0x7f03010e;

        public static final int ucrop_text_size_widget_text = 0x7f03010f;

        public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f030110;
    }

    public static final class color {
        private color() {}


        public static final int black = 0x7f020063;


        public static final int default_text_color = 0x7f0200a2;


        public static final int folder_text_color = 0x7f0200a8;


        public static final int light_green = 0x7f0200c8;

        public static final int ucrop_color_crop_background = 0x7f0200f2;

        public static final int ucrop_color_default_crop_frame = 0x7f0200f3;

        public static final int ucrop_color_default_crop_grid = 0x7f0200f4;

        public static final int ucrop_color_default_dimmed = 0x7f0200f5;

        public static final int ucrop_color_default_logo = 0x7f0200f6;

        public static final int ucrop_color_progress_wheel_line = 0x7f0200f7;

        public static final int ucrop_color_statusbar = 0x7f0200f8;

        public static final int ucrop_color_toolbar = 0x7f0200f9;

        public static final int ucrop_color_toolbar_widget = 0x7f0200fa;

        public static final int ucrop_color_widget = 0x7f0200fb;

        public static final int ucrop_color_widget_active = 0x7f0200fc;

        public static final int ucrop_color_widget_background = 0x7f0200fd;

        public static final int ucrop_color_widget_text = 0x7f0200fe;

        public static final int ucrop_scale_text_view_selector = 0x7f0200ff;

        public static final int white = 0x7f02010e;
    }

    public static final class attr {
        private attr() {}

        public static final int height_ratio = 0x7f0100db;

        public static final int ucrop_artv_ratio_title = 0x7f0101bb;

        public static final int ucrop_artv_ratio_x = 0x7f0101bc;

        public static final int ucrop_artv_ratio_y = 0x7f0101bd;

        public static final int ucrop_aspect_ratio_x = 0x7f0101be;

        public static final int ucrop_aspect_ratio_y = 0x7f0101bf;

        public static final int ucrop_circle_dimmed_layer = 0x7f0101c0;

        public static final int ucrop_dimmed_color = 0x7f0101c1;

        public static final int ucrop_frame_color = 0x7f0101c2;

        public static final int ucrop_frame_stroke_size = 0x7f0101c3;

        public static final int ucrop_grid_color = 0x7f0101c4;

        public static final int ucrop_grid_column_count = 0x7f0101c5;

        public static final int ucrop_grid_row_count = 0x7f0101c6;

        public static final int ucrop_grid_stroke_size = 0x7f0101c7;

        public static final int ucrop_show_frame = 0x7f0101c8;

        public static final int ucrop_show_grid = 0x7f0101c9;

        public static final int ucrop_show_oval_crop_frame = 0x7f0101ca;

        public static final int width_ratio = 0x7f0101df;
    }

    public static final class animator {
        private animator() {}


        public static final int fade_in = 0x7f0c0000;


        public static final int fade_out = 0x7f0c0001;
    }

    public static final class anim {
        private anim() {}


        public static final int ucrop_loader_circle_path = 0x7f0a0016;


        public static final int ucrop_loader_circle_scale = 0x7f0a0017;
    }

}
