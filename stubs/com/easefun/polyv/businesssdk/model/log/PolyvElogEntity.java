// Stand-in for the vendor's VOD log entity (the fields LogSender uploads).
package com.easefun.polyv.businesssdk.model.log;

public class PolyvElogEntity {
    private String ptime;
    private String sign;
    private String log;
    private int ltype;

    public PolyvElogEntity(String ptime, String sign, String log, int ltype) {
        this.ptime = ptime;
        this.sign = sign;
        this.log = log;
        this.ltype = ltype;
    }

    public String getPtime() {
        return ptime;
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
}
