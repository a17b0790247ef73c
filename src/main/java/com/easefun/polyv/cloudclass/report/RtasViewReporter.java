/*
 * Reports a view event by building a query URL for a statistics endpoint and fetching it.
 * reportView appends ids, counters, the current time, an MD5 sign, a fixed product name and
 * version, and six Base64-encoded strings. sendRequest fetches the URL through the business SDK's
 * web API with a null callback, so the response and any failure are not returned to the caller.
 */
package com.easefun.polyv.cloudclass.report;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.easefun.polyv.businesssdk.api.factory.ApiFactory;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

public class RtasViewReporter {

    /**
     * flow, pd and sd are appended as plain decimal numbers. Only the string arguments are
     * encoded.
     */
    public static void reportView(@NonNull String pid, @NonNull String uid, @NonNull String cid,
                                  long flow, int pd, int sd, @NonNull String session_id,
                                  @NonNull String param1, @NonNull String param2, @NonNull String param3,
                                  @NonNull String param4, @NonNull String param5) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("https://rtas.example/v2/view?");
        buffer.append("pid=").append(Uri.encode(pid)).append("&");
        buffer.append("uid=").append(Uri.encode(uid)).append("&");
        buffer.append("cid=").append(Uri.encode(cid)).append("&");
        buffer.append("flow=").append(flow).append("&");
        buffer.append("pd=").append(pd).append("&");
        buffer.append("sd=").append(sd).append("&");
        buffer.append("ts=").append(String.valueOf(System.currentTimeMillis())).append("&");
        // The hash covers a fixed salt followed by the raw pid, cid, flow and pd. For example, pid
        // "1", cid "2", flow 30 and pd 4 hash the salt plus "12304". uid, sd, ts and the session
        // id are outside the sign.
        buffer.append("sign=").append(PolyvUtils.MD5("RTAS_SIGN_SALT_PLACEHOLDER" + pid + cid + flow + pd)).append("&");
        // session_id and param1 to param5 are Base64 encoded, so '&' or '=' in them cannot split
        // the query. pid, uid and cid are URL-encoded.
        buffer.append("session_id=").append(base64Encode(session_id)).append("&");
        buffer.append("pn=").append("sample-android-live-sdk").append("&");
        buffer.append("pv=").append("0.5.0-20181214").append("&");
        buffer.append("param1=").append(base64Encode(param1)).append("&");
        buffer.append("param2=").append(base64Encode(param2)).append("&");
        buffer.append("param3=").append(base64Encode(param3)).append("&");
        buffer.append("param4=").append(base64Encode(param4)).append("&");
        // The last parameter has no trailing '&'.
        buffer.append("param5=").append(base64Encode(param5));

        sendRequest(buffer.toString());
    }

    private static void sendRequest(String url) {
        PolyvResponseExcutor.excuteResponseBodyData(ApiFactory.createWebApi().fetchUrlBody(url), null);
    }

    /**
     * Null or empty input is returned unchanged, so an empty value yields "param1=" and a null
     * value appends the text "null". Otherwise getBytes uses the default charset, URL_SAFE uses
     * '-' and '_' in place of '+' and '/', and NO_WRAP keeps line breaks out of the query.
     */
    private static String base64Encode(String str) {
        String encodedStr = str;
        if (!TextUtils.isEmpty(str)) {
            encodedStr = Base64.encodeToString(str.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        }
        return encodedStr;
    }

}
