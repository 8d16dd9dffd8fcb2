/*
 * Builds the job home screen as a single vertical list whose rows are chosen by integer type keys.
 * One full load fires three requests together: the user's companies, workmate recommendations and
 * system recommendations. Each request's doOnNext fills a shared field list, and submitData then
 * rebuilds mainList from those lists and hands it to mainAdapter. The company index selection and
 * myWorkItemModel are shared between the horizontal company row, the "my work" card and the
 * function buttons. Pull-to-refresh repeats the full load, while returning to the screen reloads
 * only the company list.
 */
package com.example.administrator.hlq.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.CompanyRecyclerAdapter;
import com.example.administrator.hlq.adapter.SystemTjWorkDelegate;
import com.example.administrator.hlq.adapter.WorkmateDelegate;
import com.example.administrator.hlq.basedialog.Dlg_ShearCenter;
import com.example.administrator.hlq.basedialog.Dlg_ShearCenter1;
import com.example.administrator.hlq.bean.JobNameList;
import com.example.administrator.hlq.bean.MyWorkItemModel;
import com.example.administrator.hlq.bean.SystemTjWork;
import com.example.administrator.hlq.bean.TuiJianToWork;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.networkrequest.JsonConverter;
import com.example.administrator.hlq.networkrequest.RxCallAdapter;
import com.example.administrator.hlq.utils.RecyclerItemClickListener;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.SpacesItemDecoration;
import com.example.administrator.hlq.utils.recyclerview.CenterLayoutManager;
import com.example.administrator.hlq.utils.recyclerview.ItemModel;
import com.example.administrator.hlq.utils.recyclerview.MultiTypeAdpater;
import com.example.administrator.hlq.utils.recyclerview.SimpleAdapterDelegate;
import com.example.administrator.hlq.view.job.Hopage2check;
import com.example.administrator.hlq.view.job.Hopage3check;
import com.example.administrator.hlq.view.job.Hopage4check;
import com.example.administrator.hlq.view.job.Hopage5check;
import com.example.administrator.hlq.view.job.HopageCheck;
import com.lzy.okgo.OkGo;
import com.mbg.library.DefaultNegativeRefreshers.NegativeRefresherWithNodata;
import com.mbg.library.DefaultPositiveRefreshers.PositiveRefresherWithText;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click target for both "no company" dialogs and as the listener for the pull-down
 * refresh layout.
 */
public class JobFragment2 extends Fragment  implements Dlg_ShearCenter.OnClick, Dlg_ShearCenter1.OnClick, IRefreshListener {
        private RecyclerView recyclerView;
        /**
         * Rebuilt from scratch by submitData on every load, so it only ever holds the current
         * rows, in display order.
         */
        private List<ItemModel> mainList = new ArrayList<>();
        private List<TuiJianToWork.Data> workMateWorkList = new ArrayList<>();  //工友推荐工作列表
        private List<SystemTjWork.Data> systemWorkList = new ArrayList<>();

        private RefreshRelativeLayout refreshRelativeLayout;
        /**
         * Index into companyList of the highlighted company. Clicking a company sets it, and every
         * work-list load resets it to 0. Both the company row and the "my work" card read it, so
         * it must stay below companyList.size() whenever that list is non-empty.
         */
        int selection;
        /**
         * The user's companies from the last work/getlist response, replaced in place so the
         * horizontal adapter and the click handlers see the same instance.
         */
        List<JobNameList.Data.Work> companyList = new ArrayList<>();
        /**
         * One instance is reused across reloads. submitData always adds it, and its hasWork flag
         * picks which layout the card shows. Its companyId feeds the attendance and salary
         * screens.
         */
        MyWorkItemModel myWorkItemModel = new MyWorkItemModel();
        /**
         * Maps each integer type key registered with addContent to a delegate. The keys match the
         * ints returned by the lambda rows built in submitData.
         */
        private MultiTypeAdpater mainAdapter = MultiTypeAdpater.create();
        private WorkmateDelegate workmateDelegate = new WorkmateDelegate();
        private SystemTjWorkDelegate systemTjWorkDelegate = new SystemTjWorkDelegate();
        private ACProgressFlower mProgressDialog;
        /**
         * Built lazily on the first showProgressDialog call. mProgressDialog is created together
         * with it, so both stay null until then.
         */
        private ACProgressFlower.Builder progressBuilder = null;
        Dlg_ShearCenter shearCenter; // 没有公司时显示的dialog
        Dlg_ShearCenter1 shearCenter1; // 没有公司时显示的dialog

        public JobFragment2() {
    }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.job_fragment, null);

        }

        /**
         * Registers the delegates, configures the refresh layout and header clicks, and then
         * starts the first full load. Because that load happens here, onResume skips its own
         * reload the first time.
         */
        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            shearCenter = new Dlg_ShearCenter(getActivity(), this);
            shearCenter1 = new Dlg_ShearCenter1(getActivity(), this);
            recyclerView = view.findViewById(R.id.recyclerView);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);


            // 公司recycler_view
            mainAdapter.addContent(0, new SimpleAdapterDelegate(R.layout.h_recycler_view) {

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

                    RecyclerView recyclerView = (RecyclerView) holder.itemView;

                    // 创建一个CenterLayoutManager
                    CenterLayoutManager linearLayoutManager = new CenterLayoutManager(getContext());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // 设置方向
                    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    // A bound view may be recycled. Having no decoration marks a view that has
                    // never been set up, so the decoration and touch listener are attached once
                    // per view instead of stacking one more listener on every bind.
                    if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new SpacesItemDecoration(0, 0));
                    // 事件分发
                    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView,
                            new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    // Copies the tapped company into the shared model so the
                                    // function buttons later pass this company's id.
                                    myWorkItemModel.setHasWork(true);
                                    myWorkItemModel.setImg(Url.getImgUrl() + companyList.get(position).getLogimg());
                                    myWorkItemModel.setCompanyName(companyList.get(position).getWcname());
                                    myWorkItemModel.setCompanyAddress(companyList.get(position).getWcaddress());
                                    myWorkItemModel.setCompanyTel(companyList.get(position).getWcphone());
                                    myWorkItemModel.setCompanyId(companyList.get(position).getCompanyid());

                                    CompanyRecyclerAdapter adapter1 = (CompanyRecyclerAdapter) recyclerView.getAdapter();
                                    selection = position;
                                    // Reads the previously highlighted index before overwriting
                                    // it. Notifying both the old and new positions makes the
                                    // highlight move, for example from item 0 to item 2.
                                    int thisPosition = adapter1.getthisPosition();
                                    adapter1.setThisPosition(selection);
                                    adapter1.notifyItemChanged(thisPosition);
                                    adapter1.notifyItemChanged(selection);
                                    recyclerView.smoothScrollToPosition(position);
                                    // Since the company row is present, it sits at index 0 of
                                    // mainList and the "my work" card at index 1, so this rebinds
                                    // the card with the new selection.
                                    mainAdapter.notifyItemChanged(1);

                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            }));
                    }

                    // A new adapter is created on every bind and seeded with selection. This keeps
                    // the highlight right after a reload resets selection to 0.
                    CompanyRecyclerAdapter adapter = new CompanyRecyclerAdapter(getContext(), companyList);
                    adapter.setThisPosition(selection);
                    recyclerView.setAdapter(adapter);
                    linearLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);


                }
            });
            // Card for the current job. When hasWork is true its text and logo come from
            // companyList at selection rather than from the model's own fields. Otherwise it shows
            // a placeholder that opens the job search screen.
            mainAdapter.addContent(5, new SimpleAdapterDelegate<MyWorkItemModel>(R.layout.job_fragment_mywork) {

                @Override
                public void onBindViewHolder(SimpleAdapterDelegate.SimpleViewHolder holder, int position) {
                    RelativeLayout ra1 = (RelativeLayout) holder.getView(R.id.ra1);
                    TextView tv_name = (TextView) holder.getView(R.id.tvname);
                    TextView tv_address = (TextView) holder.getView(R.id.tvaddress);
                    TextView tv_number = (TextView) holder.getView(R.id.tvphone);
                    ImageView companyImage = (ImageView) holder.getView(R.id.image1);
                    if (getItem(position).isHasWork()) {
                        tv_name.setText(companyList.get(selection).getWcname());
                        tv_address.setText(companyList.get(selection).getAddress());
                        tv_number.setText(companyList.get(selection).getWcphone());
                        Glide.with(getContext()).load(Url.getImgUrl() + companyList.get(selection).getLogimg()).into(companyImage);
                        tv_name.setVisibility(View.VISIBLE);
                        tv_number.setVisibility(View.VISIBLE);
                        ra1.setOnClickListener(null);
                    } else {
                        companyImage.setImageResource(R.mipmap.pic_nowork);
                        tv_address.setText("还没有工作快去找工作吧！ >>");
                        tv_address.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tv_name.setVisibility(View.INVISIBLE);
                        tv_number.setVisibility(View.INVISIBLE);
                        ra1.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getActivity(), Hopage5check.class));
                            }
                        });
                    }
                }
            });
            // 考勤、查薪、记录三大功能
            mainAdapter.addContent(-1, new SimpleAdapterDelegate<MyWorkItemModel>(R.layout.job_fragment_func) {


                @Override
                public void onBindViewHolder(SimpleAdapterDelegate.SimpleViewHolder holder, int position) {
                    TextView imageView1 = (TextView) holder.getView(R.id.work_kq);
                    TextView imageView2 = (TextView) holder.getView(R.id.imageview2);
                    TextView imageView3 = (TextView) holder.getView(R.id.imageview3);
                    TextView imageView4 = (TextView) holder.getView(R.id.imageview4);
                    imageView1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (companyList.size() == 0) {
                                shearCenter.show();
                            } else {
                                // Coarse location must be granted before attendance opens. If it
                                // is missing, the request is made with code 103 and this tap goes
                                // no further, so the screen is not opened on this tap.
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                            103);
                                } else {
                                    String companyId = myWorkItemModel.getCompanyId();
                                    Intent intent = new Intent(getActivity(), HopageCheck.class);
                                    // The companyId extra is only added when the model holds a
                                    // non-empty id, so the target screen may receive no id at all.
                                    if (!TextUtils.isEmpty(companyId)) {
                                        intent.putExtra("companyId", "" + companyId);
                                    }
                                    startActivity(intent);
                                }
                            }
                        }

                    });
                    imageView2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (companyList.size() == 0) {
                                shearCenter1.show();
                            } else {
                                String companyId = myWorkItemModel.getCompanyId();
                                Intent intent = new Intent(getActivity(), Hopage2check.class);
                                if (!TextUtils.isEmpty(companyId)) {
                                    intent.putExtra("companyId", "" + companyId);
                                }
                                startActivity(intent);
                            }
                        }
                    });
                    imageView3.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Hopage3check.class);
                            startActivity(intent);
                        }
                    });
                    imageView4.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Hopage4check.class);
                            startActivity(intent);
                        }
                    });
                }

            });
            // workmate title
            mainAdapter.addContent(3, new SimpleAdapterDelegate<>(R.layout.job_fragment_workmate_title));
            mainAdapter.addContent(2, workmateDelegate);
            // system title
            mainAdapter.addContent(4, new SimpleAdapterDelegate<>(R.layout.job_fragment_title));
            mainAdapter.addContent(1, systemTjWorkDelegate);
            recyclerView.setAdapter(mainAdapter);
            refreshRelativeLayout = view.findViewById(R.id.radio);
            refreshRelativeLayout.setPositiveRefresher(new PositiveRefresherWithText(false)); // 选择显示指示字
            refreshRelativeLayout.setNegativeRefresher(new NegativeRefresherWithNodata(false)); // 选择显示指示图片
            refreshRelativeLayout.setNegativeOverlayUsed(false); // 选择出现底部是否需要有覆盖
            refreshRelativeLayout.setPositiveOverlayUsed(false);
            // Only pull-down refresh is active. With this disabled, onNegativeRefresh is expected
            // to go unused.
            refreshRelativeLayout.setNegativeEnable(false); // 是否开启底部刷新
            refreshRelativeLayout.addRefreshListener(this);

            view.findViewById(R.id.tvw1).setOnClickListener(view1 -> {
                startActivity(new Intent(getActivity(), Hopage5check.class));

            });
            view.findViewById(R.id.tv_seek).setOnClickListener(view1 -> {
                startActivity(new Intent(getActivity(), Hopage5check.class));

            });
            // 我的工作信息
            view.findViewById(R.id.my_work).setOnClickListener(view1 -> {
                startActivity(new Intent(getActivity(), WDGZActivity.class));

            });
            getData(true);

        }

        /**
         * Dismisses any visible dialog first, so repeated loads reuse the single dialog instead of
         * stacking instances.
         */
        public void showProgressDialog() {
            dismissProgressDialog();
            if (progressBuilder == null) {
                progressBuilder = new ACProgressFlower.Builder(getContext());
                progressBuilder.direction(100);
                progressBuilder.themeColor(Color.WHITE);
                progressBuilder.fadeColor(Color.DKGRAY);
                progressBuilder.text("");
                mProgressDialog = progressBuilder.build();
                mProgressDialog.setCanceledOnTouchOutside(true);
            }
            mProgressDialog.show();
        }

        public void dismissProgressDialog() {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        /**
         * After a one-second delay this starts a full reload and ends the pull indicator straight
         * away. The indicator does not wait for the requests; the progress dialog covers that
         * wait.
         */
        @Override
        public void onPositiveRefresh() {
            // 异步刷新执行完毕后，必须要调用下面方法，才能正常还原
            refreshRelativeLayout.postDelayed(new Runnable() {
                @Override
                public void run() {

                    getData(true);
                    refreshRelativeLayout.positiveRefreshComplete();
                }
            }, 1000);
        }

        /**
         * Does no loading at all; it only resets the bottom indicator after half a second.
         */
        @Override
        public void onNegativeRefresh() {
            // 异步刷新执行完毕后，必须要调用下面方法，才能正常还原
            refreshRelativeLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshRelativeLayout.negativeRefreshComplete();
                }
            }, 500);
        }

        /**
         * Stays false until the first onResume. This keeps that first resume from repeating the
         * load already started in onViewCreated.
         */
        private boolean resumed = false;

        @Override
        public void onResume() {
            super.onResume();
            Log.d("JobFragment2", "onResume -- isHidden:" + isHidden());
            // On later resumes, and below whenever the fragment is shown again, only the company
            // list is reloaded. The recommendation lists keep their last contents.
            if (!isHidden() && resumed) { // 不是隐藏就刷新
                getData(false);
            }

            resumed = true;
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            Log.d("JobFragment2", "onHiddenChanged -- isHidden:" + isHidden());
            if (!isHidden() && resumed) { // 不是隐藏就刷新
                getData(false);
            }
        }

        /**
         * Row order is always: company row (only when there are companies), the "my work" card,
         * the function row, then each recommendation title and its items when that list is
         * non-empty. For example, with two companies, no workmate picks and three system picks,
         * the list holds 7 rows: 0, card, -1, 4, then three items.
         */
        private void submitData() {
            mainList.clear();
            if (!companyList.isEmpty()) {
                mainList.add(() -> 0);
            }
            mainList.add(myWorkItemModel);
            mainList.add(() -> -1); // 考勤、查薪、记录 三大功能
            if (!workMateWorkList.isEmpty()) {
                mainList.add(() -> 3);
                mainList.addAll(workMateWorkList);
            }
            if (!systemWorkList.isEmpty()) {
                mainList.add(() -> 4);
                mainList.addAll(systemWorkList);
            }

            mainAdapter.submitContent(mainList);
            Log.d("JobFragment2", "submitData -- mainList:" + mainList.size());
        }

        /**
         * 获取数据
         */
        private void getData(boolean isRefresh) {
            Observable<Boolean> observable;
            if (isRefresh) {
                // zip emits once, only after all three requests have each emitted. An error in any
                // of them ends the whole load through onError.
                observable = Observable.zip(
                        getWorkList(),
                        workRecommend_list(),
                        systemRequest(),
                        (jobNameList, tuiJianToWork, systemTjWork) -> true);
            } else {
                // 只刷新工作列表
                observable = getWorkList().map(jobNameList -> true);
            }

            // The results are not used in the observer; each request has already written its list
            // in doOnNext. Only the terminal event matters here, and it triggers the redraw.
            observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Boolean>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            showProgressDialog();
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            Log.d("JobFragment2", "getData -- onNext");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // The list is still rebuilt on failure, so the screen shows whatever
                            // each list holds. A request that failed leaves its earlier data in
                            // place.
                            submitData();
                            dismissProgressDialog();
                        }

                        @Override
                        public void onComplete() {
                            Log.d("JobFragment2", "getData -- onComplete");
                            submitData();
                            dismissProgressDialog();
                        }
                    });
        }

        /**
         * 获取工作
         */
        private Observable<JobNameList> getWorkList() {
            String url = Url.getUrl() + "work/getlist";
            // Reads the logged-in user stored in shared preferences under "user"/"userBean". The
            // same lookup starts each request below.
            UserBean bean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");
            String userId = bean.getId();

            Map<String, String> params = new HashMap<>();
            params.put("user_id", userId);

            return OkGo.<JobNameList>get(url)
                    .params(params)
                    .converter(JsonConverter.create(JobNameList.class))
                    .adapt(RxCallAdapter.create())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(jobNameList -> {
                        Log.d("JobFragment2", "getWorkList");
                        selection = 0;
                        companyList.clear();
                        companyList.addAll(jobNameList.getData().getWork());
                        if (companyList.isEmpty()) {
                            // With no companies only the flag changes. The model's other fields
                            // keep their old values, but the card does not read them in this
                            // state.
                            myWorkItemModel.setHasWork(false);
                        } else {
                            myWorkItemModel.setHasWork(true);
                            myWorkItemModel.setImg(Url.getImgUrl() + companyList.get(0).getLogimg());
                            myWorkItemModel.setCompanyName(companyList.get(0).getWcname());
                            myWorkItemModel.setCompanyAddress(companyList.get(0).getWcaddress());
                            myWorkItemModel.setCompanyTel(companyList.get(0).getWcphone());
                            myWorkItemModel.setCompanyId(companyList.get(0).getCompanyid());
                        }
                    });
        }

        /**
         * 工友推荐的数据-请求
         */
        private Observable<TuiJianToWork> workRecommend_list() {
            String url = Url.getUrl() + "work/recommend_list";
            UserBean bean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");
            String userId = bean.getId();
            String token = bean.getToken();
            Long time = Url.getTime();
            // The request token is an MD5 of the shared key followed by the user id, the user
            // token and the timestamp. The same timestamp is also sent as "time", presumably so
            // the server can rebuild the hash.
            String tokenInput = Url.getToken() + userId + token + time;
            Map<String, String> params = new HashMap<>();
            params.put("user_id", userId);
            params.put("user_token", token);
            params.put("time", "" + time);
            params.put("token", Url.md5(tokenInput));

            return OkGo.<TuiJianToWork>post(url)
                    .params(params)
                    .converter(JsonConverter.create(TuiJianToWork.class))
                    .adapt(RxCallAdapter.create())
                    .subscribeOn(Schedulers.io())
                    .doOnNext(tuiJianToWork -> {
                        Log.d("JobFragment2", "workRecommend_list");
                        // A response whose code is not "200" returns before clearing, so the
                        // previous workmate list survives. A successful response with null or
                        // empty data clears it, which hides the section.
                        if (!TextUtils.equals(tuiJianToWork.getCode(), String.valueOf(200))) {
                            return;
                        }
                        List<TuiJianToWork.Data> data = tuiJianToWork.getData();
                        workMateWorkList.clear();
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        workMateWorkList.addAll(data);
                    });
        }


        /**
         * Same flow as workRecommend_list against work/recommend_system, but it sends only the
         * user id and token, with no signed hash.
         */
        private Observable<SystemTjWork> systemRequest() {
            String url = Url.getUrl() + "work/recommend_system";
            UserBean bean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");
            String userId = bean.getId();
            String token = bean.getToken();
            Map<String, String> params = new HashMap<>();
            params.put("user_id", userId);
            params.put("user_token", token);

            return OkGo.<SystemTjWork>post(url)
                    .params(params)
                    .converter(JsonConverter.create(SystemTjWork.class))
                    .adapt(RxCallAdapter.create())
                    .subscribeOn(Schedulers.io())
                    .doOnNext(systemTjWork -> {
                        Log.d("JobFragment2", "systemRequest");
                        // As above, a non-200 code keeps the old system list, while a 200 with no
                        // data empties it and removes the section.
                        if (!TextUtils.equals(systemTjWork.getCode(), String.valueOf(200))) {
                            return;
                        }
                        List<SystemTjWork.Data> data = systemTjWork.getData();
                        systemWorkList.clear();
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        systemWorkList.addAll(data);
                    });
        }


        /**
         * Callback from the attendance "no company" dialog. An id of 1 opens the job search
         * screen, and the dialog is dismissed whatever the id.
         */
        @Override
        public void onItem(int id) {
            if(id == 1){
                startActivity(new Intent(getActivity(), Hopage5check.class));
            }
            shearCenter.dismiss();
        }

        /**
         * Same handling for the salary dialog: an id of 1 opens job search, and shearCenter1 is
         * always dismissed.
         */
        @Override
        public void onItem1(int id) {
            if(id == 1){
                startActivity(new Intent(getActivity(), Hopage5check.class));
            }

            shearCenter1.dismiss();
        }
    }
