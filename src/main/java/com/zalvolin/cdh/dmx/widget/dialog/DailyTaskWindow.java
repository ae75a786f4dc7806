/*
 * Fetches the day's task list with an empty request and, once the reply arrives, shows it as a
 * list dialog. A failed request only shows its error message as a toast. The dialog is built
 * inside onNext, so nothing appears until the response comes back.
 */
package com.zalvolin.cdh.dmx.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.dmx.network.bean.TaskInfo;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.T;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The day's tasks with their reward and whether each is done.
 */
public class DailyTaskWindow {
    /**
     * The dialog is built on this context after the response arrives, not at the moment show is
     * called.
     */
    private Context context;

    public DailyTaskWindow(Context context) {
        this.context = context;
    }

    public void show() {
        Map<String, String> req = new HashMap<>();
        HttpResultCallback<List<TaskInfo>> callback = new HttpResultCallback<List<TaskInfo>>() {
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
            public void onNext(List<TaskInfo> tasks) {
                // One row per task, in list order. For example, title "Read", reward 5 and status
                // 1 give "Read  +5币  已完成". Any status other than 1 reads as not done.
                String[] items = new String[tasks.size()];
                for (int i = 0; i < items.length; i++) {
                    TaskInfo task = tasks.get(i);
                    items[i] = task.title + "  +" + task.reward + "币  " + (task.status == 1 ? "已完成" : "未完成");
                }
                new AlertDialog.Builder(context)
                        .setTitle("每日任务")
                        .setItems(items, null)
                        .setPositiveButton("关闭", null)
                        .show();
            }
        };
        ApiInterface.getDailyTask(req, new MySubcriber(callback, req));
    }
}
