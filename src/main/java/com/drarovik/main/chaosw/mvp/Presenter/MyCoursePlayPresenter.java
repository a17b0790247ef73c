/*
 * Runs a course playback screen: it reads course and lesson keys from the launching intent, asks
 * the backend for the course's catalog and current lesson, and then tells the activity whether to
 * show the recorded-video player or the live panel. Year and teacher choices are kept in fields
 * and sent back through request(), so changing either fetches the course again. Lesson clicks
 * reach payUrlEventBusMessg, which saves the old lesson's position and then fetches a playback URL
 * or the lesson's live info. Notes, sharing, list paging and entering a live room are handled by
 * separate calls. Many steps cast the view's activity to MyCoursePlayActivity, so the presenter
 * must be hosted by that activity.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.easefun.polyv.businesssdk.request.SignedApiRequests;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.event.LessonClickEvent;
import com.drarovik.main.chaosw.live.watch.PolyvCloudClassHomeActivity;
import com.drarovik.main.chaosw.mvp.View.activity.AskQuestionsActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.View.iview.IMyCoursePlayView;
import com.drarovik.main.chaosw.mvp.model.CoursesPlay;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.mvp.model.Share;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ShareUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCoursePlayPresenter extends BasePresenter<IMyCoursePlayView> {

    /**
     * Values read from the launching intent; id and type go with every course request, and also
     * with each play-record upload.
     */
    private String id = "", type = "", play_recording = "";
    public String lesson_id = "";
    /**
     * Current year and teacher filters; an empty string leaves that parameter out of the course
     * request.
     */
    private String teacher = "", year = "";
    /**
     * Last course response, stored by handlePlay and read by selectionYear, share and
     * PlayingNextVideo.
     */
    public CoursesPlay mCoursesPlay;
    public static final String ID = "";
    public static final String PICTURE = "picture";
    public static final String LESSON_ID = "lesson_id";
    public static final String TYPE = "type";
    public static final String PLAY_RECORDING = "play_recording";
    public static final String LESSON_NAME = "lesson_name";
    public static final String CLASS_NAME = "class_name";
    public String picture = "";
    /**
     * Backing list for the teacher chooser; setUi and setTeacherView clear and refill this same
     * instance rather than replacing it.
     */
    public List<Object> teacherData = new ArrayList<>();
    public List<CoursesPlay.CatalogBean> catalog = new ArrayList<>();
    /**
     * One event object reused by onLoadMore and onRefresh, created on first use.
     */
    public EventBusMess eventBusMess;
    /**
     * Set to "visible" only by setLlDown(0) and reset by setExit; ImageViewButton(0) re-shows the
     * panel only in the "visible" state.
     */
    public String llDownState = "invisible";

    /**
     * Every key is read at construction, so the view's activity must already carry its intent; a
     * missing extra yields null.
     */
    public MyCoursePlayPresenter(IMyCoursePlayView mvpView) {
        super(mvpView);
        id = mvpView.getActivity().getIntent().getStringExtra(ID);
        picture = mvpView.getActivity().getIntent().getStringExtra(PICTURE);
        lesson_id = mvpView.getActivity().getIntent().getStringExtra(LESSON_ID);
        type = mvpView.getActivity().getIntent().getStringExtra(TYPE);
        play_recording = mvpView.getActivity().getIntent().getStringExtra(PLAY_RECORDING);
    }

    /**
     * 播放下一集
     *
     * @param id
     */
    public int PlayingNextVideo(int id) {
        // Finds the next playable lesson after the given id and starts it; returns that lesson's
        // id, or the given id if there is none.
        LogUtils.d("进入播放下一集");
        // Reads the stored course, or an empty one if none has arrived; this local list hides the
        // catalog field.
        List<CoursesPlay.CatalogBean> catalog = getmCoursesPlay().getCatalog();
        List<CoursesPlay.CatalogBean> list = new ArrayList<>();
        for (int i = 0; i < catalog.size(); i++) {
            // Keeps only entries with is_free == 1 and state == 0, the recorded lessons this
            // method may move between.
            if (catalog.get(i).getIs_free() == 1) {
                if (catalog.get(i).getState() == 0) {
                    list.add(catalog.get(i));
                }
            }
        }
        LogUtils.d(list.size() + "====" + id);
        // Example: filtered ids [5, 7] with id 5 gives i = 0, so lesson 7 is loaded and 7 is
        // returned; with id 7 the toast shows and 7 is returned; an id not in the list falls
        // through and is returned unchanged.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                if (list.size() - 1 == i) {
                    AppToast.showToast("已是最后一节");
                } else {
                    CoursesPlay.CatalogBean catalogBean = list.get(i + 1);
                    LogUtils.d("" + list.get(i + 1).getId());
                    // The URL fetch is asynchronous, so the directory highlight below is updated
                    // before playback actually switches.
                    getPayUrl(list.get(i + 1).getId(), list.get(i + 1).getAlready_time());
                    ((MyCoursePlayActivity) mvpView.getActivity()).directoryFragment.getAdapter().setClickPosition(catalogBean.getId());
                    ((MyCoursePlayActivity) mvpView.getActivity()).directoryFragment.refreshAdapter();
                    // Overwrites the parameter so the caller receives the new lesson's id, and the
                    // break stops the loop from matching again.
                    id = catalogBean.getId();
                    break;
                }
            }
        }
        return id;
    }

    @Override
    public void request() {
        // Builds the query: id and type are always sent; lesson, teacher and year only when they
        // are not empty.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put(MyCoursePlayPresenter.ID, id);
        stringStringHashMap.put(MyCoursePlayPresenter.TYPE, type);
        if (!lesson_id.isEmpty()) {
            stringStringHashMap.put(MyCoursePlayPresenter.LESSON_ID, lesson_id);
        }
        if (!teacher.isEmpty()) {
            stringStringHashMap.put("teacher", teacher);
        }
        if (!year.isEmpty()) {
            stringStringHashMap.put("year", year);
        }
        addSubscribe(api.myCoursesPlay(stringStringHashMap), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                handlePlay((CoursesPlay) t);
            }

            @Override
            protected void onFinish() {
                // Runs at the end of the call, so the directory is refreshed after a success as
                // well as after a failure.
                mvpView.refreshAdapter();
            }

            @Override
            protected void onFailure(String msg) {

            }

            protected void handlePlay(CoursesPlay coursesPlay) {
                // Stored first so setUi and later user actions see this response.
                setmCoursesPlay(coursesPlay);
                // Live branch: pauses the video, swaps to the live panel, hands the channel id to
                // the activity and calls payler with an empty URL and a zero position.
                if (coursesPlay.isLiveStatus()) {
                    //处于直播中
                    ((MyCoursePlayActivity) mvpView.getActivity()).stopStatePause();
                    mvpView.setRl_video(View.GONE);
                    mvpView.setRl_live(View.VISIBLE);
                    mvpView.setLl_is(View.VISIBLE);
                    mvpView.setLl_havent(View.GONE);
                    mvpView.setTv_course(coursesPlay.getCurrent_lesson_name());
                    ((MyCoursePlayActivity) mvpView.getActivity()).channel_id = coursesPlay.getLive_channel_id();
                    ((MyCoursePlayActivity) mvpView.getActivity()).payler("", 0, "");
                } else {
                    // Builds a probe entry from the current lesson id; whether indexOf finds it
                    // depends on CatalogBean.equals.
                    CoursesPlay.CatalogBean catalogBean = new CoursesPlay.CatalogBean(coursesPlay.getCurrent_lesson_id());
                    int index = coursesPlay.getCatalog().indexOf(catalogBean);
                    if (index != -1) {
                        CoursesPlay.CatalogBean catalogBean1 = coursesPlay.getCatalog().get(index);
                        // A found lesson whose state is not 0 gets the live view; state 0, or a
                        // lesson not in the catalog, plays the video URL.
                        if (catalogBean1.getState() != 0) {
                            ((MyCoursePlayActivity) mvpView.getActivity()).setLiveView(catalogBean1);
                        } else {
                            ((MyCoursePlayActivity) mvpView.getActivity()).payler(coursesPlay.getVideo_url(), coursesPlay.getCurrent_already_time() * 1000, "");
                        }
                    } else {
                        ((MyCoursePlayActivity) mvpView.getActivity()).payler(coursesPlay.getVideo_url(), coursesPlay.getCurrent_already_time() * 1000, "");
                    }
                }


                // Runs after playback is chosen in both branches, so the year and teacher controls
                // always match the latest response.
                setUi(coursesPlay);
                mvpView.successful(coursesPlay);
            }
        });
    }

    /**
     * Fetches the playback URL for one lesson and starts it at already_time seconds; a failed call
     * leaves current playback as it is.
     */
    public void getPayUrl(int id, int already_time) {
        addSubscribe(api.getPlayUrl(id + ""), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                handlePlayUrl((GetPlayUrl) t);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(String msg) {

            }

            protected void handlePlayUrl(GetPlayUrl getPlayUrl) {
                ((MyCoursePlayActivity) mvpView.getActivity()).payler(getPlayUrl.getVideo_url(), already_time * 1000, "");
            }
        });
    }

    /**
     * 查询课节的直播信息，回播则播放，直播则显示直播界面
     */
    private void getLiveStatus(CoursesPlay.CatalogBean catalogBean, int position) {
        // Asks for the clicked lesson's fresh live info; the reply decides between replay and the
        // live view.
        addSubscribe(api.getLiveInfo(catalogBean.getId().toString()), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                handleLiveStatus((CoursesPlay.CatalogBean) t);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(String msg) {

            }

            protected void handleLiveStatus(CoursesPlay.CatalogBean sCatalogBean) {
                // Carries the clicked entry's size over to the fetched entry before it replaces
                // that entry in the directory.
                sCatalogBean.size = catalogBean.size;
                // State 0 means a replay: the directory entry is replaced and its URL played from
                // its saved time; any other state shows the live view.
                if (sCatalogBean.getState() == 0) {
                    //回播
                    ((MyCoursePlayActivity) mvpView.getActivity()).directoryFragment.getAdapter().replaceAt(position, sCatalogBean);
                    getPayUrl(sCatalogBean.getId(), sCatalogBean.getAlready_time());
                } else {
                    //直播
                    setLessonView(sCatalogBean, position);


                }

            }
        });
    }

    /**
     * Puts the fetched entry in place at the given position and switches the activity to that
     * lesson's live view.
     */
    private void setLessonView(CoursesPlay.CatalogBean catalogBean, int position) {
        ((MyCoursePlayActivity) mvpView.getActivity()).directoryFragment.getAdapter().replaceAt(position, catalogBean);
        ((MyCoursePlayActivity) mvpView.getActivity()).setLiveView(catalogBean);
    }

    /**
     * Adjusts the header from the year list: with one year the year chooser is hidden; with two it
     * is shown and the current year is checked; any other count only sets the title.
     */
    private void setUi(CoursesPlay coursesPlay) {
        mvpView.setTvTitle(coursesPlay.getClass_name());
        if (coursesPlay.getYear().size() == 1) {
            mvpView.setllYear(View.GONE);
            // In the single-year case the teacher chooser and its divider appear only when there
            // is more than one teacher.
            if (coursesPlay.getYear().get(0).getTeacher().size() > 1) {
                mvpView.setllTeacher(View.VISIBLE);
                mvpView.setTvLine(View.VISIBLE);

            } else {
                mvpView.setllTeacher(View.GONE);
                mvpView.setTvLine(View.GONE);
            }
            List<CoursesPlay.YearBean.TeacherBean> teacherBeans = coursesPlay.getYear().get(0).getTeacher();
            teacherData.clear();
            teacherData.addAll(teacherBeans);
            // The teacher filter is taken from the response only once the chooser adapter exists;
            // before that it stays as it was.
            if (mvpView.getChobxTeacherAdapter() != null) {
                teacher = coursesPlay.getTeacher_id() + "";
                mvpView.getChobxTeacherAdapter().setSelectionPosition(coursesPlay.getTeacher_id());
            }
        }
        if (coursesPlay.getYear().size() == 2) {
            mvpView.setllYear(View.VISIBLE);
            for (int i = 0; i < coursesPlay.getYear().size(); i++) {
                // Checks the radio button whose year equals current_year; index 0 is the new
                // button and index 1 the old one, and the chosen year becomes the filter.
                if (coursesPlay.getCurrent_year() == coursesPlay.getYear().get(i).getYear()) {
                    if (i == 0) {
                        mvpView.getNewRadioButton().setChecked(true);
                        year = coursesPlay.getYear().get(i).getYear() + "";
                        setTeacherView(coursesPlay, 0);

                    }
                    if (i == 1) {
                        mvpView.getOldRadioButton().setChecked(true);
                        year = coursesPlay.getYear().get(i).getYear() + "";
                        setTeacherView(coursesPlay, 1);
                    }
                }
            }

        }
    }

    /**
     * For the year at index, shows the divider in every case but the teacher chooser only when
     * that year has more than one teacher, then reloads teacherData.
     */
    public void setTeacherView(CoursesPlay coursesPlay, int index) {
        if (coursesPlay.getYear().get(index).getTeacher().size() > 1) {
            mvpView.setTvLine(View.VISIBLE);
            mvpView.setllTeacher(View.VISIBLE);
        } else {
            mvpView.setTvLine(View.VISIBLE);
            mvpView.setllTeacher(View.GONE);
        }
        List<CoursesPlay.YearBean.TeacherBean> teacherBeans = coursesPlay.getYear().get(index).getTeacher();
        teacherData.clear();
        teacherData.addAll(teacherBeans);
        if (mvpView.getChobxTeacherAdapter() != null) {
            teacher = coursesPlay.getTeacher_id() + "";
            mvpView.getChobxTeacherAdapter().setSelectionPosition(coursesPlay.getTeacher_id());
        }
    }

    /**
     * 选择年份
     *
     * @param index
     */
    public void selectionYear(int index) {
        // Index 0 or 1 picks that year from the stored course; the teacher list is then redrawn
        // for it.
        if (index == 0) {
            year = mCoursesPlay.getYear().get(0).getYear() + "";
        }
        if (index == 1) {
            year = mCoursesPlay.getYear().get(1).getYear() + "";
        }
        setTeacherView(mCoursesPlay, index);
        // Teacher and lesson are cleared so the next request leaves them out for the new year.
        teacher = "";
        lesson_id = "";
        request();
    }

    /**
     * Picking a teacher clears the lesson filter before fetching again, so the backend chooses the
     * lesson.
     */
    public void seTeacher(String teacher) {
        lesson_id = "";
        this.teacher = teacher;
        request();
    }

    /**
     * Needs non-empty note text; otherwise it shows a toast and sends nothing.
     */
    public void addNotes(int lessonId, long pos) {
        if (mvpView.getEditTextNotes().isEmpty()) {
            mvpView.Toast("");
            return;
        }
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("lessonId", lessonId + "");
        // The position arrives in milliseconds and is sent in whole seconds, e.g. 125400 becomes
        // "125".
        stringStringHashMap.put("pos", pos / 1000 + "");
        LogUtils.d(lessonId + "" + pos / 1000);
        stringStringHashMap.put("content", mvpView.getEditTextNotes());
        addSubscribe(api.addNotes(stringStringHashMap), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                handleNotesAdded((HttpData) t);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(String msg) {
                mvpView.Toast(msg);
            }

            // On success closes the note popup if open, notifies the view and triggers a refresh
            // so the new note appears.
            protected void handleNotesAdded(HttpData httpData) {
                if (mvpView.getSupportPopupWindow() != null) {
                    mvpView.getSupportPopupWindow().dismiss();
                }
                mvpView.addNotesSuccessful();
                mvpView.Toast("添加笔记成功");
                mvpView.getSmartrefreshlayout().autoRefresh();
            }
        });

    }

    /**
     * Hides the down panel and forgets that it was open.
     */
    public void setExit() {
        llDownState = "invisible";
        mvpView.setLlDown(View.GONE);
    }

    /**
     * Index 0 shows the panel and records it; 1 and 2 make it invisible but leave llDownState as
     * it was, so ImageViewButton(0) can bring it back.
     */
    public void setLlDown(int index) {
        if (index == 0) {
            llDownState = "visible";
            mvpView.setLlDown(View.VISIBLE);
        } else if (index == 1) {
            mvpView.setLlDown(View.INVISIBLE);
        } else if (index == 2) {
            mvpView.setLlDown(View.INVISIBLE);
        }
    }

    /**
     * Index 1 pauses playback and opens the note popup; index 2 opens the question screen with the
     * course id from this.id and the lesson id from the parameter.
     */
    public void chooseWay(int index, int id) {
        if (index == 1) {
            ((MyCoursePlayActivity) mvpView.getActivity()).stopStatePause();
            mvpView.showPopupWindow();
        }
        if (index == 2) {
            AskQuestionsActivity.startAction(mvpView.getContext(), this.id, id + "", 0);
        }
    }

    /**
     * Index 0 hides the action button and turns off refresh and load-more; 1 and 2 hide the panel,
     * show the button with the notes or questions image, and turn both back on.
     */
    public void ImageViewButton(int index) {
        if (index == 0) {
            if (llDownState.equals("visible")) {
                mvpView.setLlDown(View.VISIBLE);
            }
            mvpView.setImageView(View.INVISIBLE);
            mvpView.getSmartrefreshlayout().setEnableLoadMore(false);
            mvpView.getSmartrefreshlayout().setEnableRefresh(false);
        }
        if (index == 1) {
            mvpView.setLlDown(View.GONE);
            mvpView.setImageView(View.VISIBLE);
            mvpView.setImageViewResources(R.drawable.xiebiji);
            mvpView.getSmartrefreshlayout().setEnableRefresh(true);
            mvpView.getSmartrefreshlayout().setEnableLoadMore(true);
        }
        if (index == 2) {
            mvpView.setLlDown(View.GONE);
            mvpView.setImageView(View.VISIBLE);
            mvpView.setImageViewResources(R.drawable.xinwenda);
            mvpView.getSmartrefreshlayout().setEnableRefresh(true);
            mvpView.getSmartrefreshlayout().setEnableLoadMore(true);

        }
    }

    /**
     * Only positive positions are sent, converted from milliseconds to seconds along with type and
     * course id; success and failure are only logged.
     */
    public void uploadPlayRecord(String lessonId, long position) {
        if (position > 0) {
            addSubscribe(api.uploadPlayRecord(lessonId, position / 1000 + "", type, id), new BaseObserver(mvpView, false) {
                @Override
                protected void onSuccees(Object t) {
                    handleRecordUploaded((HttpData) t);
                }

                @Override
                protected void onFinish() {

                }

                @Override
                protected void onFailure(String msg) {
                    LogUtils.d(lessonId + "" + position);
                }

                protected void handleRecordUploaded(HttpData httpData) {
                    LogUtils.d(lessonId + "" + position);
                }
            });
        }
    }

    /***
     * 拿取播放地址
     * @param eventBusMess
     */
    public void payUrlEventBusMessg(LessonClickEvent eventBusMess) {
        // Events with no lesson are ignored; state 0 lessons play as video, others go to the
        // live-info lookup.
        if (eventBusMess.bean != null) {
            if (eventBusMess.bean.getState() == 0) {
                mvpView.setRl_video(View.VISIBLE);
                mvpView.setRl_live(View.GONE);
                // Must run before setLess_id so the position is saved against the lesson being
                // left, not the one just clicked.
                uploadPlayRecord(((MyCoursePlayActivity) mvpView.getActivity()).getLess_id() + "", mvpView.getJZExoPlayer().getCurrentPosition());
                ((MyCoursePlayActivity) mvpView.getActivity()).setLess_id(eventBusMess.bean.getId());
                getPayUrl(eventBusMess.bean.getId(), eventBusMess.bean.getAlready_time());
            } else {
                mvpView.setRl_video(View.GONE);
                mvpView.setRl_live(View.VISIBLE);
                ((MyCoursePlayActivity) mvpView.getActivity()).setLess_id(eventBusMess.bean.getId());
                // The lookup may still turn out to be a replay, in which case getLiveStatus plays
                // it.
                getLiveStatus(eventBusMess.bean, eventBusMess.index);
            }
        }
    }

    public void share(final String shareType) {
        // Needs a loaded course with a class id; otherwise only a toast is shown.
        if (mCoursesPlay == null || mCoursesPlay.getClass_id().isEmpty()) {
            AppToast.showToast("");
            return;
        }
        addSubscribe(api.share(mCoursesPlay.getClass_id() + ""), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                handleShare((Share) t);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(String msg) {
                mvpView.Toast(msg);
            }

            protected void handleShare(Share share) {
                // The share type string selects one ShareUtils call; an unknown type shares
                // nothing but the popup is still closed.
                if ("QQSPACE".equals(shareType)) {
                    ShareUtils.ShareQQspace(share, mvpView.getActivity());
                }
                if ("QQ".equals(shareType)) {//分享到qq
                    ShareUtils.ShareQQ(share, mvpView.getActivity());
                }
                if ("Wechat".equals(shareType)) {//分享到wx
                    ShareUtils.ShareWechat(share, mvpView.getActivity());
                }
                if ("MOMENTS".equals(shareType)) {
                    ShareUtils.ShareMoments(share, mvpView.getActivity());
                }
                if (mvpView.getCustomPopWindow() != null) {
                    mvpView.getCustomPopWindow().dissmiss();
                }
            }
        });
    }

    /**
     * Creates and keeps an empty course on first access, so callers never get null.
     */
    public CoursesPlay getmCoursesPlay() {
        if (mCoursesPlay == null) {
            mCoursesPlay = new CoursesPlay();
        }
        return mCoursesPlay;
    }

    public void setmCoursesPlay(CoursesPlay mCoursesPlay) {
        this.mCoursesPlay = mCoursesPlay;
    }

    /**
     * Posts the shared event with code 4 and isLoadMore true for the given index; any subscriber
     * that keeps the object sees later changes to it.
     */
    public void onLoadMore(int index) {
        if (eventBusMess == null) {
            eventBusMess = new EventBusMess();
        }
        eventBusMess.index = index;
        eventBusMess.code = 4;
        eventBusMess.isLoadMore = true;
        EventBus.getDefault().post(eventBusMess);
    }

    /**
     * Same as onLoadMore but with isLoadMore false, marking a refresh.
     */
    public void onRefresh(int index) {
        if (eventBusMess == null) {
            eventBusMess = new EventBusMess();
        }
        eventBusMess.index = index;
        eventBusMess.code = 4;
        eventBusMess.isLoadMore = false;
        EventBus.getDefault().post(eventBusMess);
    }

    /**
     * Shows the loading state, verifies a session for the live id, then sets up the SDK clients
     * and checks the room status; failure or error only hides the loading state.
     */
    public void tolive(final String liveId) {

        mvpView.showLoading(true);
        Disposable disposable = SignedApiRequests.requestVerifySession("", "", "", liveId, "", new PolyvrResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                this.handleVerifySuccess((PolyvResponseBean) data);
            }

            public void handleVerifySuccess(PolyvResponseBean data) {
                PolyvLinkMicClient.getInstance().setAppIdSecret("", "");
                PolyvLiveSDKClient.getInstance().setAppIdSecret("", "");
                PolyvVodSDKClient.getInstance().initConfig("", "");
                requestLiveStatus(liveId);
            }

            @Override
            public void onFailure(PolyvResponseBean vo) {
                super.onFailure(vo);
                LogUtils.d("");
                mvpView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.d("" + e.getMessage());
                mvpView.hideLoading();
            }
        });
        // Added so the pending verification is held with the presenter's other disposables.
        mCompositeDisposable.add(disposable);
    }

    private void requestLiveStatus(final String liveId) {
        Disposable d = PolyvResponseExcutor.excuteUndefinData(com.easefun.polyv.cloudclass.api.ApiFactory.getLiveApi().getLiveStatus(liveId), new PolyvrResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                this.handleLiveStatus((PolyvLiveStatusVO) data);
            }

            public void handleLiveStatus(PolyvLiveStatusVO liveStatusVO) {
                // The status data is a comma-separated string whose second field is compared to
                // "alone", e.g. "x,alone" gives true, and that flag is passed to the live
                // activity.
                boolean isAlone = "alone".equals(liveStatusVO.getData().split(",")[1]);
                LogUtils.d("");
                PolyvCloudClassHomeActivity.startActivityForLive(mvpView.getActivity(), liveId, "", isAlone);
                mvpView.hideLoading();
            }

            @Override
            public void onFailure(PolyvResponseBean vo) {
                super.onFailure(vo);
                LogUtils.d("");
                mvpView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.d("");
                mvpView.hideLoading();
            }
        });
        mCompositeDisposable.add(d);
    }

}
