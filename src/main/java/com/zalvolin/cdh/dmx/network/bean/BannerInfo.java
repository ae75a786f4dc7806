/*
 * A banner's image address, is_go and url, as returned by getBannerList.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class BannerInfo {
    public String banner_imgurl;
    public int is_go;
    public String url;
}
