/*
 * Lists a team's members and removes the one the user picks. onCreate reads the teamid extra,
 * finds the button and list, then asks the NIM TeamService for the member list. The callback keeps
 * the result in mList, builds the SortTeamAdapter and only then attaches the filter box, so
 * filterData cannot run before adapter exists. Tapping a row records its account in user_id. The
 * button click goes through ViewClickAop into onClickBody, which either removes that account or
 * asks the user to choose one. A successful removal shows a message and closes.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.contact.ClearEditText;
import com.example.administrator.hlq.contact.PinyinComparatorTeam;
import com.example.administrator.hlq.contact.PinyinUtils;
import com.example.administrator.hlq.contact.SortTeamAdapter;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 移除群成员
 */
public class FQQL4Activity1 extends Activity implements View.OnClickListener {
	//onClick 的连接点静态信息，供 ViewClickAop 切面使用
	private static JoinPoint.StaticPart onClickPart;

	private ClearEditText mClearEditText;
	private PinyinComparatorTeam pinyinComparator;
	private Button btok;
	private TitleView titleView;
	/**
	 * Replaced by the query result. When the filter is empty, filterData sorts this same list in
	 * place.
	 */
	private List<TeamMember> mList = new ArrayList<>();
	private RecyclerView mRecyclerView;
	private SortTeamAdapter adapter;
	/**
	 * Account of the last tapped row; it stays empty until a row is tapped, and onClickBody checks
	 * that before removing.
	 */
	private String user_id;
	LinearLayoutManager manager;
	private String teamid;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("FQQL4Activity1.java", FQQL4Activity1.class);
		onClickPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.FQQL4Activity1",
						"android.view.View", "view", "", "void"), 177);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_txl);
		BarUtils.setStatusBar(this);
		// Read before getTeamUserInfo and kept for removeTeamMember; both address the team by it.
		teamid=getIntent().getStringExtra("teamid");
		initViews();
		titleView = findViewById(R.id.title_b);
		titleView.setTitle("删除好友");
		// Called after initViews, so mRecyclerView has already been found when the asynchronous
		// callback attaches the adapter.
		getTeamUserInfo();
	}

	private void initViews() {
		//按拼音排序的比较器
		pinyinComparator = new PinyinComparatorTeam();
		btok = findViewById(R.id.btok);
		btok.setOnClickListener(this);
		mRecyclerView = findViewById(R.id.recyclerView);
	}

	//获取团队成员信息
	private void getTeamUserInfo() {
		//查询团队成员列表
		NIMClient.getService(TeamService.class).queryMemberList(teamid).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {

			@Override
			public void onResult(int code, List<TeamMember> result, Throwable exception) {
				// onResult runs for every outcome. Only a successful result is used for mList, the
				// adapter and filtering.
				if (code != ResponseCode.RES_SUCCESS || result == null) {
					return;
				}
				mList=result;    //成员列表

				// The adapter and layout manager are built only here, after a successful query.
				adapter = new SortTeamAdapter(getApplicationContext(), result);
				manager = new LinearLayoutManager(FQQL4Activity1.this);
				manager.setOrientation(LinearLayoutManager.VERTICAL);
				mRecyclerView.setLayoutManager(manager);

				mRecyclerView.setAdapter(adapter);
				adapter.setOnItemClickListener(new SortTeamAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View v, int position) {
						// Marks the row as selected, then takes the member from the adapter at the
						// tapped position, not from mList, which always holds the full unfiltered
						// list.
						adapter.setSelectedIndex(position);
						TeamMember member = (TeamMember) adapter.getItem(position);  //选中的待移除的团队成员
						user_id=member.getAccount();
					}
				});
				mClearEditText = findViewById(R.id.filter_edit);
				// If filter_edit is missing, the lookup returns null; the catch then skips the
				// listener and the list stays unfiltered.
				try {
					mClearEditText.addTextChangedListener(new TextWatcher() {
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {

						}

						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							// Filters again from the whole text on every change.
							filterData(s.toString());
						}

						@Override
						public void afterTextChanged(Editable s) {

						}
					});
				} catch (NullPointerException e) {

				}
			}
		});


	}

	private void filterData(String filterStr) {
		List<TeamMember> filterDateList = new ArrayList<>();
		// An empty filter shows every member again; filterDateList then refers to mList itself, so
		// the sort below reorders mList.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = mList;
		} else {
			filterDateList.clear();
			for (TeamMember member : mList    //遍历查询结果
					) {
				// The display name comes from NimUIKit's user info provider, looked up by account.
				String name = NimUIKit.getUserInfoProvider().getUserInfo(member.getAccount()).getName();    //成员昵称
				try {
					// A member matches when the name contains the filter, or when the spell from
					// PinyinUtils.getFirstSpell starts with it as typed, in lower case or in upper
					// case. For example, if that spell is "ZS", typing "zs" matches through the
					// lower-case branch. A member whose check throws NullPointerException is left
					// out.
					if (name.indexOf(filterStr.toString()) != -1 ||
							PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
							|| PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
							|| PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())
							) {
						filterDateList.add(member);
					}
				} catch (NullPointerException e) {

				}
			}
		}
		// Both branches end sorted by pinyinComparator before the adapter receives the list.
		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateList(filterDateList);
	}

	private void removeTeamMember(String userId) {
		// 移除团队成员
		NIMClient.getService(TeamService.class).removeMember(teamid, userId).setCallback(new RequestCallback<Void>() {
			@Override
			public void onSuccess(Void param) {
				ToastHelper.showToast(getApplicationContext(), "删除成功");
				finish();
			}

			@Override
			public void onFailed(int code) {
				// Only failure code 802 shows a message; any other code ends with no message and
				// the screen stays open.
				if (code == 802) {
					Toast.makeText(getApplicationContext(), "你没有权限执行此操作", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onException(Throwable exception) {
				// Exceptions are only logged, and the screen stays open.
				exception.printStackTrace();
			}
		});
	}

	//点击处理的实际逻辑，由切面闭包回调
	static final void onClickBody(FQQL4Activity1 activity, View v, JoinPoint point) {
		switch (v.getId()) {
			case R.id.btok:
				// TextUtils.isEmpty treats both null and "" as empty, so nothing is removed before
				// a row is chosen.
				if (!TextUtils.isEmpty(activity.user_id)) {
					activity.removeTeamMember(activity.user_id);    //移除选中的成员
				} else {
					ToastHelper.showToast(activity.getApplicationContext(), "请选择好友");
				}
				break;
		}
	}

	//点击经 ViewClickAop 切面包裹后执行
	@Override
	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
			ViewClickAop aop = ViewClickAop.aspectOf();
			Object[] state = {this, v, point};
			// Same wrapping as the image click: the closure carries this, v and the join point,
			// and onClickBody runs only when the advice proceeds.
			aop.aroundOnClick(new FQQL4Activity1OnClickClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	//不声明受检异常地重新抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
