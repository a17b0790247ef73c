/*
 * Plain message with public fields, where code 4 plus an index chooses the notes or the questions
 * tab, along with a load-more flag.
 */
package com.drarovik.main.chaosw.event;

/** EventBus message from the course-play page to its tabs (code 4; index 1: the notes tab, 2: the questions tab). */
public class EventBusMess {
    public int index;
    public int code;
    public boolean isLoadMore;
}
