// Stand-in for the vivo ad SDK, which no registry serves: a plain replacement that lets the app run.
package com.vivo.mobilead.model;

/** What the app lets the ad SDK use of the device. */
public abstract class VCustomController {
    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUsePhoneState();

    public abstract String getImei();

    public abstract boolean isCanPersonalRecommend();

    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();

    public abstract boolean isCanUseWriteExternal();
}
