package com.dratetor;

public final class R {

    private R() {}

    public static final class string {
        public static final int app_name=2131230720;
        public static final int kr_exit_title=2131231855;
        public static final int kr_exit_message=2131231854;
        public static final int kr_exit_confirm=2131231853;
        public static final int kr_exit_cancel=2131231852;
        public static final int roundtable_version=2131232035;
        public static final int cn_exit_title=2131231098;
        public static final int cn_exit_message=2131231097;
        public static final int cn_exit_confirm=2131231096;
        public static final int cn_exit_cancel=2131231095;
        public static final int kr_over_permission_title=2131231872;
        public static final int kr_over_permission_msg=2131231871;
        public static final int kr_over_permission_button_setting=2131231870;
        public static final int kr_over_permission_button_cancel=2131231869;
        public static final int kr_before_permission_title=2131231838;
        public static final int kr_before_permission_msg=2131231837;
        public static final int kr_before_permission_button_ok=2131231836;
        public static final int us_exit_title=2131232271;
        public static final int us_exit_message=2131232270;
        public static final int us_exit_confirm=2131232269;
        public static final int us_exit_cancel=2131232268;
        public static final int tw_exit_title=2131232177;
        public static final int tw_exit_message=2131232176;
        public static final int tw_exit_confirm=2131232175;
        public static final int tw_exit_cancel=2131232174;
        public static final int th_exit_title=2131232101;
        public static final int th_exit_message=2131232100;
        public static final int th_exit_confirm=2131232099;
        public static final int th_exit_cancel=2131232098;
        public static final int permission_msg_ko=2131231990;
        public static final int permission_msg_us=2131231993;
        public static final int permission_msg_zh=2131231995;
        public static final int permission_msg_tw=2131231992;
        public static final int permission_msg_ja=2131231989;
        public static final int permission_msg_th=2131231991;
        public static final int permission_msg_vi=2131231994;
        public static final int vn_exit_title=2131232359;
        public static final int vn_exit_message=2131232358;
        public static final int vn_exit_confirm=2131232357;
        public static final int vn_exit_cancel=2131232356;

        private string() {}
    }

    public static final class layout {
        public static final int ft_tipsdialog_base_dialog=2131099749;
        private layout() {}
    }

    public static final class id {
        public static final int ft_tipsdialog_divide_ngandpt=2131034537;
        public static final int ft_tipsdialog_no_back_content=2131034538;
        public static final int ft_tipsdialog_no_back_message=2131034539;
        public static final int ft_tipsdialog_no_back_negativeButton=2131034540;
        public static final int ft_tipsdialog_no_back_positiveButton=2131034541;
        public static final int ft_tipsdialog_no_back_title=2131034542;

        private id() {}
    }

    public static final class style{
        public static final int ft_tipsdialog_basestyle_Dialog=2131296655;
        public static final int roundtable_splashDialog=2131296661;
        public static final int common_theme=2131296652;

        private style(){}
    }

    public static final class color{
        public static final int colorBackground=2130837630;

        private color(){}
    }

}
