/*
 * getMineConfig's data; ConfigManager copies module_config and the share texts into its static
 * fields.
 */
package com.zalvolin.cdh.dmx.network.response;

import com.zalvolin.cdh.dmx.manager.ConfigManager;

public class ConfigResponse {
    public ConfigManager.ModuleConfig module_config;
    public String share_title;
    public String share_content;
    public String share_url;
}
