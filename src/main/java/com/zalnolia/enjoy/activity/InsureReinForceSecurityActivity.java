/*
 * Fetches the insurance coverage options for one plan on a background thread and shows them as a
 * checklist of items, sub-items with optional price spinners, and a separate panel of waiver
 * surcharges. It keeps a running total as the user changes choices, then saves those choices into
 * the shared order when the next button is pressed and opens the confirmation screen. initView
 * starts getInsure. The worker thread posts what codes 1 to 4 to myHandle, which shows or cancels
 * the dialog and, on success, builds every row from resp. The row listeners change the InsureItem,
 * InsureItemNext and Select objects held in resp. The parent prices, the waiver panel, the total
 * and getSelectData are all worked out again from those objects.
 */
package com.zalnolia.enjoy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalnolia.enjoy.activity.bean.InsureItem;
import com.zalnolia.enjoy.activity.bean.SelectData;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.InsureTypeInfoRequest;
import com.zalnolia.enjoy.http.models.InsureTypeInfoResponse;
import com.zalnolia.enjoy.http.models.Select;
import com.zalnolia.enjoy.http.models.entity.InsureItemNext;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InsureReinForceSecurityActivity extends BaseActivity {
    private TextView tv_bule_title;
    private LinearLayout content;
    private LinearLayout content_free;
    private ProgressDialog pd;
    private Button bt_next;
    /**
     * Filled by the worker thread and read by the handler only after a what=2 message. The
     * listeners change its model objects in place, so the sums and getSelectData read the user's
     * choices from here and from no other store.
     */
    private InsureTypeInfoResponse resp;
    private TextView tv_all_price;
    private WebView wv_combom2;
    /**
     * Page shown in the embedded web view when the screen opens.
     */
    private String url = "http://www.insure-portal.example/Secure/setPackage";
    /**
     * Filled only on a successful load, with the sub-items whose rate is above zero.
     * creatItemFreeNext draws its waiver rows from this list alone, so sub-items with no rate
     * never get a waiver row.
     */
    private List<InsureItemNext> freeList;//不计赔 项;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_reinforce_security;
    }

    @Override
    public void initView() {
        CloseActivityUtil.activityAllList.add(this);
        CloseActivityUtil.activityList.add(this);
        tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
        bt_next = (Button) findViewById(R.id.bt_next);
        content = (LinearLayout) findViewById(R.id.content);
        content_free = (LinearLayout) findViewById(R.id.content_free);
        tv_all_price = (TextView) findViewById(R.id.tv_all_price);
        wv_combom2 = (WebView) findView(R.id.wv_combom2);
        // The client is set after the first load starts. Its override loads each link in this same
        // WebView and returns true, so later navigations stay inside the screen.
        wv_combom2.loadUrl(url);
        wv_combom2.setWebViewClient(new MyWebViewClient());
        // Starts the background request. Rows appear only when the handler receives what=2.
        getInsure();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * A Handler made without a looper binds to the thread that creates the activity, so every view
     * change below runs on that thread. Codes: 1 shows the dialog, 2 builds the rows, 3 means the
     * server did not answer with code 1, and 4 means the request threw.
     */
    private Handler myHandle = new Handler() {
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 1:
                    // The dialog is made once and then reused on later shows.
                    if (pd == null) {
                        pd = ProgressDialog.show(InsureReinForceSecurityActivity.this, null, "加载中，请稍后……");
                    } else {
                        pd.show();
                    }
                    break;
                case 2:
                    content.removeAllViews();
                    // Made again on each successful load, so entries from an earlier response do
                    // not carry over.
                    freeList = new ArrayList<InsureItemNext>(5);
                    List<InsureItem> list = resp.getData();
                    for (final InsureItem item : list) {
                        // Items with show 0 get an invisible checkbox in creatItem, so they are
                        // marked selected here and count toward the total without user action.
                        if (item.getShow() == 0) {
                            item.setSelected(true);
                        }
                        // creatItem tags the row with its item. creatItemFreeNext relies on that
                        // tag to find the parent row's price view.
                        final View view = creatItem(item);
                        content.addView(view);
                        content.addView(creatLine());
                        List<InsureItemNext> listNext = item.getList();
                        if (listNext != null && listNext.size() > 0) {
                            for (InsureItemNext itemNext : listNext) {
                                if (itemNext.getShow() == 0) {
                                    itemNext.setSelected(true);
                                }
                                // Each sub-row gets its parent's row view, so its listeners can
                                // update the parent's checkbox and price text.
                                content.addView(creatItemNext(view, item, itemNext));
                                content.addView(creatLine());
                                if (itemNext.getRate() > 0) {
                                    freeList.add(itemNext);
                                }

                            }
                        }
                    }
                    // The first total uses the parent money values as they came from the server.
                    // Sub-row listeners replace them with summed values later.
                    setAllPrice();
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
                // Codes 3 and 4 only dismiss the dialog, which leaves the list empty.
                case 3:
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
                case 4:
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
            }
        }
    };

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Needs extras on the intent. A missing bundle throws here.
        String name = getIntent().getExtras().getString("name");
        tv_bule_title.setText(name);
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.bt_next:
                // The total goes into the order as the displayed text, for example "1234.50", not
                // as a number.
                List<SelectData> selects = getSelectData();
                EnjoyApplication.app.order.setScheme(selects);
                EnjoyApplication.app.order.setTotalInsurePrice(tv_all_price.getText().toString());
                // Reuses the intent field declared further down.
                intent = new Intent(this, AffirmOrderActivity.class);
                startActivity(intent);
                break;
        }
    }

    private View creatItem(final InsureItem item) {
        View view = View.inflate(this, R.layout.insuer_item, null);
        view.setTag(item);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_up = (TextView) view.findViewById(R.id.tv_up);
        final TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        final CheckBox check = (CheckBox) view.findViewById(R.id.check);
        if (item.getShow() == 1) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.INVISIBLE);
        }
        // The state is set before the listener is attached, so drawing the row does not start a
        // new sum.
        check.setChecked(item.isSelected());
        tv_up.setText(item.getName());
        tv_price.setText(format(item.getMoney()));
        tv_time.setVisibility(View.GONE);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking a parent only marks it. Its sub-items stay as they are, and the total
                // adds whatever money the parent holds now.
                item.setSelected(isChecked);
                if (!isChecked) {
                    List<InsureItemNext> lists = item.getList();
                    if (lists != null && lists.size() > 0) {
                        // This loop variable hides the item parameter. Each sub-item loses both
                        // its selection and its waiver flag.
                        for (InsureItemNext item : lists) {
                            item.setSelected(false);
                            item.setSelectedFree(false);
                        }
                    }
                    // The whole list is redrawn so that the sub-row checkboxes show the cleared
                    // state. Unlike the first load, this pass does not preselect show-0 entries
                    // and does not rebuild freeList.
                    content.removeAllViews();
                    content_free.removeAllViews();
                    List<InsureItem> list = resp.getData();
                    for (InsureItem item : list) {
                        View view = creatItem(item);
                        content.addView(view);
                        content.addView(creatLine());
                        List<InsureItemNext> listNext = item.getList();
                        if (listNext != null && listNext.size() > 0) {
                            for (InsureItemNext itemNext : listNext) {
                                content.addView(creatItemNext(view, item, itemNext));
                                content.addView(creatLine());

                            }
                        }
                    }
                }
                setAllPrice();
            }
        });
        return view;
    }

    private View creatLine() {
        return View.inflate(this, R.layout.view_line, null);
    }

    /**
     * Builds a sub-item row. Both its checkbox and its spinner work the parent's money out again
     * as the sum over all of the parent's sub-items.
     */
    private View creatItemNext(final View viewf, final InsureItem itemF, final InsureItemNext item) {
        View view = View.inflate(this, R.layout.insuer_item_next, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_question = (TextView) view.findViewById(R.id.tv_question);
        final TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        final CheckBox check = (CheckBox) view.findViewById(R.id.check);
        if (item.getShow() == 1) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.INVISIBLE);
        }
        check.setChecked(item.isSelected());
        final Spinner select = (Spinner) view.findViewById(R.id.select);
        tv_name.setText(item.getName());
        tv_question.setText(item.getQuestion());
        tv_price.setText(format(item.getMoney()));
        // These views belong to the parent row passed in. After a redraw, new sub-rows are given
        // the new parent row, so the references stay matched.
        final TextView tv_pricef = (TextView) viewf.findViewById(R.id.tv_price);
        final CheckBox checkf = (CheckBox) viewf.findViewById(R.id.check);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelected(isChecked);
                List<InsureItemNext> list = itemF.getList();
                // Each selected sub-item adds its money, or money*(1+rate) when waived. For
                // example, 200 with rate 0.15 and the waiver on adds 230, and another 100 without
                // it gives 330.00.
                double all = 0;
                if (list != null && list.size() > 0) {
                    boolean flag = false;
                    for (InsureItemNext item : list) {
                        if (item.isSelected()) {
                            flag = true;
                            if (item.isSelectedFree()) {
                                all += (item.getMoney() * (1 + item.getRate()));
                            } else {
                                all += item.getMoney();
                            }
                        }
                    }
                    // Changing the parent checkbox fires the parent's listener when the state
                    // actually changes. So unselecting the last sub-item clears all of them and
                    // redraws the list.
                    checkf.setChecked(flag);
                    itemF.setSelected(flag);
                    tv_pricef.setText(format(all));
                }
                // The parent's money becomes the sub-item sum, and setAllPrice adds it when the
                // parent is selected.
                itemF.setMoney(all);
                // The waiver panel is redrawn only for sub-items whose checkbox is visible to the
                // user.
                if (item.getShow() == 1) {
                    creatItemFreeNext(tv_pricef, list, check, itemF);
                }
                setAllPrice();
            }
        });
        final List<Select> selects = item.getList();
        if (selects != null && selects.size() > 0) {
            select.setVisibility(View.VISIBLE);
            // The starting price is the first option's money until the spinner reports its
            // selection: the last option marked selected, or 0 if none is.
            item.setMoney(selects.get(0).getMoney());
            tv_price.setText(format(item.getMoney()));
            String[] mItems = new String[selects.size()];
            // The default index is 0. A later option marked selected replaces an earlier one, so
            // the last flagged option wins.
            int selected = 0;
            for (int i = 0; i < mItems.length; i++) {
                mItems[i] = selects.get(i).getName();
                if (selects.get(i).isSelected()) {
                    selected = i;
                }
            }

            // Flags the chosen option even when the server flagged none, so getSelectData still
            // sends one option for this sub-item.
            selects.get(selected).setSelected(true);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            select.setAdapter(adapter);
            select.setSelection(selected);
            select.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView arg0, View arg1, int position, long arg3) {
                    // The chosen option's money becomes the sub-item's price, and only that option
                    // stays flagged as selected.
                    item.setMoney(selects.get(position).getMoney());
                    for (int i = 0; i < selects.size(); i++) {
                        if (position == i) {
                            selects.get(i).setSelected(true);
                        } else {
                            selects.get(i).setSelected(false);
                        }
                    }
                    tv_price.setText(format(item.getMoney()));
                    // Uses the same sum as the checkbox listener, but leaves the parent's checkbox
                    // and selection untouched.
                    List<InsureItemNext> list = itemF.getList();
                    double all = 0;
                    if (list != null && list.size() > 0) {
                        for (InsureItemNext item : list) {
                            if (item.isSelected()) {
                                if (item.isSelectedFree()) {
                                    all += (item.getMoney() * (1 + item.getRate()));
                                } else {
                                    all += item.getMoney();
                                }
                            }
                        }
                        tv_pricef.setText(format(all));
                    }
                    itemF.setMoney(all);
                    if (item.getShow() == 1) {
                        creatItemFreeNext(tv_pricef, list, check, itemF);
                    }
                    setAllPrice();
                }

                @Override
                public void onNothingSelected(AdapterView arg0) {

                }
            });
        } else {
            select.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Builds one waiver row for a sub-item. Toggling it recomputes only the parent itemF from list
     * and writes the result to tv_pricef.
     */
    private View creatItemFree(boolean checked, final TextView tv_pricef, final InsureItemNext item, final List<InsureItemNext> list, final CheckBox checkf, final InsureItem itemF) {
        View view = View.inflate(this, R.layout.insuer_item_next2, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_question = (TextView) view.findViewById(R.id.tv_question);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        final CheckBox check = (CheckBox) view.findViewById(R.id.check);
        check.setChecked(checked);
        Spinner select = (Spinner) view.findViewById(R.id.select);
        select.setVisibility(View.GONE);
        tv_name.setText(item.getName());
        tv_question.setText(item.getQuestion());
        // Shows only the surcharge, money*rate, for example 200*0.15 = 30.00. It is read when the
        // row is built, and the panel is redrawn after each spinner change on a show-1 sub-item.
        tv_price.setText(format(item.getMoney() * item.getRate()));
        check.setVisibility(View.VISIBLE);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Recomputes only the parent whose list holds this sub-item. The parent's
                // selection state does not change.
                item.setSelectedFree(isChecked);
                if (list != null && list.size() > 0) {
                    double all = 0;
                    for (InsureItemNext item : list) {
                        if (item.isSelected()) {
                            if (item.isSelectedFree()) {
                                all += (item.getMoney() * (1 + item.getRate()));
                            } else {
                                all += item.getMoney();
                            }
                        }
                    }
                    tv_pricef.setText(format(all));
                    itemF.setMoney(all);
                }
                setAllPrice();
            }
        });
        return view;
    }

    /**
     * Header row for the waiver panel. It reuses the sub-item layout with the price, checkbox and
     * spinner hidden.
     */
    private View creatItemFree() {
        View view = View.inflate(this, R.layout.insuer_item_next, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_question = (TextView) view.findViewById(R.id.tv_question);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        CheckBox check = (CheckBox) view.findViewById(R.id.check);
        Spinner select = (Spinner) view.findViewById(R.id.select);
        tv_name.setText("不计免赔");
        tv_question.setText("什么叫不计免赔？");
        tv_price.setVisibility(View.INVISIBLE);
        check.setVisibility(View.INVISIBLE);
        select.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Rebuilds the waiver panel from the whole freeList: a header, then one row per selected
     * eligible sub-item. Each row is tied to its own parent and that parent's price view.
     */
    private void creatItemFreeNext(final TextView tv_pricef, final List<InsureItemNext> list, final CheckBox check, final InsureItem itemF) {
        // Each call redraws the whole panel, whichever sub-item triggered it.
        content_free.removeAllViews();
        content_free.addView(creatItemFree());
        content_free.addView(creatLine());
        boolean flag = false;
        for (InsureItemNext itemFree : freeList) {
            if (itemFree.isSelected()) {
                flag = true;
                // The matching parent is found with List.contains, which uses equals. Each parent
                // list that holds the sub-item adds one row.
                for (InsureItem parent : resp.getData()) {
                    if (parent.getList() != null && parent.getList().contains(itemFree)) {
                        // The parent row must be in content with its item as the tag. creatItem
                        // sets that tag on every row.
                        TextView price = (TextView) content.findViewWithTag(parent).findViewById(R.id.tv_price);
                        content_free.addView(creatItemFree(itemFree.isSelectedFree(), price, itemFree, parent.getList(), check, parent));
                    }
                }
                content_free.addView(creatLine());
            }
        }
        // When no eligible sub-item is selected, the header is removed as well and the panel ends
        // up empty.
        if (!flag) {
            content_free.removeAllViews();
        }
    }

    /**
     * Sums the money of the selected parents only. Sub-item prices reach the total only through
     * the parent sums set by the listeners.
     */
    private void setAllPrice() {
        List<InsureItem> list = resp.getData();
        double all = 0;
        if (list != null && list.size() > 0) {
            for (InsureItem item : list) {
                if (item.isSelected()) {
                    all += item.getMoney();
                }
            }
        }
        tv_all_price.setText(format(all));
    }

    private Intent intent;

    /**
     * Builds the order entries: parents with their rate, sub-items with their rate only when
     * waived and 0 otherwise, and the flagged spinner options. An option entry carries an id and
     * money only.
     */
    private List<SelectData> getSelectData() {
        List<SelectData> selects = new ArrayList<SelectData>();
        // Returns an empty list when the load never succeeded.
        List<InsureItem> list = resp != null ? resp.getData() : null;
        if (list != null && list.size() > 0) {
            for (InsureItem item : list) {
                // Parents with must 1 are sent even when they are not selected.
                if (item.getMust() == 1 || item.isSelected()) {
                    SelectData s = new SelectData();
                    s.setId(item.getId());
                    s.setMoney(item.getMoney());
                    s.setSelect(item.getRate());
                    selects.add(s);
                }
                List<InsureItemNext> listNext = item.getList();
                if (listNext != null && listNext.size() > 0) {
                    for (InsureItemNext itemNext : listNext) {
                        SelectData s;
                        // Under a must-1 parent, every sub-item is sent whether or not it is
                        // checked.
                        if (item.getMust() == 1 || itemNext.isSelected()) {
                            s = new SelectData();
                            s.setId(itemNext.getId());
                            s.setMoney(itemNext.getMoney());
                            if (itemNext.isSelectedFree()) {
                                s.setSelect(itemNext.getRate());
                            } else {
                                s.setSelect(0);
                            }
                            selects.add(s);
                        }
                        // Spinner options are added when they are marked selected and their
                        // sub-item is included.
                        List<Select> selectList = itemNext.getList();
                        if (selectList != null && selectList.size() > 0) {
                            for (Select select : selectList) {
                                if (select.isSelected() && (item.getMust() == 1 || itemNext.isSelected())) {
                                    s = new SelectData();
                                    s.setId(select.getId());
                                    s.setMoney(select.getMoney());
                                    selects.add(s);
                                }
                            }
                        }

                    }
                }

            }
        }
        return selects;
    }

    private void getInsure() {
        // The id must be in the extras. If it is missing, getLong gives 0.
        final long insureId = getIntent().getExtras().getLong("id");
        new Thread() {
            public void run() {
                // The start message goes out before the request, so the dialog appears while the
                // call is in progress.
                Message mgsStart = new Message();
                mgsStart.what = 1;
                myHandle.sendMessage(mgsStart);
                Message mgsEnd = new Message();
                try {
                    InsureTypeInfoRequest req = new InsureTypeInfoRequest();
                    req.setInsureId(insureId);
                    System.out.println(EnjoyApplication.app.order.getInsureId());
                    req.setNonbusiness(EnjoyApplication.app.order.getCarInfo().getNonbusiness());
                    req.setPaydate(EnjoyApplication.app.order.getCarInfo().getPaydate());
                    req.setModels(EnjoyApplication.app.order.getCarInfo().getModels());
                    req.setType(EnjoyApplication.app.order.getCarInfo().getType());
                    // A missing or non-numeric car price throws here, and the catch turns that
                    // into code 4.
                    req.setCar_price(Double.parseDouble(EnjoyApplication.app.order.getCarInfo().getCar_price()));
                    System.out.println("数据 " + EnjoyApplication.app.order.getCarInfo().getNonbusiness() + "车型" + EnjoyApplication.app.order.getCarInfo().getPaydate());
                    resp = new InsureTypeInfoResponse();
                    GatewayProcessor gp = new GatewayProcessorImpl();
                    req.setApp("android");
                    // processing fills the holder object, and the actual response is then taken
                    // from its result.
                    gp.processing("/Secure/setWarrantyTypeInfo", req, resp);
                    resp = (InsureTypeInfoResponse) resp.getResult();
                    // Code 1 is the only value that leads to the rows being built.
                    if (resp.getCode() == 1) {
                        mgsEnd.what = 2;
                    } else {
                        mgsEnd.what = 3;
                    }
                    myHandle.sendMessage(mgsEnd);
                } catch (Exception e) {
                    mgsEnd.what = 4;
                    myHandle.sendMessage(mgsEnd);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Always two decimals: 1234.5 gives "1234.50" and 0 gives "0.00". DecimalFormat rounds
     * half-even by default, so 0.125 gives "0.12".
     */
    private String format(double d) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(d);

    }
}
