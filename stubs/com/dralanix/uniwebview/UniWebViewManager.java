// Stand-in for the UniWebView Unity plugin's dialog registry (a paid Unity asset): an empty registry.
package com.dralanix.uniwebview;

import java.util.ArrayList;
import java.util.List;

public class UniWebViewManager {

    private static final UniWebViewManager INSTANCE = new UniWebViewManager();

    private final List<UniWebViewDialog> dialogs = new ArrayList<>();

    public static UniWebViewManager Instance() {
        return INSTANCE;
    }

    public List<UniWebViewDialog> allDialogs() {
        return dialogs;
    }

    public UniWebViewDialog[] getShowingWebViewDialogs() {
        return dialogs.toArray(new UniWebViewDialog[0]);
    }
}
