/*
 * Runs the four-page guide shown at launch and routes the user onward. onCreate builds the pager
 * and its dot indicator, then shows the protocol dialog. Agreeing loads the "str" preference: if
 * it already holds "1" the screen routes at once, otherwise a 3-second auto-scroll starts through
 * the pages. Reaching the last page schedules a 2-second exit, and a click on ra routes at once
 * through the ViewClickAop around advice; both store "1", and flag lets the click stop the timed
 * exit. Each exit picks MainActivity, MySFRZToOne or LActivity from the stored user bean.
 */
package com.example.administrator.hlq.view.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.fragment.ProtocolDialogFragment;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.example.administrator.hlq.view.my.MySFRZToOne;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ActivityViewPager extends AppCompatActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{
    /**
     * Static join point describing onClick(View), filled by preClinit during class initialisation
     * and read by every onClick call to build its JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    private ViewPager viewPager;
    private ArrayList<View> views=new ArrayList<View>();
    private int i=1;
    /**
     * Stays 0 until the ra click handler routes away; the delayed last-page runnable checks it so
     * it does nothing once the click has already finished the screen.
     */
    private int flag=0;
    private RelativeLayout ra;
    /**
     * One dot per page, taken from point_layout's children in initPoint; the dot at index shows
     * pix_xx, and setCurrentPoint switches the previous one back to pic_oo.
     */
    private ImageView[] imageViews;// 装载点的数组。
    private SharedPreferences mSp;
    private SharedPreferences.Editor mEdit;
    private long exitTime = 0;
    private int x=1;
    private Runnable runnable;
    private Handler handler;
    /**
     * Index of the dot currently highlighted; it starts at 0 and only setCurrentPoint changes it
     * afterwards.
     */
    private int index;// 当前位置索引值
    /**
     * Default for the "str" preference read; onAgreenProtocol routes past the guide only when the
     * stored value equals "1".
     */
    private String tag = "0";
    /**
     * Set once the protocol dialog reports agreement; onStart restarts auto-scroll only while it
     * is true.
     */
    private boolean agreenProtocol;

    /**
     * Message 1 moves the pager forward one page and re-posts itself 3000 ms later, so a single
     * message keeps scrolling until removeMessages(1) is called. Example: sent on page 0, page 1
     * shows after 3 s, page 2 after 6 s and page 3 after 9 s, which triggers the last-page exit in
     * onPageSelected.
     */
    private Handler mHandler = new Handler() {//3s自动滚动
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                int currentItem = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(currentItem, true);
                mHandler.sendEmptyMessageDelayed(1, 3000);
            }
        }
    };

    static {
        preClinit();
    }

    // 为onClick准备切面所需的连接点信息
    private static void preClinit() {
        // Must run before any onClick, since onClick passes clickStaticPart to Factory.makeJP; the
        // static block above runs it when the class is loaded.
        Factory factory = new Factory("ActivityViewPager.java", ActivityViewPager.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.splash.ActivityViewPager",
                        "android.view.View", "v", "", "void"), 214);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保证activity任务栈中只有一个activity实例
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // A launch that only brought an existing task to the front ends this new instance at
            // once, before any view is built.
            finish();
            return;
        }
        if (!isTaskRoot()) {  //判断该Activity是不是任务空间的源Activity“/”
            Intent intent = getIntent();
            String action = intent.getAction();
            // A launcher start while this is not the task's root activity means the app is already
            // running, so this extra copy finishes instead of showing the guide again.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // initView must run before initPoint, which sizes the dot array from views; the dialog
        // comes last so the pager is already built behind it.
        setContentView(R.layout.viewpager_activity);
        initView();
        initPoint();
        setBg();
        // Nothing else starts until the user agrees: the callback reads preferences, may route
        // away, and then starts auto-scroll, removing any queued message 1 first so only one chain
        // runs.
        ProtocolDialogFragment.show(this, getSupportFragmentManager(),
                new ProtocolDialogFragment.OnAgreenCallback() {
                    @Override
                    public void onAgreen() {
                        agreenProtocol = true;
                        onAgreenProtocol();
                        mHandler.removeMessages(1);
                        mHandler.sendEmptyMessageDelayed(1, 3000);
                    }
                });
    }

    private void onAgreenProtocol() {
        /**
         * 实现必要的一些数据的获取
         */
        mSp = getSharedPreferences("str", 0);
        // mEdit is assigned only here, so the click handler and the last-page runnable that write
        // through it depend on the protocol having been agreed first.
        mEdit = mSp.edit();
        // If reading the value throws, tag keeps its earlier value.
        try {
            tag = mSp.getString("str",tag);
        } catch (Exception e) {
        }
        if (tag.equals("1")) {
            // Routing rule shared with the click handler and the last-page runnable: non-empty id
            // and headimg open MainActivity, id alone opens MySFRZToOne, otherwise LActivity; a
            // null bean throws on getId and the catch opens LActivity too.
            UserBean bean =(UserBean)SavaGetData.getBeanFromSp(getApplicationContext(), "user", "userBean");
            try {
                if(!TextUtils.isEmpty(bean.getId())&&!TextUtils.isEmpty(bean.getHeadimg())) {
                    startActivity(new Intent(
                            getApplicationContext(),
                            MainActivity.class));
                }else if(!TextUtils.isEmpty(bean.getId())){
                    startActivity(new Intent(
                            getApplicationContext(),
                            MySFRZToOne.class));
                }else {
                    Log.d("startLActivity", "Activityviewpager3");
                    startActivity(new Intent(
                            getApplicationContext(),
                            LActivity.class));
                }
            }catch (NullPointerException e){
                Log.e("NullPointerException",e.toString());
                Log.d("startLActivity", "Activityviewpager4");
                startActivity(new Intent(
                        getApplicationContext(),
                        LActivity.class));
            }
            // The guide is skipped entirely on this path, so the activity finishes right after
            // starting the next screen.
            finish();
            mHandler.removeCallbacks(runnable);
        }
    }


    private void initView(){
        viewPager=findViewById(R.id.viewpager);
        // The four inflated pages are kept for the activity's lifetime and reused by
        // MyPagerAdapter rather than inflated per position.
        views.add(getLayoutInflater().inflate(R.layout.scream_logon_one, null));
        views.add(getLayoutInflater().inflate(R.layout.scream_logon_two, null));
        views.add(getLayoutInflater().inflate(R.layout.scream_logon_three, null));
        views.add(getLayoutInflater().inflate(R.layout.scream_logon_four, null));
        ra= findViewById(R.id.ra);
        ra.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(new MyPagerAdapter());
    }
    /**
     * Expects the first views.size() children of point_layout to be the dot ImageViews; page 0
     * starts highlighted.
     */
    private void initPoint() {
        LinearLayout pointLinearLayout = findViewById(R.id.point_layout);
        imageViews = new ImageView[views.size()];
        // 为数组赋值。
        for (int i = 0;i<imageViews.length;i++) {
            imageViews[i]=(ImageView) pointLinearLayout.getChildAt(i);
        }
        index=0;
        imageViews[index].setImageResource(R.mipmap.pix_xx);
    }

    /**
     * Moves the highlight from the dot at index to newIndex. Example: index 0 and newIndex 2 turn
     * dot 0 to pic_oo and dot 2 to pix_xx, then set index to 2; selecting the current page again
     * returns early.
     */
    private void setCurrentPoint(int newIndex) {
        if(index<0 || index>imageViews.length-1 || index==newIndex)
            return ;
        imageViews[index].setImageResource(R.mipmap.pic_oo);
        imageViews[newIndex].setImageResource(R.mipmap.pix_xx);
        index=newIndex;
    }

    /**
     * Serves the fixed list of four page views; each view object is its own page key, which is why
     * isViewFromObject compares by identity.
     */
    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view=views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The stored view is detached here so the same instance can be added again when the
            // page is re-created, since a view can have only one parent.
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPoint(position);
        // Landing on the last page (position 3 of 4) posts a 2000 ms runnable on a new Handler;
        // the fields keep the latest handler and runnable so onPause and the click handler can
        // remove it.
        if(position == views.size() - 1) {
            handler = new Handler();
            handler.postDelayed(runnable = new Runnable() {
                public void run() {
                    // flag is 1 once the ra click has already routed and finished, so the delayed
                    // run does nothing then.
                    if (flag==0){
                        UserBean bean =(UserBean) SavaGetData.getBeanFromSp(
                                getApplicationContext(), "user", "userBean");
                        try {
                            if(!TextUtils.isEmpty(bean.getId())&&!TextUtils.isEmpty(bean.getHeadimg())) {
                                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                                startActivity(intent);
                            }else if(!TextUtils.isEmpty(bean.getId())){
                                Intent intent=new Intent(getApplicationContext(),MySFRZToOne.class);
                                startActivity(intent);
                            }else{
                                Log.d("startLActivity", "Activityviewpager5");
                                Intent intent=new Intent(getApplicationContext(),LActivity.class);
                                startActivity(intent);
                            }
                        }catch (NullPointerException e){
                            Log.d("startLActivity", "Activityviewpager6");
                            Intent intent=new Intent(getApplicationContext(),LActivity.class);
                            startActivity(intent);
                        }
                        // Stores "1" so the next launch routes straight past the guide in
                        // onAgreenProtocol.
                        mEdit.putString("str", "1");
                        mEdit.commit();
                        finish();
                    }
                }
            }, 2000);
        }
        else if(position == views.size() ){
            Log.d("startLActivity", "Activityviewpager7");
            startActivity(new Intent(ActivityViewPager.this, LActivity.class));
            finish();
        }

    }

    /**
     * Click body reached through ActivityViewPagerClickClosure.run, taking the activity as pager.
     * For the ra view it routes by the same bean rule, marks the guide finished, sets flag and
     * cancels the pending last-page runnable.
     */
    static final void handleViewClick(ActivityViewPager pager, View v, JoinPoint point) {
        if(v.getId() == R.id.ra){
            //直接实现进入操作
            UserBean bean =(UserBean) SavaGetData.getBeanFromSp(
                    pager.getApplicationContext(), "user", "userBean");
            try {
                if(!TextUtils.isEmpty(bean.getId())&&!TextUtils.isEmpty(bean.getHeadimg())) {
                    Intent intent=new Intent(pager.getApplicationContext(),MainActivity.class);
                    pager.startActivity(intent);
                }else if(!TextUtils.isEmpty(bean.getId())){
                    Intent intent=new Intent(pager.getApplicationContext(),MySFRZToOne.class);
                    pager.startActivity(intent);
                }else{
                    Log.d("startLActivity", "Activityviewpager1");
                    Intent intent=new Intent(pager.getApplicationContext(),LActivity.class);
                    pager.startActivity(intent);
                }
            }catch (NullPointerException e){
                Log.d("startLActivity", "Activityviewpager2");
                Intent intent=new Intent(pager,LActivity.class);
                pager.startActivity(intent);
            }
            pager.mEdit.putString("str", "1");
            pager.mEdit.commit();
            // flag also covers runnables that the removal below does not reach, such as one posted
            // on a handler created by an earlier visit to the last page.
            pager.flag = 1;
            pager.finish();
            // handler is non-null whenever runnable is, because onPageSelected assigns both
            // together.
            if(pager.runnable != null){
                pager.handler.removeCallbacks(pager.runnable);
            }
        }
    }

    // 点击交给ViewClickAop的环绕通知处理
    @Override
    public void onClick(View v) {
        try {
            // Packs the activity, the clicked view and the join point into the closure's state;
            // the closure's run unpacks them in that order and calls handleViewClick, so the click
            // body runs when the ViewClickAop advice proceeds.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, v, point};
            aop.aroundOnClick(new ActivityViewPagerClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, is thrown on unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-scroll resumes on each return to the foreground, but only after agreement; removing
        // message 1 first keeps a single chain.
        if (agreenProtocol) {
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(runnable);
        // Cancels the pending last-page exit when the screen is left, so it cannot route while
        // paused; handler stays null until the last page has been reached.
        if(handler!=null){
            handler.removeCallbacks(runnable);
        }
    }

    private void setBg(){
        // On API 21 and later the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView=getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the whole process through System.exit(0) instead of the normal back
        // navigation.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            System.exit(0);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops auto-scroll while the screen is not visible; onStart starts it again.
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the call needs no throws clause
        // while the original Throwable propagates as is; the return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

}
