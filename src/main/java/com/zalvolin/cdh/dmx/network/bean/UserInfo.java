/*
 * The logged-in user, stored as JSON by UserInfoManager; id is sent as user_id.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class UserInfo {
    public int id;
    public String account;
    public String nick_name;
    public String user_photo;
    public int sex;
    public int money;
    public String share_code;
}
