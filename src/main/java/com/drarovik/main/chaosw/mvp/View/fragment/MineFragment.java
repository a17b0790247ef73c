/*
 * Runs the "me" tab: it shows the app version, the user's avatar and name, and sends each tapped
 * row to a screen, a dialog or a presenter call. The version text is set once in initView and
 * later passed to checkUpdate. Avatar and name are reloaded on every onResume. Logout clears the
 * stored user, opens login and finishes the host activity. Feedback and the text pages go through
 * MinePresenter, and a titled text reaches the user through showText.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.MinePresenter;
import com.drarovik.main.chaosw.mvp.View.activity.ClassRecordcActivity;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MeActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCourseActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyNotesActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyOrderActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyQuestionBankActivity;
import com.drarovik.main.chaosw.mvp.View.activity.ReviewHistoryActivity;
import com.drarovik.main.chaosw.mvp.View.activity.TopicListActivity;
import com.drarovik.main.chaosw.mvp.View.activity.TopicRecordActivity;
import com.drarovik.main.chaosw.mvp.View.iview.IMineView;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.CircleImageView;

/** 我的 */
public class MineFragment extends MvpFragment<MinePresenter> implements IMineView {

    CircleImageView ivHead;
    TextView tvName;
    LinearLayout llUrer;
    LinearLayout llOrder;
    LinearLayout llCache;
    LinearLayout ll_wdxy;
    RelativeLayout rlCoupons;
    RelativeLayout rlWdkc;
    RelativeLayout rlWdbj;
    RelativeLayout rlWdjl;
    RelativeLayout rlWdsc;
    RelativeLayout rlZtjl;
    RelativeLayout rlCpbb;
    RelativeLayout rlGgwm;
    RelativeLayout rlBbzx;
    RelativeLayout rlYyfk;
    Button btOutlogin;
    LinearLayout rlCheckUpdate;
    TextView tvVersion;
    RelativeLayout rl_wdtk;

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        try {
            // Reads versionName of the installed package. The same displayed string is later what
            // checkUpdate receives.
            tvVersion.setText(mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
    }

    // onResume shows the user
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so a head picture or name changed while
        // another screen was open shows when the user returns.
        Glide.with(this).load(UserDaoHelper.getUserHeadPic()).apply(CustomRequestOption.options).into(ivHead);
        tvName.setText(UserDaoHelper.getMeName());
    }

    /**
     * Dispatches by view id, and ids not listed do nothing. Navigation rows open a screen. The
     * other rows call the presenter, open the feedback dialog or log out.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_urer:
                startActivity(mActivity, MeActivity.class);
                break;
            case R.id.ll_order:
                startActivity(mActivity, MyOrderActivity.class);
                break;
            case R.id.ll_cache:
                startActivity(mActivity, OfflineCourseFragment.class);
                break;
            case R.id.rl_wdkc:
                startActivity(mActivity, MyCourseActivity.class);
                break;
            case R.id.rl_wdbj:
                startActivity(mActivity, MyNotesActivity.class);
                break;
            case R.id.rl_wdjl:
                startActivity(mActivity, ClassRecordcActivity.class);
                break;
            case R.id.rl_wdsc:
                // Passes 5 to TopicListActivity.startAction instead of opening a screen class of
                // its own.
                TopicListActivity.startAction(mActivity, 5);
                break;
            case R.id.rl_ztjl:
                startActivity(mActivity, TopicRecordActivity.class);
                break;
            case R.id.rl_cpbb:
                startActivity(mActivity, ReviewHistoryActivity.class);
                break;
            case R.id.rl_wdtk:
                startActivity(mActivity, MyQuestionBankActivity.class);
                break;
            case R.id.bt_outlogin:
                // The stored user is deleted before login opens. Finishing mActivity then closes
                // the screen this fragment sits in, so back does not return to it.
                UserDaoHelper.delUser();
                LoginActivity.startAction(mActivity);
                mActivity.finish();
                break;
            case R.id.ll_check_update:
                // Sends the displayed version string, the one initView read from the package
                // manager.
                mvpPresenter.checkUpdate(tvVersion.getText().toString());
                break;
            case R.id.rl_coupons:
                mvpPresenter.coupons();
                break;
            case R.id.rl_yyfk:
                feedback();
                break;
            case R.id.ll_wdxy:
                // Each text row sends its own key to text, and the reply can reach the user
                // through showText.
                mvpPresenter.text("wdxy");
                break;
            case R.id.rl_ggwm:
                mvpPresenter.text("ggwm");
                break;
            case R.id.rl_bbzx:
                mvpPresenter.text("bbzx");
                break;
        }
    }

    /**
     * Builds the input dialog in code, and the text is read only when 提交 is pressed. Whitespace is
     * trimmed first, so input of only spaces counts as empty and gives a toast instead of a
     * request. The dialog closes in both cases.
     */
    private void feedback() {
        EditText editText = new EditText(mActivity);
        editText.setHint("请输入您的意见或建议");
        new AlertDialog.Builder(mActivity)
                .setTitle("意见反馈")
                .setView(editText)
                .setPositiveButton("提交", (dialog, which) -> {
                    String text = editText.getText().toString().trim();
                    if (ObjectUtil.isNullOrEmpty(text)) {
                        Toast("反馈内容不能为空");
                    } else {
                        mvpPresenter.feedback(text);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void showText(String title, String text) {
        // Shows the given title and text in a plain dialog whose single button only closes it.
        new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton("确定", null)
                .show();
    }
}
