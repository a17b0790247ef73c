/*
 * Login screen that collects account and password, lets the user reveal the password, and routes
 * to login, registration and password reset. Login is delegated to LoginPresenter, which can read
 * the inputs through getAccount and getPassword and reports errors through LoginFail. Registration
 * and password reset both open RegistActivity and are told apart by request code. The action bar
 * and the back key both leave through CustomActionController.exitLoginView.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.config.Configuration;
import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.custom.CustomViewController;
import com.drarovik.main.chaosw.mvp.Presenter.LoginPresenter;
import com.drarovik.main.chaosw.mvp.View.iview.ILoginView;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.SharedPrefUtil;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.drarovik.main.chaosw.widget.RepeatedlyClickListener;

public class LoginActivity extends MvpActivity<LoginPresenter> implements ILoginView {
    @BindView(R.id.mb)
    MyActionBar mb;
    @BindView(R.id.et_name_login)
    ContainsEmojiEditText etNameLogin;
    @BindView(R.id.et_pos_login)
    ContainsEmojiEditText etPosLogin;
    @BindView(R.id.cb_show_pwd)
    CheckBox cbShowPwd;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    SuperButton btnLogin;
    @BindView(R.id.btn_regist)
    SuperButton btnRegist;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_viewLog)
    ImageView imageViewLog;

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        CustomViewController.setLoginUi(this, tvForgetPassword, btnRegist, imageViewLog);
        initEvent();
    }

    private void initEvent() {

        /*enableLog 开关*/
        tvTitle.setOnClickListener(new RepeatedlyClickListener() {
            @Override
            protected void onRepeatedlyClick(View v) {
                // Repeated taps on the title store the opposite of the current
                // Configuration.LOGCAT under ISOPENLOGKEY; with LOGCAT false, for example, the
                // stored value becomes true.
                SharedPrefUtil.getInstance().putBool("ISOPENLOGKEY", !Configuration.LOGCAT);
            }
        });
        mb.setOnClickListener((MyActionBar.OnClickListener) v ->

                CustomActionController.exitLoginView(this)

        );

        // No checks happen here; empty fields reach the presenter as empty strings.
        btnLogin.setOnClickListener(view -> getMvpPresenter().login());

        etPosLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The show-password box is visible only while the field holds text, so it
                // disappears again once the field is cleared.
                if (etPosLogin.getText().toString().length() > 0) {
                    cbShowPwd.setVisibility(View.VISIBLE);
                } else {
                    cbShowPwd.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cbShowPwd.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                etPosLogin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            } else {
                etPosLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            int length = etPosLogin.getText().toString().length();
            etPosLogin.setSelection(length);
        });

        tvForgetPassword.setOnClickListener(v -> {

            // Request code 102 marks the forgotten-password flow and 101 below marks registration;
            // RegistActivity and any result handling must use the same numbers.
            RegistActivity.startActivity(this, 102);
        });

        btnRegist.setOnClickListener(v -> {

            RegistActivity.startActivity(this, 101);

        });

    }

    /**
     * Answers false to the base activity's login-check hook for this screen.
     */
    @Override
    protected boolean isCheckLogin() {
        return false;
    }

    @Override
    public void LoginFail(String message) {
        AppToast.showToast(message);
    }


    @Override
    public String getAccount() {
        // Trimmed, so surrounding spaces in the account name are dropped.
        return etNameLogin.getText().toString().trim();
    }


    @Override
    public String getPassword() {
        // Trimmed like the account, so leading or trailing spaces typed in a password are dropped
        // before login.
        return etPosLogin.getText().toString().trim();


    }


    public static void startAction(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }


    /**
     * Back behaves like the action-bar button; super is not called, so the default finish does not
     * run.
     */
    @Override
    public void onBackPressed() {
        CustomActionController.exitLoginView(this);
    }
}
