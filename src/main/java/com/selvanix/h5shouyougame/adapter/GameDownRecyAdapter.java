/*
 * Drives a RecyclerView of game downloads, matching each DownStatusBean row by URL to its DBGame
 * record. A full bind reloads every game, derives size and percent text, and sets the action
 * button from the stored status; statuses 2 and 3 are checked against installed packages and the
 * APK on disk. The download callbacks change row beans in place and call notifyItemChanged with
 * the bean as payload, which runs the lighter payload bind. Clicking the button rereads the record
 * to start, install, open or stop. Show, isSelectAll and getDelete support a multi-select mode.
 */
package com.selvanix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.bean.DownStatusBean;
import com.selvanix.h5shouyougame.db.DBGame;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.service.DownLoadService;
import com.selvanix.h5shouyougame.tools.FileTools;
import com.selvanix.h5shouyougame.tools.GlideUtils;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.tools.MCUtils;
import com.selvanix.h5shouyougame.ui.view.NiceImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GameDownRecyAdapter extends RecyclerView.Adapter<GameDownRecyAdapter.SYViewHolder> {

    /**
     * Rows shown by the list, held by reference. The callbacks and the select toggles change these
     * beans in place rather than copying them, so the caller's list sees every change.
     */
    private       List<DownStatusBean> listData;
    private       Activity             activity;
    /**
     * Snapshot of every game row in the database. It is loaded here and replaced on each full
     * bind, so the URL lookup sees statuses written since.
     */
    private       ArrayList<DBGame>    allGame;
    /**
     * The pattern "#.00" always prints two decimals but no digit before the point for values under
     * one: 0.5 becomes ".50". That is why the percent text gets a leading "0" below.
     */
    private final DecimalFormat        df;

    public GameDownRecyAdapter(List<DownStatusBean> data, Activity activity) {
        listData = data;
        // Logs the row count. A null list throws here.
        MCLog.e("集合大小", "" + listData.size());
        this.activity = activity;

        allGame = SQLiteDbHelper.getAllGame();
        df = new DecimalFormat("#.00");
    }

    @Override
    public GameDownRecyAdapter.SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since the RecyclerView attaches item views
        // itself.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_down, parent, false);

        return new SYViewHolder(view);
    }

    /**
     * 只更新进度的时候减少使用无意义的代码，提高效率。
     */
    @Override
    public void onBindViewHolder(final SYViewHolder viewHolder, int position,
                                 List<Object> payloads) {
        // An empty payload list means a full rebind. A non-empty one comes from
        // notifyItemChanged(i, temp) in the callbacks below, and only its first element is read,
        // as the updated row bean.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            DownStatusBean downloadEntity = (DownStatusBean) payloads.get(0);
            viewHolder.tvSize.setText(MCUtils.getFileSize(downloadEntity.currentProgress)
                    + "/"
                    + MCUtils.getFileSize(downloadEntity.fileSize));
            float fileSize = downloadEntity.fileSize;
            float progress = downloadEntity.currentProgress;

            // Example: 25 MB of 200 MB gives 12.5, formatted "12.50%". 0.3 MB of 200 MB gives
            // 0.15, which formats as ".15" and is shown as "0.15%".
            float percent = (progress / fileSize) * 100;

            String str = df.format(percent);

            if (percent < 1) {
                viewHolder.tvProgress.setText("0" + str + "%");
            } else {
                viewHolder.tvProgress.setText(str + "%");
            }
            // The bar receives the same percent value as the text.
            viewHolder.gameProgressbar.setProgress(percent);
            // Status numbers match the full bind: 1 stopped, 2 downloaded, 3 installed, 4 running,
            // 5 failed, 6 file deleted, 7 waiting, 8 preparing. Each case sets the label and
            // either the outlined style (font_lan on lan_30pt_bg_k) or the filled style (white on
            // lan_30pt_bg). Status 0 and unknown values leave the button as it was.
            switch (downloadEntity.status) {
                case 1:
                    viewHolder.btnStartGame.setText("继续");
                    viewHolder.btnStartGame.setTextColor(
                            SkinCompatResources.getColor(activity, R.color.font_lan));
                    viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                    break;
                case 2:
                    viewHolder.tvProgress.setText("下载完成");
                    viewHolder.btnStartGame.setText("安装");
                    viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.white));
                    viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
                    break;
                case 3:
                    viewHolder.tvProgress.setText("安装完成");
                    viewHolder.btnStartGame.setText("打开");
                    viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.white));
                    viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
                    break;
                case 4:
                    viewHolder.btnStartGame.setText("暂停");
                    // Here the zero override sits under the running state. A task that has started
                    // but has no bytes yet shows "0%" instead of the formatted "0.00%".
                    if (downloadEntity.currentProgress == 0) {
                        viewHolder.tvProgress.setText("0%");
                    }

                    viewHolder.btnStartGame.setTextColor(
                            SkinCompatResources.getColor(activity, R.color.font_lan));
                    viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                    break;
                case 5:
                    viewHolder.tvProgress.setText("下载失败");
                    viewHolder.btnStartGame.setText("重试");
                    viewHolder.btnStartGame.setTextColor(
                            SkinCompatResources.getColor(activity, R.color.font_lan));
                    viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                    break;
                case 6:
                    viewHolder.tvProgress.setText("文件已删除");
                    viewHolder.btnStartGame.setText("下载");
                    viewHolder.btnStartGame.setTextColor(
                            SkinCompatResources.getColor(activity, R.color.font_lan));
                    viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                    break;
                case 7:
                    viewHolder.tvProgress.setText("等待");
                    viewHolder.btnStartGame.setText("暂停");
                    viewHolder.btnStartGame.setTextColor(
                            SkinCompatResources.getColor(activity, R.color.font_lan));
                    viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                    break;
                case 8:
                    viewHolder.tvProgress.setText("准备");
                    viewHolder.btnStartGame.setText("暂停");
                    viewHolder.btnStartGame.setTextColor(
                            SkinCompatResources.getColor(activity, R.color.font_lan));
                    viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 这里面根据下载状态 更换按钮的文字，颜色，
     */
    @Override
    public void onBindViewHolder(GameDownRecyAdapter.SYViewHolder viewHolder, int position) {
        final DownStatusBean downloadEntity = listData.get(position);
        DBGame               game           = null;
        // Reread on every full bind. The loop below does not break, so when several rows share the
        // URL, the last one in the returned list wins.
        allGame = SQLiteDbHelper.getAllGame();//下载服务随时更新数据库里的状态
        for (int i = 0; i < allGame.size(); i++) {
            DBGame game1 = allGame.get(i);
            if (game1.url.equals(downloadEntity.url)) {
                game = game1;
            }
        }
        // With no matching game, the method returns before any view text or click listener is set
        // for this bind.
        if (game == null) {
            Log.e("这里一般不会执行到", "这里一般不会执行到");
            return;
        }

        viewHolder.gameProgressbar.setProgressColor(
                SkinCompatResources.getColor(activity, R.color.font_lan));
        // Copies the database id into the row. onResume skips rows whose id is still null, so only
        // rows bound at least once are reconciled there.
        downloadEntity.id = game.id;
        Glide.with(MCUtils.con)
                .load(game.icon)
                .apply(GlideUtils.getInstance().getApply())
                .into(viewHolder.imgIcon);

        viewHolder.tvName.setText(game.name);

        viewHolder.tvSize.setText(MCUtils.getFileSize(downloadEntity.currentProgress) + "/" + MCUtils.getFileSize(downloadEntity.fileSize));

        float fileSize = downloadEntity.fileSize;
        float progress = downloadEntity.currentProgress;

        float percent = (progress / fileSize) * 100;

        String str = df.format(percent);

        if (percent < 1) {
            viewHolder.tvProgress.setText("0" + str + "%");
        } else {
            viewHolder.tvProgress.setText(str + "%");
        }
        viewHolder.gameProgressbar.setProgress(percent);

        // Statuses 0 and 4 share the outlined style and differ only in the label: Download for 0,
        // Pause for 4.
        if (game.status == 0 || game.status == 4) {//未下载、下载中
            viewHolder.btnStartGame.setText(game.status == 0 ? "下载" : "暂停");
            viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
        } else if (game.status == 1) {
            viewHolder.btnStartGame.setText("继续");
            // In the stopped state a zero byte count shows a plain "0%" rather than "0.00%".
            if (downloadEntity.currentProgress == 0) {
                viewHolder.tvProgress.setText("0%");
            }

            viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
        } else if (game.status == 2) {//下载完成
            viewHolder.tvProgress.setText("下载完成");

            viewHolder.btnStartGame.setText("安装");
            viewHolder.btnStartGame.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
            // A downloaded game whose package is now installed is promoted to status 3 and written
            // back with addGame. If instead its APK at getGamePath(id) is gone, it is set to 6 and
            // written back. If neither holds, the row keeps the Install button set above.
            if (AppUtils.isAppInstalled(game.packageName)) {//已经安装
                game.status = 3;
                SQLiteDbHelper.addGame(game);
                viewHolder.tvProgress.setText("安装完成");
                viewHolder.btnStartGame.setText("打开");
                viewHolder.btnStartGame.setTextColor(activity.getResources().getColor(R.color.white));
                viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
            } else if (!FileUtils.isFileExists(FileTools.getInstance().getGamePath(game.id))) {
                game.status = 6;
                SQLiteDbHelper.addGame(game);
                viewHolder.tvProgress.setText("文件已删除");
                viewHolder.btnStartGame.setText("下载");
                viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
            }
        } else if (game.status == 3) {
            viewHolder.tvProgress.setText("安装完成");

            viewHolder.btnStartGame.setText("打开");
            viewHolder.btnStartGame.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
            if (AppUtils.isAppInstalled(game.packageName)) {
                viewHolder.tvProgress.setText("安装完成");

                viewHolder.btnStartGame.setText("打开");
                viewHolder.btnStartGame.setTextColor(activity.getResources().getColor(R.color.white));
                viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
            } else if (!FileUtils.isFileExists(FileTools.getInstance().getGamePath(game.id))) {
                viewHolder.tvProgress.setText("文件已删除");
                viewHolder.btnStartGame.setText("下载");
                viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
            } else {
                viewHolder.tvProgress.setText("下载完成");

                viewHolder.btnStartGame.setText("安装");
                viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.white));
                viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg);
            }
        } else if (game.status == 5) {//下载失败
            viewHolder.tvProgress.setText("下载失败");
            viewHolder.btnStartGame.setText("重试");
            viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
        } else if (game.status == 6) {//文件已删除
            viewHolder.tvProgress.setText("文件已删除");
            viewHolder.btnStartGame.setText("下载");
            viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
        } else if (game.status == 7) {//等待
            viewHolder.tvProgress.setText("等待");
            viewHolder.btnStartGame.setText("暂停");

            viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
        } else if (game.status == 8) {//准备
            viewHolder.tvProgress.setText("准备");
            viewHolder.btnStartGame.setText("暂停");
            viewHolder.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
            viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
        }

        // show toggles the selection box for edit mode (see Show), and Select chooses the checked
        // or unchecked icon.
        if (downloadEntity.show) {
            viewHolder.btnSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnSelect.setVisibility(View.GONE);
        }
        if (downloadEntity.Select) {
            viewHolder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_s);
        } else {
            viewHolder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_n);
        }
        // The toggle flips the bean's Select flag, which getDelete later reads. The listener is
        // set again on every bind, so it always refers to this position's bean.
        viewHolder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (downloadEntity.Select) {
                    downloadEntity.Select = false;
                    viewHolder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_n);
                } else {
                    downloadEntity.Select = true;
                    viewHolder.imgSelect.setBackgroundResource(R.mipmap.adress_btn_choose_s);
                }
            }
        });

        // Captured for the click handler, which uses only its id to reload the record. The button
        // therefore acts on the status stored at click time, not the one displayed.
        final DBGame finalGame = game;
        viewHolder.btnStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DBGame game = SQLiteDbHelper.getGame(finalGame.id);
                switch (game.status) {
                    case 0://未下载
                        // Status 0 here and statuses 1, 5 and 6 below start the same
                        // DownLoadService with the same two extras, url and id.
                        Intent    intent    = new Intent(activity, DownLoadService.class);
                        String    url       = game.url;
                        String    id        = game.id;
                        intent.putExtra("url", url);
                        intent.putExtra("id", id);
                        activity.startService(intent);
                        break;
                    case 1://停止
                    case 5://下载失败
                    case 6://删除
                        Intent intent2 = new Intent(activity, DownLoadService.class);
                        String url2    = game.url;
                        String id2     = game.id;
                        intent2.putExtra("url", url2);
                        intent2.putExtra("id", id2);
                        activity.startService(intent2);
                        break;
                    case 2://完成  游戏点集安装
                        MCUtils.installAPK(FileTools.getInstance().getGamePath(game.id));
                        break;
                    case 3://安装完成
                        MCUtils.OpenGame(game.packageName);
                        break;
                    case 4://运行中
                    case 7://等待
                    case 8://准备中
                        // The stop request is keyed by the game URL, the same key the callbacks
                        // match with task.getKey(). The button switches to Continue at once,
                        // before any stop callback arrives.
                        Aria.download(this).load(game.url).stop();
                        viewHolder.btnStartGame.setText("继续");

                        viewHolder.btnStartGame.setTextColor(
                                SkinCompatResources.getColor(activity, R.color.font_lan));
                        viewHolder.btnStartGame.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Each callback below finds every row whose url equals the task key and copies the task's
     * current bytes, total size and percent into it. It then sets a status and calls
     * notifyItemChanged with the bean as payload, so only the payload bind runs. This one sets 7
     * (waiting).
     */
    public void onWait(DownloadTask task) {
        for (int i = 0; i < listData.size(); i++) {
            DownStatusBean temp = listData.get(i);
            if (temp.url.equals(task.getKey())) {
                temp.status = 7;
                temp.currentProgress = task.getCurrentProgress();
                temp.fileSize = task.getFileSize();
                temp.Percent = task.getPercent();
                temp.url = task.getKey();
                this.notifyItemChanged(i, temp);
            }
        }
    }

    public void taskCancel(DownloadTask task) {

    }

    /**
     * Same matching and copy as onWait, with status 8 (preparing).
     */
    public void onPre(DownloadTask task) {
        for (int i = 0; i < listData.size(); i++) {
            DownStatusBean temp = listData.get(i);
            if (temp.url.equals(task.getKey())) {
                temp.status = 8;
                temp.currentProgress = task.getCurrentProgress();
                temp.fileSize = task.getFileSize();
                temp.Percent = task.getPercent();
                temp.url = task.getKey();
                this.notifyItemChanged(i, temp);
            }
        }
    }

    /**
     * taskStart, running and taskResume all set status 4, so the payload bind shows the Pause
     * button with live progress.
     */
    public void taskStart(DownloadTask task) {
        for (int i = 0; i < listData.size(); i++) {
            DownStatusBean temp = listData.get(i);
            if (temp.url.equals(task.getKey())) {
                temp.status = 4;
                temp.currentProgress = task.getCurrentProgress();
                temp.fileSize = task.getFileSize();
                temp.Percent = task.getPercent();
                temp.url = task.getKey();
                this.notifyItemChanged(i, temp);
            }
        }
    }

    public void running(DownloadTask task) {
        for (int i = 0; i < listData.size(); i++) {
            DownStatusBean temp = listData.get(i);
            if (temp.url.equals(task.getKey())) {
                temp.status = 4;
                temp.currentProgress = task.getCurrentProgress();
                temp.fileSize = task.getFileSize();
                temp.Percent = task.getPercent();
                temp.url = task.getKey();
                this.notifyItemChanged(i, temp);
            }
        }
    }

    public void taskResume(DownloadTask task) {
        for (int i = 0; i < listData.size(); i++) {
            DownStatusBean temp = listData.get(i);
            if (temp.url.equals(task.getKey())) {
                temp.status = 4;
                temp.currentProgress = task.getCurrentProgress();
                temp.fileSize = task.getFileSize();
                temp.Percent = task.getPercent();
                temp.url = task.getKey();
                this.notifyItemChanged(i, temp);
            }
        }
    }

    /**
     * Status 1 makes the payload bind show Continue.
     */
    public void taskStop(DownloadTask task) {
        for (int i = 0; i < listData.size(); i++) {
            DownStatusBean temp = listData.get(i);
            if (temp.url.equals(task.getKey())) {
                temp.status = 1;
                temp.currentProgress = task.getCurrentProgress();
                temp.fileSize = task.getFileSize();
                temp.Percent = task.getPercent();
                temp.url = task.getKey();
                this.notifyItemChanged(i, temp);
            }
        }
    }

    /**
     * Status 5 makes the payload bind show the failure text and Retry.
     */
    public void taskFail(DownloadTask task) {
        for (int i = 0; i < listData.size(); i++) {
            DownStatusBean temp = listData.get(i);
            if (temp.url.equals(task.getKey())) {
                temp.status = 5;
                temp.currentProgress = task.getCurrentProgress();
                temp.fileSize = task.getFileSize();
                temp.Percent = task.getPercent();
                temp.url = task.getKey();
                this.notifyItemChanged(i, temp);
            }
        }
    }

    /**
     * Status 2 makes the payload bind show download complete and Install. Only the in-memory row
     * changes; this method does not write to the database.
     */
    public void taskComplete(DownloadTask task) {
        for (int i = 0; i < listData.size(); i++) {
            DownStatusBean temp = listData.get(i);
            if (temp.url.equals(task.getKey())) {
                temp.status = 2;
                temp.currentProgress = task.getCurrentProgress();
                temp.fileSize = task.getFileSize();
                temp.Percent = task.getPercent();
                temp.url = task.getKey();
                this.notifyItemChanged(i, temp);
            }
        }
    }

    /**
     * Reconciles each bound row with the database and the device. Statuses 0 and 6 reset the row
     * to a zeroed deleted state without writing back. Statuses 2 and 3 resolve to installed,
     * deleted or downloaded and are written back with addGame. Rows in any other status are left
     * unchanged.
     */
    public void onResume() {

        for (int i = 0; i < listData.size(); i++) {
            DownStatusBean temp = listData.get(i);
            // id is filled in by the full bind, so rows never bound yet are skipped.
            if (temp.id == null) {
                continue;
            }
            DBGame game = SQLiteDbHelper.getGame(temp.id);

            // The zeroed size and progress make the payload bind compute its percent from 0 over
            // 0. The case 6 branch then replaces the progress text with the deleted label.
            if (game.status == 0 || game.status == 6) {//未下载或已删除
                temp.status = 6;
                temp.currentProgress = 0;
                temp.fileSize = 0;
                temp.Percent = 0;
                temp.url = game.url;
                this.notifyItemChanged(i, temp);
            } else if (game.status == 2
                    || game.status == 3) {//下载完成
                if (AppUtils.isAppInstalled(game.packageName)) {
                    game.status = 3;
                    SQLiteDbHelper.addGame(game);
                    temp.status = 3;
                    temp.url = game.url;
                    this.notifyItemChanged(i, temp);
                } else if (!FileUtils.isFileExists(FileTools.getInstance().getGamePath(game.id))) {
                    game.status = 6;
                    SQLiteDbHelper.addGame(game);
                    temp.status = 6;
                    temp.currentProgress = 0;
                    temp.fileSize = 0;
                    temp.Percent = 0;
                    temp.url = game.url;
                    this.notifyItemChanged(i, temp);
                } else {
                    game.status = 2;
                    SQLiteDbHelper.addGame(game);
                    temp.status = 2;
                    temp.url = game.url;
                    this.notifyItemChanged(i, temp);
                }
            }
        }
    }

    /**
     * Sets the select-box visibility on every row and forces a full rebind, because the payload
     * bind never touches btnSelect.
     */
    public void Show(boolean b) {
        for (int i = 0; i < listData.size(); i++) {
            DownStatusBean temp = listData.get(i);
            temp.show = b;
        }
        this.notifyDataSetChanged();
    }

    /**
     * Checks or unchecks every row. The full rebind redraws each imgSelect icon from the new flag.
     */
    public void isSelectAll(boolean b) {
        for (int i = 0; i < listData.size(); i++) {
            DownStatusBean temp = listData.get(i);
            temp.Select = b;
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns a new list of the selected beans in list order, or an empty list when none are
     * selected. The beans themselves are the same objects held in listData.
     */
    public ArrayList<DownStatusBean> getDelete() {
        ArrayList<DownStatusBean> list = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            DownStatusBean temp = listData.get(i);
            if (temp.Select) {
                list.add(temp);
            }
        }
        return list;
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon) NiceImageView              imgIcon;
        @BindView(R.id.btn_start_game) TextView             btnStartGame;
        @BindView(R.id.tv_name) TextView                    tvName;
        @BindView(R.id.game_progressbar) RoundCornerProgressBar gameProgressbar;
        @BindView(R.id.tv_size) TextView                    tvSize;
        @BindView(R.id.tv_progress) TextView                tvProgress;
        @BindView(R.id.btn_select) RelativeLayout           btnSelect;
        @BindView(R.id.img_select) ImageView                imgSelect;
        private final View view;

        public SYViewHolder(View view) {
            super(view);

            // ButterKnife fills the @BindView fields through the generated binding. This must run
            // before imgIcon is used on the next lines, or that field is still null.
            ButterKnife.bind(this, view);
            this.view = view;
            imgIcon.setCornerRadius(9);
        }
    }
}
