package com.lorderen.freereader.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands a server order to WeChat Pay (payType 1) or Alipay (payType 2). The outcome goes to the
 * StateListeners: sendMessage(result) when paid, refresh() when cancelled, reset() when it failed.
 * A WeChat order that was sent is answered later by WeChat itself.
 */
public class PayHelper {

    /**
     * The same WeChat app id InviteActivity registers.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private static Activity activity;
    private static IWXAPI wxApi;

    public static void init(Activity context) {
        activity = context;
        wxApi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        wxApi.registerApp(WECHAT_APP_ID);
    }

    public static void pay(int payType, String order) {
        if (payType == 1) {
            payByWechat(order);
        } else if (payType == 2) {
            payByAlipay(order);
        }
    }

    /**
     * The order is the JSON of WeChat's app payment parameters. It fails at once when it cannot be
     * read or WeChat does not take the request (e.g. WeChat is not installed).
     */
    private static void payByWechat(String order) {
        boolean sent;
        try {
            JsonObject json = new JsonParser().parse(order).getAsJsonObject();
            PayReq req = new PayReq();
            req.appId = json.get("appid").getAsString();
            req.partnerId = json.get("partnerid").getAsString();
            req.prepayId = json.get("prepayid").getAsString();
            req.nonceStr = json.get("noncestr").getAsString();
            req.timeStamp = json.get("timestamp").getAsString();
            req.packageValue = json.get("package").getAsString();
            req.sign = json.get("sign").getAsString();
            sent = wxApi.sendReq(req);
        } catch (Exception e) {
            sent = false;
        }
        if (!sent) {
            StateListenerManager.getInstance(activity).reset();
        }
    }

    /**
     * The order is Alipay's signed order string. PayTask blocks, so it runs on its own thread and
     * the outcome is delivered on the main thread.
     */
    private static void payByAlipay(final String order) {
        final Activity payActivity = activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(payActivity).payV2(order, true);
                payActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String status = result.get("resultStatus");
                        StateListenerManager manager = StateListenerManager.getInstance(payActivity);
                        if ("9000".equals(status)) {
                            manager.sendMessage(result.get("result"));
                        } else if ("6001".equals(status)) {
                            manager.refresh();
                        } else {
                            manager.reset();
                        }
                    }
                });
            }
        }).start();
    }
}
