/*
 * One screen handles both registration and password reset. The "code" extra picks the mode: 101
 * means registration, and any other value means reset. The code sets the title and the password
 * hint, and the submit button sends it to RegistPresenter.submit with the trimmed mobile number
 * and password. isCheckLogin returns false for this screen.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.RegistPresenter;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;

/** Register (code 101) or reset the password (code 102). */
public class RegistActivity extends MvpActivity<RegistPresenter> {
    @BindView(R.id.mb)
    MyActionBar mb;
    @BindView(R.id.et_mobile)
    ContainsEmojiEditText etMobile;
    @BindView(R.id.et_password)
    ContainsEmojiEditText etPassword;
    @BindView(R.id.btn_submit)
    SuperButton btnSubmit;

    @Override
    protected int setLayout() {
        return R.layout.activity_regist;
    }

    @Override
    protected RegistPresenter createPresenter() {
        return new RegistPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra falls back to 101. Any value other than 101, not only 102, selects the
        // reset texts.
        int code = getIntent().getIntExtra("code", 101);
        mb.setTitle(code == 101 ? "注册" : "找回密码");
        mb.setOnClickListener(this);
        etPassword.setHint(code == 101 ? "密码" : "新密码");
        // The fields are read and trimmed when the button is tapped, so the latest input is sent.
        // code is fixed from the intent when the screen is set up.
        btnSubmit.setOnClickListener(v -> getMvpPresenter().submit(code,
                etMobile.getText().toString().trim(), etPassword.getText().toString().trim()));
    }

    @Override
    protected boolean isCheckLogin() {
        return false;
    }

    /**
     * Stores the code under "code", the key initView reads back with its default of 101.
     */
    public static void startActivity(Context context, int code) {
        context.startActivity(new Intent(context, RegistActivity.class).putExtra("code", code));
    }
}
