/*
 * Declares checkPermissions, which reports through a PermissionListener, and a boolean
 * hasSelfPermissions check over a permission array.
 */
package com.dratetor.router.protocol.function;

import com.dratetor.router.listener.PermissionListener;

public interface PermissionProtocol {

    void checkPermissions(String[] permissions, PermissionListener listener);

    boolean hasSelfPermissions(String[] permissions);

}
