/*
 * Shows a paged game ranking. On page one, the first three games fill a fixed three-slot podium,
 * and the whole accumulated list backs a RecyclerView adapter. initView wires pull-to-refresh
 * (back to page 1) and load-more (next page) to getData, and lazyLoad starts the first fetch.
 * getData posts the ranking request with a recommend value taken from type, the page number and
 * the sdk_version filter, then appends results to the shared list and switches between the list
 * and an empty-state layout. RankingH5 and RankingSY change the filter and restart at page 1, and
 * requests are tagged with the fragment so onDestroyView can cancel them.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.GameRankingRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.GameBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.activity.GameDetActivity;
import com.selvanix.h5shouyougame.ui.activity.LoadH5GameActivity;
import com.selvanix.h5shouyougame.ui.activity.LoginActivity;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

public class GameRankingFragment extends BaseFragment {

    private static final String TAG = "GameRankingFragment";
    @BindView(R.id.img_hg_one)
    ImageView imgHgOne;
    @BindView(R.id.img_icon_one)
    NiceImageView imgIconOne;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.btn_down_one)
    TextView btnDownOne;
    @BindView(R.id.img_hg_two)
    ImageView imgHgTwo;
    @BindView(R.id.img_icon_two)
    NiceImageView imgIconTwo;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.btn_down_two)
    TextView btnDownTwo;
    @BindView(R.id.img_hg_three)
    ImageView imgHgThree;
    @BindView(R.id.img_icon_three)
    NiceImageView imgIconThree;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.btn_down_three)
    TextView btnDownThree;
    @BindView(R.id.recy_game)
    RecyclerView recyGame;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.layout_one)
    TextView layoutOne;
    @BindView(R.id.layout_twe)
    TextView layoutTwe;
    @BindView(R.id.layout_three)
    TextView layoutThree;


    // sdk_version sent to the server: 1 mobile games, 3 H5 games
    private int game_type;
    /**
     * Selects the recommend parameter in getData: 0 sends "0", 1 sends "2", and any other value
     * sends "3"; it must be set through setType before a load for that load to use it.
     */
    private int type;
    /**
     * Page number sent as p. It starts at 1, load-more increments it, refresh and the filter
     * switches reset it to 1, and a failed request steps it back.
     */
    private int limit = 1;

    private GameRankingRecyAdapter gameRankingRecyAdapter;
    /**
     * Accumulated games of every loaded page, handed to the adapter once at creation; getData
     * mutates this same instance and notifies the adapter rather than replacing it, and clears it
     * only when page 1 is requested.
     */
    ArrayList<GameBean> list = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_game_ranking;
    }

    @Override
    protected void initView(View rootView) {
        // Views must be bound before any line below touches them.
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroy, so the registration spans the fragment's life
        // rather than its view's.
        BusUtils.register(this);
        tvNoData.setText("暂无游戏");
        // Initial filter: a global gameType of "2" selects H5 games (3), and anything else selects
        // mobile games (1).
        if (MCUtils.gameType.equals("2")) {
            game_type = 3;
        } else {
            game_type = 1;
        }
        imgIconOne.isCircle(true);
        imgIconTwo.isCircle(true);
        imgIconThree.isCircle(true);
        RefreshHeader heade = new MaterialHeader(getActivity());
        RefreshFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(heade);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes getData clear the list and refill the
                // podium.
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; if that request fails, onError steps the number back so
                // the next load-more asks for the same page again.
                limit++;
                getData();
            }
        });
        gameRankingRecyAdapter = new GameRankingRecyAdapter(list, getActivity());
        recyGame.setAdapter(gameRankingRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    /**
     * Only affects later getData calls; it does not reload by itself.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Switches the filter to H5 games and reloads from page 1, dropping whatever list is currently
     * shown.
     */
    public void RankingH5() {
        game_type = 3;
        limit = 1;
        getData();
    }

    /**
     * Switches the filter to mobile games and reloads from page 1, like RankingH5.
     */
    public void RankingSY() {
        game_type = 1;
        limit = 1;
        getData();
    }

    /**
     * Builds and sends one page request; the callbacks update the shared list, the podium, the
     * adapter and the empty-state view.
     */
    private void getData() {
        PostRequest request = OkGo.post(HttpCom.GAME_Ranking).tag(this);
        // Maps type to the recommend value sent to the server; the mapping is not a straight copy.
        if (type == 0) {
            request.params("recommend", "0");
        } else if (type == 1) {
            request.params("recommend", "2");
        } else {
            request.params("recommend", "3");
        }
        request.params("p", limit + "");
        request.params("sdk_version", game_type);

        // For page 1, pending requests tagged with this fragment are cancelled first. The new
        // request has not executed yet, so it is not among them. The list is then emptied and the
        // adapter told at once.
        if (limit == 1) {
            OkGo.getInstance().cancelTag(this);
            list.clear();
            gameRankingRecyAdapter.notifyDataSetChanged();
        }
        request.execute(new JsonCallback<McResponse<ArrayList<GameBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameBean>>> response) {
                        // Both indicators are stopped, whichever of refresh or load-more started
                        // the request.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<GameBean> data = response.body().data;
                        // An empty page shows the empty-state layout only when nothing was loaded
                        // before. An empty later page just ends loading and keeps the current
                        // list, and limit is not stepped back here, unlike in onError.
                        if (data == null || data.size() <= 0) {
                            if (list.size() == 0) {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                            return;
                        } else {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                        }
                        // Example: page 1 returns 10 games, so setData fills the podium from items
                        // 0 to 2 and the adapter is notified. Page 2 then brings the list to 20,
                        // and setData skips the podium because limit is 2.
                        list.addAll(data);
                        setData(list);
                        // With three or fewer games, the adapter is not notified here; only the
                        // notify made while clearing for page 1 has run.
                        if (list.size() > 3) {
                            gameRankingRecyAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // Example: a failed request for page 3 sets limit back to 2, so the next
                        // load-more requests page 3 again. A failed page 1 stays at 1.
                        if (limit > 1) limit--;
                        if (response.getException() != null) {
                            // Logs only when the failure carries an exception.
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }
                        // A failure with nothing loaded yet shows the empty state instead of an
                        // empty list.
                        if (list.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                }

        );
    }

    /**
     * Fills the podium only for page 1. With three or more games, slots one to three show items 0
     * to 2. With two games, slot three is hidden, and with one game, slots two and three are
     * hidden. With none, the podium is left as it was. INVISIBLE keeps the space the hidden views
     * occupied.
     */
    private void setData(ArrayList<GameBean> list) {
        if (limit == 1) {
            if (list.size() >= 3) {
                setOneLayout(list.get(0));
                setTweLayout(list.get(1));
                setThreeLayout(list.get(2));
            } else if (list.size() == 2) {
                setOneLayout(list.get(0));
                setTweLayout(list.get(1));
                imgHgThree.setVisibility(View.INVISIBLE);
                imgIconThree.setVisibility(View.INVISIBLE);
                imgThree.setVisibility(View.INVISIBLE);
                tvNameThree.setVisibility(View.INVISIBLE);
                btnDownThree.setVisibility(View.INVISIBLE);
            } else if (list.size() == 1) {
                setOneLayout(list.get(0));
                imgHgTwo.setVisibility(View.INVISIBLE);
                imgIconTwo.setVisibility(View.INVISIBLE);
                imgTwo.setVisibility(View.INVISIBLE);
                tvNameTwo.setVisibility(View.INVISIBLE);
                btnDownTwo.setVisibility(View.INVISIBLE);
                imgHgThree.setVisibility(View.INVISIBLE);
                imgIconThree.setVisibility(View.INVISIBLE);
                imgThree.setVisibility(View.INVISIBLE);
                tvNameThree.setVisibility(View.INVISIBLE);
                btnDownThree.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Binds a game to podium slot one. It makes the slot's views visible again, since setData may
     * have hidden them, loads the icon with the shared Glide options, and styles the button by
     * sdk_version. For "1" the button gets the download label, in the grey style when
     * getXia_status is 0 and the normal style otherwise. For "3" it gets the start label, and
     * other values leave the previous label in place.
     */
    private void setOneLayout(final GameBean gameBean) {
        imgHgOne.setVisibility(View.VISIBLE);
        imgIconOne.setVisibility(View.VISIBLE);
        imgOne.setVisibility(View.VISIBLE);
        tvNameOne.setVisibility(View.VISIBLE);
        btnDownOne.setVisibility(View.VISIBLE);

        Glide.with(MCUtils.con).load(gameBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconOne);
        tvNameOne.setText(gameBean.getGame_name());
        if (gameBean.getSdk_version().equals("1")) {
            btnDownOne.setText("下载游戏");
            if (gameBean.getXia_status() == 0) {
                btnDownOne.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.ranking_down_btn_hui_bg));
                btnDownOne.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.font_999999));
            } else {
                btnDownOne.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.ranking_down_btn_bg));
                btnDownOne.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.font_lan));
            }
        }
        if (gameBean.getSdk_version().equals("3")) {
            btnDownOne.setText("开始游戏");
        }
        // For sdk_version "1" this opens the detail screen with game_id. For "3" a stored user is
        // required first, or login is opened instead, and the H5 player starts only when play_url
        // is not null, not empty and not the literal text "null". Other sdk_version values make
        // the click do nothing.
        btnDownOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameBean.getSdk_version().equals("1")) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", gameBean.getId());
                    getActivity().startActivity(intent);
                }
                if (gameBean.getSdk_version().equals("3")) {
                    if (SQLiteDbHelper.getUser() == null) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        if (gameBean.getPlay_url() != null && !gameBean.getPlay_url().equals("") && !gameBean.getPlay_url().equals("null")) {
                            Intent intent = new Intent(getActivity(), LoadH5GameActivity.class);
                            intent.putExtra("url", gameBean.getPlay_url());
                            getActivity().startActivity(intent);
                        } else {
                            MCLog.e("H5游戏链接", "游戏链接为空");
                        }
                    }
                }
            }
        });
        // Tapping this view always opens the detail screen, whatever the sdk_version.
        layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GameDetActivity.class);
                intent.putExtra("game_id", gameBean.getId());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Same binding as setOneLayout, applied to slot two's views, button and layoutTwe.
     */
    private void setTweLayout(final GameBean gameBean) {
        imgHgTwo.setVisibility(View.VISIBLE);
        imgIconTwo.setVisibility(View.VISIBLE);
        imgTwo.setVisibility(View.VISIBLE);
        tvNameTwo.setVisibility(View.VISIBLE);
        btnDownTwo.setVisibility(View.VISIBLE);

        Glide.with(MCUtils.con).load(gameBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconTwo);
        tvNameTwo.setText(gameBean.getGame_name());
        if (gameBean.getSdk_version().equals("1")) {
            btnDownTwo.setText("下载游戏");
            if (gameBean.getXia_status() == 0) {
                btnDownTwo.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.ranking_down_btn_hui_bg));
                btnDownTwo.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.font_999999));
            } else {
                btnDownTwo.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.ranking_down_btn_bg));
                btnDownTwo.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.font_lan));
            }
        }
        if (gameBean.getSdk_version().equals("3")) {
            btnDownTwo.setText("开始游戏");
        }
        // Same click rules as slot one: detail screen for "1", then a login check and play_url
        // check before the H5 player for "3".
        btnDownTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameBean.getSdk_version().equals("1")) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", gameBean.getId());
                    getActivity().startActivity(intent);
                }
                if (gameBean.getSdk_version().equals("3")) {
                    if (SQLiteDbHelper.getUser() == null) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        if (gameBean.getPlay_url() != null && !gameBean.getPlay_url().equals("") && !gameBean.getPlay_url().equals("null")) {
                            Intent intent = new Intent(getActivity(), LoadH5GameActivity.class);
                            intent.putExtra("url", gameBean.getPlay_url());
                            getActivity().startActivity(intent);
                        } else {
                            MCLog.e("H5游戏链接", "游戏链接为空");
                        }
                    }
                }
            }
        });
        layoutTwe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GameDetActivity.class);
                intent.putExtra("game_id", gameBean.getId());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Same binding as setOneLayout, applied to slot three's views, button and layoutThree.
     */
    private void setThreeLayout(final GameBean gameBean) {
        imgHgThree.setVisibility(View.VISIBLE);
        imgIconThree.setVisibility(View.VISIBLE);
        imgThree.setVisibility(View.VISIBLE);
        tvNameThree.setVisibility(View.VISIBLE);
        btnDownThree.setVisibility(View.VISIBLE);

        Glide.with(MCUtils.con).load(gameBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconThree);
        tvNameThree.setText(gameBean.getGame_name());
        if (gameBean.getSdk_version().equals("1")) {
            btnDownThree.setText("下载游戏");
            if (gameBean.getXia_status() == 0) {
                btnDownThree.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.ranking_down_btn_hui_bg));
                btnDownThree.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.font_999999));
            } else {
                btnDownThree.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.ranking_down_btn_bg));
                btnDownThree.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.font_lan));
            }
        }
        if (gameBean.getSdk_version().equals("3")) {
            btnDownThree.setText("开始游戏");
        }
        // Same click rules as slot one, using this slot's game.
        btnDownThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameBean.getSdk_version().equals("1")) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", gameBean.getId());
                    getActivity().startActivity(intent);
                }
                if (gameBean.getSdk_version().equals("3")) {
                    if (SQLiteDbHelper.getUser() == null) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        if (gameBean.getPlay_url() != null && !gameBean.getPlay_url().equals("") && !gameBean.getPlay_url().equals("null")) {
                            Intent intent = new Intent(getActivity(), LoadH5GameActivity.class);
                            intent.putExtra("url", gameBean.getPlay_url());
                            getActivity().startActivity(intent);
                        } else {
                            MCLog.e("H5游戏链接", "游戏链接为空");
                        }
                    }
                }
            }
        });
        layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GameDetActivity.class);
                intent.putExtra("game_id", gameBean.getId());
                getActivity().startActivity(intent);
            }
        });
    }


    /**
     * Cancels requests tagged with this fragment, whose callbacks write to the bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroy() {
        // Matches the registration made in initView.
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
