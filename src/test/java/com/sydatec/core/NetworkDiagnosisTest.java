package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.GF.framework.SDKProxyManager;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.pool.ComponentPool;

import org.bravivia.network.NetWorkUtil;
import org.bravivia.network.TaskUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.NetworkApi;

public class NetworkDiagnosisTest extends GameTestBase {

    private static final String GAME = "\"game\":{\"projectName\":\"sydatec\",\"userId\":\"u1001\",\"serverId\":\"s1\"}";

    private ChannelServiceComponent channel;

    @Before
    public void initSdk() {
        // NetworkComponent asks the channel component for the device id; until the KR channel is in the build, a bare one
        if (ComponentPool.getInstance().getChannelComponent() == null) {
            channel = new ChannelServiceComponent();
            ComponentPool.getInstance().setChannelComponent(channel);
        }
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doInit\"}");
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"setLanguage\",\"eventData\":{\"language\":\"kr\"}}");
        // sdk.xml sdkParams_network points the device-IP lookup at the local server
        await(() -> NetWorkUtil.getInstance().nstoolUrl.startsWith("http://127.0.0.1"));
    }

    @After
    public void dropChannel() {
        if (channel != null && ComponentPool.getInstance().getChannelComponent() == channel) {
            ComponentPool.getInstance().setChannelComponent(null);
        }
    }

    @Test
    public void diagnosisShowsEachCheckAndUploadsTheReport() {
        int reports = NetworkApi.REPORTS.size();
        View window = checkDomain("\"url\":[\"http://127.0.0.1:18765/nstool\",\"http://127.0.0.1:1/res.zip\"],"
                + "\"socket\":[\"127.0.0.1:18765\",\"127.0.0.1:1\"]");
        View start = view(window, "btn_start");
        await(start::isEnabled);
        assertTrue(text(window, "device_info"), text(window, "device_info").endsWith("IP:127.0.0.1\n"));

        start.performClick();
        await(() -> string("kr_txt_result_e").equals(text(window, "txt_result")));
        ViewGroup rows = view(window, "txt_lay");
        assertEquals(5, rows.getChildCount());
        assertEquals(Arrays.asList("远程文件访问测试:异常", "远程服务器DNS解析:正常", "远程服务器Socket连接:异常", "远程服务器域名解析:正常"),
                Arrays.asList(row(rows, 1), row(rows, 2), row(rows, 3), row(rows, 4)));
        assertTrue(row(rows, 0).contains("您的Ip:127.0.0.1"));
        assertEquals(string("kr_network_failed"), text(window, "check_result_msg"));
        assertEquals(string("kr_update_error"), text(window, "btn_start"));

        EditText input = view(window, "txt_input");
        input.setText("abcd");
        start.performClick();
        idle(300);
        assertEquals(string("kr_ed_text_error"), ShadowToast.getTextOfLatestToast());
        assertEquals(reports, NetworkApi.REPORTS.size());

        input.setText("player@sydatec.example");
        start.performClick();
        await(() -> string("kr_update_success").equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> report = NetworkApi.REPORTS.get(reports);
        assertEquals("player@sydatec.example", report.get("mobile"));
        assertEquals("1001|s1|u1001|kr_googleplaynn",
                report.get("productId") + "|" + report.get("serverId") + "|" + report.get("passport") + "|" + report.get("channel"));
        String file = report.get("file");
        assertTrue(file, file.startsWith("====基础信息====\n产品Id:1001\n产品Name:sydatec\n"));
        assertTrue(file, file.contains("帐号Id:u1001\n服务器Id:s1\n您的设备:"));
        assertTrue(file, file.contains("====HTTP/HTTPS====\nURL:http://127.0.0.1:18765/nstool\n状态:200\n"));
        assertTrue(file, file.contains("URL: 1 http://127.0.0.1:1/res.zip\n错误信息: "));
        assertTrue(file, file.contains("====Socket====\nSocket 域名:127.0.0.1\nSocket 连接:正常"));
        assertTrue(file, file.endsWith("Socket 域名:127.0.0.1\nSocket Connect Failed:Connection refused\n"));
    }

    @Test
    public void taskListFollowsTheGamesJson() {
        // the SDK domains of sdk.xml (p1) are pinged; sockets bring DNS and socket checks
        View window = checkDomain("\"url\":[\"http://127.0.0.1:18765/nstool\"],\"socket\":[]");
        assertEquals(Arrays.asList(TaskUtil.HTTP_HTTPS, TaskUtil.PING), NetWorkUtil.getInstance().Tasklist);
        await(view(window, "btn_start")::isEnabled);

        window = checkDomain("\"url\":[],\"socket\":[\"127.0.0.1:18765\"]");
        List<TaskUtil> tasks = NetWorkUtil.getInstance().Tasklist;
        assertEquals(Arrays.asList(TaskUtil.DNS, TaskUtil.SOCKET, TaskUtil.PING), tasks);
        await(view(window, "btn_start")::isEnabled);

        // without "socket" the window shows the parse error and Start stays off
        window = checkDomain("\"url\":[]");
        View finalWindow = window;
        await(() -> text(finalWindow, "check_result_msg").startsWith("json 解析出现异常"));
        idle(1500);
        assertFalse(view(window, "btn_start").isEnabled());
    }

    private View checkDomain(String checks) {
        View before = latestWindow();
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"checkDomain\",\"eventData\":{\"info\":{" + GAME + "," + checks + "}}}");
        await(() -> latestWindow() != before);
        return latestWindow();
    }

    private static View latestWindow() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(View window, String name) {
        return (T) window.findViewById(window.getResources().getIdentifier(name, "id", window.getContext().getPackageName()));
    }

    private static String text(View window, String name) {
        return ((TextView) view(window, name)).getText().toString();
    }

    private static String row(ViewGroup rows, int i) {
        return text(rows.getChildAt(i), "state_1") + text(rows.getChildAt(i), "state_2");
    }

    private static String string(String name) {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        return res.getString(res.getIdentifier(name, "string", RuntimeEnvironment.getApplication().getPackageName()));
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle(20);
        }
    }
}
