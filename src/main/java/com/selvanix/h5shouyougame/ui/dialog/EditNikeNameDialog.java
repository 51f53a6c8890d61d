/*
 * Lets the user type a new nickname and submits it to the server. The constructor inflates
 * dialog_edit_nikename, onCreate sets it as content and binds the fields against that view, and
 * the binding sends OK and cancel clicks to onViewClicked. modName trims the input, rejects an
 * empty result and posts it as the nickname parameter to HttpCom.USER_modNICKNAME. The dialog
 * closes on success and stays open on error.
 */
package com.selvanix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class EditNikeNameDialog extends Dialog {

    EditText editName;

    TextView btnOk;
    TextView btnCancel;

    private final Activity activity;
    private final View          inflate;

    public EditNikeNameDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.activity = context;
        inflate = LinearLayout.inflate(context, R.layout.dialog_edit_nikename, null);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(inflate);
        // Binds against the inflated view, so the ids are looked up inside dialog_edit_nikename.
        ButterKnife.bind(this, inflate);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                modName();
                break;

        }
    }

    private void modName() {
        String s = editName.getText().toString();
        // Because of the trim, input made only of spaces counts as empty and is rejected before
        // any request is sent.
        s=s.trim();

        if (null == s || s.equals("")) {
            MCUtils.TS("请输入昵称");
            return;
        }

        // Tagged with this dialog, so OkGo can cancel the request by that tag.
        PostRequest mPostRequest = OkGo.post(HttpCom.USER_modNICKNAME).tag(this);
        mPostRequest.params("nickname", s);
        mPostRequest.execute(new JsonCallback<McResponse<ArrayList>>() {
            // The response data is read but not used; success only dismisses the dialog.
            @Override public void onSuccess(Response<McResponse<ArrayList>> response) {
                ArrayList data = response.body().data;
                dismiss();
            }

            @Override public void onError(Response<McResponse<ArrayList>> response) {
                Throwable exception = response.getException();
                // An error with an exception passes the same error string to MCLog.e and to
                // MCUtils.TS, and the dialog stays open for another try.
                if (exception != null) {
                    MCLog.e("修改昵称失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });

    }

}
