/*
 * Public-field holder for the client and SCA version numbers, download URLs and texts, read
 * directly without accessors.
 */
package com.cylero.yjfq.app.main.bean;

public class UpDataBean {

    public int cliVersion;
    public String cliUrl;
    public String clientText;
    public String SCAUrl;
    public String SCAVersionName;
    public int SCAVersionCode;
    public String SCAText;



}
