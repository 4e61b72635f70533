/*
 * Contract exposing system services, the theme and resources, matching the calls an Android
 * Context offers.
 */
package com.dratetor.router.protocol.lifecycle;

import android.content.res.Resources;

public interface ApplicationProtocol {

    Object getSystemService(String name);

    Resources.Theme getTheme();

    Resources getResources();
}
