/*
 * Shows a consent dialog that cannot be cancelled, whose message holds two tappable terms that
 * open WebViewActivity with a URL from HttpCom. onCreate sets the inflated layout, binds the views
 * and then fills tvMsg, so setMsgData must run after binding. Accepting stores false through
 * SharedPreferencesUtils.setShowAgreement and closes the dialog. Declining dismisses it, finishes
 * the activity and ends the process.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.tools.SharedPreferencesUtils;
import com.selvanix.h5shouyougame.ui.activity.WebViewActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyPolicyDialog extends Dialog {



    TextView tvTitle;
    TextView tvMsg;
    TextView btnCancel;
    TextView btnOk;
    private FragmentActivity activity;
    private View inflate;


    public PrivacyPolicyDialog(FragmentActivity activity, int style) {
        super(activity, style);
        this.activity = activity;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_privacy_policy, null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this);
        // With cancel disabled, the back key and outside taps do nothing; only the two buttons
        // close the dialog.
        setCancelable(false);

        setMsgData();
    }


    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                activity.finish();
                // System.exit(0) ends the whole process, not only this activity, so the break
                // after it is never reached.
                System.exit(0);
                break;
            case R.id.btn_ok:
                SharedPreferencesUtils.setShowAgreement(activity, false);
                dismiss();
                break;
        }
    }


    private void setMsgData() {

        String msg = "请您务必审慎阅读、充分理解《用户注册协议》和《隐私政策》各条款，包括但不限于：为了向你提供游戏下载、内容分享等服务，我们需要收集您的设备信息、操作日志等个人信息，您可以在系统设置中管理应用授权\n如你同意，请点击'同意'开始接受我们的服务";
        String agreement = "《用户注册协议》";
        String privacy = "《隐私政策》";


        SpannableString spannableString = new SpannableString(msg);
        //用户注册协议
        Pattern p = Pattern.compile(agreement);
        Matcher matcher = p.matcher(msg);
        while (matcher.find()) {
            // Each match gets its own ClickableSpan over exactly the matched range;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", HttpCom.Registration_Agreement);
                    activity.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overriding updateDrawState draws the term in #FF8F19 without the default
                    // link underline.
                    ds.setColor(Color.parseColor("#FF8F19"));
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        //隐私政策
        Pattern ps = Pattern.compile(privacy);
        Matcher matchers = ps.matcher(msg);
        // Same scheme as above, but this span opens HttpCom.Registration_Yinsi.
        while (matchers.find()) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", HttpCom.Registration_Yinsi);
                    activity.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#FF8F19"));
                    ds.setUnderlineText(false);
                }
            }, matchers.start(), matchers.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A transparent highlight hides the background flash on the tapped span.
        tvMsg.setHighlightColor(Color.TRANSPARENT);    //修改背景色
        tvMsg.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件


    }

}
