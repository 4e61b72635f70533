package org.zaltador.ftintelligentservicelibrary;

public final class R {
	public static final class color {
		private color () {

		}
		public static final int toolbar_background = 2130837742;
		public static final int toolbar_text = 2130837743;
	}
	public static final class dimen {
		public static final int fab_margin = 2130903219;
		public static final int toolbar_bottom_height = 2130903285;
		private dimen () {

		}
	}
	public static final class drawable {
		public static final int toolbar_back_disenable = 2130969177;
		public static final int toolbar_back_enable = 2130969178;
		public static final int toolbar_back_selector = 2130969179;
		public static final int toolbar_forward_disenable = 2130969180;
		public static final int toolbar_forward_enable = 2130969181;
		public static final int toolbar_forward_selector = 2130969182;
		public static final int toolbar_quit = 2130969183;
		public static final int toolbar_quit_background_center = 2130969184;
		public static final int toolbar_quit_background_right = 2130969185;
		public static final int toolbar_reload = 2130969186;
		private drawable () {

		}
	}
	public static final class id {
		public static final int iv_toolbar_back = 2131034610;
		public static final int iv_toolbar_forward = 2131034611;
		public static final int iv_toolbar_reload = 2131034612;
		public static final int layout_toolbar = 2131034628;
		public static final int layout_toolbar_quit_img = 2131034629;
		public static final int layout_toolbar_top = 2131034630;
		public static final int layout_webview = 2131034631;
		public static final int toolbar_bg_bmp = 2131034899;
		public static final int tv_title_toolbar_top = 2131034919;
		private id () {

		}
	}
	public static final class layout {
		public static final int activity_intelligent_service = 2131099678;
		private layout () {

		}
	}
	public static final class string {
		public static final int title_activity_ftintelligent_service = 2131232159;
		private string () {

		}
	}
	private R () {

	}
}
