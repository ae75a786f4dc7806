/*
 * getVersion's data, compared by VersionManager against the installed versionCode.
 */
package com.zalvolin.cdh.dmx.network.response;

public class VersionResponse {
    public int version_code;
    public String version_name;
    public String url;
}
