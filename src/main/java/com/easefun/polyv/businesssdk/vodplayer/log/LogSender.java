/*
 * Uploads a player log: it stamps the log with the current time, signs it through the SDK client,
 * and sends the signed fields with the user id to the store-log API, passing the response to the
 * given callback.
 */
package com.easefun.polyv.businesssdk.vodplayer.log;

import com.easefun.polyv.businesssdk.api.common.player.listener.PlayerLogListener;
import com.easefun.polyv.businesssdk.model.log.PolyvElogEntity;
import com.easefun.polyv.businesssdk.api.playback.PlaybackApiFactory;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

/**
 * 处理log的发送
 */
public class LogSender implements PlayerLogListener {
    @Override
    public void sendLogs(String log, boolean encoded, PolyvrResponseCallback<String> callback) {
        PolyvElogEntity entity = buildEntity(log);
        String userId = PolyvVodSDKClient.getInstance().getUserId();
        PolyvResponseExcutor.excuteResponseBodyData(PlaybackApiFactory.createMiscApi().storeLog(userId, entity.getPtime(),
                entity.getSign(), entity.getLog(), entity.getLtype()), callback);
    }

    private PolyvElogEntity buildEntity(String log) {
        long ptime = System.currentTimeMillis();
        // The same ptime and the fixed ltype of 2 go into both this signed string and the entity,
        // so the fields that are sent match what was signed.
        String elogSign = "log=" + log
                + "&ltype=2"
                + "&ptime=" + ptime;
        String sign = PolyvVodSDKClient.getInstance().getSign1(elogSign);
        return new PolyvElogEntity(ptime + "", sign, log, 2);
    }
}
