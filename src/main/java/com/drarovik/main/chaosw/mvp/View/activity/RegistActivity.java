package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.RegistPresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IRegistView;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * Register (code 101) or reset the password (code 102): a mobile and a password.
 */
public class RegistActivity extends MvpActivity<RegistPresenter> implements IRegistView {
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
    protected void initView(@Nullable Bundle savedInstanceState) {
        mb.setTitle(getCode() == 101 ? "注册" : "找回密码");
        mb.setOnClickListener(this);
        etPassword.setHint(getCode() == 101 ? "密码" : "新密码");
        btnSubmit.setOnClickListener(v -> getMvpPresenter().submit());
    }

    @Override
    protected boolean isCheckLogin() {
        return false;
    }

    @Override
    public int getCode() {
        return getIntent().getIntExtra("code", 101);
    }

    @Override
    public String getMobile() {
        return etMobile.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString().trim();
    }

    public static void startActivity(Context context, int code) {
        Intent intent = new Intent(context, RegistActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }
}
