/*
 * Process-wide singleton holding the current question session: mode, real type, name and ids.
 * Setters return this so calls chain. Values persist until overwritten, so a caller that skips a
 * setter leaves the previous session's value. Tests set the mode here before opening
 * TopicListActivity and read back what screens wrote.
 */
package com.drarovik.main.chaosw.topic;

/**
 * 做题的共享状态
 */
public class TopicClient {

    /**
     * Created eagerly, so getInstance never returns null and needs no locking.
     */
    private static final TopicClient instance = new TopicClient();

    private int mode;
    private String realType = "";
    private String cnName = "";
    private String cnID = "";
    private String subjectId = "";

    public static TopicClient getInstance() {
        return instance;
    }

    public int getMode() {
        return mode;
    }

    public TopicClient setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public String getRealType() {
        return realType;
    }

    public TopicClient setRealType(String realType) {
        this.realType = realType;
        return this;
    }

    public TopicClient setCnName(String cnName) {
        this.cnName = cnName;
        return this;
    }

    public String getCnID() {
        return cnID;
    }

    public TopicClient setCnID(String cnID) {
        this.cnID = cnID;
        return this;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public TopicClient setSubjectId(String subjectId) {
        this.subjectId = subjectId;
        return this;
    }
}
