package sdk.protocol.base;

import android.app.Activity;
import android.content.Context;

import sdk.protocol.model.GameInfo;
import sdk.protocol.model.ProjectInfo;
import sdk.protocol.model.RechargeInfo;

/**
 * Base class giving access to the global data.
 */
public abstract class RTBase {

    /**
     * Reference of global data.
     */
    protected RTGlobal mGlobal;

    /**
     * The singleton is captured once here. getContext and getActivity below look it up again on
     * each call, but both reach the same instance, because getInstance never replaces it once it
     * is created.
     */
    public RTBase() {
        mGlobal = RTGlobal.getInstance();
    }

    /**
     * Get global game information.
     */
    protected GameInfo gameInfo() {
        return mGlobal.getGameInfo();
    }

    /**
     * Get current project information.
     */
    protected ProjectInfo projectInfo() {
        return mGlobal.getProjectInfo();
    }

    /**
     * Get current recharge information.
     */
    protected RechargeInfo rechargeInfo() {
        return mGlobal.getRechargeInfo();
    }


    protected Context getContext() {
        return RTGlobal.getInstance().getContext();
    }

    protected Activity getActivity() {
        return RTGlobal.getInstance().getActivity();
    }

    protected void useSdkExit() {
        // This only sets the flag on the shared ProjectInfo, so every other reader of
        // projectInfo() sees the change.
        projectInfo().setUseSdkExit(true);
    }
}
