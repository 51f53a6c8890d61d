/*
 * Feeds an expandable list from the homeGiftBeans list it was given: each game is a group row, and
 * its gift packs are the child rows. getChildrenCount caps each group at three children until the
 * group's isExpand flag is set, and the more/less row on the last shown child flips that flag and
 * refreshes. Child rows either claim a gift through ReceiveGift, which asks the server and then
 * changes the gift bean in place, or copy the novice value of a gift already received. The bean
 * flags and fields are the shared state that the views read on every refresh.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.HomeGiftBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GiftDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.dialog.ReceiveGiftDialog;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 礼包 适配器
 */
public class HomeGiftAdapter extends BaseExpandableListAdapter {
    private final Activity context;
    /**
     * The list is held, not copied, so changes made to its beans by the caller or by this adapter
     * show on the next notifyDataSetChanged.
     */
    private final ArrayList<HomeGiftBean> homeGiftBeans;

    public HomeGiftAdapter(Activity context, ArrayList<HomeGiftBean> homeGiftBeans) {
        this.context = context;
        this.homeGiftBeans = homeGiftBeans;
    }

    @Override
    public int getGroupCount() {
        return homeGiftBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Groups with more than three gifts show three children while isExpand is false and all of
        // them once it is true; e.g. 5 gifts give 3 collapsed and 5 expanded, and 2 gifts give 2
        // either way.
        HomeGiftBean bean = homeGiftBeans.get(groupPosition);
        int size = bean.getGblist().size();
        if (size > 3) {
            if (bean.isExpand) {
                return size;
            } else {
                return 3;
            }
        } else {
            return size;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No group or child objects or ids are given out; the views read homeGiftBeans by position
        // instead.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Recycled rows come with convertView set, so the holder is taken from its tag instead of
        // inflating and binding again.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_gift_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        HomeGiftBean bean = homeGiftBeans.get(groupPosition);
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgGift);
        holder.tvGameName.setText(bean.getGame_name());
        // The count is the whole gift list, not the number of children now shown.
        holder.tvGiftNum.setText(bean.getGblist().size() + "");
        // The arrow follows the bean's isGroupExpand flag, not the isExpanded argument, so it
        // changes only when that flag is updated.
        if (bean.isGroupExpand) {
            holder.imgJiantou.setBackgroundResource(R.mipmap.gift_ico_arrow1);
        } else {
            holder.imgJiantou.setBackgroundResource(R.mipmap.gift_ico_arrow2);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_gift_child, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        HomeGiftBean homeGiftBean = homeGiftBeans.get(groupPosition);
        List<HomeGiftBean.GblistBean> gblist = homeGiftBean.getGblist();
        HomeGiftBean.GblistBean gblistBean = gblist.get(childPosition);
        holder.tvGameName.setText(gblistBean.getGiftbag_name());
        holder.tvShengyu.setText("剩余：" + MCUtils.getPercentage(gblistBean.getNovice_all(), gblistBean.getNovice_surplus()) + "%");
        holder.tvJieshao.setText(gblistBean.getDesribe());

        // Listeners are set again on each bind because the row may be recycled from another gift.
        // The click flips isExpand, and notifyDataSetChanged then makes getChildrenCount switch
        // between three children and all of them.
        holder.layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeGiftBean.isExpand) {
                    homeGiftBean.isExpand = false;
                } else {
                    homeGiftBean.isExpand = true;
                }
                notifyDataSetChanged();
            }
        });

        // A received value of 0 means not yet claimed; any other value turns the button into copy.
        if (gblistBean.getReceived() == 0) {
            holder.btnReceive.setText("领取");
        } else {
            holder.btnReceive.setText("复制");
        }
        holder.btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read again at click time, so after a successful claim sets received
                // to 1 the same button copies instead.
                if (gblistBean.getReceived() == 0) {
                    ReceiveGift(gblistBean);
                } else {
                    MCUtils.copy(gblistBean.getNovice());
                    MCUtils.TS("复制成功");
                }
            }
        });

        // Tapping the row outside its own clickable children opens the gift detail screen with the
        // gift id, name and version.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GiftDetActivity.class);
                intent.putExtra("gift_id", gblistBean.getGift_id());
                intent.putExtra("gift_name", gblistBean.getGiftbag_name());
                intent.putExtra("gift_version", gblistBean.getGiftbag_version());
                context.startActivity(intent);
            }
        });

        // The more/less row is hidden first because a recycled view may still show it. It appears
        // only on the last shown child of a group with more than three gifts, e.g. the third child
        // of five while collapsed or the fifth while expanded.
        holder.layoutMore.setVisibility(View.GONE);
        if (isLastChild) {
            if (gblist.size() > 3) {
                holder.layoutMore.setVisibility(View.VISIBLE);
                if (homeGiftBean.isExpand) {
                    holder.tvMore.setText("收起");
                    holder.imgShouqi.setBackgroundResource(R.mipmap.gift_ico_arrow4);
                } else {
                    holder.tvMore.setText("查看更多");
                    holder.imgShouqi.setBackgroundResource(R.mipmap.gift_ico_arrow3);
                }
            } else {
                holder.layoutMore.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private void ReceiveGift(final HomeGiftBean.GblistBean gblistBean) {
        // Without a stored user the login screen opens and no request is sent.
        if (null == SQLiteDbHelper.getUser()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // The request is tagged with this adapter, which OkGo can use to cancel it by tag.
        OkGo.<McResponse<String>>post(HttpCom.GIFT_Novice)
                .tag(this)
                .params("gift_id", gblistBean.getGift_id())
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        // The returned data string is passed to ReceiveGiftDialog. The bean is
                        // marked received and its surplus lowered by one locally, so the refresh
                        // shows the copy button and a smaller remainder without reloading.
                        String data = response.body().data;
                        gblistBean.setReceived(1);
                        gblistBean.setNovice_surplus(gblistBean.getNovice_surplus() - 1);
                        ReceiveGiftDialog receiveGiftDialog = new ReceiveGiftDialog(context, R.style.MyDialogStyle, data);
                        receiveGiftDialog.show();
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // Errors are logged and shown only when an exception is attached to the
                        // response.
                        if (response.getException() != null) {
                            MCLog.e("领取失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; row taps go through the click listener on holder.view
        // instead.
        return false;
    }

    // 父布局ViewHolder
    class GroupViewHolder {
        NiceImageView imgGift;
        TextView tvGameName;
        TextView tvGiftNum;
        ImageView imgJiantou;

        GroupViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            // getGroupView also sets this tag on the same view, so both point to this holder.
            itemView.setTag(this);
            imgGift.setCornerRadius(4);
        }
    }

    // 子布局ViewHolder
    class ItemViewHolder {
        /**
         * Root of the child row, kept for the detail-screen click listener.
         */
        private final View view;
        TextView tvGameName;
        TextView tvShengyu;
        RelativeLayout layoutTv;
        TextView tvMore;
        RelativeLayout layoutMore;
        ImageView imgShouqi;
        TextView tvJieshao;
        TextView btnReceive;

        ItemViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

}
