/*
 * Stand-in for com.github.rx1226:AppUpdater's Update (the store's answer), which is not served by Maven
 * Central. The stand-in AppUpdater never makes one (no store is reachable).
 */
package com.github.rx1226.appupdater;

public class Update {

    private final String latestVersion;
    private final String releaseNotes;
    private final String storeUrl;

    public Update(String latestVersion, String releaseNotes, String storeUrl) {
        this.latestVersion = latestVersion;
        this.releaseNotes = releaseNotes;
        this.storeUrl = storeUrl;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public String getStoreUrl() {
        return storeUrl;
    }
}
