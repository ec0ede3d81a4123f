/*
 * Shows a paged list of live info items, each of which opens a detail screen with its url, title
 * and description. processServlet fetches one page on a new thread, stores the reply in the shared
 * resp field, and posts a code to myHandle: 1 shows the progress dialog, 2 appends the rows, and 3
 * or 4 only end the loading state. The page counter moves forward only after a reply that brings
 * rows, so a failed or empty page is asked for again on the next pull-up. Pull-up loading stays
 * off until the first reply of any kind has been handled.
 */
package com.zalnolia.enjoy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalnolia.enjoy.adapter.InfoLiveAdapter;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.InfoLiveRequest;
import com.zalnolia.enjoy.http.models.InfoLiveResponse;
import com.zalnolia.enjoy.http.models.entity.InfoLiveList;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息直播间
 */
public class InfoLiveActivity extends BaseActivity {
    private TextView tv_bule_title;
    private PullToRefreshListView lv_pull_refresh;
    private ListView lv_info_live;
    private InfoLiveResponse resp;
    /**
     * Grows across pages and is shared with the adapter; the click handler reads items from it by
     * position.
     */
    private List<InfoLiveList> data = new ArrayList<InfoLiveList>();
    private InfoLiveAdapter adapter;
    private ProgressDialog pd;

    /**
     * The next page to ask for; it starts at 1 and rises only when a reply has rows.
     */
    private int page = 1;
    /**
     * Sent as sumpage with every page request and never changed.
     */
    private int sumpage = 10;
    private int isLoaderMore = 0;   //0 不能加载更多，默认为0。 1，表示可以加载更多

    /**
     * Runs on the main thread, where it was created; worker threads only post codes to it.
     */
    private Handler myHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (pd == null) {
                        pd = ProgressDialog.show(InfoLiveActivity.this, null, "正在加载中...");
                    } else {
                        pd.show();
                    }
                    break;

                case 2:
                    // Any reply enables pull-up loading, even an empty or failed one (a failed first
                    // load is then asked for again). Until then, pull-up sends no request.
                    isLoaderMore = 1;

                    // For example, page 1 returns 10 rows, so they are appended and page becomes
                    // 2; the next pull-up asks for page 2. If that page comes back empty, page
                    // stays 2 and the same page is asked for again.
                    if (resp.getData().size() > 0) {
                        data.addAll(resp.getData());
                        adapter.setList(data);
                        page = page + 1;
                    }
                    // Called even when nothing was added, so the list redraws once the reply is
                    // in.
                    adapter.notifyDataSetChanged();
                    lv_pull_refresh.onRefreshComplete();
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
                // The page is left as it was, so the next pull-up retries the same page.
                case 3:
                    isLoaderMore = 1;
                    lv_pull_refresh.onRefreshComplete();
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
                case 4:
                    isLoaderMore = 1;
                    lv_pull_refresh.onRefreshComplete();
                    if (pd != null) {
                        pd.cancel();
                    }

            }
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_info_live;
    }

    @Override
    public void initView() {
        CloseActivityUtil.activityAllList.add(this);
        tv_bule_title = (TextView) findView(R.id.tv_bule_title);
        tv_bule_title.setText("信息直播间");
        // The request starts before the list and adapter exist; its reply reaches them only
        // through myHandle's message queue, after they are set up below.
        processServlet(1);

        lv_pull_refresh = (PullToRefreshListView) findView(R.id.lv_pull_refresh);
        initRefreshView();
        adapter = new InfoLiveAdapter(this, data);
        // The adapter is built on the data list itself, so rows appended in the handler show after
        // notifyDataSetChanged.
        lv_info_live.setAdapter(adapter);
        lv_info_live.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(InfoLiveActivity.this, InfoLiveDetailActivity.class);
                Bundle bundle = new Bundle();
                // the pull-to-refresh header occupies the first list position
                bundle.putString("url", data.get(i - 1).getUrl());
                bundle.putString("title", data.get(i - 1).getTitle());
                bundle.putString("description", data.get(i - 1).getDescription());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initListener() {

    }

    private void initRefreshView() {
        // With only pull-from-end enabled, onPullDownToRefresh below is not triggered.
        lv_pull_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                                                 @Override
                                                 public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                                                     processServlet(1);
                                                 }

                                                 @Override
                                                 public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                                                     // Ignores pull-ups until a first reply has been
                                                     // handled.
                                                     if (isLoaderMore == 1) {
                                                         processServlet(page);
                                                     }
                                                 }
                                             }
        );
        // The inner ListView is the one that takes the adapter, selector and click listener.
        lv_info_live = lv_pull_refresh.getRefreshableView();
        lv_info_live.setSelector(android.R.color.transparent);
    }

    @Override
    public void initData() {


    }

    @Override
    public void onClick(View v, int id) {

    }


    /**
     * The parameter shadows the page field, so the request sends the value passed at call time.
     */
    public void processServlet(final int page) {
        new Thread() {
            @Override
            public void run() {
                // Posted before the blocking gateway call, so the dialog is up while the request
                // runs.
                Message mgsStart = new Message();
                mgsStart.what = 1;
                myHandle.sendMessage(mgsStart);
                Message mgsEnd = new Message();

                try {
                    InfoLiveRequest req = new InfoLiveRequest();
                    req.setPage(page);
                    req.setSumpage(sumpage);

                    resp = new InfoLiveResponse();
                    GatewayProcessor gp = new GatewayProcessorImpl();

                    req.setApp("android");
                    gp.processing("/Studio/setStudioLists", req, resp);

                    // processing fills resp, and getResult then replaces it with the parsed reply
                    // that the handler reads.
                    resp = (InfoLiveResponse) resp.getResult();
                    if (resp.getCode() == 1) {
                        mgsEnd.what = 2;
                    } else {
                        mgsEnd.what = 3;
                    }
                    myHandle.sendMessage(mgsEnd);

                } catch (Exception e) {
                    // Any exception, such as a failed cast or a null result, is reported as 4 and
                    // handled like code 3.
                    mgsEnd.what = 4;
                    myHandle.sendMessage(mgsEnd);
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
