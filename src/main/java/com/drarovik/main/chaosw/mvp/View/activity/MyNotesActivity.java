/*
 * Shows the user's notes as a list. A RecordListPresenter built on Api::myNotes holds the data
 * list. initView gives the presenter a NotesAdapter over that same list, plus the title, the
 * empty-state text and the empty icon.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.RecordListPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.NotesAdapter;
import com.drarovik.main.chaosw.mvp.model.Notes;
import com.drarovik.main.chaosw.net.Api;

/**
 * 我的笔记
 */
public class MyNotesActivity extends MvpActivity<RecordListPresenter<Notes>> {

    @Override
    protected int setLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected RecordListPresenter<Notes> createPresenter() {
        // Api::myNotes is passed as the request function for this list. Only this reference, the
        // adapter and the texts differ from the other record lists.
        return new RecordListPresenter<>(this, Api::myNotes);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        NotesAdapter adapter = new NotesAdapter(this, R.layout.notes_iten1, mvpPresenter.data);
        mvpPresenter.showList("我的笔记", adapter, "暂无笔记", R.drawable.wubijiwushitidatu);
    }
}
