/*
 * Shows a two-column grid of shop items fetched page by page from HttpCom.SHOP_LIST, with
 * pull-to-refresh and load-more. The page counter limit is shared by the refresh listener, the
 * load-more listener and both response callbacks. A value of 1 makes getData cancel pending
 * requests and clear the list before fetching. The type value set through setType is sent with
 * every request. The no-data layout and the refresh layout are switched so that only one shows
 * when nothing has been loaded.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.ShopRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.ShopBean;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.view.HomeShopGridDividerItemDecoration;

import java.util.ArrayList;

public class ShopListFragment extends BaseFragment {
    private static final String TAG = "ShopListFragment";

    /**
     * Sent as the "type" request parameter. It stays 0 until setType is called.
     */
    private int type;
    /**
     * Page number of the next request, starting at 1. Refresh resets it to 1, load-more raises it
     * by one, and a failed request lowers it again when it is above 1.
     */
    private int limit = 1;
    /**
     * Mutated in place and followed by notifyDataSetChanged after each change so the adapter
     * redraws.
     */
    ArrayList<ShopBean> list = new ArrayList<>();
    private ShopRecyAdapter shopRecyAdapter;
    @BindView(R.id.recy_shop)
    RecyclerView recyShop;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    @Override
    protected void initView(View view) {
        // Must run first, because every @BindView field used below is null until it is bound.
        ButterKnife.bind(this, view);
        tvNoData.setText("暂无商品");
        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes getData clear the current items before the fresh
                // first page arrives.
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 1, a pull-up sets limit to 2 and requests p=2, whose items are
                // appended after the existing ones.
                limit++;
                getData();
            }
        });
        recyShop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyShop.addItemDecoration(new HomeShopGridDividerItemDecoration(getActivity(), AdaptScreenUtils.pt2Px(8f), AdaptScreenUtils.pt2Px(8f), false, true,
                getResources().getColor(R.color.xian)));
        shopRecyAdapter = new ShopRecyAdapter(list, getActivity());
        recyShop.setAdapter(shopRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData(){
        // Page 1 means a reload, so requests still in flight under this fragment's tag are
        // cancelled and cannot append a stale page after the list is cleared.
        if(limit==1) {
            OkGo.getInstance().cancelTag(this);
            list.clear();
            shopRecyAdapter.notifyDataSetChanged();
        }
        PostRequest request = OkGo.post(HttpCom.SHOP_LIST);
        request.tag(this);
        request.params("p", limit + "");
        request.params("type",type+"");
        request.execute(new JsonCallback<McResponse<ArrayList<ShopBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<ShopBean>>> response) {
                // Both indicators are stopped because the callback cannot tell whether the request
                // came from a refresh or a load-more.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<ShopBean> arrayList = response.body().data;
                // A non-empty page is appended. An empty page leaves the current items in place
                // and shows the no-data layout only when nothing is loaded; for example, an empty
                // page 3 after 40 items keeps all 40 visible.
                if(arrayList != null && arrayList.size()>0) {
                    list.addAll(arrayList);
                    shopRecyAdapter.notifyDataSetChanged();
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                }else {
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onError(Response<McResponse<ArrayList<ShopBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Rolls the page back so the next load-more asks for the same page again. For
                // example, limit 3 fails and becomes 2, and the next pull-up requests 3 again.
                // Page 1 is never lowered.
                if(limit>1) limit--;
                // The failure is logged and the no-data layout is shown only when an exception is
                // attached and the list is still empty.
                if(response.getException()!=null){
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                    if(list.size()==0){
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Only stores the value and triggers no request, so it takes effect on the next getData.
     */
    public void setType(int tp){
        type = tp;
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_shop_list;
    }

}
