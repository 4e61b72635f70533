/*
 * Declares the collection calls an implementation must provide. Each call takes a Context or an
 * Activity and one info object for a single kind of record: start, activation, role creation, game
 * or SDK login, network error or timing, event, domain check, user-defined data, game start or
 * game download. Each Activity overload mirrors a Context method of the same name, but only for a
 * subset of the kinds.
 */
package com.zaltador.collect.proxy.proxyabstract;

import android.app.Activity;
import android.content.Context;

import com.zaltador.collect.info.impl.ActivateInfo;
import com.zaltador.collect.info.impl.CheckDomainResultInfo;
import com.zaltador.collect.info.impl.CreateInfo;
import com.zaltador.collect.info.impl.EventInfo;
import com.zaltador.collect.info.impl.GameDownloadInfo;
import com.zaltador.collect.info.impl.GameLoginInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.zaltador.collect.info.impl.NetWorkConsumeInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.SDKLoginInfo;
import com.zaltador.collect.info.impl.StartInfo;
import com.zaltador.collect.info.impl.UserDefinedInfo;

import java.io.File;
import java.util.Map;

public interface IProxy {


    /**
     * The Context methods are the full set; domain check, game behaviour, game start and game
     * download exist only in this form.
     */
    public void collectStart(Context context, StartInfo startInfo);

    public void collectActivate(Context context, ActivateInfo activateInfo);

    public void collectCreateRole(Context context, CreateInfo createInfo);

    public void collectGameLogin(Context context, GameLoginInfo gameLoginInfo);

    public void collectSDKLogin(Context context, SDKLoginInfo sdkLoginInfo);

    public void collectNetWorkError(Context context, NetWorkErrorInfo netWorkErrorInfo);

    public void collectNetWorkConsumeTime(Context context, NetWorkConsumeInfo netWorkConsumeInfo);

    public void collectEvent(Context context, EventInfo eventInfo);

    public void collectCheckDomain(Context context, CheckDomainResultInfo checkDomainResultInfo);

    /**
     * Takes a plain string map rather than an info object, so the caller alone decides which keys
     * it carries.
     */
    public void collectGameBehaviour(Context context, Map<String,String> dict);

    public void collectUserDefined(Context context, UserDefinedInfo userDefinedInfo);

    public void collectGameStart(Context context, GameStartInfo gameStartInfo);

    public void collectGameDownload(Context context, GameDownloadInfo gameDownloadInfo);


    /**
     * The only call that takes two files and no info object, and it has no Context form.
     */
    public void collectUploadImageAndLog(Activity activity, File imageFile,File logFile);

    /**
     * Activity is a Context, so a call whose argument is statically typed Activity binds to these
     * overloads where one exists and falls back to the Context form otherwise.
     */
    public void collectStart(Activity activity, StartInfo startInfo);

    public void collectActivate(Activity activity, ActivateInfo activateInfo);

    public void collectCreateRole(Activity activity, CreateInfo createInfo);

    public void collectGameLogin(Activity activity, GameLoginInfo gameLoginInfo);

    public void collectSDKLogin(Activity activity, SDKLoginInfo sdkLoginInfo);

    public void collectNetWorkError(Activity activity, NetWorkErrorInfo netWorkErrorInfo);

    public void collectNetWorkConsumeTime(Activity activity, NetWorkConsumeInfo netWorkConsumeInfo);

    public void collectEvent(Activity activity, EventInfo eventInfo);


    public void collectUserDefined(Activity activity, UserDefinedInfo userDefinedInfo);

}
