/*
 * Sends player log text to the config service as a signed report. sendLogs is the
 * PlayerLogListener hook: it builds a PolyvLiveElogVO and passes its fields, together with the
 * session id given at construction, to ConfigApi.sendElog. The response goes to the caller's
 * callback. The sign uses the app id and secret from the PolyvLiveSDKClient singleton, so both
 * must be set before any log is sent.
 */
package com.easefun.polyv.cloudclass.report;

import com.easefun.polyv.businesssdk.api.common.player.listener.PlayerLogListener;
import com.easefun.polyv.cloudclass.api.ApiFactory;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.model.PolyvLiveElogVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

import java.net.URLEncoder;

public class ElogSender implements PlayerLogListener {
    private String sessionId;

    public ElogSender(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void sendLogs(String log, boolean isError, PolyvrResponseCallback<String> callback) {
        PolyvLiveElogVO polyvLiveElogVO = buildElog(log);
        // A new ConfigApi is obtained for every send.
        PolyvResponseExcutor.excuteResponseBodyData(ApiFactory.getConfigApi().sendElog(
                sessionId,
                polyvLiveElogVO.getPtime(),
                polyvLiveElogVO.getSign(),
                polyvLiveElogVO.getLog(),
                polyvLiveElogVO.getAppId(),
                polyvLiveElogVO.getLtype()
        ), callback);
    }

    private PolyvLiveElogVO buildElog(String log) {
        // The one-argument encode uses the platform default charset. The log text is not part of
        // the sign.
        final String encoded = URLEncoder.encode(log);
        final long time = System.currentTimeMillis();
        // The same ltype value is hashed and sent, so both uses must stay in step.
        final int ltype = 52;

        // The sign is the upper-case MD5 of the parameters wrapped in the app secret.
        final StringBuilder builder = new StringBuilder();
        // With secret S, app id A and time 1000, the hashed text is
        // "SappIdAltype52timestamp1000S".
        builder
                .append(PolyvLiveSDKClient.getInstance().getAppSecret())
                .append("appId")
                .append(PolyvLiveSDKClient.getInstance().getAppId())
                .append("ltype")
                .append(ltype)
                .append("timestamp")
                .append(time)
                .append(PolyvLiveSDKClient.getInstance().getAppSecret());

        final String sign = PolyvUtils.MD5(builder.toString()).toUpperCase();

        // The time is sent as a decimal string of the same value hashed above, so the receiver can
        // recompute the sign.
        return new PolyvLiveElogVO(sign, encoded, ltype, PolyvLiveSDKClient.getInstance().getAppId(), "" + time);
    }
}
