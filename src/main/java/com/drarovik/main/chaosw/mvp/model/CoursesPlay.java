/*
 * Holds what the course play screen needs: the course, whether it is live and its channel, and the
 * current lesson and how far it was watched. It also holds the video URL, the chosen year and
 * teacher, the lesson catalog, and the years with their teachers. Lists start empty and strings
 * blank, so a reply that omits them still reads without nulls.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程播放页的数据
 */
public class CoursesPlay {

    private String class_id = "";
    private String class_name = "";
    private String picture = "";
    private boolean live_status;
    private String live_channel_id = "";
    private int current_lesson_id;
    private String current_lesson_name = "";
    private int current_already_time;
    private String video_url = "";
    private int current_year;
    private int teacher_id;
    private List<CatalogBean> catalog = new ArrayList<>();
    private List<YearBean> year = new ArrayList<>();

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isLiveStatus() {
        return live_status;
    }

    public String getLive_channel_id() {
        return live_channel_id;
    }

    public int getCurrent_lesson_id() {
        return current_lesson_id;
    }

    public String getCurrent_lesson_name() {
        return current_lesson_name;
    }

    public int getCurrent_already_time() {
        return current_already_time;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getCurrent_year() {
        return current_year;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public List<CatalogBean> getCatalog() {
        return catalog;
    }

    public List<YearBean> getYear() {
        return year;
    }

    /**
     * 目录中的一节课；state 0 = 回播，其他 = 直播
     */
    public static class CatalogBean {
        /**
         * Boxed Integer, so a lesson read from JSON without an id stays null, and equals then
         * returns false for it.
         */
        private Integer id;
        private String name = "";
        private int state;
        /**
         * Defaults to 1 when the JSON leaves it out.
         */
        private int is_free = 1;
        private int already_time;
        private String channel_id = "";
        private String evaluation = "";
        public int size;

        public CatalogBean() {
        }

        /**
         * Builds a lookup key: new CatalogBean(12) equals any lesson whose id is 12, so it can be
         * passed to indexOf or contains on the catalog list.
         */
        public CatalogBean(int id) {
            this.id = id;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }

        public int getIs_free() {
            return is_free;
        }

        public int getAlready_time() {
            return already_time;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getEvaluation() {
            return evaluation;
        }

        @Override
        public boolean equals(Object o) {
            // Identity is the id alone; name, state and the other fields are ignored. Two beans
            // with id 12 are equal, and a bean with a null id equals nothing.
            return o instanceof CatalogBean && id != null && id.equals(((CatalogBean) o).id);
        }

        @Override
        public int hashCode() {
            // Uses the id value itself, so id 12 hashes to 12 and equal beans hash alike, as
            // HashMap and HashSet need.
            return id == null ? 0 : id;
        }
    }

    /**
     * One year of the course with the list of teachers under it.
     */
    public static class YearBean {
        private int year;
        private List<TeacherBean> teacher = new ArrayList<>();

        public int getYear() {
            return year;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public static class TeacherBean {
            public int id;
            public String name = "";
        }
    }
}
