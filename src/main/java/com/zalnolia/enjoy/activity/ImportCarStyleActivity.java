/*
 * Shows a paged list of imported car styles for the id passed in the launching intent, under a
 * header image, and opens a detail screen for a tapped car. processServlet runs each gateway
 * request on a new thread and reports back to myHandle by message code: 1 shows the progress
 * dialog, 2 applies a successful reply, and 3 or 4 undo the page advance. The worker stores the
 * reply in the shared resp field before sending code 2, and the handler reads it from there.
 * initData asks for page 1, and each pull-up from the end of the list asks for the next page.
 */
package com.zalnolia.enjoy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.adapter.ImportCarStyleAdapter;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ImportCarStyleRequest;
import com.zalnolia.enjoy.http.models.ImportCarStyleResponse;
import com.zalnolia.enjoy.http.models.entity.ImportCarStyle;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 进口车款
 */
public class ImportCarStyleActivity extends BaseActivity {

    private TextView tv_bule_title;
    private PullToRefreshListView lv_pull_refresh;
    private ListView lv_import_car_style;
    private ImportCarStyleAdapter adapter;

    private ImportCarStyleResponse resp;
    /**
     * Starts as an empty object and is replaced by each successful reply, so the header image
     * always comes from the latest page received.
     */
    private ImportCarStyle data = new ImportCarStyle();
    private ImageView iv_head_img;
    private ProgressDialog pd;

    /**
     * Grows across pages and is shared with the adapter; the click handler indexes into it, so its
     * order must match the rows shown.
     */
    private List<ImportCarStyle.CarInfo> carInfos = new ArrayList<ImportCarStyle.CarInfo>();

    //加载更多
    private int page = 1;
    /**
     * Sent as sumpage with every page request and never changed.
     */
    private int sumpage = 5;
    /**
     * Built while the activity is created, so it runs on the main thread and may touch views;
     * worker threads only post codes to it.
     */
    private Handler myHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (pd == null) {
                        pd = ProgressDialog.show(ImportCarStyleActivity.this, null, "加载中，请稍后……");
                    } else {
                        pd.show();
                    }
                    break;

                case 2:
                    // resp was assigned by the worker thread before it sent this message.
                    data = resp.getData();
                    ImageLoader.getInstance().displayImage(data.getImg(), iv_head_img, ImageLoaderOptions.pager_options);

                    // An empty page leaves the rows as they are, but the header image above is
                    // still updated.
                    if (data.getCar().size() > 0) {
                        carInfos.addAll(data.getCar());
                        adapter.setList(carInfos);
                        adapter.notifyDataSetChanged();
                    }
                    lv_pull_refresh.onRefreshComplete();
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;

                case 3:
                case 4:
                    // Undoes the advance made in onPullUpToRefresh. For example, if the pull-up
                    // for page 3 fails, page drops back to 2 and the next pull-up asks for 3
                    // again. If the first load fails, page drops to 0, so the next pull-up asks
                    // for page 1.
                    page = page - 1;
                    lv_pull_refresh.onRefreshComplete();
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
            }
        }
    };


    @Override
    public int getLayoutResID() {
        return R.layout.activity_import_car_style;
    }

    @Override
    public void initView() {
        CloseActivityUtil.activityAllList.add(this);
        tv_bule_title = (TextView) findView(R.id.tv_bule_title);
        tv_bule_title.setText("新能源汽车");

        LinearLayout head = (LinearLayout) View.inflate(this, R.layout.view_maintain_head, null);

        lv_pull_refresh = (PullToRefreshListView) findView(R.id.lv_pull_refresh);
        initRefreshView();
        // This must come after initRefreshView, which assigns lv_import_car_style. It must also
        // come before setAdapter below, so the header row is in place when the adapter is
        // attached. It is not selectable, so a tap on it opens no car.
        lv_import_car_style.addHeaderView(head, null, false);

        adapter = new ImportCarStyleAdapter(this, carInfos);

        // Looked up on the inflated header rather than through findView, since the header is not
        // part of the content view until it is added to the list.
        iv_head_img = (ImageView) head.findViewById(R.id.iv_head_img);
        lv_import_car_style.setAdapter(adapter);

        lv_import_car_style.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ImportCarStyleActivity.this, ImportCarDetailActivity.class);
                Bundle bundle = new Bundle();
                // two header rows precede the car items
                bundle.putLong("id", carInfos.get(i - 2).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    private void initRefreshView() {
        // With only pull-from-end enabled, the empty onPullDownToRefresh below is not triggered.
        lv_pull_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request is sent; a failed request takes it back.
                // The first pull-up asks for page 2, because initData already asked for page 1.
                page = page + 1;
                processServlet(page);
            }
        });
        // The inner ListView is the one that takes the header, adapter, divider and click
        // listener.
        lv_import_car_style = lv_pull_refresh.getRefreshableView();
        lv_import_car_style.setDivider(null);
        lv_import_car_style.setSelector(android.R.color.transparent);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        processServlet(page);
    }

    @Override
    public void onClick(View v, int id) {

    }


    /**
     * The parameter shadows the page field, so the thread sends the value passed at call time,
     * even if the field changes before the request goes out.
     */
    public void processServlet(final int page) {

        // The activity must be started with a long "id" extra; it is read on the calling thread
        // before the worker starts.
        final long id = getIntent().getExtras().getLong("id");

        new Thread() {
            @Override
            public void run() {
                Message mgsStart = new Message();
                mgsStart.what = 1;
                // Posted before the blocking gateway call, so the dialog is up while the request
                // runs.
                myHandle.sendMessage(mgsStart);
                Message mgsEnd = new Message();

                try {
                    ImportCarStyleRequest req = new ImportCarStyleRequest();
                    req.setId(id);
                    req.setPage(page);
                    req.setSumpage(sumpage);

                    resp = new ImportCarStyleResponse();
                    GatewayProcessor gp = new GatewayProcessorImpl();

                    req.setApp("android");
                    gp.processing("/Lmport/lmportList", req, resp);

                    // processing fills resp, and getResult then replaces it with the parsed reply
                    // that the handler will read.
                    resp = (ImportCarStyleResponse) resp.getResult();

                    // A code of 1 means success; any other code is reported as 3.
                    if (resp.getCode() == 1) {
                        mgsEnd.what = 2;
                    } else {
                        mgsEnd.what = 3;
                    }

                    myHandle.sendMessage(mgsEnd);

                } catch (Exception e) {
                    // Any exception, including a failed cast or a null result, lands here and is
                    // handled the same way as code 3.
                    mgsEnd.what = 4;
                    myHandle.sendMessage(mgsEnd);
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
