/*
 * Sends two signed requests: a session verification and a playback-type lookup. Each builds a
 * string of the SIGN_SALT literal, key/value pairs in alphabetical key order, and SIGN_SALT again.
 * That string is hashed with MD5 to upper-case hex. One millisecond timestamp goes into both the
 * string and the timestamp parameter. Results reach the caller's callback through
 * PolyvResponseExcutor, and the Disposable is returned so the caller can cancel.
 */
package com.easefun.polyv.businesssdk.request;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.businesssdk.api.factory.ApiFactory;
import com.easefun.polyv.businesssdk.api.playback.PlaybackApiFactory;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import io.reactivex.Observable;

public class SignedApiRequests {
    /**
     * Android SDK内部请求数据
     */
    public static io.reactivex.disposables.Disposable requestVerifySession(String userId, String appSecret, String appId, String channelIdStr, String vid, final PolyvrResponseCallback callback) {
        // Stays null if anything below throws, so a caller must accept a null return.
        io.reactivex.disposables.Disposable disposable = null;

        try {
            // Stays null when channelIdStr is empty, and Retrofit then leaves the channelId
            // parameter out.
            Integer channelId = null;
            final long ts = System.currentTimeMillis();

            StringBuilder sign = new StringBuilder();
            sign.append("SIGN_SALT");
            sign.append("appId").append(appId.trim());

            // A channel id takes precedence over vid, and vid is then not signed even if given.
            // For example, with channelId 123, ts 1000 and no secret or user, the string is
            // SIGN_SALT appIdX channelId123 timestamp1000 SIGN_SALT, joined with no spaces.
            if (!TextUtils.isEmpty(channelIdStr)) {
                // Non-numeric text throws NumberFormatException, and the catch turns it into
                // callback.onError. A null appId at the trim above ends the same way.
                channelId = Integer.valueOf(channelIdStr);
                String secret = appSecret;
                if (!TextUtils.isEmpty(secret)) {
                    sign.append("appSecret").append(secret);
                }
                sign.append("channelId").append(channelId);
                sign.append("timestamp").append(ts);
                if (!TextUtils.isEmpty(userId)) {
                    sign.append("userId").append(userId);
                }
                sign.append("SIGN_SALT");
            } else if (!TextUtils.isEmpty(vid))  {
                sign.append("timestamp").append(ts);
                sign.append("vid").append(vid);
                sign.append("SIGN_SALT");
            }
            // The MD5 is upper-cased before it is sent.
            String sign1 = EncryptUtils.encryptMD5ToString(sign.toString()).toUpperCase();

            // The timestamp sent must be the same ts that was signed; otherwise the sign will not
            // match. The secret is only signed, never sent: the server knows it by appId.
            Observable<PolyvResponseBean> req = ApiFactory.createChatApi().verifySession(channelId, appId, "" + ts, sign1, vid, userId);

            disposable = PolyvResponseExcutor.excute(req, Object.class, callback);
        } catch (Exception e) {
            // Any failure in parsing, signing or request setup is logged and passed to onError
            // instead of thrown. With a null callback, it is only logged.
            PolyvCommonLog.exception(e);
            if (callback != null) {
                callback.onError(e);
            }
        }

        return disposable;
    }

    /**
     * Signs SIGN_SALT, timestamp, vid and SIGN_SALT, the same form as the vid-only branch above,
     * with no appId. It sends through PlaybackApiFactory, so the request carries that factory's
     * user agent.
     */
    public static io.reactivex.disposables.Disposable requestPlayBackInfo(String vid, final PolyvrResponseCallback<PolyvPlayBackVO> callback) {
        StringBuilder sign = new StringBuilder();
        long timestamp = System.currentTimeMillis();
        sign.append("SIGN_SALT");
        sign.append("timestamp").append(timestamp);
        sign.append("vid").append(vid);
        sign.append("SIGN_SALT");
        String sign1 = EncryptUtils.encryptMD5ToString(sign.toString()).toUpperCase();

        return PolyvResponseExcutor.excuteDataBean(PlaybackApiFactory.createMiscApi().getPlaybackType(vid, "" + timestamp, sign1.toString()), PolyvPlayBackVO.class, callback);
    }

}
