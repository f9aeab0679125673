// Stand-in for the vivo union SDK, which no registry serves: a plain replacement that lets the app run.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    private boolean passPrivacy;

    /** True when the game asked for the privacy agreement itself. */
    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }

    public boolean isPassPrivacy() {
        return passPrivacy;
    }
}
