/*
 * Runs a three-step chain of requests. First it fetches the recharge packages and lists them. Then
 * it creates an order for the tapped package. Finally it pays the order through PayStub.pay and
 * confirms it with the server. Each step starts from the previous step's onNext, so a failure at
 * any step shows its error as a toast and ends the chain there. Only a completed confirm shows the
 * success toast and posts the balance-changed event.
 */
package com.zalvolin.cdh.dmx.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.network.bean.RechargeInfo;
import com.zalvolin.cdh.projectbase.entity.MessageEvent;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.T;
import com.zalvolin.cdh.stub.pay.PayStub;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The coin packages; the chosen one is ordered, paid and confirmed, then MessageEvent 13 is posted.
 */
public class RechargeListWindow {
    /**
     * Used as the dialog's context; the list dialog is built only once the package list has
     * arrived.
     */
    private Activity activity;

    public RechargeListWindow(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        Map<String, String> req = new HashMap<>();
        HttpResultCallback<List<RechargeInfo>> callback = new HttpResultCallback<List<RechargeInfo>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(final List<RechargeInfo> list) {
                String[] items = new String[list.size()];
                for (int i = 0; i < items.length; i++) {
                    RechargeInfo info = list.get(i);
                    // For example, title "A", money 6 and coin 60 give "A  ￥6  60币". Rows keep
                    // list order, so which maps straight to list.get(which).
                    items[i] = info.title + "  ￥" + info.money + "  " + info.coin + "币";
                }
                new AlertDialog.Builder(activity)
                        .setTitle("充值")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The tapped package's id starts the order. The list is never
                                // reordered, so the row index always matches.
                                createOrder(list.get(which).id);
                            }
                        })
                        .show();
            }
        };
        ApiInterface.getRechargeList(req, new MySubcriber(callback, req));
    }

    private void createOrder(int rechargeId) {
        Map<String, String> req = new HashMap<>();
        // The id is sent as its decimal string, so 3 becomes "3".
        req.put("recharge_id", "" + rechargeId);
        HttpResultCallback<String> callback = new HttpResultCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(String orderNo) {
                // PayStub.pay reports whether payment went through. Only then is a confirm request
                // sent; otherwise the user just sees that payment is not complete.
                if (PayStub.pay(orderNo)) {
                    confirmOrder(orderNo);
                } else {
                    T.showShort("支付未完成");
                }
            }
        };
        ApiInterface.createOrder(req, new MySubcriber(callback, req));
    }

    private void confirmOrder(String orderNo) {
        Map<String, String> req = new HashMap<>();
        req.put("order_no", orderNo);
        HttpResultCallback<Object> callback = new HttpResultCallback<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                T.showShort("充值成功");
                // Type 13 is sent with arg 0 and no object: the event says the balance changed,
                // not by how much.
                EventBus.getDefault().post(new MessageEvent(13, 0, null));
            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(Object o) {

            }
        };
        ApiInterface.confirmOrder(req, new MySubcriber(callback, req));
    }
}
