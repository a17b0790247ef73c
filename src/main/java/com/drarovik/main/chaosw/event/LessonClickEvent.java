/*
 * EventBus message that carries the tapped catalog entry and its position, so subscribers get both
 * without looking them up.
 */
package com.drarovik.main.chaosw.event;

import com.drarovik.main.chaosw.mvp.model.CoursesPlay;

/** EventBus message: a lesson of the catalog was tapped. */
public class LessonClickEvent {
    public CoursesPlay.CatalogBean bean;
    public int index;

    public LessonClickEvent(CoursesPlay.CatalogBean bean, int index) {
        this.bean = bean;
        this.index = index;
    }
}
