/*
 * Data of loginMobile and getUserInfo; UserInfoManager saves user_info and the share amounts.
 */
package com.zalvolin.cdh.dmx.network.response;

import com.zalvolin.cdh.dmx.network.bean.UserInfo;

public class LoginResponse {
    public UserInfo user_info;
    public int share_money;
    public int max_get_money;
    public int unread_count;
}
