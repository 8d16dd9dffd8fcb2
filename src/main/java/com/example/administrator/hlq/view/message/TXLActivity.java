/*
 * Runs an address-book screen: onCreate inflates the layout and sets its title, initView looks up
 * the portrait and name views, and initListener makes the activity their click listener. Each
 * click builds an AspectJ join point and packs it, with the activity and the view, into a
 * TXLActivityClickClosure. That closure goes to ViewClickAop.aroundOnClick, and the closure's run
 * calls the static handleClick. handleClick opens PSxx, TXLgrxxActivity or TXLSSActivity according
 * to the view id. The static getContactInfo is separate from the screen and turns the device
 * contacts into one name/phone map per contact.
 */
package com.example.administrator.hlq.view.message;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.listbean.PhoneDto;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.my.PSxx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TXLActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Built once by the static initializer and shared by every instance; onClick combines it with
     * the current view to make each runtime JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private LinearLayout ra2;
    private ImageView iv;
    private TextView tv_ss;
    private LayoutInflater layoutInflater;
    private ListView listView;
    private TitleView titleView;
    private List<PhoneDto> phoneDtos;
    private ImageView iv_1,iv_2,iv_5,iv_6,iv_7;
    private TextView tvname,tvname_1,tvname_2,tvname_5,tvname_6,tvname_7;

    static {
        // Runs at class load, so onClickStaticPart is set before any onClick can run.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TXLActivity.java", TXLActivity.class);
        // Describes the execution of onClick(View view) returning void on this class, which is the
        // join point the click advice receives.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.message.TXLActivity",
                        "android.view.View", "view", "", "void"), 98);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.news_view_txl);
        titleView = findViewById(R.id.title_b);
        titleView.setTitle("通讯录");
       // initView must come first, because initListener dereferences every field it fills; the
       // reverse order would throw NullPointerException.
       initView();
        initListener();
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }
    private void initListener() {
        // ra2 is registered, but handleClick has no case for its id, so tapping it changes
        // nothing.
        ra2.setOnClickListener(this);
        tv_ss.setOnClickListener(this);
        iv.setOnClickListener(this);
        iv_1.setOnClickListener(this);
        iv_2.setOnClickListener(this);
        iv_5.setOnClickListener(this);
        iv_6.setOnClickListener(this);
        iv_7.setOnClickListener(this);

        tvname.setOnClickListener(this);
        tvname_1.setOnClickListener(this);
        tvname_2.setOnClickListener(this);
        tvname_5.setOnClickListener(this);
        tvname_6.setOnClickListener(this);
        tvname_7.setOnClickListener(this);

    }
    private void initView() {
        tv_ss = findViewById(R.id.tv_ss);
        ra2 = findViewById(R.id.ra2);
        iv = findViewById(R.id.iv);
        iv_1 = findViewById(R.id.iv_1);
        iv_2 = findViewById(R.id.iv_2);
        iv_5 = findViewById(R.id.iv_5);
        iv_6 = findViewById(R.id.iv_6);
        iv_7 = findViewById(R.id.iv_7);

        tvname = findViewById(R.id.tvname);
        tvname_1 = findViewById(R.id.tvname_1);
        tvname_2 = findViewById(R.id.tvname_2);
        tvname_5 = findViewById(R.id.tvname_5);
        tvname_6 = findViewById(R.id.tvname_6);
        tvname_7 = findViewById(R.id.tvname_7);

    }

    /**
     * Static so the closure can call it with the activity it carries; every state change goes
     * through the activity argument. Labels with no break fall through, and the blank lines do not
     * split the groups: iv_1, tvname_1, iv_5, tvname_5, iv_6, tvname_6, iv_7 and tvname_7 all
     * reach the PSxx launch. Ids with no case are ignored.
     */
    static final void handleClick(TXLActivity activity, View v, JoinPoint point) {
            switch (v.getId()){
                //点击区域进行跳转页面
                case R.id.iv_1:
                case R.id.tvname_1:

                case R.id.iv_5:
                case R.id.tvname_5:

                case R.id.iv_6:
                case R.id.tvname_6:

                case R.id.iv_7:
                case R.id.tvname_7:
                    activity.startActivity(new Intent(activity, PSxx.class));
                    break;

                // The header portrait and name, together with the second row, open TXLgrxxActivity
                // instead.
                case R.id.iv:
                case R.id.tvname:
                case R.id.iv_2:
                case R.id.tvname_2:
                    activity.startActivity(new Intent(activity,TXLgrxxActivity.class));

                    break;

                case R.id.tv_ss:
                    Intent intent = new Intent(activity,TXLSSActivity.class);
                    activity.startActivity(intent);
                    break;
            }
    }

    // Routes the click through ViewClickAop's around advice, which then runs handleClick
    @Override
    public void onClick(View view) {
        try {
            // The activity is both the executing object and the target, and the clicked view is
            // the single argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // This order must match the casts in TXLActivityClickClosure.run: activity, view, join
            // point.
            Object[] args = {this, view, point};
            aop.aroundOnClick(new TXLActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, leaves onClick as it is instead of
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    /** The phone's contacts as {"name", "phone"} maps, for the address book screens to send. */
    public static List<Map<String,String>> getContactInfo(Context context){
        // Each element is one contact's map; a key is missing when the contact has no data row of
        // that kind.
        List<Map<String,String>> phones = new ArrayList<>() ;
        ContentResolver resolver = context.getContentResolver();
        Uri mRawContactsUri = Uri.parse("content://com.android.contacts/raw_contacts");
        Uri mDataUri = Uri.parse("content://com.android.contacts/data");

        // Returns one row per raw contact, and several raw contacts can belong to the same contact
        // id.
        Cursor cursor = resolver.query(mRawContactsUri,new String[]{"contact_id"},null,null,null);
        Set<String> seenContactIds = new HashSet<>();
        while (cursor.moveToNext()){
            String contact_id = cursor.getString(0);
            // Set.add returns false for an id already seen, so each contact id yields exactly one
            // map, and null ids are skipped. Example: raw contacts with ids "4", "4" and "9" give
            // two maps.
            if(contact_id !=null && seenContactIds.add(contact_id)){
                Map<String,String> map = new HashMap<>();
                // Reads every data row of that contact whatever its kind, fetching only the value
                // column and the MIME type; the loop below keeps the kinds it wants.
                Cursor dataCursor = resolver.query(mDataUri,new String[]{"data1","mimetype"},ContactsContract.CommonDataKinds.Phone.CONTACT_ID+"=?",new String[]{contact_id},null);
                while (dataCursor.moveToNext()){
                   String data1 =  dataCursor.getString(0);
                   String mimetype = dataCursor.getString(1);
                    System.out.println("data1 =="+data1+"mimetype == "+mimetype);
                    // Each phone row overwrites the one before, so rows with phone "111" then
                    // phone "222" leave "222" in the map; repeated name rows behave the same way.
                    if(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimetype)){
                        System.out.println("电话:"+data1);
                        map.put("phone",data1);
                    }else if(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimetype)){
                        System.out.println("姓名:"+data1);
                        map.put("name",data1);
                    }
                }
                // Added even when no phone or name row matched, so callers can receive empty maps.
                phones.add(map);
                dataCursor.close();
            }
        }
        cursor.close();
        return phones;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original throwable is
        // thrown. The RuntimeException return type only lets callers write throw rethrow(...); the
        // method never returns.
        throw (T) thrown;
    }
}
