/*
 * Lists the users invited by the user named in the launching intent, each row with a photo and
 * nickname. onCreate sets up the titles and back buttons, attaches the adapter to an empty list,
 * and starts getIndirectEarnInfo, which calls the gateway on a new thread. The thread stores the
 * reply in the shared resp field and posts a code to myHandle: 1 shows the progress dialog, 2
 * swaps in the reply's rows, and 3 or 4 only close the dialog. The inner adapter reads the
 * activity's list field directly, so its rows follow whatever list that field points to.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetIndirectEarnInfoRequest;
import com.zalnolia.enjoy.http.models.GetIndirectEarnInfoResponse;
import com.zalnolia.enjoy.http.models.GetYouEarnInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

public class IndirectEarnActivity extends Activity {
    /**
     * 间接赚钱
     */
    private ListView indirect_you_earn_listview;
    /**
     * Reads the outer list field on each call, not a copy of its own.
     */
    private IndirectAdapter indirectAdapter;
    private ProgressDialog pd;
    /**
     * Written by the worker thread and read by the handler after code 2 arrives.
     */
    private GetIndirectEarnInfoResponse resp;
    /**
     * Starts empty, so the adapter set in onCreate shows no rows until a reply arrives.
     */
    private List<GetIndirectEarnInfoResponse.IndirectEarnInfo> list = new ArrayList<GetIndirectEarnInfoResponse.IndirectEarnInfo>();
    /**
     * Taken from the "user" extra and sent to the server as is; getStringExtra gives null if the
     * extra is absent.
     */
    private String user;
    TitleLayout titleLayout;

    /**
     * Static, so it is shared by every instance and holds the title view of the most recently
     * created one.
     */
    static TextView tv_title_name;

    TextView tv_title_left_vicinity;

    /**
     * Runs on the main thread, where it was created; worker threads post codes 1 to 4 to it.
     */
    private Handler myHandle = new Handler() {
        private GetYouEarnInfoResponse.YouEarnInfo.Info info;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (pd == null) {
                        pd = ProgressDialog.show(IndirectEarnActivity.this, null, "加载中，请稍后……");
                    } else {
                        pd.show();
                    }
                    break;
                case 2:
                    // The field now points to a new list, so the adapter is set again to make the
                    // ListView ask for the new count and rows.
                    list = resp.getData();
                    indirect_you_earn_listview.setAdapter(indirectAdapter);
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
                // A failed reply leaves the list as it was, empty on the first load, and shows no
                // message.
                case 3:
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;

                case 4:
                    if (pd != null) {
                        pd.cancel();
                    }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_indirect_earn);
        CloseActivityUtil.activityAllList.add(this);
        titleLayout = (TitleLayout) findViewById(R.id.title);
        // The title bar's name view is cast to TextView so its text can be set below.
        tv_title_name = (TextView) titleLayout.getTitleNameView();

        titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();

                    }
                }));

        // The same title is set on the title bar and on the blue title view found below.
        tv_title_name.setText("推荐司享家APP");

        ((TextView) findViewById(R.id.tv_bule_title)).setText("推荐司享家APP");
        ((ImageButton) findViewById(R.id.ib_home)).setVisibility(View.GONE);
        // A second back control in the layout; both it and the title bar's left button close the
        // screen.
        ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        user = getIntent().getStringExtra("user");
        indirect_you_earn_listview = (ListView) findViewById(R.id.indirect_you_earn_listview);
        indirectAdapter = new IndirectAdapter(this);
        indirect_you_earn_listview.setAdapter(indirectAdapter);
        // Starts loading as soon as the screen is created; there is no other way to reload.
        getIndirectEarnInfo(user);
    }

    private void getIndirectEarnInfo(final String user) {
        new Thread() {
            @Override
            public void run() {
                // Posted first so the dialog shows while the blocking gateway call runs.
                Message mgsStart = new Message();
                mgsStart.what = 1;
                myHandle.sendMessage(mgsStart);
                Message mgsEnd = new Message();

                try {
                    GetIndirectEarnInfoRequest req = new GetIndirectEarnInfoRequest();
                    resp = new GetIndirectEarnInfoResponse();
                    GatewayProcessor gp = new GatewayProcessorImpl();
                    req.setApp("android");
                    req.setUser(user);
                    gp.processing("/Share/inviter", req, resp);
                    // processing fills resp, and getResult then replaces it with the parsed reply.
                    resp = (GetIndirectEarnInfoResponse) resp.getResult();
                    // A code of 1 means success; any other code is reported as 3.
                    if (resp.getCode() == 1) {
                        mgsEnd.what = 2;
                    } else {
                        mgsEnd.what = 3;
                    }

                    myHandle.sendMessage(mgsEnd);

                } catch (Exception e) {
                    // Any exception, such as a failed cast or a null result, is reported as 4,
                    // which the handler treats like 3.
                    mgsEnd.what = 4;
                    myHandle.sendMessage(mgsEnd);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * A non-static inner class, so it sees the activity's current list field each time it is
     * called.
     */
    private class IndirectAdapter extends BaseAdapter {
        LayoutInflater mInflater = null;

        public IndirectAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Follows whichever list the field points to at the moment it is asked.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // No item click listener is set on this list, so nothing shown here asks for items or
            // ids.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows inflate the layout once and cache their child views in a holder; recycled
            // rows get the holder back from their tag.
            ViewHolder holder = null;
            View view = convertView;
            if (convertView == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.item_you_earn_list, null);
                holder.user_earn_image = (ImageView) view.findViewById(R.id.user_earn_image);
                holder.iv_go_down = (ImageView) view.findViewById(R.id.iv_go_down);
                holder.user_earn_phone = (TextView) view.findViewById(R.id.user_earn_phone);
                holder.direct_invitation = (TextView) view.findViewById(R.id.direct_invitation);
                holder.direct_invitation_number = (TextView) view.findViewById(R.id.direct_invitation_number);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // A null or empty photo URL falls back to the default picture instead of starting an
            // image load; a recycled row's earlier photo, loaded or on its way, is dropped.
            if (!TextUtils.isEmpty(list.get(position).getPhoto())) {
                ImageLoader.getInstance().displayImage(list.get(position).getPhoto(), holder.user_earn_image, ImageLoaderOptions.list_options);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.user_earn_image);
                holder.user_earn_image.setImageDrawable(null);
                holder.user_earn_image.setBackgroundResource(R.drawable.user_default_img);
            }
            // The nickname is shown in the view named for a phone number.
            holder.user_earn_phone.setText(list.get(position).getNickname());
            // The row layout is shared with another list, so the invitation count is cleared and
            // the expand arrow hidden, which also resets any recycled row.
            holder.direct_invitation_number.setText("");
            holder.iv_go_down.setVisibility(View.GONE);
            return view;
        }
    }

    /**
     * Caches a row's child views so getView does not search for them again when the row is reused.
     */
    public final class ViewHolder {
        public ImageView user_earn_image;
        public ImageView iv_go_down;
        public TextView user_earn_phone;
        public TextView direct_invitation;
        public TextView direct_invitation_number;
    }
}
