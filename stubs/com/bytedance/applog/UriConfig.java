/*
 * Replacement for the analytics library's report address (not served): the local address of one
 * region. Nothing is sent over a network.
 */
package com.bytedance.applog;

public class UriConfig {
    private final String activeUri;

    public UriConfig(int region) {
        activeUri = "http://localhost/applog/region" + region;
    }

    public String getActiveUri() {
        return activeUri;
    }
}
