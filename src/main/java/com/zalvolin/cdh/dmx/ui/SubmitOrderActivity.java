/*
 * A three-field form for recipient name, phone and address. The submit button runs submit, which
 * checks the fields in order and sends the trimmed values to submitOrder. The call goes through a
 * MySubcriber built with this activity and a progress text. On completion it toasts a confirmation
 * and closes; an error shows the failure's message and keeps the form.
 */
package com.zalvolin.cdh.dmx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zalvolin.cdh.dmx.R;
import com.zalvolin.cdh.dmx.network.ApiInterface;
import com.zalvolin.cdh.dmx.network.MySubcriber;
import com.zalvolin.cdh.projectbase.activity.BaseTopActivity;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.T;
import com.zalvolin.cdh.projectbase.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求发货: the user's stored dolls are sent to the given name, phone and address.
 */
public class SubmitOrderActivity extends BaseTopActivity {
    private EditText etName;
    private EditText etPhone;
    private EditText etAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        initTopBar("请求发货");
        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        etAddress = findViewById(R.id.etAddress);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The || stops at the first check that returns true, so the later checks are not called
        // and nothing is sent; the order is name, phone, address.
        if (ViewUtil.checkEditEmpty(etName, "请输入收货人") || ViewUtil.checkEditEmpty(etPhone, "请输入手机号")
                || ViewUtil.checkEditEmpty(etAddress, "请输入收货地址")) {
            return;
        }
        Map<String, String> req = new HashMap<>();
        // Trimmed before sending, so leading and trailing spaces never reach the request.
        req.put("name", etName.getText().toString().trim());
        req.put("phone", etPhone.getText().toString().trim());
        req.put("address", etAddress.getText().toString().trim());
        HttpResultCallback<Object> callback = new HttpResultCallback<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                // Success is taken from onCompleted, since the reply body passed to onNext is not
                // used.
                T.showShort("发货申请已提交");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // The form stays filled for another try.
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(Object o) {

            }
        };
        // Unlike the other screens here, the subscriber also gets this activity, true and the
        // "提交中" text.
        ApiInterface.submitOrder(req, new MySubcriber(this, callback, req, true, "提交中"));
    }
}
