// Stand-in for the vivo ad SDK, which no registry serves: a plain replacement that lets the app run.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
