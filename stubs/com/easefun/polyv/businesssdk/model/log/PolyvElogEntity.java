// Stand-in for the vendor's VOD log entity.
package com.easefun.polyv.businesssdk.model.log;

public class PolyvElogEntity {
    private final String ptime, sign, log;
    private final int ltype;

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
