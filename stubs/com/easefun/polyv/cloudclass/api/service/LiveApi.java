// Stand-in for the vendor's live API: the channel's live status.
package com.easefun.polyv.cloudclass.api.service;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LiveApi {
    @GET("live/v3/channel/live-status")
    Observable<PolyvLiveStatusVO> getLiveStatus(@Query("channelId") String channelId);
}
