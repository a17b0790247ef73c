/*
 * Lets the course play presenter drive the play screen. It can show or hide the video, live and
 * other panels, set the course and title text, and read the notes input and the new and old radio
 * buttons. It also gives access to the player, the popups, the teacher adapter and the refresh
 * layout.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.adapter.ChobxTeacherAdapter;
import com.drarovik.main.chaosw.player.JZExoPlayer;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 课程播放页
 */
public interface IMyCoursePlayView extends BaseView {

    /**
     * The setters named for a panel take an int visibility, as their parameter name says.
     */
    void setRl_video(int visibility);

    void setRl_live(int visibility);

    void setLl_is(int visibility);

    void setLl_havent(int visibility);

    void setTv_course(String name);

    void setTvTitle(String title);

    void setllYear(int visibility);

    void setllTeacher(int visibility);

    void setTvLine(int visibility);

    ChobxTeacherAdapter getChobxTeacherAdapter();

    RadioButton getNewRadioButton();

    RadioButton getOldRadioButton();

    String getEditTextNotes();

    PopupWindow getSupportPopupWindow();

    void showPopupWindow();

    void addNotesSuccessful();

    SmartRefreshLayout getSmartrefreshlayout();

    void setLlDown(int visibility);

    void setImageView(int visibility);

    void setImageViewResources(int resId);

    JZExoPlayer getJZExoPlayer();

    CustomPopWindow getCustomPopWindow();
}
