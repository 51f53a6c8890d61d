/*
 * Connects UserInfoActivity's 22 view fields to the views with matching ids in source, and routes
 * clicks on nine of them to its onViewClicked. The constructor does every lookup at once, and the
 * findRequired calls fail with the quoted field description when an id is missing or the view has
 * the wrong type. The nine clickable views are also kept in private fields so that unbind can
 * remove their listeners. unbind nulls the activity fields, detaches the listeners and clears
 * target, so a second call throws IllegalStateException.
 */
package com.selvanix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;
import com.selvanix.h5shouyougame.ui.view.TtitleView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Held until unbind; once it is null the binding counts as cleared.
   */
  protected T target;

  /**
   * This and the eight fields below are kept only so unbind can remove the click listener from
   * each clickable view.
   */
  private View btnIconView;

  private View btnNicknameView;

  private View btnBindphoneView;

  private View btnChagePassView;

  private View btnAuthenticateView;

  private View btnAddressView;

  private View btnLogoutView;

  private View btnXieyiView;

  private View btnYinsiView;

  /**
   * source is whatever ButterKnife.bind was given; when UserInfoActivity.onCreate calls
   * bind(this), that is the activity itself.
   */
  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    // Reused for each clickable view: found once, cast into the target field, remembered for
    // unbind, then given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_icon, "field 'btnIcon' and method 'onViewClicked'");
    target.btnIcon = finder.castView(view, R.id.btn_icon, "field 'btnIcon'", LinearLayout.class);
    btnIconView = view;
    // DebouncingOnClickListener drops further clicks until the main thread handles its posted
    // re-enable, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_nickname, "field 'btnNickname' and method 'onViewClicked'");
    target.btnNickname = finder.castView(view, R.id.btn_nickname, "field 'btnNickname'", LinearLayout.class);
    btnNicknameView = view;
    // Same forwarding as the avatar row; all nine clickable views share onViewClicked, which tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.layoutNoBind = finder.findRequiredViewAsType(source, R.id.layout_noBind, "field 'layoutNoBind'", LinearLayout.class);
    target.tvBindStatus = finder.findRequiredViewAsType(source, R.id.tv_bind_status, "field 'tvBindStatus'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_bindphone, "field 'btnBindphone' and method 'onViewClicked'");
    target.btnBindphone = finder.castView(view, R.id.btn_bindphone, "field 'btnBindphone'", LinearLayout.class);
    btnBindphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chagePass, "field 'btnChagePass' and method 'onViewClicked'");
    target.btnChagePass = finder.castView(view, R.id.btn_chagePass, "field 'btnChagePass'", LinearLayout.class);
    btnChagePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAuthenticate = finder.findRequiredViewAsType(source, R.id.tv_authenticate, "field 'tvAuthenticate'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_authenticate, "field 'btnAuthenticate' and method 'onViewClicked'");
    target.btnAuthenticate = finder.castView(view, R.id.btn_authenticate, "field 'btnAuthenticate'", LinearLayout.class);
    btnAuthenticateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = finder.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutUser = finder.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    // viewPass is declared as a plain View, so no cast type is needed.
    target.viewPass = finder.findRequiredView(source, R.id.view_pass, "field 'viewPass'");
    target.layoutPass = finder.findRequiredViewAsType(source, R.id.layout_pass, "field 'layoutPass'", RelativeLayout.class);
    target.tvCopyright = finder.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_xieyi, "field 'btnXieyi' and method 'onViewClicked'");
    target.btnXieyi = finder.castView(view, R.id.btn_xieyi, "field 'btnXieyi'", TextView.class);
    btnXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yinsi, "field 'btnYinsi' and method 'onViewClicked'");
    target.btnYinsi = finder.castView(view, R.id.btn_yinsi, "field 'btnYinsi'", TextView.class);
    btnYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The binding can be cleared only once, and a null target marks that it already was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views, so any later use of them in
    // the activity finds null.
    target.layoutTitle = null;
    target.imgIcon = null;
    target.btnIcon = null;
    target.tvAccount = null;
    target.tvNickname = null;
    target.btnNickname = null;
    target.tvPoint = null;
    target.layoutNoBind = null;
    target.tvBindStatus = null;
    target.btnBindphone = null;
    target.btnChagePass = null;
    target.tvAuthenticate = null;
    target.btnAuthenticate = null;
    target.tvAddress = null;
    target.btnAddress = null;
    target.btnLogout = null;
    target.layoutUser = null;
    target.viewPass = null;
    target.layoutPass = null;
    target.tvCopyright = null;
    target.btnXieyi = null;
    target.btnYinsi = null;

    // Listeners are removed as well, because each one captures target and would otherwise keep the
    // activity reachable from its view.
    btnIconView.setOnClickListener(null);
    btnIconView = null;
    btnNicknameView.setOnClickListener(null);
    btnNicknameView = null;
    btnBindphoneView.setOnClickListener(null);
    btnBindphoneView = null;
    btnChagePassView.setOnClickListener(null);
    btnChagePassView = null;
    btnAuthenticateView.setOnClickListener(null);
    btnAuthenticateView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnXieyiView.setOnClickListener(null);
    btnXieyiView = null;
    btnYinsiView.setOnClickListener(null);
    btnYinsiView = null;

    // Clearing target makes a second unbind reach the IllegalStateException above.
    this.target = null;
  }
}
