/*
 * Search screen that keeps past search terms as one comma-joined string under key "str" in the
 * "soso" preferences file and shows them newest first in a grid. onCreate and onRestart read and
 * split that string, a typed term is appended to it when a search starts, and onPause writes it
 * back. Clicks do not run directly: onClick wraps the switch in onClick_aroundBody0 in a closure
 * and passes it to ViewClickAop's around advice.
 */
package com.example.administrator.hlq;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.adapter.GridHistoryAdapter;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.job.Hopage5check;
import com.example.administrator.hlq.view.message.Message11Activity;
import com.example.administrator.hlq.view.my.AddFriendActivity;
import com.example.administrator.hlq.view.my.SoSoActivityJG;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SoSoActivity extends AppCompatActivity implements View.OnClickListener, Cloneable {
    /**
     * Describes the execution of onClick(View), built once in the static block and used for every
     * click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private GridView myGridView;
    private TextView tv_clear;
    private TextView tv_ss;
    private EditText etss;
    private TextView tvfinish;
    private TextView tv_addfriend;
    private TextView tv_qy;
    private TextView tv_work;
    List<String> history = new ArrayList<String>();
    private SharedPreferences mSp;
    private SharedPreferences.Editor mEdit;
    private String ss;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SoSoActivity.java", SoSoActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.SoSoActivity", "android.view.View", "view", "", "void"), 98);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.fragment_message_soso);
        initView();
        // Its own file: clearing the history must not clear the guide flag ActivityViewPager keeps in "str".
        mSp = getSharedPreferences("soso", MODE_PRIVATE);
        mEdit = mSp.edit();
        try {
            // ss starts as null, so with nothing stored split throws NullPointerException, which
            // is caught, and the grid gets no adapter.
            ss = mSp.getString("str", ss);
            history.clear();
            // For example, a stored "a,b" becomes ["a","b"]; the list is a fixed-size view of the
            // array, which reverse can still reorder in place.
            history = Arrays.asList(ss.split(","));
            initData();
        } catch (NullPointerException err) {

        }

    }


    private void initView() {
        tv_clear = findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(this);
        myGridView = findViewById(R.id.gridview);

        tv_ss = findViewById(R.id.tv_ss);
        etss = findViewById(R.id.etss);
        etss.addTextChangedListener(textWatcher);
        tvfinish = findViewById(R.id.tvfinish);
        tvfinish.setOnClickListener(this);
        tv_addfriend = findViewById(R.id.tv_addfriend);
        tv_qy = findViewById(R.id.tv_qy);
        tv_work = findViewById(R.id.tv_work);
        tv_work.setOnClickListener(this);
        tv_qy.setOnClickListener(this);
        tv_addfriend.setOnClickListener(this);


    }

    private void initData() {

        // Terms are appended at the end of the string, so reversing puts the latest first:
        // ["a","b"] shows b, then a.
        Collections.reverse(history);
        final GridHistoryAdapter adapter = new GridHistoryAdapter(this, history);
        myGridView.setAdapter(adapter);
        myGridView.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    TextWatcher textWatcher = new TextWatcher() {
        //在文字改变之前
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        //在文字改变时
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        //在文字改变后
        @Override
        public void afterTextChanged(Editable s) {
            // With a non-blank trimmed query, the button is clickable and reads 确定; once the query
            // is blank again, its listener is removed and it reads 取消, so an empty search cannot
            // start.
            if (etss.getText().toString().trim().length() > 0) {
                tv_ss.setOnClickListener(SoSoActivity.this);
                tv_ss.setText("确定");
            } else if (etss.getText().toString().trim().length() == 0) {
                tv_ss.setOnClickListener(null);
                tv_ss.setText("取消");
            }
        }
    };

    /**
     * Real click handling, run only when the advice proceeds through SoSoActivityOnClickClosure;
     * it reaches the activity's private fields through the activity parameter.
     */
    static final void onClick_aroundBody0(SoSoActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Removes every key in the "soso" file, not just "str", and writes this at once.
                activity.mEdit.clear().commit();
                activity.ss = "";
                // This put is only pending in the editor; onPause commits it.
                activity.mEdit.putString("str", activity.ss);
                try {
                    // Uncommitted edits are not visible to reads, so this returns the default ss,
                    // which is now empty.
                    activity.ss = activity.mSp.getString("str", activity.ss);
                    activity.history = Arrays.asList(activity.ss.split(","));
                    Collections.reverse(activity.history);
                    // Built without the history list, so the grid is emptied.
                    final GridHistoryAdapter adapter = new GridHistoryAdapter(activity);
                    activity.myGridView.setAdapter(adapter);
                } catch (NullPointerException err) {

                }

                break;
            case R.id.tvfinish:
                activity.finish();
                break;
            case R.id.tv_work:
                activity.startActivity(new Intent(activity, Hopage5check.class));
                break;
            case R.id.tv_qy:
                activity.startActivity(new Intent(activity, Message11Activity.class));
                break;
            case R.id.tv_addfriend:
                activity.startActivity(new Intent(activity, AddFriendActivity.class));
                break;
            case R.id.tv_ss:
                Intent intent = new Intent(activity,SoSoActivityJG.class);
                // Concatenating with "" turns the Editable into a String extra.
                intent.putExtra("type",""+activity.etss.getText());
               activity.startActivity(intent);
                // The term becomes the newest entry: ss "a" with input "b" gives "a,b", saved on
                // pause and shown first after restart.
                activity.ss += "," + activity.etss.getText().toString();
                break;

        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The activity is both this and target, and the clicked view is the only argument.
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            // The around advice gets the closure; onClick_aroundBody0 runs only if that advice
            // proceeds.
            aspectOf.aroundOnClick(new SoSoActivityOnClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any throwable through unchanged, including checked ones, which onClick cannot
            // declare.
            throw rethrow(throwable);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Commits on every pause, which also saves the empty string left by a clear.
        mEdit.putString("str", ss);
        mEdit.commit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            // Reloads the saved terms and rebuilds the grid when the user comes back from a
            // started screen.
            ss = mSp.getString("str", ss);
            history = Arrays.asList(ss.split(","));
            initData();
        } catch (NullPointerException err) {

        }

    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without being declared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
