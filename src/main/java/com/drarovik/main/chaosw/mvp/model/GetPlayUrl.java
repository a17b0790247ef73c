/*
 * Carries the video URL returned for one lesson, blank by default.
 */
package com.drarovik.main.chaosw.mvp.model;

/**
 * 课节的播放地址
 */
public class GetPlayUrl {

    private String video_url = "";

    public String getVideo_url() {
        return video_url;
    }
}
