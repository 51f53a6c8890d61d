/*
 * Lists a game's other gift packs, each with its name, a remaining percentage, a description and
 * one button. The button claims the gift through a POST request when the row is unclaimed, and
 * copies the stored code when it is claimed. A successful claim updates the bean in place and
 * rebinds all rows, and the received flag decides both the button text and what the next tap does.
 * Tapping a row opens GiftDetActivity for that gift and finishes the current activity.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.GiftDetBean;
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

public class GiftDetRecyAdapter extends RecyclerView.Adapter<GiftDetRecyAdapter.ViewHolder> {

    private ArrayList<GiftDetBean.OtherGiftBean> listData;
    /**
     * Passed on unchanged as gift_version when a row opens another gift's detail page.
     */
    private String giftVersion;
    private Activity activity;

    public GiftDetRecyAdapter(ArrayList<GiftDetBean.OtherGiftBean> listData, Activity activity,String giftVersion)
    {
        this.listData=listData;
        this.giftVersion=giftVersion;
        this.activity=activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_other,parent,false);
        GiftDetRecyAdapter.ViewHolder holder=new GiftDetRecyAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        GiftDetBean.OtherGiftBean otherGiftBean=listData.get(position);
        holder.tvName.setText(otherGiftBean.getGiftbag_name());
        // Shows the "剩余：" prefix, the value MCUtils.getPercentage returns for the total and
        // remaining counts, and a percent sign.
        holder.tvNum.setText("剩余："+MCUtils.getPercentage(otherGiftBean.getNovice_all(),otherGiftBean.getNovice_surplus())+"%");
        holder.tvJieshao.setText(otherGiftBean.getDesribe());
        // A received value of 0 means unclaimed; any other value counts as claimed.
        if (otherGiftBean.getReceived()==0){
            holder.btnLingqu.setText("领取");
        }else {
            holder.btnLingqu.setText("复制");
        }
        holder.btnLingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when tapped, not when bound, so after a successful claim the
                // same listener copies the code instead of claiming again.
                if (otherGiftBean.getReceived()==0) {
                    ReceiveGift(otherGiftBean, holder.btnLingqu);
                }else {
                    MCUtils.copy(otherGiftBean.getNovice());
                    MCUtils.TS("复制成功");
                }
            }
        });

        holder.llLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, GiftDetActivity.class);
                intent.putExtra("gift_id",otherGiftBean.getId());
                intent.putExtra("gift_name",otherGiftBean.getGiftbag_name());
                intent.putExtra("gift_version",giftVersion);
                activity.startActivity(intent);
                // Finishing means the new detail page replaces the current one instead of stacking
                // on top of it.
                activity.finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }




    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNum;
        TextView btnLingqu;
        TextView tvJieshao;
        LinearLayout llLayoutItem;

        private final View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

    /**
     * 领取礼包
     */
    private void ReceiveGift(GiftDetBean.OtherGiftBean otherGiftBean,TextView btnLingqu) {
        // Without a logged-in user, opens login and sends no request; the row stays unclaimed.
        if (SQLiteDbHelper.getUser() == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        // Tagging the request with this adapter lets OkGo cancel it by that tag.
        PostRequest request = OkGo.post(HttpCom.GIFT_Novice).tag(this)
                .params("gift_id", otherGiftBean.getId());

        request.execute(new JsonCallback<McResponse<String>>() {

            @Override
            public void onSuccess(Response<McResponse<String>> response) {
                // The response data is the gift code, later copied by the button and shown in the
                // dialog.
                String data=response.body().data;
                // Sets a flag in MCUtils that records a gift was claimed from this page.
                MCUtils.otherPagerReceived=true;
                otherGiftBean.setReceived(1);  //设置成已领取
                otherGiftBean.setNovice(data);
                // The count is stored as a string: "5" becomes "4"; a non-numeric value makes
                // parseInt throw a NumberFormatException.
                otherGiftBean.setNum(""+(Integer.parseInt(otherGiftBean.getNum())-1));  //数量-1
                //跳转领取成功弹窗
                ReceiveGiftDialog receiveGiftDialog=new ReceiveGiftDialog(activity,R.style.MyDialogStyle,data);
                receiveGiftDialog.show();
                btnLingqu.setText("复制");
                // Rebinds every row so the button text and click action follow the updated
                // received flag.
                notifyDataSetChanged();
            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                // Shows the error as a toast only when a failure carries an exception; otherwise
                // nothing is shown.
                if (response.getException() != null) {
                    MCLog.e("领取失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }
}
