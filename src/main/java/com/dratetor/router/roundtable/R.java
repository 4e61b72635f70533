package com.dratetor.router.roundtable;

public final class R {

	public static final class drawable {
		public static final int notify_panel_notification_icon_bg = 2130969133;

		private drawable() {
		}
	}

	public static final class id {
		public static final int appIcon = 2131034160;
		public static final int description = 2131034473;
		public static final int notificationLayout = 2131034697;
		public static final int progress_bar = 2131034746;
		public static final int progress_bar_frame = 2131034747;
		public static final int progress_text = 2131034751;
		public static final int time_remaining = 2131034890;
		public static final int title = 2131034891;

		private id() {
		}
	}

	public static final class layout {
		public static final int status_bar_ongoing_event_progress_bar = 2131099839;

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
		public static final int kr_exit_cancel = 2131231852;
		public static final int kr_exit_confirm = 2131231853;
		public static final int kr_exit_message = 2131231854;
		public static final int kr_exit_title = 2131231855;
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
		public static final int permission_msg_ko = 2131231990;
		public static final int permission_msg_tw = 2131231992;
		public static final int permission_msg_us = 2131231993;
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
		public static final int us_exit_cancel = 2131232268;
		public static final int us_exit_confirm = 2131232269;
		public static final int us_exit_message = 2131232270;
		public static final int us_exit_title = 2131232271;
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

		private string() {
		}
	}

	public static final class style {
		public static final int ButtonBackground = 2131296432;
		public static final int NotificationText = 2131296437;
		public static final int NotificationTextSecondary = 2131296438;
		public static final int NotificationTextShadow = 2131296439;
		public static final int NotificationTitle = 2131296440;

		private style() {
		}
	}

	private R() {
	}
}
