/*
 * Lists notes held by NotesPresenter inside MyCoursePlayActivity, whose refresh layout drives
 * loading. The adapter reads the presenter's data list directly. Reloads arrive as EventBus
 * messages that the fragment passes on to the presenter, and refreshAdapter redraws the list and
 * stops the activity's spinners.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.Presenter.NotesPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.NotesAdapter;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotesFragment extends MvpFragment<NotesPresenter> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.rv)
    RecyclerView rv;
    private String mParam1;
    private String mParam2;
    private NotesAdapter notesAdapter;

    public NotesFragment() {
        // Required empty public constructor
    }

    public static NotesFragment newInstance(String param1, String param2) {
        NotesFragment fragment = new NotesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void lazyLoad() {
        // Mirrors the event handler below, where true is sent for a refresh and false only for
        // load-more.
        mvpPresenter.getMyNote(true);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_notes;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View view) {
        // initView runs again whenever the view is recreated, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        intRecyclerView();
        intAdapter();
        intEvent();


    }


    private void intEvent() {

    }

    private void intAdapter() {

        // The adapter keeps the presenter's data list itself, so changes the presenter makes to
        // that list appear after notifyDataSetChanged without passing a new list in.
        notesAdapter = new NotesAdapter(mActivity,R.layout.notes_iten1,mvpPresenter.data);
        rv.setAdapter(notesAdapter);

    }

    private void intRecyclerView() {
        RecycleViewDivider divider = new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mActivity,R.drawable.question_bank_item_divider));
        rv.addItemDecoration(divider);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

    }

    @Override
    protected NotesPresenter createPresenter() {
        return new NotesPresenter(this);
    }

    @Override
    public void refreshAdapter() {
        // The refresh layout belongs to the host activity; these casts throw ClassCastException if
        // the fragment is hosted by any other activity.
        notesAdapter.notifyDataSetChanged();
        ((MyCoursePlayActivity) getActivity()).getSmartrefreshlayout().finishLoadMore();
        ((MyCoursePlayActivity) getActivity()).getSmartrefreshlayout().finishRefresh();
    }

    /**
     * Each time the fragment resumes it starts the activity's refresh, so the notes reload
     * whenever this page comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MyCoursePlayActivity) getActivity()).getSmartrefreshlayout().autoRefresh();


    }

    @Subscribe
    public void onEventBusLoadMoreRefresh(EventBusMess  mess){

        // Only messages with code 4 and index 1 are handled. For example, code 4, index 1,
        // isLoadMore true calls getMyNote(false); isLoadMore false calls getMyNote(true); any
        // other code or index is ignored.
        if(mess.code==4&&mess.index==1){

            if(mess.isLoadMore){

                mvpPresenter.getMyNote(false);

            }else {

                mvpPresenter.getMyNote(true);

            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initView; because unregistering waits for onDestroy,
        // events still arrive while the fragment is stopped but alive.
        EventBus.getDefault().unregister(this);

    }
}
