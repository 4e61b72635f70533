package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.GF.framework.SDKProxyManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;
import org.zaltador.ftintelligentservicelibrary.FTIntelligentServiceActivity;
import org.zaltador.ftintelligentservicelibrary.R;

public class SmartServiceTest extends GameTestBase {

    @Test
    public void customerServicePageOpensOnTheGamesUrl() {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doStartSmartService\",\"eventData\":{\"ssurl\":\"http://127.0.0.1:18765/service\",\"themeColor\":\"#336699\"}}");
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 10000; intent == null && System.currentTimeMillis() < end; idle(20)) {
            intent = shadowOf(game.get()).getNextStartedActivity();
        }
        assertEquals(FTIntelligentServiceActivity.class.getName(), intent.getComponent().getClassName());

        FTIntelligentServiceActivity page = Robolectric.buildActivity(FTIntelligentServiceActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.layout_webview)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://127.0.0.1:18765/service", shadow.getLastLoadedUrl());
        // an https page's plain-http scripts are not run
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        assertEquals(Color.parseColor("#336699"), ((ColorDrawable) page.findViewById(R.id.layout_toolbar).getBackground()).getColor());

        shadow.getWebChromeClient().onReceivedTitle(web, "Help");
        assertEquals("Help", ((TextView) page.findViewById(R.id.tv_title_toolbar_top)).getText().toString());
        assertFalse(page.findViewById(R.id.iv_toolbar_back).isEnabled());
        // the user follows a link: a second page in the history
        shadow.pushEntryToHistory("http://127.0.0.1:18765/service");
        shadow.pushEntryToHistory("http://127.0.0.1:18765/service/faq");
        shadow.performSuccessfulPageLoadClientCallbacks();
        web.loadUrl("http://127.0.0.1:18765/service/faq");
        idle(50);
        assertTrue(page.findViewById(R.id.iv_toolbar_back).isEnabled());
        page.findViewById(R.id.iv_toolbar_back).performClick();
        page.findViewById(R.id.iv_toolbar_reload).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(1, shadow.getReloadInvocations());
        page.findViewById(R.id.layout_toolbar_quit_img).performClick();
        assertTrue(page.isFinishing());
    }
}
