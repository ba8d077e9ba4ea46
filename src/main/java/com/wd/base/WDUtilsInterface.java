package com.wd.base;

/**
 * The game's side of the bridge: WDUtils.callbackPlatform hands every answer to the instance that
 * was passed to WDUtils.start.
 */
public interface WDUtilsInterface {
    void callbackPlatform(int type, String param, int code);
}
