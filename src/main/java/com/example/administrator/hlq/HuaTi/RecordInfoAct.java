/*
 * Shows one topic post with its images and comment thread, and lets the signed-in user like the
 * post, like comments and post comments or replies. onCreate reads the record id from the intent
 * and the stored user, then initView sets up the lists and the refresh layout and starts the
 * detail and comment requests side by side. Each request posts the user id and token with OkGo and
 * parses the JSON body with Gson, acting only when code is 200 and toasting msg otherwise. The
 * comment list grows by raising limit while page stays at 1, and each successful like or comment
 * ends by re-fetching the detail or the comment list. tuid and firstid are shared between the row
 * tap handlers and leave(), holding the reply target until a comment is sent successfully.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.HuaTi.beanht.LeaveGetBean;
import com.example.administrator.hlq.HuaTi.beanht.RecordBean;
import com.example.administrator.hlq.HuaTi.recyclerview.CommonAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.MultiItemTypeAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.ViewHolder;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.CircleImageView;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewUtil;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.my.PSxx;
import com.google.gson.Gson;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mbg.library.DefaultNegativeRefreshers.NegativeRefresherWithNodata;
import com.mbg.library.DefaultPositiveRefreshers.PositiveRefresherWithText;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IRefreshListener so the RefreshRelativeLayout can call onPositiveRefresh and
 * onNegativeRefresh, which rebuild or extend the comment list.
 */
public class RecordInfoAct extends BaseActivity implements IRefreshListener {


    @BindView(R.id.ra)
    TitleView ra;
    @BindView(R.id.tvpic)
    CircleImageView tvpic;
    @BindView(R.id.tvwm)
    TextView tvwm;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tvtrend)
    TextView tvtrend;

    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    @BindView(R.id.rv_conment)
    RecyclerView rvConment;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.radio)
    RefreshRelativeLayout refreshRelativeLayout;


    @BindView(R.id.tvdianz)
    LinearLayout tvdianz;
    @BindView(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @BindView(R.id.ra6)
    RelativeLayout ra6;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tvfs)
    TextView tvfs;

    /**
     * Record id taken from the "id" intent extra; sent as record_id by the detail, comment-list,
     * post-like and add-comment requests.
     */
    private String id;
    /**
     * Loaded once in onCreate; every request reads the user id and token from it, so it must be
     * set before initView starts the first requests.
     */
    private UserBean userBean;
    /**
     * Sent as the page parameter; nothing here raises it, so it stays 1 and only leave() sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Number of comments requested; onNegativeRefresh adds 10 each time, while onPositiveRefresh
     * and a successful comment reset it to 10.
     */
    private int limit = 10;
    Context context;
    /**
     * Backing list of the top-level comment adapter; it is cleared and refilled in place so an
     * existing adapter sees the new rows.
     */
    List<LeaveGetBean.DataBean> dataLeave = new ArrayList<>();
    private List<LeaveGetBean.DataBean.SonBean> dataSon = new ArrayList<>();
    private CommonAdapter<String> adapterPic;
    /**
     * Built once per comment-list load; setting it to null forces getLeave to build a fresh
     * adapter over dataLeave.
     */
    CommonAdapter<LeaveGetBean.DataBean> adapterLeave;
    private CommonAdapter<LeaveGetBean.DataBean.SonBean> adapterSon;
    /**
     * Points at the nested reply list of the row being bound; getToLeave reads it, so it is only
     * valid right after convert assigns it.
     */
    RecyclerView recyclerView;
    protected Transferee transferee;
    protected TransferConfig config;
    /**
     * Reply target for the next comment: user id and first_id to send, or null for a top-level
     * comment, which leave() sends as "0".
     */
    String tuid, firstid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.act_info_record);
        // Binding must run before any @BindView field is used, including the title set on the next
        // line.
        ButterKnife.bind(this);
        ra.setTitle("详情");
        id = getIntent().getStringExtra("id");
        context = this;
        // Reads the saved user object from shared preferences under the "user" file and "userBean"
        // key.
        userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvConment.setLayoutManager(manager);
        // Nested scrolling is turned off so the comment list scrolls with the page instead of on
        // its own.
        rvConment.setNestedScrollingEnabled(false);

        //刷新初始化
        refreshRelativeLayout.setPositiveRefresher(new PositiveRefresherWithText(false));
        // Sets up the layout's two refresh modes; the listener added below routes them to
        // onPositiveRefresh and onNegativeRefresh.
        refreshRelativeLayout.setNegativeRefresher(new NegativeRefresherWithNodata(false));
        refreshRelativeLayout.setNegativeOverlayUsed(false);
        refreshRelativeLayout.setPositiveOverlayUsed(false);

        refreshRelativeLayout.setNegativeEnable(true);
        refreshRelativeLayout.addRefreshListener(this);
        // The image viewer that viewPic configures and shows when a picture is tapped.
        transferee = Transferee.getDefault(this);
        // The detail and comment requests run independently; neither waits for the other, so
        // either part of the screen may fill first.
        getRecordDeta();
        getLeave();

    }

    //日志中不输出token
    private static String paramsForLog(Map<String, String> map) {
        // Works on a copy so the map handed to the request still carries user_token; only the
        // logged text leaves it out.
        Map<String, String> copy = new HashMap<>(map);
        copy.remove("user_token");
        return copy.toString();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity, which are the detail and post-like
        // requests.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void getRecordDeta() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken());
        map.put("record_id", id);
        System.out.println("帖子详情参数= " + paramsForLog(map));
        OkGo.<String>post("http://www.topic-app.example/api/Huati/record_detail")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parses the body into RecordBean; the view fields are filled only on code
                        // 200, otherwise the server's msg is shown.
                        RecordBean bean = new Gson().fromJson(response.body(), RecordBean.class);
                        System.out.println("res= " + response.body());
                        if (bean.getCode() == 200) {
                            Glide.with(context).load(bean.getData().getHeadimg()).into(tvpic);
                            tvwm.setText(bean.getData().getNickname());
                            // Formats the creation time as a year-month-day string through
                            // TimeFromDateUtils.
                            tvTime.setText(TimeFromDateUtils.fromDate("yyyy-MM-dd", bean.getData().getCreatetime() + ""));
                            tvRead.setText(bean.getData().getReadnum() + "");
                            tvtrend.setText(bean.getData().getContent());

                            // Images are shown only if the list is non-empty and its printed form,
                            // such as "[a.jpg]", is longer than 10 characters. For example, a
                            // single 5-character URL prints as 7 characters, so the grid is
                            // hidden.
                            if (bean.getData().getPicurl().size() > 0 &&
                                    bean.getData().getPicurl().toString().length() > 10) {
                                viewPic(bean.getData().getPicurl());
                                rvImg.setVisibility(View.VISIBLE);
                            } else {
                                rvImg.setVisibility(View.GONE);
                            }

                            // The like state picks both the count colour and the icon: blue with
                            // the filled icon when liked, grey with the other icon when not.
                            if (bean.getData().isZan()) {
                                tvZan.setTextColor(Color.parseColor("#17adf4"));
                                ivZan.setImageResource(R.mipmap.dianzan);
                            } else {
                                tvZan.setTextColor(Color.parseColor("#999999"));
                                ivZan.setImageResource(R.mipmap.dianzan_1);
                            }

                            tvZan.setText(bean.getData().getThumbs() + "");
                            tvComment.setText(bean.getData().getComment() + "");
                            tvRead.setText(bean.getData().getReadnum() + "");
                            // Tapping the author's avatar opens PSxx with that author's uid as a
                            // string extra.
                            tvpic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(context, PSxx.class);
                                    intent.putExtra("uid", bean.getData().getUid() + "");
                                    startActivity(intent);
                                }
                            });
                        } else {
                            Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network or HTTP failure, ViewUtil shows its generic error toast.
                        ViewUtil.toastError(context);
                    }
                });
    }


    /**
     * Lays the post's image URLs out in a 3-column grid, each cell loaded with Glide.
     */
    final void viewPic(final List<String> list) {
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvImg.setLayoutManager(manager);
        adapterPic = new CommonAdapter<String>(context, R.layout.item_img_list, list) {
            @Override
            protected void convert(ViewHolder holder, String s, final int i) {
                ImageView iv_img = holder.getView(R.id.iv_img);
                Glide.with(context).load(s).into(iv_img);
                holder.setOnClickListener(R.id.iv_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The full URL list is used as both thumbnails and sources, and the viewer
                        // is bound to rvImg's iv_img cells so it can find each thumbnail view.
                        config = TransferConfig.build()
                                .setThumbnailImageList(list)
                                .setSourceImageList(list)
                                .setProgressIndicator(new ProgressBarIndicator())
                                .setIndexIndicator(new NumberIndexIndicator())
                                .setJustLoadHitImage(true)
                                .bindRecyclerView(rvImg, R.id.iv_img);
                        // Opens the viewer on the tapped image. For example, tapping the third
                        // cell passes i = 2 and the viewer starts at index 2.
                        config.setNowThumbnailIndex(i);
                        transferee.apply(config)
                                .show();
                    }
                });
            }
        };
        rvImg.setAdapter(adapterPic);
    }

    /**
     * Sends a like for the post; the server decides the result, and its msg is shown either way.
     */
    private void HuatiZan(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken());
        map.put("record_id", id);
        OkGo.<String>post("http://www.topic-app.example/api/Huati/zan")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindCode code = new Gson().fromJson(response.body(), BindCode.class);
                        if (code.getCode() == 200) {
                            Toast.makeText(context, code.getMsg(), Toast.LENGTH_SHORT).show();
                            // Re-fetches the detail so the like count, colour and icon reflect the
                            // server's new state.
                            getRecordDeta();
                        } else {
                            Toast.makeText(context, code.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void getLeave() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken());
        map.put("record_id", id);
        // page is always 1 here, so loading more depends on limit alone: 10, then 20, 30 and so
        // on.
        map.put("page", page + "");
        map.put("limit", limit + "");
        System.out.println("获取留言参数= " + paramsForLog(map));
        OkGo.<String>post("http://www.topic-app.example/api/Huati/comments")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final LeaveGetBean bean = new Gson().fromJson(response.body(), LeaveGetBean.class);
                        System.out.println("留言= " + response.body());
                        if (bean.getCode() == 200) {
                            // Each answer is the whole list up to limit, and the rows and taps both use dataLeave.
                            dataLeave.clear();
                            dataLeave.addAll(bean.getData());
                            // When the adapter already exists, it is kept and the refilled
                            // dataLeave is shown through notifyListDataSetChanged below.
                            if (adapterLeave == null) {
                                adapterLeave = new CommonAdapter<LeaveGetBean.DataBean>(context, R.layout.item_leave_head_list, dataLeave) {
                                    @Override
                                    protected void convert(ViewHolder holder, final LeaveGetBean.DataBean bean, int i) {
                                        ImageView tv1 = holder.getView(R.id.tv1);//头像
                                        ImageView iv_zan = holder.getView(R.id.iv_zan);//点赞
                                        // Stores this row's reply list in the shared field just
                                        // before getToLeave, which reads it; calling getToLeave
                                        // before this line would use another row's list.
                                        recyclerView = holder.getView(R.id.rv_leave);
                                        Glide.with(context).load(bean.getHeadimg1()).into(tv1);
                                        holder.setText(R.id.friendname, bean.getNickname1() + ":");
                                        holder.setText(R.id.tv_conment, bean.getContent());//内容

                                        if (bean.getComment_is_good() == 1) {
                                            iv_zan.setImageResource(R.mipmap.dianzan);
                                        } else {
                                            iv_zan.setImageResource(R.mipmap.dianzan_1);
                                        }
                                        holder.setText(R.id.tv_zan, bean.getGood_num() + "");
                                        // The like button inside a comment row sends that
                                        // comment's id to pingLunZan; the post's own like button
                                        // is handled by onClick.
                                        holder.setOnClickListener(R.id.tvdianz, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                pingLunZan(bean.getId() + "");
                                            }
                                        });
                                        //全部子评论
                                        getToLeave(bean.getSon());
                                    }
                                };

                            }
                            // Setting the adapter on every response also covers a rebuilt adapter
                            // after adapterLeave was set to null.
                            rvConment.setAdapter(adapterLeave);
                            adapterLeave.notifyListDataSetChanged();
                            // The click listener is attached again on each load, so a newly built
                            // adapter also handles taps.
                            adapterLeave.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {//父评论
                                    // Tapping a top-level comment opens the input bar with the
                                    // keyboard and sets the reply target to that comment's author
                                    // uid and its own id.
                                    ra6.setVisibility(View.VISIBLE);
                                    et.requestFocus();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);//打开软键盘
                                    tuid = dataLeave.get(position).getUid() + "";
                                    firstid = dataLeave.get(position).getId() + "";
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });
                        } else {
                            Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Binds one comment's replies into the nested list held in recyclerView, with a new adapter
     * each time a row is bound.
     */
    final void getToLeave(final List<LeaveGetBean.DataBean.SonBean> sonBeans) {
        System.out.println("sonBeans= " + sonBeans.size());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Appends the replies to dataSon on every bind; the adapter below uses sonBeans directly.
        dataSon.addAll(sonBeans);
        adapterSon = new CommonAdapter<LeaveGetBean.DataBean.SonBean>(context, R.layout.item_leave_conment_list, sonBeans) {
            @Override
            protected void convert(ViewHolder holder, final LeaveGetBean.DataBean.SonBean bean, int i) {
                holder.setText(R.id.tv1, bean.getNickname1());//父亲名字
                holder.setText(R.id.tv3, bean.getNickname2());//儿子名字
                holder.setText(R.id.tv4, bean.getContent());//儿子内容
                ImageView iv_zan = holder.getView(R.id.iv_zan);

                if (bean.getComment_is_good() == 1) {
                    iv_zan.setImageResource(R.mipmap.dianzan);
                } else {
                    iv_zan.setImageResource(R.mipmap.dianzan_1);
                }
                holder.setText(R.id.tv_zan, bean.getGood_num() + "");
                // A reply's like button sends the reply's own id to pingLunZan, the same request
                // used for top-level comments.
                holder.setOnClickListener(R.id.tvdianz, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pingLunZan(bean.getId() + "");
                    }
                });

            }
        };
        recyclerView.setAdapter(adapterSon);
        adapterSon.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a reply sets tuid to the reply author's uid, but firstid to the reply's
                // first_id rather than its own id, unlike a tap on a top-level comment.
                tuid = sonBeans.get(position).getUid() + "";
                firstid = sonBeans.get(position).getFirst_id() + "";
                ra6.setVisibility(View.VISIBLE);
                et.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);//打开软键盘
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Sends the text in et as a comment on the record, replying to the current tuid and firstid
     * target.
     */
    private void leave() {
        Map<String, String> map = new HashMap<>();
        // Empty text shows a toast and returns before any request is built, so nothing is sent.
        if (TextUtils.isEmpty(et.getText().toString())) {
            Toast.makeText(context, "留言内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken());
        map.put("record_id", id);
        // A null or empty target becomes "0" for both tuid and first_id, which is how a top-level
        // comment is sent.
        if (TextUtils.isEmpty(tuid)) {
            map.put("tuid", "0");
        } else {
            map.put("tuid", tuid);
        }

        if (TextUtils.isEmpty(firstid)) {
            map.put("first_id", "" + 0);
        } else {
            map.put("first_id", firstid);
        }
        map.put("content", et.getText().toString());
        System.out.println("留言参数= " + paramsForLog(map));
        OkGo.<String>post("http://www.topic-app.example/api/Huati/add_comment")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindCode code = new Gson().fromJson(response.body(), BindCode.class);
                        System.out.println("留言response= " + response.body());
                        if (code.getCode() == 200) {
                            Toast.makeText(context, code.getMsg(), Toast.LENGTH_SHORT).show();
                            // After success the input bar is hidden, the text cleared and the
                            // reply target reset to null, so the next comment is top-level unless
                            // a row is tapped again.
                            ra6.setVisibility(View.GONE);
                            et.setText("");
                            tuid = null;
                            firstid = null;
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(et.getWindowToken(), 0); //隐藏键盘

                            // Reset to the first 10 comments and drop the adapter so getLeave
                            // builds a new one over the refilled list.
                            page = 1;
                            limit = 10;
                            adapterLeave = null;
                            getLeave();

                        } else {
                            Toast.makeText(context, code.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ViewUtil.toastError(context);
                    }
                });
    }

    /**
     * Handles three buttons: opening the input bar, liking the post, and sending the comment.
     */
    @OnClick({R.id.ll_pinglun, R.id.tvdianz, R.id.tvfs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pinglun://留言
                // Opening the bar here leaves tuid and firstid as they are, so a target picked
                // earlier by tapping a row still applies.
                ra6.setVisibility(View.VISIBLE);
                et.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);//打开软键盘
                break;
            case R.id.tvdianz://帖子点赞
                HuatiZan(id);
                break;
            case R.id.tvfs://提交留言
                leave();
                break;
        }
    }


    /**
     * Likes a top-level comment or reply by id, sent as common_id.
     */
    final void pingLunZan(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken());
        map.put("common_id", id);
        System.out.println("点赞上传的参数= " + paramsForLog(map));
        OkGo.<String>post("http://www.topic-app.example/api/Huati/comment_like")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindCode code = new Gson().fromJson(response.body(), BindCode.class);
                        if (code.getCode() == 200) {
                            Toast.makeText(context, code.getMsg(), Toast.LENGTH_SHORT).show();
                            // The list is emptied and the old adapter notified so stale rows go
                            // away before the re-fetch fills the list. limit is kept, so a view
                            // showing 30 comments reloads 30.
                            dataLeave.clear();
                            if (adapterLeave != null) {
                                adapterLeave.notifyDataSetChanged();
                            }
                            adapterLeave = null;
                            getLeave();
                        } else {
                            Toast.makeText(context, code.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ViewUtil.toastError(context);
                    }
                });
    }


    @Override
    public void onPositiveRefresh() {
        // After a 1-second delay, clears the comments, drops the adapter, resets limit to 10 and
        // reloads. The refresh indicator is closed right after the request starts, without waiting
        // for its answer.
        refreshRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataLeave.clear();
                if (adapterLeave != null) {
                    adapterLeave.notifyDataSetChanged();
                }
                adapterLeave = null;
                limit = 10;
                getLeave();
                refreshRelativeLayout.positiveRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onNegativeRefresh() {
        // After 500 ms, closes the indicator and asks for 10 more comments by raising limit. For
        // example, 20 becomes 30, and page stays 1 so the reply holds the first 30.
        refreshRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshRelativeLayout.negativeRefreshComplete();
                limit = limit + 10;
                getLeave();
            }
        }, 500);
    }
}
