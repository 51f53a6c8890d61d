/*
 * Connects a LoginActivity to its layout: the constructor looks up each view by id, stores it in
 * the activity's fields and attaches click listeners, and unbind reverses all of it. Each of the
 * seven clickable views forwards to target.onViewClicked, which tells them apart by id. One
 * binding serves one target, and unbind may run only once.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these private views is the same object as the matching target field, kept so that
   * unbind can detach its listener after the target fields are cleared.
   */
  private View btnSeeView;

  private View btnLoginView;

  private View btnForgetPassView;

  private View btnRegisterView;

  private View btnQqView;

  private View btnWxView;

  private View btnYkView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with a message naming the field when the id is missing or the view
    // has a different type, so layout ids and field types must stay in step.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TtitleView.class);
    target.editAccount = finder.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editPass = finder.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.imgSee = finder.findRequiredViewAsType(source, R.id.img_see, "field 'imgSee'", ImageView.class);
    // For clickable views the lookup and the type check are split: findRequiredView finds the
    // view, castView checks its type, and the plain View is kept for unbind.
    view = finder.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = finder.castView(view, R.id.btn_see, "field 'btnSee'", RelativeLayout.class);
    btnSeeView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, then passes the view
    // on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forgetPass, "field 'btnForgetPass' and method 'onViewClicked'");
    target.btnForgetPass = finder.castView(view, R.id.btn_forgetPass, "field 'btnForgetPass'", TextView.class);
    btnForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = finder.castView(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    btnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = finder.castView(view, R.id.btn_wx, "field 'btnWx'", ImageView.class);
    btnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yk, "field 'btnYk' and method 'onViewClicked'");
    target.btnYk = finder.castView(view, R.id.btn_yk, "field 'btnYk'", ImageView.class);
    btnYkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutThreeLogin is bound without a listener, so unbind's listener cleanup has no entry for
    // it.
    target.layoutThreeLogin = finder.findRequiredViewAsType(source, R.id.layout_three_login, "field 'layoutThreeLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.editAccount = null;
    target.editPass = null;
    target.imgSee = null;
    target.btnSee = null;
    target.btnLogin = null;
    target.btnForgetPass = null;
    target.btnRegister = null;
    target.btnQq = null;
    target.btnWx = null;
    target.btnYk = null;
    target.layoutThreeLogin = null;

    // Listeners are removed because each one holds target, and leaving them in place would keep
    // the activity reachable from its views.
    btnSeeView.setOnClickListener(null);
    btnSeeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnForgetPassView.setOnClickListener(null);
    btnForgetPassView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnQqView.setOnClickListener(null);
    btnQqView = null;
    btnWxView.setOnClickListener(null);
    btnWxView = null;
    btnYkView.setOnClickListener(null);
    btnYkView = null;

    this.target = null;
  }
}
