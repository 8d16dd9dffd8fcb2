/*
 * Activity for editing the signed-in user's profile: head image, display name and a set of work
 * categories. On start it loads the cached user, requests fresh profile data, then fetches the
 * full category tree into an expandable list that stays fully expanded. Clicks on the name field,
 * camera image and save button go through the ViewClickAop aspect into onClickAround. A picked
 * photo is previewed and uploaded, and the returned URL goes into urlImage. Saving joins the
 * selected work ids with "|" via GetWorkInfo, checks that image, name and work are present,
 * updates the cached user and posts the edits.
 */
package com.example.administrator.hlq.view.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.ExpandCateAdapter;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.bean.WorkTOCateBean;
import com.example.administrator.hlq.listbean.WorkCatebean;
import com.example.administrator.hlq.listbean.WorkToCatebean;
import com.example.administrator.hlq.networkrequest.JsonConverter;
import com.example.administrator.hlq.networkrequest.RxCallAdapter;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.GetWorkInfo;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.UploadPic;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.utils.util.PhotoTaker;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.NimLog;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MySFRZ extends BaseActivity implements View.OnClickListener, PhotoTaker.OnPhotoResult {
    /**
     * Describes execution of onClick(View) on this class; built once in the static initializer and
     * shared by every click.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    private RelativeLayout img;
    private TitleView titleView;
    private ExpandableListView expandableList;
    /**
     * cate and child run in parallel: child.get(i) holds the sub-categories of cate.get(i), and
     * workTotalCate fills both.
     */
    private List<WorkCatebean> cate=new ArrayList<>();
    private List<List<WorkToCatebean>> child=new ArrayList<>();

    /**
     * workTotalCate gives each category a new list here, so each entry of child is a separate
     * list.
     */
    private List<WorkToCatebean> children=new ArrayList<>();

    /**
     * Work entries the user already has, taken from the profile response and handed to
     * ExpandCateAdapter.
     */
    private List<JsonInfoBean.Data.Work> works=new ArrayList<>();
    private WorkToCatebean toCatebean;
    private EditText tx2;
    private ImageView ivcamera;
    private Button button;
    private Uri uri;
    private File file;
    private WorkCatebean catebean;
   private List<WorkTOCateBean.Data> data;
   private List<WorkTOCateBean.Data.Son> sons;
   private ExpandCateAdapter adapter;
   /**
    * Server URL of the head image; set from the profile or from a successful upload, and required
    * before saving.
    */
   private  String urlImage;
    /**
     * Work ids joined with "|"; getUserInfo appends each existing id plus a trailing "|", and
     * editinfoRequedst replaces the value with getWorkInfo's result before sending.
     */
    private  String work="";
    private GetWorkInfo info;

    private  String[][] str=new String[10][12];

    private ACProgressFlower mProgressDialog;
    private ACProgressFlower.Builder progressBuilder = null;

    /**
     * 1 at start, 3 when no network is found in onCreate, 2 after a successful profile response.
     */
    private  int tag=1;
    /**
     * Package-visible so ImageClickListener can reach it; both click paths check it for null
     * before use.
     */
    PhotoTaker photoTaker;

    /**
     * Only what == 404 is handled: it closes the progress dialog and shows a request-timeout
     * message; other messages are ignored.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 404:
                    dismissProgressDialog();
                    Toast.makeText(getApplicationContext(),"你的网络状态似乎不太好，请求超时",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    static {
        initStaticParts();
    }

    // 为点击切面描述 onClick 的连接点
    private static void initStaticParts() {
        // The static part records the source file name, the declaring class and the onClick
        // signature, so a join point made from it carries that method description.
        Factory factory = new Factory("MySFRZ.java", MySFRZ.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.MySFRZ",
                        "android.view.View", "view", "", "void"), 204);
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BarUtils.setStatusBar(this);
      setContentView(R.layout.personal_eti);
      // initView must run first: it assigns expandableList, which the group click listener below
      // dereferences.
      initView();
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
      img = findViewById(R.id.ra1) ;
     titleView=findViewById(R.id.ra);
      titleView.setTitle("编辑个人信息");
      // The activity registers itself as the result callback, so picked photos reach
      // onPhotoResult.
      photoTaker = new PhotoTaker(this);
      photoTaker.setType(1);
      photoTaker.setOnPhotoResult(this);
      // The dialog covers getUserInfo and workTotalCate; when getUserInfo shows it again in
      // onStart, showProgressDialog replaces it rather than stacking a second one.
      showProgressDialog();
      getUserInfo();
     img.setOnClickListener(new ImageClickListener(this));
    // Returning true consumes group taps, so groups expanded in workTotalCate cannot be collapsed
    // by the user.
    expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
             return true;
        }
    });

      // Only sets tag and warns; the profile request has already been sent, and if it fails
      // onError falls back to cached values.
      if (!isNetworkConnected(MySFRZ.this)) {
          tag = 3;
          Toast.makeText(getApplicationContext(), "您似乎已断开与互联网的连接，请检查网络设置", Toast.LENGTH_LONG).show();
      }
    }
 private  void initView(){
      // The name field uses the id ivcamera1; onClickAround matches on that id to show its cursor.
      tx2=findViewById(R.id.ivcamera1);
      tx2.setOnClickListener(this);
     expandableList=findViewById(R.id.expandablelistview);
     ivcamera=findViewById(R.id.ivcamera);
     ivcamera.setOnClickListener(this);
     button=findViewById(R.id.details_save);
     button.setOnClickListener(this);
  }

    @Override
    public void showProgressDialog() {
        // Dismissing first means a repeated call swaps in a new dialog instead of leaving the
        // older one on screen.
        dismissProgressDialog();
        if (!isFinishing()) {
            // The builder is created once and reused; only the text is reset before each build.
            if (progressBuilder == null) {
                progressBuilder = new ACProgressFlower.Builder(this);
                progressBuilder.direction(100);
                progressBuilder.themeColor(Color.WHITE);
                progressBuilder.fadeColor(Color.DKGRAY);
            }
            progressBuilder.text("");
            mProgressDialog = progressBuilder.build();
            // Touching outside closes the dialog; nothing here cancels the request it covers.
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }
    }
    public void dismissProgressDialog() {
        // Skips when the activity is finishing, and does nothing when no dialog was ever shown.
        if (mProgressDialog != null && !isFinishing() && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Runs the click logic for the three views registered in initView; any other id does nothing.
     * Being static, it reaches the activity's fields only through the activity parameter.
     */
    static final void onClickAround(MySFRZ activity, View view, JoinPoint point) {
      switch(view.getId()){
          case R.id.ivcamera1:
           activity.tx2.setCursorVisible(true);
           break;
          case R.id.ivcamera:
              // Hides the soft keyboard left open by the name field before starting the head-image
              // flow.
              InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
              imm.hideSoftInputFromWindow(view.getWindowToken(), 0); /** 收起软键盘 **/
              if (activity.photoTaker != null) {
                  activity.photoTaker.uploadHeadImage();
              }
        break;
          case R.id.details_save:
            activity.editinfoRequedst();
              break;
      }

    }

    // 点击事件交给 ViewClickAop 切面处理
    @Override
    public void onClick(View view) {
        try {
            // Join point for this execution of onClick, with this activity as both this and target
            // and the view as its argument.
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, view, point};
            // Activity, view and join point go to the aspect in the closure's state array, in that
            // order.
            aop.aroundOnClick(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to photoTaker regardless of request code.
        photoTaker.onActivityResult(requestCode, resultCode, data);
    }
      private  void editinfoRequedst(){
          String url= Url.USER_EDITE_INFO;
          // Cached user from SharedPreferences; its id and token authenticate the edit.
          UserBean cache = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
          Map<String,String> params=new HashMap<String, String>();
          String user_id=cache.getId();
          // Replaces whatever getUserInfo built up in work with the selection GetWorkInfo now
          // holds.
          work=getWorkInfo();
          String user_token=cache.getToken();
          params.put("user_id",user_id+"");
          params.put("user_token",user_token);
          params.put("name",tx2.getText().toString());
          params.put("headimg",urlImage);
          params.put("work",work+"");
          // Checks run in order: image, then name, then work. The first failure shows a message,
          // closes any dialog and returns before a request is made.
          if(TextUtils.isEmpty(urlImage)){
              Toast.makeText(this,"请上传头像",Toast.LENGTH_SHORT).show();
              dismissProgressDialog();
              return;
          }
          if(TextUtils.isEmpty(tx2.getText().toString())){
              Toast.makeText(this,"请输入姓名",Toast.LENGTH_SHORT).show();
              dismissProgressDialog();
              return;
          }
          if(TextUtils.isEmpty(work)){
              Toast.makeText(this,"请选择工作",Toast.LENGTH_SHORT).show();
              dismissProgressDialog();
              return;
          }
          showProgressDialog();
          // The local cache is updated and saved before the server replies, so it holds the new
          // name and image whatever the response.
          cache.setHeadimg(urlImage);
          cache.setId(user_id);
          cache.setNickname(tx2.getText().toString());
          //将用户的一些设置保存到本地
          SavaGetData.saveBean2Sp(getApplicationContext(), cache, "user", "userBean");
          OkGo.<String>post(url)
                  .params(params)
                  .execute(new StringCallback() {

                      @Override
                      public void onSuccess(Response<String> response) {
                         Gson gson=new Gson();
                         BindCode info= gson.fromJson(response.body(),BindCode.class);
                         // Code 200 shows the server's message and closes the screen; any other
                         // code shows the message and keeps the form open.
                         if(info.getCode()==200){
                            dismissProgressDialog();
                            Toast.makeText(MySFRZ.this,info.getMsg(),Toast.LENGTH_SHORT).show();
                            finish();
                         }else{
                             dismissProgressDialog();
                             Toast.makeText(MySFRZ.this,info.getMsg(),Toast.LENGTH_SHORT).show();
                         }
                      }
                      @Override
                      public void onError(Response<String> response) {
                          super.onError(response);
                          dismissProgressDialog();
                          Toast.makeText(MySFRZ.this, "error", Toast.LENGTH_SHORT).show();
                      }
                  });
      }

      private  void workTotalCate(){
      // Fetches the whole two-level category tree; the token is Url.md5 of the base token joined
      // with the same time value sent as the time parameter, e.g. getToken() "k" and time 100 hash
      // "k100".
      String url= Url.getUrl()+"work/total_categorys";
      String times=Url.getTime()+"";
      String s = Url.getToken()+times;
      Map<String,String> params=new HashMap<String, String>();
      params.put("type","1");
      params.put("time",times);
      params.put("token",Url.md5(s));
          OkGo.<String>get(url)
                  .params(params)
                  .execute(new StringCallback() {

                      @Override
                      public void onSuccess(Response<String> response) {
                          // The dialog is closed before parsing, so it is gone even if building
                          // the list throws.
                          dismissProgressDialog();
                          Gson gson=new Gson();
                          WorkTOCateBean bean= gson.fromJson(response.body(),WorkTOCateBean.class);
                          data=bean.getData();
                          int index,index2;
                          // Each category becomes a WorkCatebean in cate, and its sons become a
                          // new list added to child at the same index.
                          for( index=0;index<data.size();index++){
                              catebean=new WorkCatebean();
                              catebean.setWork(data.get(index).getName());
                              catebean.setId(data.get(index).getId());
                              cate.add(catebean);
                              sons=data.get(index).getSon();
                              children=new ArrayList<>();
                               for(index2=0;index2<sons.size();index2++){
                                    toCatebean=new WorkToCatebean();
                                   toCatebean.setWork(sons.get(index2).getName());
                                   toCatebean.setId(sons.get(index2).getId());
                                   toCatebean.setFid(sons.get(index2).getFid());
                                   children.add(toCatebean);
                               }
                              child.add(children);
                          }
                          // The adapter also receives works, the user's current entries from
                          // getUserInfo.
                          adapter=new ExpandCateAdapter(MySFRZ.this,
                                  cate,child,works);
                          expandableList.setAdapter(adapter);
                          // Expands every group; since the group click listener consumes taps,
                          // they stay open.
                          for(int i=0;i<adapter.getGroupCount();i++){
                              expandableList.expandGroup(i);
                          }
                      }

                      @Override
                      public void onError(Response<String> response) {
                          super.onError(response);
                          dismissProgressDialog();
                      }
                  });
}

       /**
        * Joins every non-null, non-empty cell of GetWorkInfo's grid with "|". For example, rows
        * {"3", "", null} and {"7"} build "3|7|", which becomes "3|7" once the last separator is
        * removed.
        */
       private  String getWorkInfo(){
        StringBuilder stringBuilder=new StringBuilder();
        info=GetWorkInfo.getGetWorkInfo();
        try {
            String[][] str=info.getStr();
            // A grid with zero or one row yields an empty string, even if that row has values.
            if(str.length>1) {
                for (int i = 0; i < str.length; i++) {
                    for (int j = 0; j < str[i].length; j++) {
                        if (str[i][j] != null && !"".equals(str[i][j])) {
                            stringBuilder.append(str[i][j]).append("|");
                        }
                        System.out.println("tset= " + str[i][j]);
                    }
                }
                // When no cell had a value the builder is empty and this throws
                // StringIndexOutOfBoundsException; that is caught, so the result is "", as it is
                // for a null grid.
                stringBuilder.deleteCharAt(stringBuilder.length()-1);
            }
        }catch (NullPointerException e){

        }catch (StringIndexOutOfBoundsException e){

        }
        return stringBuilder.toString();
    }

      private  void getUserInfo(){
          // Final so the observer can copy server data into it and fall back to it on error.
          final UserBean cache = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
          Map<String, String> params = new HashMap<>();
          params.put("user_id", cache.getId());
          params.put("user_token", cache.getToken());
          // The response is parsed into JsonInfoBean by JsonConverter and delivered through the
          // observable built by RxCallAdapter.create(this).
          OkGo.<JsonInfoBean>post(Url.USER_INFO)
                  .params(params)
                  .converter(JsonConverter.create(new TypeToken<JsonInfoBean>() {
                  }.getType()))
                  .adapt(RxCallAdapter.create(this))
                  .subscribe(new DisposableObserver<JsonInfoBean>() {
                      @Override
                      protected void onStart() {
                          super.onStart();
                          // Shows the dialog when the subscription starts; showProgressDialog
                          // replaces the one opened in onCreate.
                          showProgressDialog();
                      }

                      @Override
                      public void onNext(JsonInfoBean bean) {
                          NimLog.d("onNext", "onNext--->response: " + new Gson().toJson(bean));
                          // On success the server data is copied into the cached user and saved
                          // before the form is filled.
                          if (bean.isSuccessfull()) {
                              JsonInfoBean.Data data = bean.getData();
                              data.toUserBean(cache);
                              SavaGetData.saveBean2Sp(MySFRZ.this, cache, "user", "userBean");
                              tag = 2;
                              if (!TextUtils.isEmpty(data.getHeadimg())) {
                                  Glide.with(getApplicationContext()).load(data.getHeadimg())
                                          .into(ivcamera);
                                  urlImage = data.getHeadimg();
                                  }
                              if (!TextUtils.isEmpty(data.getNickname())) {
                                  tx2.setText(data.getNickname());
                              }
                              // Each existing work id is appended with a trailing "|", e.g. ids 3
                              // and 7 give "3|7|"; the list itself is kept for the adapter.
                              if (data.getWork().size()>0){
                                  works=data.getWork();
                               for(int i=0;i<data.getWork().size();i++){
                                   work+=data.getWork().get(i).getId()+"|";
                               }
                              }
                          }
                          // The category tree is loaded whether or not the profile response was
                          // successful.
                          workTotalCate();
                      }

                      @Override
                      public void onError(Throwable e) {
                          e.printStackTrace();
                          // On failure the form falls back to the locally cached name and head
                          // image; urlImage stays unset, so saving asks for a new image.
                          cancelProgressDialog();
                          tx2.setText(cache.getNickname());
                          Glide.with(getApplicationContext()).load(cache.getHeadimg()).into(ivcamera);
                      }

                      @Override
                      public void onComplete() {
                          cancelProgressDialog();
                      }
                  });
      }
      /**
       * Runs for every key, not only back. It sends a refresh intent with action CART_BROADCAST
       * both locally and system-wide, then lets the default handling run, so back still closes the
       * screen.
       */
      @Override
      public boolean onKeyDown(int keyCode, KeyEvent event)
      {
          Intent intent=new Intent("android.intent.action.CART_BROADCAST");
          intent.putExtra("data", "refresh");
          LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
          sendBroadcast(intent);
          return super.onKeyDown(keyCode, event);
      }

    @Override
    public void onPhotoResult(String path) {
        final UserBean cache = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        // An empty path leaves urlImage untouched and asks for an image.
        if (TextUtils.isEmpty(path)){
            Toast.makeText(MySFRZ.this,"请上传头像",Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri=Uri.fromFile(new File(path));
           Bitmap geek_pic = null;
           // Decodes the picked file for an immediate preview. Try-with-resources closes the
           // stream, and a read failure only prints a stack trace; the upload below still runs.
           try (InputStream picStream = getContentResolver().openInputStream(uri)) {
               geek_pic = BitmapFactory.decodeStream(picStream);
               ivcamera.setImageBitmap(geek_pic);
           } catch (FileNotFoundException e) {
               e.printStackTrace();
           } catch (IOException e) {
               e.printStackTrace();
           }
        // The upload runs apart from the preview; only success changes urlImage, which
        // editinfoRequedst needs before it allows saving.
        UploadPic.execute(MySFRZ.this, path, new UploadPic.Callback() {
            @Override
            public void onSuccess(String url) {//上传头像成功
                urlImage = url;
                Toast.makeText(MySFRZ.this,"头像上传成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorMsg) {
                NimLog.d("UploadPic", "error: " + errorMsg);
                Toast.makeText(MySFRZ.this,"头像上传失败，请重新上传",Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean isNetworkConnected(Context context) {
        // A null context or no active network counts as disconnected.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo  mNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    // 原样抛出切面中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked Throwable is rethrown
        // without a throws clause being required; nothing is ever returned.
        throw (T) thrown;
    }
  }
