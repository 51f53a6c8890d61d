/*
 * Lists a game's gift packs and lets the user either claim a pack's code or copy a code already
 * claimed; tapping a row opens GiftDetActivity for that pack. Data arrives through setListData,
 * which replaces the list and redraws every row. The button's role follows each bean's received
 * flag. With 0 the button runs ReceiveGift, which sends the user to LoginActivity when no user is
 * stored and otherwise posts the gift id to the server. On success the bean is marked received,
 * holds the returned code and shows it in a dialog, and a refresh turns the button into a copy
 * button.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.GameDetGiftBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GiftDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.dialog.ReceiveGiftDialog;

import java.util.ArrayList;

public class GameDetGiftRecyAdapter extends RecyclerView.Adapter<GameDetGiftRecyAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setListData is called.
     */
    private ArrayList<GameDetGiftBean> listData = new ArrayList<>();
    private Activity activity;

    public GameDetGiftRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The given list is kept by reference, not copied; a null list would make getItemCount throw.
     */
    public void setListData(ArrayList<GameDetGiftBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public GameDetGiftRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedet_gift, parent, false);
        GameDetGiftRecyAdapter.ViewHolder viewHolder = new GameDetGiftRecyAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        final GameDetGiftBean bean = listData.get(i);
        holder.tvName.setText(bean.getGiftbag_name());
        // MCUtils.getPercentage receives the total count and the remaining count; the label adds
        // the percent sign after its result.
        holder.tvNum.setText("剩余：" + MCUtils.getPercentage(bean.getNovice_all(), bean.getNovice_surplus()) + "%");
        holder.tvJieshao.setText(bean.getDesribe());
        //未领取 0 已领取 1
        if (bean.getReceived() == 0) {
            holder.btnLingqu.setText("领取");
        } else {
            holder.btnLingqu.setText("复制");
        }
        holder.btnLingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, not at bind time, so a bean updated by
                // ReceiveGift after this bind already behaves as a copy button.
                if (bean.getReceived() == 0) {
                    ReceiveGift(bean);
                } else {
                    // Copies the stored novice value; for a pack claimed in this session, that is
                    // the data returned by the claim request.
                    MCUtils.copy(bean.getNovice());
                    MCUtils.TS("复制成功");
                }
            }
        });
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three extras carry the pack's id, name and version for the detail screen.
                Intent intent = new Intent(activity, GiftDetActivity.class);
                intent.putExtra("gift_id", bean.getGift_id());
                intent.putExtra("gift_name", bean.getGiftbag_name());
                intent.putExtra("gift_version", bean.getGiftbag_version());
                activity.startActivity(intent);
            }
        });
    }


    private void ReceiveGift(final GameDetGiftBean gblistBean) {
        // With no stored user, the login screen opens and no request is sent, so the user must tap
        // the button again after logging in.
        if (SQLiteDbHelper.getUser() == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        //领取新手礼包
        OkGo.<McResponse<String>>post(HttpCom.GIFT_Novice).tag(this)
                .params("gift_id", gblistBean.getGift_id())
                .execute(new JsonCallback<McResponse<String>>() {
                    // The returned data is stored as the bean's novice value, which is the same
                    // string the copy button later copies and the dialog displays.
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        String data = response.body().data;
                        gblistBean.setReceived(1);
                        gblistBean.setNovice(data);
                        new ReceiveGiftDialog(activity, R.style.MyDialogStyle, data).show();
                        // Redraws all rows so that this pack's button now shows the copy action.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // Errors with no exception attached are neither logged nor shown to the
                        // user.
                        if (response.getException() != null) {
                            MCLog.e("领取失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Keeps the row root for the row click; ButterKnife.bind fills the four annotated fields from
     * the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.btn_lingqu)
        TextView btnLingqu;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
