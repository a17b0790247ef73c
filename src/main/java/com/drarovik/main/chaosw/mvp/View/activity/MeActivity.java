/*
 * Shows and edits the user's profile as stored through UserDaoHelper. successful redraws every row
 * from that store, both at start and as the presenter's callback, so the rows show whatever the
 * store holds when it runs. Row clicks either open a dialog that sends one field to
 * MePresenter.update, open the register screen with code 102, or pick an image from the gallery
 * whose Uri goes to uploadHead.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.MePresenter;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.CircleImageView;

/** 个人资料 */
public class MeActivity extends MvpActivity<MePresenter> {

    CircleImageView iv;
    RelativeLayout relativeLayout;
    TextView tvUserName;
    LinearLayout llUserName;
    TextView tvPhone;
    LinearLayout llPhone;
    TextView tvName;
    LinearLayout llName;
    TextView tvEmalil;
    LinearLayout llEmalil;
    LinearLayout llPsd;
    RelativeLayout rl_back;

    @Override
    protected int setLayout() {
        return R.layout.activity_me;
    }

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The argument is ignored; this call fills the rows from the stored user.
        successful(null);
    }

    @Override
    public void successful(Object o) {
        Glide.with(this).load(UserDaoHelper.getUserHeadPic()).apply(CustomRequestOption.options).into(iv);
        tvUserName.setText(UserDaoHelper.getUserName());
        tvPhone.setText(UserDaoHelper.getMobile());
        tvName.setText(UserDaoHelper.getUserRealName());
        tvEmalil.setText(UserDaoHelper.getEmail());
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_phone:
                edit("mobile", "手机号", tvPhone);
                break;
            case R.id.ll_name:
                edit("real_name", "真实姓名", tvName);
                break;
            case R.id.ll_emalil:
                edit("email", "邮箱", tvEmalil);
                break;
            case R.id.ll_psd:
                // In RegistPresenter, any code other than 101 takes the password-reset path.
                RegistActivity.startActivity(this, 102);
                break;
            case R.id.rl_tx:
                // Request code 1 ties this pick to the check in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * field is the key sent to update, label goes into the dialog title and the empty warning, and
     * row seeds the editor with its current text.
     */
    private void edit(String field, String label, TextView row) {
        EditText editText = new EditText(this);
        editText.setText(row.getText());
        new AlertDialog.Builder(this)
                .setTitle("修改" + label)
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The value is trimmed, so spaces alone count as empty and never reach update.
                    String value = editText.getText().toString().trim();
                    if (ObjectUtil.isNullOrEmpty(value)) {
                        Toast(label + "不能为空");
                    } else {
                        getMvpPresenter().update(field, value);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The picked image's Uri goes straight to the presenter. A cancelled pick returns
            // another resultCode and is ignored.
            getMvpPresenter().uploadHead(data.getData());
        }
    }
}
