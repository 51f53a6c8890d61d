/*
 * Robolectric tests of the WeChat pay callback screen. answer builds a PayResp with the given
 * error code, writes it into a Bundle, adds the message extras the WeChat SDK reads on an incoming
 * message, with a checksum from the SDK's own helper, and creates WXPayEntryActivity with that
 * intent. The tests check the toast for codes 0, -2 and -1 and that the activity finishes.
 */
package com.selvanix.h5shouyougame.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvanix.h5shouyougame.Platform;
import com.selvanix.h5shouyougame.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 微信支付回调：微信带着支付结果打开 WXPayEntryActivity */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    /** 微信发回的支付结果（与微信客户端所发的同样带校验和） */
    private static Activity answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response fields under the SDK's keys, so the SDK can rebuild the
        // PayResp from the intent extras.
        resp.toBundle(extras);
        String content = "weixin://sendresp", wx = "com.tencent.mm";
        // The checksum is computed from the same content, version and package that are passed
        // beside it, so those values must change together.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", wx)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, wx))
                .putExtra("_wxapi_command_type", 5);
        // Only create() is run: the response is handled and the activity finished during creation,
        // as the assertions show.
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
    }

    @Test
    public void paidAnswerShowsSuccessAndCloses() {
        Activity activity = answer(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledAndFailedAnswers() {
        // -2 shows 取消支付 and still finishes the activity; -1 shows 支付失败.
        assertTrue(answer(-2).isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        answer(-1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }
}
