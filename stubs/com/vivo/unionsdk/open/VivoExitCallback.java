// Stand-in for the vivo union SDK, which no registry serves: a plain replacement that lets the app run.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
