/*
 * Receives calls from the Cocos2d-x side as Params and turns them into Proxyer events: setExtend
 * and eventStatistic forward a name read from the params, and onCreate forwards this component's
 * activity.
 */
package com.dratetor.router.component;

import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.EventMethodPool;
import com.dratetor.router.utils.Params;

/**
 * Cocos2d-x引擎提供的组件
 *
 * @see ExtendServiceComponent
 * @see BaseComponent
 */
@SuppressWarnings("unused")
public class Cocos2dComponent extends ExtendServiceComponent {

    public void setExtend(Params params) {
        String name = params.getString("extend_event", "gf_tw_extend_event_name", "event_name", "event");
        Proxyer.getInstance().eventHandler(name, params);
    }

    public void eventStatistic(Params params) {
        String name = params.getString("analytics_value", "Name");
        // "set_game_exit" first removes the events registered under that name in EventMethodPool
        // and exits the game; every name, including that one, still goes to eventHandler
        // afterwards.
        switch (name) {
            case "set_game_exit":
                EventMethodPool.getInstance().removeEvents(name);
                Proxyer.getInstance().exitGame();
                break;
            default:
        }
        Proxyer.getInstance().eventHandler(name, params);
    }

    public void onCreate(Params params) {
        String activityName = params.getString("activity");
        // Only an activity value of "PublishActivity", in any letter case, triggers
        // Proxyer.onCreate; a null value fails the check without throwing.
        if ("PublishActivity".equalsIgnoreCase(activityName)) {
            Proxyer.getInstance().onCreate(getActivity());
        }
    }

}
