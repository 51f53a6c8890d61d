/*
 * Drives a game search screen with three parts: a hot-search label list fetched once at start, a
 * search-history list read through the local SQLite helper, and a paged result list inside a
 * pull-to-refresh layout. Typing schedules a search through an 800 ms Handler debounce, while the
 * keyboard search action, history taps and refresh or load-more gestures call getData directly.
 * All of these paths share the page counter p and the list field that the result adapter displays,
 * so page 1 clears the list and later pages append to it. The text watcher, the cancel button and
 * the request callbacks switch the start, results and no-data layouts on and off.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.SearchGameRecyAdapter;
import com.selvanix.h5shouyougame.adapter.SearchHistoryRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseActivity;
import com.selvanix.h5shouyougame.bean.HotSreachBean;
import com.selvanix.h5shouyougame.bean.SreachGameBean;
import com.selvanix.h5shouyougame.db.DBSreachRecord;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.tools.StatusBarUtils.BarUtils;
import com.selvanix.h5shouyougame.ui.view.label.GameLabel;
import com.selvanix.h5shouyougame.ui.view.label.IOnItemClickListener;
import com.selvanix.h5shouyougame.ui.view.label.LabelListView;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
    private static final String TAG = "SearchActivity";
    RelativeLayout btnBack;
    EditText searchEdit;
    TextView btnCancel;
    LabelListView gameLabel;
    RelativeLayout btnDelete;
    RelativeLayout searchLayout;
    RecyclerView searchHistoryRecy;
    LinearLayout startLayout;
    RecyclerView recySearch;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    /**
     * Result rows shown by searchGameRecyAdapter, which receives this same instance in initView;
     * getData clears it or appends to it in place and then notifies the adapter.
     */
    ArrayList<SreachGameBean> list = new ArrayList<>();
    private SearchGameRecyAdapter searchGameRecyAdapter;
    private SearchHistoryRecyAdapter searchHistoryRecyAdapter;
    /**
     * Snapshot of the history records, reloaded by UpDataHistory; SearchGame indexes into it by
     * position, so it has to stay in step with what the history adapter shows.
     */
    private ArrayList<DBSreachRecord> sreachRecords;
    /**
     * Page that getData requests next: reset to 1 for a new search, incremented by load-more, and
     * decremented again when a request fails.
     */
    private int p = 1; // 页数

    /**
     * Time of the last keystroke seen by IsSreachOk; only its zero check is read, to tell whether
     * a debounce message may already be pending.
     */
    long lastTime;
    /**
     * Fires once typing has paused for 800 ms; each message starts a new first-page search using
     * the current text in searchEdit.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            p = 1;
            getData(null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and bind must run before any view field
        // is used, because the fields stay null until the binding fills them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sreach);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        BusUtils.register(this);
        tvNoData.setText("~空空如也~");
        // Starting state: the hot-search and history area is shown, while the results list and the
        // empty placeholder stay hidden until a search returns.
        startLayout.setVisibility(View.VISIBLE);
        SmartRefresh.setVisibility(View.GONE);
        layoutNodata.setVisibility(View.GONE);
        initView();
        getHotSreach(); // 请求热门搜索
    }



    /**
     * 获取热门搜索
     */
    private void getHotSreach() {
        // Asks for at most 8 hot games from page 1, and tags the request with this activity.
        PostRequest request = OkGo.post(HttpCom.GAME_HOT_SREACH);
        request.tag(this);
        request.params("rec_status", "2");
        request.params("sdk_version", "1");
        request.params("limit", "8");
        request.params("p", "1");
        request.execute(new JsonCallback<McResponse<ArrayList<HotSreachBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<HotSreachBean>>> response) {
                ArrayList<HotSreachBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    ArrayList<GameLabel> list = new ArrayList<>();
                    // Labels are built in the same order as data, so the position passed to the
                    // click listener below indexes data directly.
                    for (int i = 0; i < data.size(); i++) {
                        HotSreachBean hotSreachBean = data.get(i);
                        GameLabel gameLabel = new GameLabel();
                        gameLabel.name = hotSreachBean.getGame_name();
                        gameLabel.textColor = "#999999";
                        gameLabel.backgroudColor = "#EDEDED";
                        list.add(gameLabel);
                    }
                    // Every hot label uses grey text on a light grey background at size 13.
                    gameLabel.setSize(13);
                    gameLabel.setSearch(true);
                    gameLabel.setData(list);
                    gameLabel.setOnClickListener(new IOnItemClickListener() {
                        @Override
                        public void onClick(String id, int position) {
                            // A tap on a hot label saves the game name to history, refreshes the
                            // history list and opens GameDetActivity with the game id; it does not
                            // run a text search.
                            HotSreachBean hotSreachBean = data.get(position);
                            // 保存搜索记录
                            DBSreachRecord dbSreachRecord = new DBSreachRecord();
                            dbSreachRecord.name = hotSreachBean.getGame_name();
                            dbSreachRecord.sreachTime = System.currentTimeMillis();
                            SQLiteDbHelper.addSreachRecord(dbSreachRecord);
                            UpDataHistory();
                            Intent intent = new Intent(SearchActivity.this, GameDetActivity.class);
                            intent.putExtra("game_id", hotSreachBean.getId());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<HotSreachBean>>> response) {
                // A failure is only logged, and the label list keeps whatever it showed before.
                if (response.getException() != null) {
                    MCLog.e("获取热门搜索失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    private void initView() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text returns to the start layout and hides the results; any other text
                // shows the cancel button and restarts the debounce timer.
                String content = s.toString();
                if (content.equals("")) {
                    btnCancel.setVisibility(View.INVISIBLE);
                    SmartRefresh.setVisibility(View.GONE);
                    layoutNodata.setVisibility(View.GONE);
                    startLayout.setVisibility(View.VISIBLE);
                } else {
                    btnCancel.setVisibility(View.VISIBLE);
                    IsSreachOk();
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only non-blank trimmed text is saved to history, but getData still runs, so
                // blank input shows its prompt toast; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    p = 1;
                    if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        // 保存到数据库
                        DBSreachRecord dbSreachRecord = new DBSreachRecord();
                        dbSreachRecord.name = searchEdit.getText().toString().trim();
                        dbSreachRecord.sreachTime = System.currentTimeMillis();
                        SQLiteDbHelper.addSreachRecord(dbSreachRecord);
                        UpDataHistory();
                    }
                    getData(null);
                    KeyboardUtils.hideSoftInput(SearchActivity.this);
                    return true;
                }
                return false;
            }
        });
        // Pull-down refresh reloads page 1 of the current text and load-more asks for the next
        // page; both go through getData, whose callbacks stop the indicator.
        MaterialHeader classicsHeader = new MaterialHeader(this);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(classicsHeader);
        SmartRefresh.setRefreshFooter(classicsFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                getData(null);
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                p++;
                getData(null);
            }
        });

        searchGameRecyAdapter = new SearchGameRecyAdapter(list, this);
        recySearch.setAdapter(searchGameRecyAdapter);

        // 搜索记录
        sreachRecords = SQLiteDbHelper.getSreachRecords();
        searchHistoryRecyAdapter = new SearchHistoryRecyAdapter(sreachRecords, this);
        searchHistoryRecy.setAdapter(searchHistoryRecyAdapter);
        UpDataHistory();
    }

    /**
     * 输入停止 800 毫秒后再发起搜索
     */
    private void IsSreachOk() {
        // At most one debounce message is pending at a time: an earlier one is removed before a
        // new one is posted. For example, keystrokes at 0 ms and 500 ms give a single search at
        // 1300 ms. While lastTime is still 0 nothing has been posted yet, so the removal is
        // skipped.
        if (lastTime == 0) {
            handler.sendEmptyMessageDelayed(0, 800);
        } else {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 800);
        }
        lastTime = System.currentTimeMillis();
    }

    /**
     * 刷新历史记录
     */
    public void UpDataHistory() {
        // Re-reads every record from the database on each call, so adds and deletes appear without
        // editing the list by hand; an empty result hides the whole history section.
        sreachRecords = SQLiteDbHelper.getSreachRecords();
        searchHistoryRecyAdapter.setData(sreachRecords);
        if (sreachRecords.size() == 0) {
            searchLayout.setVisibility(View.GONE);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 当前搜索关键字
     */
    private String key; // 关键字

    /**
     * @param name 关键词
     */
    private void getData(String name) {

        // A null or empty name means the keyword comes from the edit box and is stored in key, and
        // blank text shows a toast and sends nothing. A non-empty name is sent as it is and leaves
        // key untouched.
        if (TextUtils.isEmpty(name)) {
            key = searchEdit.getText().toString().trim();
            if (key == null || key.equals("")) {
                MCUtils.TS("请输入游戏名");
                return;
            }
        }
        // A first-page request starts a new result set: the list is emptied and any earlier search
        // request still tagged with the same URL constant is cancelled before the new one is sent.
        if (p == 1) {
            list.clear();
            searchGameRecyAdapter.notifyDataSetChanged();
            OkGo.getInstance().cancelTag(HttpCom.GAME_SREACH);
        }
        PostRequest poster = OkGo.post(HttpCom.GAME_SREACH);
        poster.tag(HttpCom.GAME_SREACH);
        // An explicit name takes precedence over the stored key, and the page number is sent as a
        // string, so p = 3 becomes "3".
        poster.params("keyword", name == null ? key : name);
        poster.params("sdk_version", "1");
        poster.params("p", p + "");
        poster.execute(new JsonCallback<McResponse<ArrayList<SreachGameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<SreachGameBean>>> response) {
                // Both the refresh and the load-more indicators are stopped, because this callback
                // does not know which gesture sent the request.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<SreachGameBean> data = response.body().data;
                // A non-empty page is appended and brings the results into view. An empty page
                // shows the placeholder only when nothing has been loaded, so running past the
                // last page keeps the existing rows.
                if (data != null && data.size() > 0) {
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    searchGameRecyAdapter.notifyDataSetChanged();
                    layoutNodata.setVisibility(View.GONE);
                    startLayout.setVisibility(View.GONE);
                } else if (list.size() == 0) {
                    layoutNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<SreachGameBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Undoing the load-more increment makes the next load-more ask for the same page
                // again; page 1 is never decremented.
                if (p > 1) p--;
                if (response.getException() != null) {
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                }
                if (list.size() == 0) {
                    layoutNodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Click handler that SearchActivity_ViewBinding wires to the back, cancel and delete views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Clearing the text also triggers the empty branch of the text watcher, which sets
                // the same visibilities.
                searchEdit.setText("");
                btnCancel.setVisibility(View.INVISIBLE);
                startLayout.setVisibility(View.VISIBLE);
                SmartRefresh.setVisibility(View.GONE);
                layoutNodata.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delete:
                // Removes every saved record, after which UpDataHistory hides the now-empty
                // history section.
                SQLiteDbHelper.deleteAllSreachRecord();
                UpDataHistory();
                break;
        }
    }

    /**
     * 搜索记录
     */
    public void SearchGame(String index) {
        // index is the decimal position of the tapped record in sreachRecords, and a non-numeric
        // string throws NumberFormatException. Setting the text also fires the text watcher, which
        // schedules a debounced search 800 ms later. The selection then moves the cursor to the
        // end of the name.
        DBSreachRecord dbSreachRecord = sreachRecords.get(Integer.parseInt(index));
        p = 1;
        searchEdit.setText(dbSreachRecord.name);
        Editable etext = searchEdit.getText();
        Selection.setSelection(etext, etext.length());
        // Searches with the record's name directly rather than reading it back from the edit box.
        getData(dbSreachRecord.name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the BusUtils.register call made in onCreate.
        BusUtils.unregister(this);
    }
}
