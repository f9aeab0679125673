// Stand-in for the vivo ad SDK, which no registry serves: a plain replacement that lets the app run.
package com.vivo.mobilead.model;

/** Where a landing page leads back to, and the label of its back button. */
public class BackUrlInfo {
    private final String backUrl;
    private final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }
}
