/*
 * Declares a single no-argument callback, updateLockCount, for implementers to provide.
 */
package com.daltenix.eleven.ui.mime.tools.net;

public interface LockCountListener {

    void updateLockCount();
}
