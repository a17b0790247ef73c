/*
 * Defines the greenDAO schema, version 1, for the package com.drarovik.main.chaosw.db.entity and
 * generates its code into the folder given as args[0]. It declares two entities. ThreadInfor holds
 * one row per download thread, with its start, end and finish values. GradeHour holds one row per
 * downloaded lesson, with its stored path. Both carry userID so that the app's queries can keep
 * each account's rows apart.
 */
import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/**
 * greenDAO schema: run in the build (generate-sources) to write the entities, their DAOs,
 * DaoMaster and DaoSession into the folder given as the first argument.
 */
public class DaoSchema {
    public static void main(String[] args) throws Exception {
        // The generated DaoMaster compares this schema version with the installed database, so a
        // change to the entities needs a new number before an upgrade runs.
        Schema schema = new Schema(1, "com.drarovik.main.chaosw.db.entity");
        // 下载线程: one row per download thread of a lesson
        Entity thread = schema.addEntity("ThreadInfor");
        thread.addIdProperty().autoincrement();
        thread.addLongProperty("threadId");
        thread.addLongProperty("userID");
        thread.addLongProperty("hourID");
        thread.addStringProperty("url");
        thread.addLongProperty("start");
        thread.addLongProperty("end");
        thread.addLongProperty("finish");
        // 已下载的课节
        Entity hour = schema.addEntity("GradeHour");
        hour.addIdProperty().autoincrement();
        hour.addLongProperty("gradeHourID");
        hour.addLongProperty("userID");
        hour.addStringProperty("name");
        hour.addStringProperty("className");
        hour.addStringProperty("picture");
        hour.addStringProperty("path");
        hour.addLongProperty("classID");
        hour.addStringProperty("type");
        // args[0] must be given; without it this line throws ArrayIndexOutOfBoundsException and
        // nothing is written.
        new DaoGenerator().generateAll(schema, args[0]);
    }
}
