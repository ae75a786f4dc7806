/*
 * Data returned by both getSignIn and signIn.
 */
package com.zalvolin.cdh.dmx.network.response;

public class SignInResponse {
    public int signed;
    public int days;
    public int reward;
}
