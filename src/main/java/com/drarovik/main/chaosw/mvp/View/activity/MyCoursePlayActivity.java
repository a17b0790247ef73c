/*
 * Plays a course: a video player for recorded lessons, a live panel for live ones, year and
 * teacher pickers, and three pages (catalog, notes, Q&A) under a pull-to-refresh layout.
 * MyCoursePlayPresenter owns the catalog, the teacher list and the course data, and drives this
 * view through the IMyCoursePlayView setters. successful loads a course and selects its current
 * lesson; refreshAdapter redraws the catalog. less_id, the lesson on show, is the shared state
 * read by evaluation, download, notes, the play-record upload and the move to the next video.
 * Lookups find that lesson's catalog entry by id. The EventBus registration made in initView is
 * undone in onDestroy.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseJZExoPlayer;
import com.drarovik.main.chaosw.event.LessonClickEvent;
import com.drarovik.main.chaosw.mvp.Presenter.MyCoursePlayPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.ChobxTeacherAdapter;
import com.drarovik.main.chaosw.mvp.View.fragment.CourseQuestionsFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.DirectoryFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.NotesFragment;
import com.drarovik.main.chaosw.mvp.View.iview.IMyCoursePlayView;
import com.drarovik.main.chaosw.mvp.model.CoursesPlay;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.LessonDownloader;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 课程播放：视频或直播、年份与老师、目录 / 笔记 / 问答
 */
public class MyCoursePlayActivity extends BaseJZExoPlayer<MyCoursePlayPresenter> implements IMyCoursePlayView, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.videoplayer)
    MyJZVideoPlayerStandard videoplayer;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.rb_new)
    RadioButton rbNew;
    @BindView(R.id.rb_old)
    RadioButton rbOld;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    /**
     * Kept as a field because successful and refreshAdapter call into this exact page instance.
     */
    public DirectoryFragment directoryFragment;
    /**
     * Channel of the live lesson last shown by setLiveView, and what the live button passes to
     * tolive. It stays empty until a live lesson is shown.
     */
    public String channel_id = "";
    /**
     * Id of the lesson on show. It is set by successful, by setLess_id, and by PlayingNextVideo
     * when a video ends.
     */
    private int less_id;
    private ChobxTeacherAdapter chobxTeacherAdapter;
    /**
     * Created on the first showPopupWindow and reused afterwards, so etNotes keeps pointing at its
     * text field.
     */
    private PopupWindow notesPopupWindow;
    private EditText etNotes;
    /**
     * The share popup last shown. getCustomPopWindow returns it, and it is null before the first
     * share.
     */
    private CustomPopWindow customPopWindow;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_course_play;
    }

    @Override
    protected MyCoursePlayPresenter createPresenter() {
        return new MyCoursePlayPresenter(this);
    }

    @Override
    protected MyJZVideoPlayerStandard setMyJZVideoPlayerStandard() {
        return videoplayer;
    }

    @Override
    protected boolean setIsFullScreen() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onLessonClick receives lesson events
        // only while this activity exists.
        EventBus.getDefault().register(this);
        // The adapter draws the presenter's teacherData list directly, so successful only needs
        // notifyDataSetChanged.
        chobxTeacherAdapter = new ChobxTeacherAdapter(this, mvpPresenter.teacherData, mvpPresenter);
        rvTeacher.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTeacher.setAdapter(chobxTeacherAdapter);
        rbNew.setOnClickListener(v -> mvpPresenter.selectionYear(0));
        rbOld.setOnClickListener(v -> mvpPresenter.selectionYear(1));
        directoryFragment = new DirectoryFragment();
        // The page order fixes the indexes the presenter gets from getCurrentItem: 0 is the
        // catalog, 1 notes, 2 Q&A. titles must follow the same order.
        Fragment[] pages = {directoryFragment, new NotesFragment(), new CourseQuestionsFragment()};
        String[] titles = {"目录", "笔记", "问答"};
        // A limit of 2 keeps all three pages alive, so directoryFragment and its adapter survive
        // switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return pages[i];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The floating image button is set per page. It is also called with 0 below
                // because onPageSelected does not fire for the starting page.
                mvpPresenter.ImageViewButton(position);
            }
        });
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        mvpPresenter.ImageViewButton(0);
        // The current page index and lesson decide what chooseWay does with the tap.
        ivImage.setOnClickListener(v -> mvpPresenter.chooseWay(viewPager.getCurrentItem(), less_id));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_live).setOnClickListener(v -> mvpPresenter.tolive(channel_id));
        findViewById(R.id.tv_share).setOnClickListener(v -> showSharePopup());
        findViewById(R.id.tv_evaluate).setOnClickListener(v -> evaluate());
        findViewById(R.id.tv_download).setOnClickListener(v -> mvpPresenter.setLlDown(viewPager.getCurrentItem()));
        findViewById(R.id.tv_down_exit).setOnClickListener(v -> mvpPresenter.setExit());
        findViewById(R.id.tv_down_start).setOnClickListener(v -> download());
        // When a video ends, its position is uploaded for the finished lesson before less_id moves
        // on. Reversing the order would record the position under the next lesson.
        videoplayer.setPlayToCompleteListening(() -> {
            mvpPresenter.uploadPlayRecord(less_id + "", jzExoPlayer.getCurrentPosition());
            less_id = mvpPresenter.PlayingNextVideo(less_id);
        });
    }

    @Override
    protected void onInvoke() {
        // Course data is requested through the presenter, and its answer comes back in successful.
        mvpPresenter.request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // For the notes and Q&A pages the pull is ended later, through refreshAdapter or the
        // presenter's access to the layout.
        mvpPresenter.onRefresh(viewPager.getCurrentItem());
        if (viewPager.getCurrentItem() == 0) {
            // the catalog page has nothing to refresh
            smartrefreshlayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mvpPresenter.onLoadMore(viewPager.getCurrentItem());
    }

    @Override
    public void successful(Object o) {
        CoursesPlay coursesPlay = (CoursesPlay) o;
        // less_id must be set before setClickPosition and currentLesson, both of which read it.
        less_id = coursesPlay.getCurrent_lesson_id();
        // The catalog is refilled in place rather than replaced, so any reference to
        // mvpPresenter.catalog stays current.
        mvpPresenter.catalog.clear();
        mvpPresenter.catalog.addAll(coursesPlay.getCatalog());
        directoryFragment.getAdapter().setClickPosition(less_id);
        // This is null when less_id is missing from the catalog, and that case also brings back
        // the video area below.
        CoursesPlay.CatalogBean lesson = currentLesson();
        if (!coursesPlay.isLiveStatus() && (lesson == null || lesson.getState() == 0)) {
            // a replay lesson after a live one: the video area comes back
            setRl_video(View.VISIBLE);
            setRl_live(View.GONE);
        }
        // The teacher data came with the new course, so the row is redrawn.
        chobxTeacherAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAdapter() {
        // After the catalog redraws, finishRefresh ends any pull that is still in progress.
        directoryFragment.refreshAdapter();
        smartrefreshlayout.finishRefresh();
    }

    // a live lesson: the live area (enter while live, a tip before it starts)
    public void setLiveView(CoursesPlay.CatalogBean catalogBean) {
        // Pausing first stops the recorded video from playing behind the live panel.
        stopStatePause();
        channel_id = catalogBean.getChannel_id();
        setRl_video(View.GONE);
        setRl_live(View.VISIBLE);
        setTv_course(catalogBean.getName());
        // Exactly one of ll_is and ll_havent is visible: state 1 shows the first, any other state
        // shows the second.
        setLl_is(catalogBean.getState() == 1 ? View.VISIBLE : View.GONE);
        setLl_havent(catalogBean.getState() == 1 ? View.GONE : View.VISIBLE);
    }

    public void stopStatePause() {
        // The pause is sent only while something is playing.
        if (jzExoPlayer.isPlaying()) {
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    public int getLess_id() {
        return less_id;
    }

    public void setLess_id(int less_id) {
        this.less_id = less_id;
    }

    private CoursesPlay.CatalogBean currentLesson() {
        // A bean built from less_id alone is the search key, so the lookup depends on CatalogBean
        // equality matching by lesson id. A miss gives null.
        int index = mvpPresenter.catalog.indexOf(new CoursesPlay.CatalogBean(less_id));
        return index == -1 ? null : mvpPresenter.catalog.get(index);
    }

    private void evaluate() {
        CoursesPlay.CatalogBean lesson = currentLesson();
        // No evaluation screen opens when the current lesson is not in the catalog.
        if (lesson == null) {
            return;
        }
        CoursesPlay coursesPlay = mvpPresenter.getmCoursesPlay();
        EvaluationActivity.startAction(this, mvpPresenter.picture, coursesPlay.getClass_name(), less_id + "",
                coursesPlay.getClass_id(), lesson.getEvaluation());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for request code 1, the course is reloaded with the current lesson as
        // lesson_id so that the same lesson is selected again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mvpPresenter.lesson_id = less_id + "";
            mvpPresenter.request();
        }
    }

    private void download() {
        CoursesPlay.CatalogBean lesson = currentLesson();
        // Only lessons whose state is 0 can be downloaded; a lesson missing from the catalog is
        // refused too.
        if (lesson == null || lesson.getState() != 0) {
            AppToast.showToast("当前课节不能下载");
            return;
        }
        AppToast.showToast("开始下载");
        mvpPresenter.setExit();
        // TYPE is read as a String from the launching Intent. Messages handed to the callback are
        // shown as toasts.
        LessonDownloader.download(mvpPresenter.getmCoursesPlay(), lesson,
                getIntent().getStringExtra(MyCoursePlayPresenter.TYPE), AppToast::showToast);
    }

    private void showSharePopup() {
        View view = View.inflate(this, R.layout.popup_share, null);
        // Each button passes its platform name to share.
        view.findViewById(R.id.tv_share_qq).setOnClickListener(v -> mvpPresenter.share("QQ"));
        view.findViewById(R.id.tv_share_qqspace).setOnClickListener(v -> mvpPresenter.share("QQSPACE"));
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> mvpPresenter.share("Wechat"));
        view.findViewById(R.id.tv_share_moments).setOnClickListener(v -> mvpPresenter.share("MOMENTS"));
        // The builder's show call returns the popup, which is kept so the cancel button and
        // getCustomPopWindow can reach it.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view).create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> customPopWindow.dissmiss());
    }

    @Override
    public CustomPopWindow getCustomPopWindow() {
        return customPopWindow;
    }

    @Override
    public void showPopupWindow() {
        // The popup is built once; later calls show the same one, with any unsent text still in
        // it.
        if (notesPopupWindow == null) {
            View view = View.inflate(this, R.layout.popup_notes, null);
            etNotes = view.findViewById(R.id.et_notes);
            // A note is tied to the current lesson and to the playback position at the moment
            // submit is tapped.
            view.findViewById(R.id.bt_notes_submit).setOnClickListener(v -> mvpPresenter.addNotes(less_id, jzExoPlayer.getCurrentPosition()));
            // The last argument, true, makes the popup focusable so its EditText can take keyboard
            // input.
            notesPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        notesPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public String getEditTextNotes() {
        // This is valid only after showPopupWindow has created etNotes. The text is trimmed, so
        // whitespace-only notes come back empty.
        return etNotes.getText().toString().trim();
    }

    @Override
    public PopupWindow getSupportPopupWindow() {
        return notesPopupWindow;
    }

    @Override
    public void addNotesSuccessful() {
        // The text is cleared so the reused popup opens empty next time.
        etNotes.setText("");
    }

    @Subscribe
    public void onLessonClick(LessonClickEvent event) {
        // Lesson clicks posted on the bus are passed to the presenter, which decides what to play
        // or show.
        mvpPresenter.payUrlEventBusMessg(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is uploaded on every pause, so leaving or backgrounding the screen saves
        // progress for the current lesson.
        mvpPresenter.uploadPlayRecord(less_id + "", jzExoPlayer.getCurrentPosition());
        stopStatePause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches initView, and releasing all videos frees the player before the
        // base class tears down.
        EventBus.getDefault().unregister(this);
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * This and the other visibility setters look the view up by id on each call and take
     * View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    @Override
    public void setRl_video(int visibility) {
        findViewById(R.id.rl_video).setVisibility(visibility);
    }

    @Override
    public void setRl_live(int visibility) {
        findViewById(R.id.rl_live).setVisibility(visibility);
    }

    @Override
    public void setLl_is(int visibility) {
        findViewById(R.id.ll_is).setVisibility(visibility);
    }

    @Override
    public void setLl_havent(int visibility) {
        findViewById(R.id.ll_havent).setVisibility(visibility);
    }

    @Override
    public void setTv_course(String name) {
        tvCourse.setText(name);
    }

    @Override
    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setllYear(int visibility) {
        findViewById(R.id.ll_year).setVisibility(visibility);
    }

    @Override
    public void setllTeacher(int visibility) {
        findViewById(R.id.ll_teacher).setVisibility(visibility);
    }

    @Override
    public void setTvLine(int visibility) {
        findViewById(R.id.tv_line).setVisibility(visibility);
    }

    @Override
    public ChobxTeacherAdapter getChobxTeacherAdapter() {
        return chobxTeacherAdapter;
    }

    @Override
    public RadioButton getNewRadioButton() {
        return rbNew;
    }

    @Override
    public RadioButton getOldRadioButton() {
        return rbOld;
    }

    @Override
    public SmartRefreshLayout getSmartrefreshlayout() {
        return smartrefreshlayout;
    }

    @Override
    public void setLlDown(int visibility) {
        findViewById(R.id.ll_down).setVisibility(visibility);
    }

    @Override
    public void setImageView(int visibility) {
        ivImage.setVisibility(visibility);
    }

    @Override
    public void setImageViewResources(int resId) {
        ivImage.setImageResource(resId);
    }
}
