// Stand-in for the vendor's live elog report.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveElogVO {
    private final String sign, log, appId, ptime;
    private final int ltype;

    public PolyvLiveElogVO(String sign, String log, int ltype, String appId, String ptime) {
        this.sign = sign;
        this.log = log;
        this.ltype = ltype;
        this.appId = appId;
        this.ptime = ptime;
    }

    public String getSign() {
        return sign;
    }

    public String getLog() {
        return log;
    }

    public int getLtype() {
        return ltype;
    }

    public String getAppId() {
        return appId;
    }

    public String getPtime() {
        return ptime;
    }
}
