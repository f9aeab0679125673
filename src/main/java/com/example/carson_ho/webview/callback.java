package com.example.carson_ho.webview;

/**
 * The game's answer to a reward ad: success once the reward is verified, fail when the ad fails.
 */
public interface callback {
    void success();

    void fail();
}
