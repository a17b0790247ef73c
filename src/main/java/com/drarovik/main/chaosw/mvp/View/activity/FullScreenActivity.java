/*
 * Full-screen video player for one ClassRecord passed in the intent. onPause saves the play
 * address and position in SharedPrefUtil under "url" and "mRecord", and the next onResume resumes
 * from them. initView and onStop clear both keys, so a fresh start or a return after stopping
 * plays from the record's own last learn time instead. When the record has a non-empty type and a
 * non-zero class id, the position is also uploaded through FullScreenPresenter, both on pause and
 * when playback completes.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseJZExoPlayer;
import com.drarovik.main.chaosw.mvp.Presenter.FullScreenPresenter;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;
import com.drarovik.main.chaosw.util.SharedPrefUtil;

/**
 * 全屏播放器界面
 */
public class FullScreenActivity extends BaseJZExoPlayer<FullScreenPresenter> {

    /**
     * Intent extra key for the ClassRecord; startAction and initView must use the same key.
     */
    public static final String FULLSCREEN = "fullscreen";
    @BindView(R.id.videoplayer)
    MyJZVideoPlayerStandard videoplayer;

    public ClassRecord classrecord;

    @Override
    protected int setLayout() {
        return R.layout.activity_full_screen;
    }

    @Override
    protected FullScreenPresenter createPresenter() {
        return new FullScreenPresenter(this);
    }

    @Override
    protected MyJZVideoPlayerStandard setMyJZVideoPlayerStandard() {
        return videoplayer;
    }

    @Override
    protected boolean setIsFullScreen() {
        return true;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Clears any position left by an earlier session before the first onResume reads it.
        SharedPrefUtil.getInstance().putString("url", "");
        SharedPrefUtil.getInstance().putLong("mRecord", 0L);
        classrecord = getIntent().getParcelableExtra(FULLSCREEN);
        // A missing extra falls back to an empty record, so later calls on classrecord do not hit
        // null.
        if (classrecord == null) {
            classrecord = new ClassRecord();
        }
        if (classrecord.isOffline()) {
            // SAVE_PROGRESS is a static flag on JZVideoPlayer, so it affects every player, not
            // only this one; only offline records turn it on.
            JZVideoPlayer.SAVE_PROGRESS = true;
            jzExoPlayer.setIsOffline(true);
        } else {
            JZVideoPlayer.SAVE_PROGRESS = false;
            jzExoPlayer.setIsOffline(false);
        }
       videoplayer.setPlayToCompleteListening( ()->{
           // The upload happens only for records with a type and a class id; in both branches the
           // screen closes when playback ends.
           if (classrecord.getType().isEmpty() || classrecord.getClass_id() == 0) {
               finish();
           } else {
               mvpPresenter.uploadPlayRecord(classrecord, jzExoPlayer.getCurrentPosition());
               finish();
           }
       }) ;

    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("onResume");
        // Falls back to the record when either saved value is missing. last_learn_time is
        // multiplied by 1000, so 90 becomes 90000, while the saved position is passed on unscaled.
        if (SharedPrefUtil.getInstance().getString("url", "").isEmpty() || SharedPrefUtil.getInstance().getLong("mRecord", 0) == 0) {
            payler(classrecord.getPayAddress(), classrecord.getLast_learn_time() * 1000,classrecord.getLast_lesson_name());
        } else {
            payler(SharedPrefUtil.getInstance().getString("url", ""),SharedPrefUtil.getInstance().getLong("mRecord", 0),classrecord!=null?classrecord.getLast_lesson_name():"");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Address and position are saved before releaseAllVideos below tears playback down.
        SharedPrefUtil.getInstance().putString("url", classrecord.getPayAddress());
        SharedPrefUtil.getInstance().putLong("mRecord", videoplayer.getCurrentPositionWhenPlaying());

        if (!classrecord.getType().isEmpty() && classrecord.getClass_id() != 0) {
            mvpPresenter.uploadPlayRecord(classrecord, jzExoPlayer.getCurrentPosition());
        }
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing here means only a pause that is not followed by a stop resumes from the saved
        // position.
        SharedPrefUtil.getInstance().putString("url", "");
        SharedPrefUtil.getInstance().putLong("mRecord", 0);
    }

    public static void startAction(Context context, ClassRecord classrecord) {
        Intent intent = new Intent(context, FullScreenActivity.class);
        intent.putExtra(FULLSCREEN, classrecord);
        context.startActivity(intent);
    }
}
