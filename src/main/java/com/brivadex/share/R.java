package com.brivadex.share;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int hwy_share = 0x7f0401ed;
    public static final int hwy_share_fb = 0x7f0401ee;
    public static final int hwy_share_kakao = 0x7f0401ef;
    public static final int hwy_share_line = 0x7f0401f0;
    public static final int hwy_share_qq = 0x7f0401f1;
    public static final int hwy_share_qq_f = 0x7f0401f2;
    public static final int hwy_share_tw = 0x7f0401f3;
    public static final int hwy_share_wb = 0x7f0401f4;
    public static final int hwy_share_whatsapp = 0x7f0401f5;
    public static final int hwy_share_wx = 0x7f0401f6;
    public static final int hwy_share_wx_f = 0x7f0401f7;
  }

  public static final class id {
    private id() {}

    public static final int grid_view = 0x7f0501c4;
    public static final int imageView = 0x7f0501df;
    public static final int textView = 0x7f0502fd;
  }

  public static final class layout {
    private layout() {}

    public static final int layout_dialog = 0x7f0600a3;
    public static final int layout_item = 0x7f0600a5;
  }

  public static final class string {
    private string() {}

    public static final int cn_share_facebook_install_error = 0x7f08019e;
    public static final int cn_share_kakao_install_error = 0x7f08019f;
    public static final int cn_share_line_install_error = 0x7f0801a0;
    public static final int cn_share_twitter_install_error = 0x7f0801a1;
    public static final int cn_share_whatsapp_install_error = 0x7f0801a2;
    public static final int facebook = 0x7f08027a;
    public static final int hwy = 0x7f0803ef;
    public static final int jp_share_facebook_install_error = 0x7f080430;
    public static final int jp_share_kakao_install_error = 0x7f080431;
    public static final int jp_share_line_install_error = 0x7f080432;
    public static final int jp_share_twitter_install_error = 0x7f080433;
    public static final int jp_share_whatsapp_install_error = 0x7f080434;
    public static final int kakao = 0x7f080451;
    public static final int kr_share_facebook_install_error = 0x7f080496;
    public static final int kr_share_kakao_install_error = 0x7f080497;
    public static final int kr_share_line_install_error = 0x7f080498;
    public static final int kr_share_twitter_install_error = 0x7f080499;
    public static final int kr_share_whatsapp_install_error = 0x7f08049a;
    public static final int line = 0x7f0804b8;
    public static final int qq = 0x7f08050c;
    public static final int qq_f = 0x7f08050d;
    public static final int th_share_facebook_install_error = 0x7f080582;
    public static final int th_share_kakao_install_error = 0x7f080583;
    public static final int th_share_line_install_error = 0x7f080584;
    public static final int th_share_twitter_install_error = 0x7f080585;
    public static final int th_share_whatsapp_install_error = 0x7f080586;
    public static final int tw_share_facebook_install_error = 0x7f0805d4;
    public static final int tw_share_kakao_install_error = 0x7f0805d5;
    public static final int tw_share_line_install_error = 0x7f0805d6;
    public static final int tw_share_twitter_install_error = 0x7f0805d7;
    public static final int tw_share_whatsapp_install_error = 0x7f0805d8;
    public static final int twitter = 0x7f0805f5;
    public static final int us_share_facebook_install_error = 0x7f080632;
    public static final int us_share_kakao_install_error = 0x7f080633;
    public static final int us_share_line_install_error = 0x7f080634;
    public static final int us_share_twitter_install_error = 0x7f080635;
    public static final int us_share_whatsapp_install_error = 0x7f080636;
    public static final int vn_share_facebook_install_error = 0x7f08067b;
    public static final int vn_share_kakao_install_error = 0x7f08067c;
    public static final int vn_share_line_install_error = 0x7f08067d;
    public static final int vn_share_twitter_install_error = 0x7f08067e;
    public static final int vn_share_whatsapp_install_error = 0x7f08067f;
    public static final int wb = 0x7f080699;
    public static final int wb_f = 0x7f08069a;
    public static final int whatsapp = 0x7f08069b;
    public static final int wx = 0x7f0806a3;
    public static final int wx_f = 0x7f0806a4;
  }

  public static final class style {
    private style() {}

    public static final int AppBaseTheme = 0x7f09000f;
    public static final int AppTheme = 0x7f090010;
    public static final int dialogstyle = 0x7f09018d;
  }
}
