/*
 * Stores and reads game info through the project tool: saveGameInfo passes on the "info" value of
 * its params, and gameInfo returns what the tool holds.
 */
package com.dratetor.router.component;

import com.dratetor.router.utils.Params;

public class ApcgComponent extends ExtendServiceComponent {
    public void saveGameInfo(Params params) {
        String gameInfo = params.getString("info");
        projectTool().saveGameInfo(gameInfo);
    }

    public String gameInfo() {
        return projectTool().getGameInfo();
    }
}
