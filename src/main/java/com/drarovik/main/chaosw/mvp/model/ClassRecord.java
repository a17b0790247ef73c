/*
 * Holds one learned course with its last lesson and how far it was played. It crosses Android
 * Parcels as one Gson JSON string instead of field-by-field writes. writeToParcel turns the whole
 * object into JSON and CREATOR rebuilds it with Gson, so every non-transient field travels and a
 * new field needs no parcel code.
 */
package com.drarovik.main.chaosw.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** A course the user learns and where to play it from. */
public class ClassRecord implements Parcelable {

    private int class_id;
    private String class_name = "";
    private String picture = "";
    private int lesson_id;
    private String last_lesson_name = "";
    // seconds
    private int last_learn_time;
    private String type = "";
    private String pay_address = "";
    private boolean offline;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field names become JSON keys, so renaming a field changes what is written and what
        // createFromParcel expects to read.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassRecord> CREATOR = new Creator<ClassRecord>() {
        @Override
        public ClassRecord createFromParcel(Parcel in) {
            // Gson builds the object through its no-argument constructor, so fields missing from
            // the JSON keep their initial values, such as the empty strings.
            return new Gson().fromJson(in.readString(), ClassRecord.class);
        }

        @Override
        public ClassRecord[] newArray(int size) {
            return new ClassRecord[size];
        }
    };

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getPicture() {
        return picture;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getLast_lesson_name() {
        return last_lesson_name;
    }

    public void setLast_lesson_name(String last_lesson_name) {
        this.last_lesson_name = last_lesson_name;
    }

    public int getLast_learn_time() {
        return last_learn_time;
    }

    public String getType() {
        // Only type is guarded here: an explicit JSON null or setType(null) reads as an empty
        // string.
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayAddress() {
        return pay_address;
    }

    public void setPayAddress(String pay_address) {
        this.pay_address = pay_address;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }
}
