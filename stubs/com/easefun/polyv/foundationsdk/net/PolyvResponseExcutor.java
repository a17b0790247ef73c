// Stand-in for the vendor SDK's request runner: io thread, answers on the main thread (code 200: onSuccess,
// another code: onFailure, an exception: onError).
package com.easefun.polyv.foundationsdk.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public class PolyvResponseExcutor {
    private static final Gson GSON = new Gson();

    // the answer itself (callers pass Object)
    public static <T> Disposable excute(Observable<? extends PolyvResponseBean> observable, final Class<T> cls, PolyvrResponseCallback<T> callback) {
        return run(observable, callback, cls::cast);
    }

    public static <T> Disposable excuteDataBean(Observable<? extends PolyvResponseBean> observable, final Class<T> cls, PolyvrResponseCallback<T> callback) {
        return run(observable, callback, bean -> GSON.fromJson(GSON.toJsonTree(bean.getData()), cls));
    }

    public static <T> Disposable excuteUndefinData(Observable<T> observable, PolyvrResponseCallback<T> callback) {
        return run(observable, callback, t -> t);
    }

    // the body's text (callback may be null)
    public static Disposable excuteResponseBodyData(Observable<ResponseBody> observable, PolyvrResponseCallback<String> callback) {
        return run(observable.map(ResponseBody::string), callback, s -> s);
    }

    private static <R, T> Disposable run(Observable<R> observable, final PolyvrResponseCallback<T> callback, final Function<R, T> result) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (callback == null) {
                        return;
                    }
                    PolyvResponseBean failed = refused(r);
                    if (failed != null) {
                        callback.onFailure(failed);
                    } else {
                        callback.onSuccess(result.apply(r));
                    }
                }, e -> {
                    if (callback != null) {
                        callback.onError(e);
                    }
                });
    }

    // a bean with a code other than 200, else null
    private static PolyvResponseBean refused(Object r) {
        if (r instanceof String) {
            try {
                JsonElement json = JsonParser.parseString((String) r);
                r = json.isJsonObject() && json.getAsJsonObject().has("code") ? GSON.fromJson(json, PolyvResponseBean.class) : null;
            } catch (RuntimeException e) {
                return null;
            }
        }
        return r instanceof PolyvResponseBean && ((PolyvResponseBean) r).getCode() != 200 ? (PolyvResponseBean) r : null;
    }
}
