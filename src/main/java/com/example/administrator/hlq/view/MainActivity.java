package com.example.administrator.hlq.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.administrator.hlq.HuaTi.TopicCircleAct;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.message.Message3Activity;
import com.example.administrator.hlq.view.message.Message4Activity;
import com.example.administrator.hlq.view.message.Message5Activity;

/**
 * The main screen: the tabs home, job, message and my above a bottom navigation. A tab's fragment
 * is made when the tab is first shown and kept while the screen lives. The message tab lists the
 * message screens; 话题 opens the topic square.
 */
public class MainActivity extends BaseActivity implements IBottomNavigationClickeView, View.OnClickListener {
    private static final int[] TAB_IDS = {R.id.ll_home, R.id.ll_job, R.id.ll_my, R.id.ll_message};
    private static final int[] ICON_NORMAL = {R.mipmap.tab_home_normal, R.mipmap.tab_job_normal, R.mipmap.tab_my_normal, R.mipmap.tab_message_normal};
    private static final int[] ICON_SELECTED = {R.mipmap.tab_home_selected, R.mipmap.tab_job_selected, R.mipmap.tab_my_selected, R.mipmap.tab_message_selected};
    private static final int MESSAGE_TAB = 3;
    private static final int[] MESSAGE_ROWS = {R.id.message_friends, R.id.message_jobs, R.id.message_topics};
    private static final Class<?>[] MESSAGE_SCREENS = {Message4Activity.class, Message5Activity.class, Message3Activity.class};

    private final ImageView[] icons = new ImageView[TAB_IDS.length];
    private final TextView[] texts = new TextView[TAB_IDS.length];
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            View tab = findViewById(TAB_IDS[i]);
            tab.setOnClickListener(this);
            icons[i] = (ImageView) ((ViewGroup) tab).getChildAt(0);
            texts[i] = (TextView) ((ViewGroup) tab).getChildAt(1);
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragments[i] != null) {
                restored.hide(fragments[i]);
            }
        }
        restored.commit();
        findViewById(R.id.ll_topic).setOnClickListener(this);
        for (int row : MESSAGE_ROWS) {
            findViewById(row).setOnClickListener(this);
        }
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                selectTab(i);
            }
        }
        for (int i = 0; i < MESSAGE_ROWS.length; i++) {
            if (MESSAGE_ROWS[i] == v.getId()) {
                initIntent(MESSAGE_SCREENS[i]);
            }
        }
        if (v.getId() == R.id.ll_topic) {
            initIntent(TopicCircleAct.class);
        }
    }

    private void selectTab(int index) {
        if (index == current) {
            return;
        }
        initImageResource();
        initTextColor();
        icons[index].setImageResource(ICON_SELECTED[index]);
        texts[index].setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        findViewById(R.id.message_list).setVisibility(index == MESSAGE_TAB ? View.VISIBLE : View.GONE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            if (fragments[index] != null) {
                transaction.add(R.id.main_container, fragments[index], "tab" + index);
            }
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        current = index;
    }

    /**
     * The fragment of a tab; null for the message tab, whose rows are part of this screen.
     */
    private Fragment createTab(int index) {
        if (index == 0) return new HomePageFragment();
        if (index == 1) return new JobFragment2();
        if (index == 2) return new MyFragment();
        return null;
    }

    @Override
    public void initImageResource() {
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(ICON_NORMAL[i]);
        }
    }

    @Override
    public void initTextColor() {
        for (TextView text : texts) {
            text.setTextColor(ContextCompat.getColor(this, R.color.titl));
        }
    }
}
