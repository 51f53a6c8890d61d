// Billing stand-in for the Alipay SDK's PayTask (com.alipay.sdk, served by no registry). It takes no money:
// every payV2 answers unpaid (resultStatus 4000). Only a test's own call to answerPaidForTest() makes the next
// answer paid (9000); for that one, as Alipay's servers would, it first sends the order's notice
// (out_trade_no, total_amount, trade_status=TRADE_SUCCESS) to the notify_url that the order carries.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paidNext;

    /**
     * The activity is ignored here; the SDK uses it to open Alipay's pay page.
     */
    public PayTask(Activity activity) {
    }

    /** 只供测试：下一次支付答“已支付” */
    public static synchronized void answerPaidForTest() {
        paidNext = true;
    }

    private static synchronized boolean takePaid() {
        boolean paid = paidNext;
        paidNext = false;
        return paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        // This is always empty here, while in the SDK a paid answer carries Alipay's signed
        // response.
        result.put("result", "");
        if (!takePaid()) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
            return result;
        }
        try {
            Map<String, String> order = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            JSONObject biz = new JSONObject(order.get("biz_content"));
            String notice = "out_trade_no=" + URLEncoder.encode(biz.getString("out_trade_no"), "UTF-8")
                    + "&total_amount=" + URLEncoder.encode(biz.getString("total_amount"), "UTF-8")
                    + "&trade_status=TRADE_SUCCESS";
            HttpURLConnection c = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(notice.getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (Exception e) {
            result.put("resultStatus", "6002");
            result.put("memo", "网络连接出错");
            return result;
        }
        result.put("resultStatus", "9000");
        result.put("memo", "");
        return result;
    }
}
