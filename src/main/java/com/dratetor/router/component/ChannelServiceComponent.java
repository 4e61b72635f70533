/*
 * Base channel implementation that subclasses override: it keeps an ad code, an official string, a
 * login flag and account info, and gives no-op or neutral answers for channel actions such as
 * login, logout, payment, splash lists and order creation. Resource, theme and system-service
 * lookups go to the application's base context. IMEI and MAC come from the CollectionProtocol
 * component when one is registered, and exiting the game is forwarded to the proxy pool's basic
 * event listener.
 */
package com.dratetor.router.component;

import android.content.res.Resources;

import com.dratetor.router.listener.CheckVersionListener;
import com.dratetor.router.model.AccountInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.lifecycle.ApplicationProtocol;
import com.dratetor.router.protocol.lifecycle.ChannelComponentLifecycleProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

public class ChannelServiceComponent extends ServiceComponent implements ChannelComponentLifecycleProtocol, ChannelComponentLifecycleProtocol.Extra, ApplicationProtocol {

    /**
     * Empty strings and a fresh AccountInfo keep these getters from returning null unless a setter
     * is given null; isLogin starts false.
     */
    private String adCode = "";
    private String official = "";
    private boolean isLogin;
    private AccountInfo accountInfo = new AccountInfo();

    @Override
    public String omCode() {
        return "";
    }

    public String adCode() {
        return adCode;
    }

    public String official() {
        return official;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * Always allows order creation; a channel that must refuse an order overrides this.
     */
    @Override
    public boolean requestCreateOrder() {
        return true;
    }

    @Override
    public void login() {

    }

    @Override
    public void login(Params params) {

    }

    @Override
    public void logout() {
    }

    @Override
    public void exitGame() {
        ProxyPool.getInstance().getComponentBasicEventListener().exitGame();
    }

    @Override
    public void zhifu(ZhifuInfo zhifuInfo) {
    }

    @Override
    public String ext(ZhifuInfo zhifuInfo) {
        return null;
    }

    /**
     * All three lookups go through getApplication().getBaseContext(), so they need the application
     * to be set before use.
     */
    @Override
    public Resources getResources() {
        return getApplication().getBaseContext().getResources();
    }

    @Override
    public Resources.Theme getTheme() {
        return getApplication().getBaseContext().getTheme();
    }

    @Override
    public Object getSystemService(String name) {
        return getApplication().getBaseContext().getSystemService(name);
    }

    @Override
    public String[] portraitSplash() {
        return new String[0];
    }

    @Override
    public String[] landscapeSplash() {
        return new String[0];
    }

    /**
     * Looks up the collection component on each call; if none is registered the result is ""
     * instead of an exception, and getMac below does the same.
     */
    @Override
    public String getImei() {
        try {
            CollectionProtocol protocol = ComponentPool.getInstance().getComponent(CollectionProtocol.class);
            return protocol.getImei();
        } catch (NotFoundComponentException e) {
            return "";
        }
    }

    @Override
    public String getMac() {
        try {
            CollectionProtocol protocol = ComponentPool.getInstance().getComponent(CollectionProtocol.class);
            return protocol.getMac();
        } catch (NotFoundComponentException e) {
            return "";
        }
    }

    /**
     * Answers at once on the caller's thread with an empty url; the listener must be non-null.
     */
    @Override
    public void getUpdateDownloadUrl(CheckVersionListener checkVersionListener) {
        checkVersionListener.callback("");
    }
}
