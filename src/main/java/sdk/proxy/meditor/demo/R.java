package sdk.proxy.meditor.demo;

public final class R {
    private R() {}

    // 标识资源
    public static final class id {
        private id(){};

        // 通知栏(图标)
        public static final int appIcon = 0x7f050030;
        // 通知栏(描述)
        public static final int description = 0x7f050169;
        // 通知栏(可清理的Layout)
        public static final int notificationLayout = 0x7f050249;
        // 进度条
        public static final int progress_bar = 0x7f05027a;
        // 进度条
        public static final int progress_bar_frame = 0x7f05027b;
        // 进度条(百分比)
        public static final int progress_text = 0x7f05027f;
        // 通知栏(剩余时间)
        public static final int time_remaining = 0x7f05030a;
        // 通知栏(标题)
        public static final int title = 0x7f05030b;

    }

    // 布局文件资源
    public static final class layout {
        private layout(){};

        // 状态栏通知(布局)
        public static final int status_bar_ongoing_event_progress_bar = 0x7f0600bf;

    }

    // 样式资源
    public static final class style {
        private style(){};

        // 通知样式(按钮)
        public static final int ButtonBackground = 0x7f0900b0;
        // 通知样式(标题下面的文字)
        public static final int NotificationText = 0x7f0900b5;
        // 通知样式(次要文字)
        public static final int NotificationTextSecondary = 0x7f0900b6;
        // 通知样式(文字阴影)
        public static final int NotificationTextShadow = 0x7f0900b7;
        // 通知样式(标题)
        public static final int NotificationTitle = 0x7f0900b8;

    }

    // 字符资源
    public static final class string {
        private string(){};

        // 应用名称
        public static final int app_name = 0x7f080000;
        // 中文(已完成)
        public static final int cn_completed = 0x7f080170;
        // 中文(正在连接)
        public static final int cn_connecting = 0x7f080171;
        // 中文(正在下载)
        public static final int cn_downloading = 0x7f080173;
        // 中文(取消)
        public static final int cn_exit_cancel = 0x7f080177;
        // 中文(确认)
        public static final int cn_exit_confirm = 0x7f080178;
        // 中文(退出提示消息)
        public static final int cn_exit_message = 0x7f080179;
        // 中文(退出提示标题)
        public static final int cn_exit_title = 0x7f08017a;
        // 中文(下载失败)
        public static final int cn_failed = 0x7f08017b;
        // 中文(取消)
        public static final int cn_failed_cancel = 0x7f08017c;
        // 中文(获取下载地址失败)
        public static final int cn_failed_fetching_url = 0x7f08017d;
        // 中文(由于存储空间不足，下载文件失败，请清理后重试)
        public static final int cn_failed_sdcard_full = 0x7f08017e;
        // 中文(此应用未授权)
        public static final int cn_failed_unlicensed = 0x7f08017f;
        // 中文(正在获取下载地址)
        public static final int cn_fetch_url = 0x7f080180;
        // 中文(下载被挂起)
        public static final int cn_paused_by_request = 0x7f080188;
        // 中文(请允许使用蜂窝网络下载文件)
        public static final int cn_paused_need_cellular_permission = 0x7f080189;
        // 中文(网络设置失败，下载被挂起)
        public static final int cn_paused_network_setup_failure = 0x7f08018a;
        // 中文(您的网络发生故障，下载被挂起)
        public static final int cn_paused_network_unavailable = 0x7f08018b;
        // 中文(由于您在漫游中，下载被挂起)
        public static final int cn_paused_roaming = 0x7f08018c;
        // 中文(由于储存卡未准备就绪，下载被挂起)
        public static final int cn_paused_sdcard_unavailable = 0x7f08018d;
        // 中文(请开启WIFI，或允许使用蜂窝网络)
        public static final int cn_paused_wifi_disabled_need_cellular_permission = 0x7f08018e;
        // 英文(已完成)
        public static final int en_completed = 0x7f080241;
        // 英文(正在连接)
        public static final int en_connecting = 0x7f080242;
        // 英文(正在下载)
        public static final int en_downloading = 0x7f080244;
        // 英文(下载失败)
        public static final int en_failed = 0x7f080247;
        // 英文(取消)
        public static final int en_failed_cancel = 0x7f080248;
        // 英文(获取下载地址失败)
        public static final int en_failed_fetching_url = 0x7f080249;
        // 英文(由于存储空间不足，下载文件失败，请清理后重试)
        public static final int en_failed_sdcard_full = 0x7f08024a;
        // 英文(此应用未授权)
        public static final int en_failed_unlicensed = 0x7f08024b;
        // 英文(正在获取下载地址)
        public static final int en_fetch_url = 0x7f08024c;
        // 英文(下载被挂起)
        public static final int en_paused_by_request = 0x7f080253;
        // 英文(请允许使用蜂窝网络下载文件)
        public static final int en_paused_need_cellular_permission = 0x7f080254;
        // 英文(网络设置失败，下载被挂起)
        public static final int en_paused_network_setup_failure = 0x7f080255;
        // 英文(您的网络发生故障，下载被挂起)
        public static final int en_paused_network_unavailable = 0x7f080256;
        // 英文(由于您在漫游中，下载被挂起)
        public static final int en_paused_roaming = 0x7f080257;
        // 英文(由于储存卡未准备就绪，下载被挂起)
        public static final int en_paused_sdcard_unavailable = 0x7f080258;
        // 英文(请开启WIFI，或允许使用蜂窝网络)
        public static final int en_paused_wifi_disabled_need_cellular_permission = 0x7f080259;
        // 速度(KB/s)
        public static final int kilobytes_per_second = 0x7f080452;
        // 韩文(已完成)
        public static final int kr_completed = 0x7f080466;
        // 韩文(正在连接)
        public static final int kr_connecting = 0x7f080467;
        // 韩文(正在下载)
        public static final int kr_downloading = 0x7f080469;
        // 韩文(下载失败)
        public static final int kr_failed = 0x7f080470;
        // 韩文(取消)
        public static final int kr_failed_cancel = 0x7f080471;
        // 韩文(获取下载地址失败)
        public static final int kr_failed_fetching_url = 0x7f080472;
        // 韩文(由于存储空间不足，下载文件失败，请清理后重试)
        public static final int kr_failed_sdcard_full = 0x7f080473;
        // 韩文(此应用未授权)
        public static final int kr_failed_unlicensed = 0x7f080474;
        // 韩文(正在获取下载地址)
        public static final int kr_fetch_url = 0x7f080475;
        // 韩文(下载被挂起)
        public static final int kr_paused_by_request = 0x7f080481;
        // 韩文(请允许使用蜂窝网络下载文件)
        public static final int kr_paused_need_cellular_permission = 0x7f080482;
        // 韩文(网络设置失败，下载被挂起)
        public static final int kr_paused_network_setup_failure = 0x7f080483;
        // 韩文(您的网络发生故障，下载被挂起)
        public static final int kr_paused_network_unavailable = 0x7f080484;
        // 韩文(由于您在漫游中，下载被挂起)
        public static final int kr_paused_roaming = 0x7f080485;
        // 韩文(由于储存卡未准备就绪，下载被挂起)
        public static final int kr_paused_sdcard_unavailable = 0x7f080486;
        // 韩文(请开启WIFI，或允许使用蜂窝网络)
        public static final int kr_paused_wifi_disabled_need_cellular_permission = 0x7f080487;
        // 通知栏(下载完成)
        public static final int notification_download_complete = 0x7f0804f3;
        // 通知栏(下载失败)
        public static final int notification_download_failed = 0x7f0804f4;
        // 繁体(权限说明)
        public static final int permission_msg_tw = 0x7f0804f8;
        // 简体(权限说明)
        public static final int permission_msg_zh = 0x7f0804fb;
        // 多个状态下的文本提示(已完成)
        public static final int state_completed = 0x7f080534;
        // 多个状态下的文本提示(正在连接)
        public static final int state_connecting = 0x7f080535;
        // 多个状态下的文本提示(正在下载)
        public static final int state_downloading = 0x7f080536;
        // 多个状态下的文本提示(下载失败)
        public static final int state_failed = 0x7f080537;
        // 多个状态下的文本提示(取消)
        public static final int state_failed_cancelled = 0x7f080538;
        // 多个状态下的文本提示(获取下载地址失败)
        public static final int state_failed_fetching_url = 0x7f080539;
        // 多个状态下的文本提示(由于存储空间不足，下载文件失败，请清理后重试)
        public static final int state_failed_sdcard_full = 0x7f08053a;
        // 多个状态下的文本提示(此应用未授权)
        public static final int state_failed_unlicensed = 0x7f08053b;
        // 多个状态下的文本提示(正在获取下载地址)
        public static final int state_fetching_url = 0x7f08053c;
        // 多个状态下的文本提示(空闲)
        public static final int state_idle = 0x7f08053d;
        // 多个状态下的文本提示(下载被挂起)
        public static final int state_paused_by_request = 0x7f08053e;
        // 多个状态下的文本提示(网络设置失败，下载被挂起)
        public static final int state_paused_network_setup_failure = 0x7f08053f;
        // 多个状态下的文本提示(您的网络发生故障，下载被挂起)
        public static final int state_paused_network_unavailable = 0x7f080540;
        // 多个状态下的文本提示(由于您在漫游中，下载被挂起)
        public static final int state_paused_roaming = 0x7f080541;
        // 多个状态下的文本提示(由于SD卡未准备就绪，下载被挂起)
        public static final int state_paused_sdcard_unavailable = 0x7f080542;
        // 多个状态下的文本提示(WIFI已关闭)
        public static final int state_paused_wifi_disabled = 0x7f080543;
        // 多个状态下的文本提示(WIFI不可用)
        public static final int state_paused_wifi_unavailable = 0x7f080544;
        // 多个状态下的文本提示(未知)
        public static final int state_unknown = 0x7f080545;
        // 泰文(正在连接)
        public static final int th_connecting = 0x7f080560;
        // 泰文(正在下载)
        public static final int th_downloading = 0x7f080561;
        // 泰文(下载失败)
        public static final int th_failed = 0x7f080566;
        // 泰文(取消)
        public static final int th_failed_cancel = 0x7f080567;
        // 泰文(获取下载地址失败)
        public static final int th_failed_fetching_url = 0x7f080568;
        // 泰文(由于存储空间不足，下载文件失败，请清理后重试)
        public static final int th_failed_sdcard_full = 0x7f080569;
        // 泰文(此应用未授权)
        public static final int th_failed_unlicensed = 0x7f08056a;
        // 泰文(正在获取下载地址)
        public static final int th_fetch_url = 0x7f08056b;
        // 泰文(下载被挂起)
        public static final int th_paused_by_request = 0x7f08056d;
        // 泰文(请允许使用蜂窝网络下载文件)
        public static final int th_paused_need_cellular_permission = 0x7f08056e;
        // 泰文(网络设置失败，下载被挂起)
        public static final int th_paused_network_setup_failure = 0x7f08056f;
        // 泰文(您的网络发生故障，下载被挂起)
        public static final int th_paused_network_unavailable = 0x7f080570;
        // 泰文(由于您在漫游中，下载被挂起)
        public static final int th_paused_roaming = 0x7f080571;
        // 泰文(由于储存卡未准备就绪，下载被挂起)
        public static final int th_paused_sdcard_unavailable = 0x7f080572;
        // 泰文(请开启WIFI，或允许使用蜂窝网络)
        public static final int th_paused_wifi_disabled_need_cellular_permission = 0x7f080573;
        // 通知栏(剩余时间)
        public static final int time_remaining = 0x7f08059c;
        public static final int time_remaining_notification = 0x7f08059d;
        // 繁体中文(已完成)
        public static final int tw_completed = 0x7f0805a8;
        // 繁体中文(正在连接)
        public static final int tw_connecting = 0x7f0805a9;
        // 繁体中文(正在下载)
        public static final int tw_downloading = 0x7f0805ab;
        // 繁体中文(取消)
        public static final int tw_exit_cancel = 0x7f0805ae;
        // 繁体中文(确认)
        public static final int tw_exit_confirm = 0x7f0805af;
        // 繁体中文(退出提示消息)
        public static final int tw_exit_message = 0x7f0805b0;
        // 繁体中文(退出提示标题)
        public static final int tw_exit_title = 0x7f0805b1;
        // 繁体中文(下载失败)
        public static final int tw_failed = 0x7f0805b2;
        // 繁体中文(取消)
        public static final int tw_failed_cancel = 0x7f0805b3;
        // 繁体中文(获取下载地址失败)
        public static final int tw_failed_fetching_url = 0x7f0805b4;
        // 繁体中文(由于存储空间不足，下载文件失败，请清理后重试)
        public static final int tw_failed_sdcard_full = 0x7f0805b5;
        // 繁体中文(此应用未授权)
        public static final int tw_failed_unlicensed = 0x7f0805b6;
        // 繁体中文(正在获取下载地址)
        public static final int tw_fetch_url = 0x7f0805b7;
        // 繁体中文(下载被挂起)
        public static final int tw_paused_by_request = 0x7f0805bf;
        // 繁体中文(请允许使用蜂窝网络下载文件)
        public static final int tw_paused_need_cellular_permission = 0x7f0805c0;
        // 繁体中文(网络设置失败，下载被挂起)
        public static final int tw_paused_network_setup_failure = 0x7f0805c1;
        // 繁体中文(您的网络发生故障，下载被挂起)
        public static final int tw_paused_network_unavailable = 0x7f0805c2;
        // 繁体中文(由于您在漫游中，下载被挂起)
        public static final int tw_paused_roaming = 0x7f0805c3;
        // 繁体中文(由于储存卡未准备就绪，下载被挂起)
        public static final int tw_paused_sdcard_unavailable = 0x7f0805c4;
        // 繁体中文(请开启WIFI，或允许使用蜂窝网络)
        public static final int tw_paused_wifi_disabled_need_cellular_permission = 0x7f0805c5;
        // 美国(已完成)
        public static final int us_completed = 0x7f080606;
        // 美国(正在连接)
        public static final int us_connecting = 0x7f080607;
        // 美国(正在下载)
        public static final int us_downloading = 0x7f080609;
        // 美国(下载失败)
        public static final int us_failed = 0x7f080610;
        // 美国(取消)
        public static final int us_failed_cancel = 0x7f080611;
        // 美国(获取下载地址失败)
        public static final int us_failed_fetching_url = 0x7f080612;
        // 美国(由于存储空间不足，下载文件失败，请清理后重试)
        public static final int us_failed_sdcard_full = 0x7f080613;
        // 美国(此应用未授权)
        public static final int us_failed_unlicensed = 0x7f080614;
        // 美国(正在获取下载地址)
        public static final int us_fetch_url = 0x7f080615;
        // 美国(下载被挂起)
        public static final int us_paused_by_request = 0x7f08061d;
        // 美国(请允许使用蜂窝下载文件)
        public static final int us_paused_need_cellular_permission = 0x7f08061e;
        // 美国(网络设置失败，下载被挂起)
        public static final int us_paused_network_setup_failure = 0x7f08061f;
        // 美国(您的网络发生故障，下载被挂起)
        public static final int us_paused_network_unavailable = 0x7f080620;
        // 美国(由于您在漫游中，下载被挂起)
        public static final int us_paused_roaming = 0x7f080621;
        // 美国(由于储存卡未准备就绪，下载被挂起)
        public static final int us_paused_sdcard_unavailable = 0x7f080622;
        // 美国(请开启WIFI，或允许使用蜂窝网络)
        public static final int us_paused_wifi_disabled_need_cellular_permission = 0x7f080623;
        // 越南文(已完成)
        public static final int vn_completed = 0x7f080661;
        // 越南文(正在连接)
        public static final int vn_connecting = 0x7f080662;
        // 越南文(正在下载)
        public static final int vn_downloading = 0x7f080663;
        // 越南文(下载失败)
        public static final int vn_failed = 0x7f080668;
        // 越南文(取消)
        public static final int vn_failed_cancel = 0x7f080669;
        // 越南文(获取下载地址失败)
        public static final int vn_failed_fetching_url = 0x7f08066a;
        // 越南文(由于存储空间不足，下载文件失败，请清理后重试)
        public static final int vn_failed_sdcard_full = 0x7f08066b;
        // 越南文(此应用未授权)
        public static final int vn_failed_unlicensed = 0x7f08066c;
        // 越南文(正在获取下载地址)
        public static final int vn_fetch_url = 0x7f08066d;
        // 越南文(下载被挂起)
        public static final int vn_paused_by_request = 0x7f08066f;
        // 越南文(请允许使用蜂窝网络下载文件)
        public static final int vn_paused_need_cellular_permission = 0x7f080670;
        // 越南文(网络设置失败，下载被挂起)
        public static final int vn_paused_network_setup_failure = 0x7f080671;
        // 越南文(您的网络发生故障，下载被挂起)
        public static final int vn_paused_network_unavailable = 0x7f080672;
        // 越南文(由于您在漫游中，下载被挂起)
        public static final int vn_paused_roaming = 0x7f080673;
        // 越南文(由于储存卡未准备就绪，下载被挂起)
        public static final int vn_paused_sdcard_unavailable = 0x7f080674;
        // 越南文(请开启WIFI，或允许使用蜂窝网络)
        public static final int vn_paused_wifi_disabled_need_cellular_permission = 0x7f080675;

    }

    // drawable资源
    public static final class drawable {
        private drawable(){};

        // 通知背景
        public static final int notify_panel_notification_icon_bg = 0x7f04022d;

    }
}
