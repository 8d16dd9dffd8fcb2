/*
 * Profile editing screen for head image, work categories and ID card photos, with the card text
 * read by OCR. onCreate builds the views, starts fetching the work category tree and fills the
 * fields from the UserBean cached in preferences. Save takes one of two paths, chosen by
 * idCardStatus. When it is 1, saveEditUserInfo uploads a new head image if there is one and posts
 * name, work and headimg. Otherwise uploadImgs checks the input, uploads pending local images into
 * imgUrls, and commitUserInfo posts the OCR fields and then reloads and caches the user. The local
 * paths, OCR results, imgUrls and the work string are shared between these steps.
 */
package com.example.administrator.hlq.view.my;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.ExpandCateAdapter;
import com.example.administrator.hlq.basedialog.DlgToast2;
import com.example.administrator.hlq.bean.ApiResponse;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.CommitUserInfo;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.bean.LoadUpSingleImg;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.bean.WorkTOCateBean;
import com.example.administrator.hlq.listbean.WorkCatebean;
import com.example.administrator.hlq.listbean.WorkToCatebean;
import com.example.administrator.hlq.networkrequest.JsonConverter;
import com.example.administrator.hlq.networkrequest.RxCallAdapter;
import com.example.administrator.hlq.networkrequest.RxCallException;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.CircleImageView;
import com.example.administrator.hlq.utils.GetWorkInfo;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.UploadPic;
import com.example.administrator.hlq.utils.util.PhotoTaker;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.quavirel.ocr.sdk.OcrHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.NimLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEditActivity extends BaseActivity implements PhotoTaker.OnPhotoResult {

    /**
     * Type handed to PhotoTaker for the head image. This screen creates PhotoTaker with no other
     * type.
     */
    private static final int PHOTO_TYPE_USER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because workTotalCate and initData write into the views it looks
        // up. The category request is asynchronous, so the adapter is built later, from whatever
        // works list the field holds when the response is handled.
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.personal_plus);
        initView();
        workTotalCate();
        initData();
    }

    private TitleView titleView;
    private CircleImageView photoImg;
    private ImageView idCardFrontImg, idCardBackImg;
    private RelativeLayout nameLayout;
    private RelativeLayout genderLayout;
    private Button saveBtn;
    private DlgToast2 toast2;
    private PhotoTaker photoTaker;
    private TextView nameTv, genderTv, idCardAuthTv;
    private ScrollView scrollView;

    /**
     * Looks up the views and wires the clicks. A new PhotoTaker is created on each head tap, and
     * onActivityResult forwards results only to the most recent one.
     */
    private void initView() {
        toast2 = new DlgToast2(this);

        titleView = findViewById(R.id.titleView);
        titleView.setTitle("编辑个人信息");

        photoImg = findViewById(R.id.photoImg);
        photoImg.setOnClickListener(v -> {
            photoTaker = new PhotoTaker(this);
            photoTaker.setType(PHOTO_TYPE_USER);
            photoTaker.setOnPhotoResult(this);
            photoTaker.uploadHeadImage();
        });

        nameLayout = findViewById(R.id.nameLayout);
        // The name and gender rows stay hidden until a name comes from the cache (status 1 with a
        // nickname) or from OCR of the card front.
        nameLayout.setVisibility(View.GONE);
        genderLayout = findViewById(R.id.genderLayout);
        genderLayout.setVisibility(View.GONE);
        scrollView = findViewById(R.id.scrollView);
        nameTv = findViewById(R.id.nameTv);
        genderTv = findViewById(R.id.genderTv);

        idCardAuthTv = findViewById(R.id.idCardAuthTv);
        idCardFrontImg = findViewById(R.id.idCardFrontImg);
        // Both card images get the same computed size, so they sit side by side with equal width.
        setIdCardImg(idCardFrontImg);
        idCardFrontImg.setOnClickListener(v -> {
            // Name and gender views are passed so the OCR result fills them. The id number view is
            // null, so the number is never shown here.
            ocrIdCardFront(idCardFrontImg, nameTv, genderTv, null);
        });

        idCardBackImg = findViewById(R.id.idCardBackImg);
        setIdCardImg(idCardBackImg);
        idCardBackImg.setOnClickListener(v -> {
            ocrIdCardBack(idCardBackImg);
        });

        expandablelistview = findViewById(R.id.expandablelistview);
        // Groups stay expanded; clicks on group headers are consumed
        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        saveBtn = findViewById(R.id.saveBtn);
        // The branch depends on idCardStatus as loaded from the cache in initData. With 1, only
        // head image, name and work are saved; with any other value, the full card submission
        // runs.
        saveBtn.setOnClickListener(v -> {
            if (idCardStatus == 1) {
                saveEditUserInfo();
            } else {
                uploadImgs();
            }
        });
    }

    /**
     * Local file paths from the photo picker and the OCR camera. Each stays null until the user
     * captures that image, and the save paths test them with TextUtils.isEmpty.
     */
    private String headImgPath, idCardFrontImgPath, idCardBackImgPath;
    private int idCardStatus = 0;
    /**
     * Work entries from the cached user, passed to ExpandCateAdapter so earlier choices can be
     * shown.
     */
    private List<JsonInfoBean.Data.Work> works = new ArrayList<>();

    private void initData() {
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(MyEditActivity.this, "user", "userBean");
        NimLog.d("userBean", "userBean: " + new Gson().toJson(userBean));

        // The cached bean is used without a null check, so this screen expects a user to have been
        // stored under "user"/"userBean".
        idCardStatus = userBean.getIdcardStatus();

        if (!TextUtils.isEmpty(userBean.getIdcardFrontImg())) {
            Glide.with(this).load(userBean.getIdcardFrontImg()).into(idCardFrontImg);
        }
        if (!TextUtils.isEmpty(userBean.getIdcardBackImg())) {
            Glide.with(this).load(userBean.getIdcardBackImg()).into(idCardBackImg);
        }
        // Head image, name, gender and work are filled from the cache only for status 1. Card
        // images and the status label are shown for every status.
        if (idCardStatus == 1) {
            if (!TextUtils.isEmpty(userBean.getHeadimg())) {
                Glide.with(this).load(userBean.getHeadimg()).into(photoImg);//显示用户头像
            }
            if (!TextUtils.isEmpty(userBean.getNickname())) {
                nameTv.setText(userBean.getNickname());
                nameLayout.setVisibility(View.VISIBLE);
                genderLayout.setVisibility(View.VISIBLE);
            }
            genderTv.setText(userBean.getGender());

            if (userBean.getWork().size() > 0) {
                works = userBean.getWork();
                for (int i = 0; i < userBean.getWork().size(); i++) {
                    // Builds ids with a trailing pipe, e.g. ids 3 and 7 give "3|7|". Both save
                    // paths replace this with getWorkInfo's result, which has no trailing pipe.
                    work = work + ((JsonInfoBean.Data.Work) userBean.getWork().get(i)).getId() + "|";
                }
            }
        }
        idCardAuthTv.setText(userBean.getIdcardStatusName());
    }

    /**
     * Each check passes if either a newly captured local value or a cached remote URL exists. For
     * the card front and back, the new value counts only when both the OCR result and the file
     * path are set. As a side effect it assigns the work field that commitUserInfo later sends.
     */
    private boolean checkCommitInfo() {
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(MyEditActivity.this, "user", "userBean");
        if (TextUtils.isEmpty(headImgPath) && TextUtils.isEmpty(userBean.getHeadimg())) {
            Toast.makeText(MyEditActivity.this, "请上传头像", Toast.LENGTH_SHORT).show();
            return false;
        }

        work = getWorkInfo();
        if (TextUtils.isEmpty(work)) {
            Toast.makeText(MyEditActivity.this, "请选择工作", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Example: a user with no cached front image who cancelled OCR has idCardFrontResult null,
        // so this toast shows and the save stops.
        if ((idCardFrontResult == null || TextUtils.isEmpty(idCardFrontImgPath)) &&
                TextUtils.isEmpty(userBean.getIdcardFrontImg())) {
            Toast.makeText(MyEditActivity.this, "请上传身份证正面", Toast.LENGTH_SHORT).show();
            return false;
        }

        if ((idCardBackResult == null || TextUtils.isEmpty(idCardBackImgPath)) &&
                TextUtils.isEmpty(userBean.getIdcardBackImg())) {
            Toast.makeText(MyEditActivity.this, "请上传身份证反面", Toast.LENGTH_SHORT).show();

            return false;
        }
        return true;
    }

    /**
     * Maps a local file path to its uploaded URL. It persists across save attempts, so a retry
     * after a failed upload skips files already uploaded.
     */
    private Map<String, String> imgUrls = new HashMap<>();

    /**
     * Validates, uploads new images, then commits. A file already present in imgUrls is not
     * uploaded again.
     */
    private void uploadImgs() {
        if (!checkCommitInfo()) return;

        // Order does not matter, because results are keyed by path rather than by position.
        List<String> uploadImgs = new ArrayList<>();
        if (!TextUtils.isEmpty(headImgPath)) {
            uploadImgs.add(headImgPath);
        }
        if (!TextUtils.isEmpty(idCardFrontImgPath)) {
            uploadImgs.add(idCardFrontImgPath);
        }
        if (!TextUtils.isEmpty(idCardBackImgPath)) {
            uploadImgs.add(idCardBackImgPath);
        }

        // Upload only images that have no remote URL yet
        Observable.fromArray(uploadImgs.toArray(new String[uploadImgs.size()])).filter(new Predicate<String>() {
            @Override
            public boolean test(String s) throws Exception {
                // Skips empty paths and paths that already have a URL. If everything is filtered
                // out, the stream completes at once and commit runs with the stored URLs.
                return !TextUtils.isEmpty(s) && TextUtils.isEmpty(imgUrls.get(s));
            }
        }).flatMap(new Function<String, ObservableSource<LoadUpSingleImg>>() {
            @Override
            public ObservableSource<LoadUpSingleImg> apply(final String file) throws Exception {
                // Each upload's result is recorded against its own path through the captured file
                // name, because flatMap can deliver results out of order.
                return UploadPic.execute(MyEditActivity.this, file).map(new Function<LoadUpSingleImg, LoadUpSingleImg>() {
                    @Override
                    public LoadUpSingleImg apply(LoadUpSingleImg loadUpSingleImg) throws Exception {
                        imgUrls.put(file, loadUpSingleImg.getData());
                        return loadUpSingleImg;
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LoadUpSingleImg>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Runs when the subscription starts, before any upload. The dialog is left
                        // open on success so that commitUserInfo's observer can close it.
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(LoadUpSingleImg loadUpSingleImg) {
                        NimLog.d("uploadImgs", "onNext: " + loadUpSingleImg.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // One failed upload ends the whole stream. URLs already stored in imgUrls
                        // stay there for the next attempt.
                        cancelProgressDialog();
                        showToast("保存失败，请重试");
                        NimLog.d("uploadImgs", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        NimLog.d("uploadImgs", "onComplete... ");
                        // Reached only when every selected upload succeeded, or when there was
                        // nothing to upload.
                        commitUserInfo();
                    }
                });
    }

    /**
     * Builds the full submission from the uploaded URLs and the OCR fields. Each OCR field is set
     * only when it is non-null, so a missing card result leaves those fields out rather than
     * failing.
     */
    private void commitUserInfo() {
        String genderText = "";
        if (idCardFrontResult != null && idCardFrontResult.getGender() != null) {
            genderText = idCardFrontResult.getGender().toString().trim();
        }
        int gender = 0;
        // Maps the OCR gender text to a code: "男" gives 1, "女" gives 2, and empty or any other
        // text gives 0. With no front result, the code is always 0.
        switch (genderText) {
            case "男":
                gender = 1;
                break;
            case "女":
                gender = 2;
                break;
            default:
                gender = 0;
        }
        CommitUserInfo commitUserInfo = new CommitUserInfo();
        // Holds a URL only if a new head image was uploaded; otherwise the lookup yields null.
        commitUserInfo.setHeadImg(imgUrls.get(headImgPath));
        commitUserInfo.setWork(work);
        if (idCardFrontResult != null && idCardFrontResult.getName() != null) {
            commitUserInfo.setRealName(idCardFrontResult.getName().toString());
        }
        commitUserInfo.setGender(gender);
        if (idCardFrontResult != null) {
            if (idCardFrontResult.getEthnic() != null) {
                commitUserInfo.setNation(idCardFrontResult.getEthnic().toString());
            }
            if (idCardFrontResult.getBirthday() != null) {
                commitUserInfo.setBirthday(idCardFrontResult.getBirthday().toString());
            }
            if (idCardFrontResult.getAddress() != null) {
                commitUserInfo.setAddress(idCardFrontResult.getAddress().toString());
            }
            if (idCardFrontResult.getIdNumber() != null) {
                commitUserInfo.setIdcardNo(idCardFrontResult.getIdNumber().toString());
            }
        }
        // Front and back URLs are looked up by the captured file paths. When a card side was not
        // recaptured, its path is null and no URL is found.
        commitUserInfo.setIdcardFrontImg(imgUrls.get(idCardFrontImgPath));
        commitUserInfo.setIdcardBackImg(imgUrls.get(idCardBackImgPath));
        if (idCardBackResult != null) {
            if (idCardBackResult.getIssueAuthority() != null) {
                commitUserInfo.setIssuingAuthority(idCardBackResult.getIssueAuthority().toString());
            }
            if (idCardBackResult.getSignDate() != null) {
                commitUserInfo.setIssuingDate(idCardBackResult.getSignDate().toString());
            }
            if (idCardBackResult.getExpiryDate() != null) {
                commitUserInfo.setExpiryDate(idCardBackResult.getExpiryDate().toString());
            }
        }
        // The submitted fields come from CommitUserInfo.toMap and are sent as form params to
        // USER_SUPPLY.
        Map<String, String> userInfo = commitUserInfo.toMap();
        PostRequest<BindCode> bindCodePostRequest = OkGo.<BindCode>post(Url.USER_SUPPLY)
                .params(userInfo)
                .converter(JsonConverter.create(BindCode.class));

        // Submit the info, then reload the user info and store it locally
        bindCodePostRequest.adapt(RxCallAdapter.create(this))
                .flatMap(new Function<BindCode, ObservableSource<JsonInfoBean>>() {
                    @Override
                    public ObservableSource<JsonInfoBean> apply(BindCode bindCode) throws Exception {
                        PostRequest<JsonInfoBean> loginPostRequest = OkGo.<JsonInfoBean>post(Url.USER_INFO)
                                .converter(JsonConverter.create(JsonInfoBean.class));
                        return loginPostRequest.adapt(RxCallAdapter.create(MyEditActivity.this));
                    }
                }, new BiFunction<BindCode, JsonInfoBean, JsonInfoBean>() {
                    @Override
                    public JsonInfoBean apply(BindCode bindCode, JsonInfoBean data) throws Exception {
                        // The user data is cached whenever the info request returns "200", even if
                        // the submit itself failed. Note this code is a String, while BindCode's
                        // code is an int.
                        if ("200".equals(data.getCode())) {
                            UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(MyEditActivity.this, "user", "userBean");
                            data.getData().toUserBean(userBean);
                            SavaGetData.saveBean2Sp(MyEditActivity.this, userBean, "user", "userBean");
                        }

                        // Example: the submit returns 401 with a message. The user cache is still
                        // refreshed, then this throws, and onError shows the message in the
                        // dialog.
                        if (bindCode.getCode() != 200) {
                            throw new RxCallException(bindCode.getCode(), bindCode.getMsg());
                        }
                        return data;
                    }
                })
                .subscribe(new DisposableObserver<JsonInfoBean>() {
                    @Override
                    public void onNext(JsonInfoBean data) {
                        // A combined result means both requests succeeded, so the screen closes.
                        cancelProgressDialog();

                        MyEditActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof RxCallException) {
                            RxCallException exception = (RxCallException) e;
                            // Code 401 gets a dialog that closes the screen when tapped. Other API
                            // codes, and network errors, only get a toast, and the user stays on
                            // the screen.
                            if (exception.getApiResponseCode() == 401) {
                                showDialog(exception.getApiResponseMessage());
                            } else {
                                showToast("保存信息出错");
                            }
                        } else {
                            showToast("保存信息出错");
                        }
                        cancelProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * Shows the dialog before setting its message. Tapping any item dismisses it and finishes this
     * activity.
     */
    private void showDialog(String message) {
        toast2.show();
        TextView mTv = toast2.findViewById(R.id.tv_msg);
        mTv.setText(message);
        toast2.setOnClick(new DlgToast2.OnClick() {

            @Override
            public void onItem(int position) {
                toast2.dismiss();
                MyEditActivity.this.finish();//退出当前页面
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results go to the PhotoTaker from the last head tap. Without this call,
        // onPhotoResult would never fire.
        if (photoTaker != null) {
            photoTaker.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Pipe-joined selected work ids. It is seeded from the cache in initData and replaced by
     * getWorkInfo at save time.
     */
    private String work = "";
    private ExpandableListView expandablelistview;
    /**
     * Parallel lists: child.get(i) holds the subcategories of cate.get(i). Both are filled in the
     * same loop in workTotalCate.
     */
    private List<WorkCatebean> cate = new ArrayList<>();
    private List<List<WorkToCatebean>> child = new ArrayList<>();
    private ExpandCateAdapter adapter;
    private WorkCatebean catebean;
    private List<WorkToCatebean> children = new ArrayList<>();
    private WorkToCatebean toCatebean;

    /**
     * Signs the request with the MD5 of the token followed by the current time, and sends both the
     * time and the hash as params.
     */
    private void workTotalCate() {
        String time = "" + Url.getTime();
        String str = Url.getToken() + time;
        String md5 = Url.md5(str);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("time", time);
        hashMap.put("token", md5);
        OkGo.<String>get(Url.WORK_CATE).params(hashMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                cancelProgressDialog();
                String body = response.body();
                WorkTOCateBean cateBean = new Gson().fromJson(body, WorkTOCateBean.class);
                List<WorkTOCateBean.Data> data = cateBean.getData();
                for (int i = 0; i < data.size(); i++) {
                    catebean = new WorkCatebean();
                    catebean.setWork(data.get(i).getName());
                    catebean.setId(data.get(i).getId());
                    cate.add(catebean);
                    List<WorkTOCateBean.Data.Son> son = data.get(i).getSon();
                    // A fresh list per group is required. Reusing one list would make every group
                    // show the same accumulated children.
                    children = new ArrayList<>();
                    for (int j = 0; j < son.size(); j++) {
                        toCatebean = new WorkToCatebean();
                        toCatebean.setWork(son.get(j).getName());
                        toCatebean.setId(son.get(j).getId());
                        toCatebean.setFid(son.get(j).getFid());
                        children.add(toCatebean);
                    }
                    child.add(children);
                }
                // The adapter receives the current works list, so cached choices can be marked
                // when the tree is built.
                adapter = new ExpandCateAdapter(MyEditActivity.this, cate, child, works);
                expandablelistview.setAdapter(adapter);
                // Every group is expanded. Because group clicks are consumed in initView, they
                // stay open.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    expandablelistview.expandGroup(i);
                }
            }

            // Only the default handling runs on failure, so the category list simply stays empty.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Shared GetWorkInfo instance. Its getStr grid holds the current work selection and is read at
     * save time.
     */
    private GetWorkInfo info = GetWorkInfo.getGetWorkInfo();

    // Joins the selected work ids with "|"; null when nothing is selected
    private String getWorkInfo() {
        StringBuilder strInfo = new StringBuilder();


        final String arr[][] = info.getStr();
        if (arr != null && arr.length > 1) {
            for (int i = 0; i < arr.length; i++) {
                if (arr[i] != null && arr[i].length > 0) {
                    for (int j = 0; j < arr[i].length; j++) {
                        if (arr[i][j] == null || "".equals(arr[i][j])) {
                            continue;
                        }
                        strInfo.append(arr[i][j]);
                        strInfo.append("|");
                    }
                }
            }
            if (strInfo.length() > 0) {
                // Removes the trailing separator added after the last id.
                strInfo.deleteCharAt(strInfo.length() - 1);
            }
        }
        if (!TextUtils.isEmpty(strInfo)) {
            return strInfo.toString();
        }
        // Callers test the result with TextUtils.isEmpty, which treats null as empty, so "no
        // selection" stops the save with a toast.
        return null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data", "refresh");
        LocalBroadcastManager.getInstance(MyEditActivity.this).sendBroadcast(intent);
        sendBroadcast(intent);
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPhotoResult(String path) {
        // An empty path leaves the previous head image in place. A valid path is stored and
        // previewed until it is uploaded on save.
        if (TextUtils.isEmpty(path)) return;
        headImgPath = path;
        Glide.with(this).load(headImgPath).into(photoImg);
        cancelProgressDialog();
    }


    /**
     * Returns false for a null context or when there is no active network; otherwise it reports
     * whether that network is available.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Latest OCR results for each card side. They are replaced on each successful capture and read
     * by checkCommitInfo and commitUserInfo.
     */
    private IDCardResult idCardFrontResult, idCardBackResult;
    private void ocrIdCardFront(ImageView idCardImg, TextView nameTv, TextView sexTv, TextView idNoTv) {
        // The current scroll offset is saved before launching the OCR flow and restored in
        // onResult.
        int position = scrollView.getScrollY();
        showProgressDialog();
        OcrHelper.recognizeIdCardFront(this, getClass().getName(), new OcrHelper.OnResultCallback<IDCardResult>() {
            @Override
            public void onResult(IDCardResult idCardResult, String outputFile) {
                scrollView.scrollTo(0, position);
                idCardFrontResult = idCardResult;
                // The output file path is kept so uploadImgs can upload the captured image.
                idCardFrontImgPath = outputFile;
                NimLog.d("OCR", "ocrIdCardFront--file: " + idCardFrontImgPath);
                NimLog.d("OCR", "ocrIdCardFront--idCardResult: " + idCardResult.toString());
                Glide.with(idCardImg).load(new File(idCardFrontImgPath)).into(idCardImg);

                if (nameTv != null) {
                    // Name and gender rows are revealed here even if the cache had no nickname, so
                    // the OCR values become visible.
                    nameTv.setText(idCardResult.getName().toString());
                    nameLayout.setVisibility(View.VISIBLE);
                }
                if (sexTv != null) {
                    sexTv.setText(idCardResult.getGender().toString());
                    genderLayout.setVisibility(View.VISIBLE);
                }
                if (idNoTv != null) {
                    idNoTv.setText(idCardResult.getIdNumber().toString());
                }
                cancelProgressDialog();
            }


            @Override
            public void onCancel() {
                NimLog.d("OCR", "上传身份证反面图像失败: 用户取消了");
                // A cancel or error keeps any earlier front result and path, and only closes the
                // progress dialog.
                cancelProgressDialog();
            }

            @Override
            public void onError(OCRError error) {
                cancelProgressDialog();
                error.printStackTrace();
            }
        });
    }

    private void ocrIdCardBack(ImageView idCardImg) {
        // Same flow as the front side, but only the image and result are kept; no text fields are
        // filled.
        int position = scrollView.getScrollY();
        showProgressDialog();
        OcrHelper.recognizeIdCardBack(this, getClass().getName(), new OcrHelper.OnResultCallback<IDCardResult>() {
            @Override
            public void onResult(IDCardResult idCardResult, String outputFile) {
                scrollView.scrollTo(0, position);
                idCardBackResult = idCardResult;
                // This path is what uploadImgs uploads for the back side.
                idCardBackImgPath = outputFile;
                NimLog.d("OCR", "ocrIdCardBack--idCardResult: " + idCardResult.toString());
                Glide.with(idCardImg).load(new File(idCardBackImgPath)).into(idCardImg);
                cancelProgressDialog();
            }


            @Override
            public void onCancel() {
                cancelProgressDialog();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                cancelProgressDialog();
            }
        });
    }

    // Two ID card images side by side, keeping a 316:200 aspect ratio
    private void setIdCardImg(ImageView idCardImg) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = (int) (metrics.widthPixels - 2 * 30 * metrics.density) / 2;
        int height = (int) (width * 200 / 316f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.weight = 1;
        idCardImg.setLayoutParams(params);
    }

    /**
     * Save path for status 1. The name is sent from nameTv, which holds the cached nickname or the
     * last OCR name. No card data is sent.
     */
    private void saveEditUserInfo() {
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(MyEditActivity.this, "user", "userBean");
        String headimg = userBean.getHeadimg();
        if (TextUtils.isEmpty(headimg) && TextUtils.isEmpty(headImgPath)) {
            showToast("请上传头像");
            return;
        }
        work = getWorkInfo();
        if (TextUtils.isEmpty(work)) {
            Toast.makeText(MyEditActivity.this, "请选择工作", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("name", nameTv.getText().toString());
        httpParams.put("work", "" + work);
        Observable<ApiResponse> observable;
        // With a new head image, it is uploaded first and its URL goes into the edit request.
        // Otherwise the cached headimg URL is sent directly.
        if (!TextUtils.isEmpty(headImgPath)) {
            observable = Observable.just(headImgPath)
                    .flatMap(new Function<String, ObservableSource<LoadUpSingleImg>>() {
                        @Override
                        public ObservableSource<LoadUpSingleImg> apply(String path) throws Exception {
                            return UploadPic.execute(MyEditActivity.this, path);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<LoadUpSingleImg, ObservableSource<ApiResponse>>() {
                        @Override
                        public ObservableSource<ApiResponse> apply(LoadUpSingleImg loadUpSingleImg) throws Exception {
                            // A non-"200" upload code becomes an error, so the edit request is
                            // never sent and onError shows the failure toast.
                            if (!TextUtils.equals(loadUpSingleImg.getCode(), "200")) {
                                throw new Exception("图像上传失败: " + new Gson().toJson(loadUpSingleImg));
                            }
                            // The params object is filled inside the chain, after the upload
                            // returns, and only then posted.
                            httpParams.put("headimg", loadUpSingleImg.getData());

                            PostRequest<ApiResponse> loginPostRequest = OkGo.<ApiResponse>post(Url.USER_EDITE_INFO)
                                    .params(httpParams)
                                    .converter(JsonConverter.create(ApiResponse.class));
                            return loginPostRequest.adapt(RxCallAdapter.create(MyEditActivity.this));
                        }
                    });
        } else {
            httpParams.put("headimg", headimg);
            PostRequest<ApiResponse> loginPostRequest = OkGo.<ApiResponse>post(Url.USER_EDITE_INFO)
                    .params(httpParams)
                    .converter(JsonConverter.create(ApiResponse.class));

            observable = loginPostRequest.adapt(RxCallAdapter.create(this));
        }

        // onStart shows the progress dialog when subscribing, before either request starts.
        observable.subscribeWith(new DisposableObserver<ApiResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onNext(ApiResponse baseBean) {
                // A successful response closes the screen. Otherwise the server message is shown
                // and the user can retry, with the dialog closed in onComplete.
                if (baseBean.isSuccessfull()) {
                    MyEditActivity.this.finish();
                } else {
                    showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                cancelProgressDialog();
                showToast("保存失败");
            }

            @Override
            public void onComplete() {
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Nothing is released here beyond the superclass's own handling.
        super.onDestroy();
    }
}
