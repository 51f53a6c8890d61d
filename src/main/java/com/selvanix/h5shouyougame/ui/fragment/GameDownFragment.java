/*
 * Lists the APK downloads tracked by Aria and lets the user select and delete them. lazyLoad turns
 * each matching Aria task into a DownStatusBean and builds the adapter over list, and the adapter
 * receives Aria events through the listener proxy. Deleting goes through a confirmation dialog
 * whose Click handler cancels the tasks, removes database rows and folders, and nulls the adapter.
 * A delayed handler message then rebuilds the screen. Registration with Aria and BusUtils starts
 * in initView and ends in onDestroy.
 */
package com.selvanix.h5shouyougame.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTask;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.selvanix.h5shouyougame.R;
import com.selvanix.h5shouyougame.adapter.GameDownRecyAdapter;
import com.selvanix.h5shouyougame.base.BaseFragment;
import com.selvanix.h5shouyougame.bean.DownStatusBean;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.tools.FileTools;
import com.selvanix.h5shouyougame.tools.MCLog;
import com.selvanix.h5shouyougame.ui.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class GameDownFragment extends BaseFragment {
    ImageView imgGou;
    LinearLayout btnSelectAll;
    RelativeLayout btnDelete;
    RecyclerView recyMsg;
    TextView tvNoData;
    RelativeLayout layoutNodata;

    private GameDownRecyAdapter gameDownRecyAdapter;
    /**
     * Rows shown by the adapter. lazyLoad only appends to this list, so any reload must clear it
     * first, as Click does.
     */
    ArrayList<DownStatusBean>list=new ArrayList<>();
    private boolean isSelectAll=false;
    private PromptDialog promptDialog;
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Registering lets this fragment receive task callbacks, which arrive through the methods
        // near the end of the class.
        Aria.download(this).register();
        BusUtils.register(this);
        tvNoData.setText("~空空如也~");
    }
    @Override
    protected void lazyLoad() {
        List<DownloadEntity> taskList = Aria.download(this).getTaskList();
        // With no tasks the adapter stays null, which turns off clicks, resume handling and the
        // task callbacks below.
        if (taskList==null||taskList.size()==0){
            layoutNodata.setVisibility(View.VISIBLE);
            return;
        }
        for (int i = 0; i <taskList.size() ; i++) {
            DownloadEntity entity = taskList.get(i);
            // Only tasks saved under a path containing ApkDownLoad are listed, and other Aria
            // tasks are skipped. If none match, the no-data layout is shown.
            if (entity.getFilePath().contains("ApkDownLoad")){
                DownStatusBean bean=new DownStatusBean();
                bean.url=entity.getKey();
                bean.Percent=entity.getPercent();
                bean.currentProgress=entity.getCurrentProgress();
                bean.fileSize=entity.getFileSize();
                list.add(bean);
            }
        }
        if (list.size()==0){
            layoutNodata.setVisibility(View.VISIBLE);
        }else{
            gameDownRecyAdapter = new GameDownRecyAdapter(list,getActivity());
            recyMsg.setAdapter(gameDownRecyAdapter);
        }
    }

    public void onViewClicked(View view) {
        // Clicks before any adapter exists, or after a deletion has nulled it, do nothing.
        if (gameDownRecyAdapter==null)return;
        switch (view.getId()) {
            case R.id.btn_select_all:
                if (isSelectAll){
                    isSelectAll=false;
                    imgGou.setBackgroundResource(R.mipmap.adress_btn_choose_n);
                }else{
                    isSelectAll=true;
                    imgGou.setBackgroundResource(R.mipmap.allchaoose_btn_choose_s);
                }
                gameDownRecyAdapter.isSelectAll(isSelectAll);
                break;
            case R.id.btn_delete:
                Delete();
                break;
        }
    }

    private void Delete() {
        if (gameDownRecyAdapter.getDelete().size()==0){
            return;
        }
        // The dialog is built once and reused, keeping the same Click listener for later
        // deletions.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(getActivity(), R.style.MyDialogStyle,PromptDialog.DeleteGame,new Click());
        }
        promptDialog.show();
    }

    /**
     * Runs when the user confirms the deletion. For each selected entry, its Aria task is
     * cancelled, then its database entry and the folder from FileTools.getGamePath are deleted by
     * id.
     */
    class Click implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            promptDialog.dismiss();
            ArrayList<DownStatusBean>downList = gameDownRecyAdapter.getDelete();
            // Nulling the adapter makes every task callback, click and onResume return early until
            // lazyLoad builds a new one.
            gameDownRecyAdapter=null;
            for (int i = 0; i < downList.size() ; i++) {
                DownStatusBean gameInfo = downList.get(i);
                Aria.download(this).load(gameInfo.url).cancel(true);
                //删除数据库内关于该游戏的数据
                SQLiteDbHelper.deleteGame(gameInfo.id);
                boolean b = FileUtils.delete(FileTools.getInstance().getGamePath(gameInfo.id));
                MCLog.e("删除文件是否成功",""+b);
            }
            list.clear();
            // The reload waits 700 ms on the handler instead of running right after the
            // cancellations.
            handler.sendEmptyMessageDelayed(1,700);
        }
    }

    /**
     * Ignores msg.what, so any message rebuilds the list from Aria and posts the BTN_DELETE bus
     * event.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            lazyLoad();
            BusUtils.post("BTN_DELETE");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Only an existing adapter is refreshed: with tasks present, the adapter is asked to
        // update its rows; otherwise the no-data layout is shown.
        if (gameDownRecyAdapter==null)return;
        List<DownloadEntity> taskList = Aria.download(this).getTaskList();
        if (taskList==null||taskList.size()==0){
            layoutNodata.setVisibility(View.VISIBLE);
        }else{
            gameDownRecyAdapter.onResume();
        }
    }

    /**
     * Show and Hind toggle the delete bar and pass the same flag to the adapter's Show, if an
     * adapter exists.
     */
    public void Show(){
        btnDelete.setVisibility(View.VISIBLE);
        if (gameDownRecyAdapter!=null)gameDownRecyAdapter.Show(true);
    }
    public void Hind(){
        btnDelete.setVisibility(View.GONE);
        if (gameDownRecyAdapter!=null)gameDownRecyAdapter.Show(false);
    }

    /**
     * Each task callback is dropped while no adapter exists, for example between a confirmed
     * deletion and the delayed reload.
     */
    void onWait(DownloadTask task){
        if (gameDownRecyAdapter==null)return;
        gameDownRecyAdapter.onWait(task);
    }
    void onPre(DownloadTask task){
        if (gameDownRecyAdapter==null)return;
        gameDownRecyAdapter.onPre(task);
    }
    void taskStart(DownloadTask task){
        if (gameDownRecyAdapter==null)return;
        gameDownRecyAdapter.taskStart(task);
    }
    protected void running(DownloadTask task){
        if (gameDownRecyAdapter==null)return;
        gameDownRecyAdapter.running(task);
    }
    void taskResume(DownloadTask task){
        if (gameDownRecyAdapter==null)return;
        gameDownRecyAdapter.taskResume(task);
    }
    void taskStop(DownloadTask task){
        if (gameDownRecyAdapter==null)return;
        gameDownRecyAdapter.taskStop(task);
    }
    void taskCancel(DownloadTask task){
        if (gameDownRecyAdapter==null)return;
        gameDownRecyAdapter.taskCancel(task);
    }
    void taskFail(DownloadTask task){
        if (gameDownRecyAdapter==null)return;
        gameDownRecyAdapter.taskFail(task);
    }
    void taskComplete(DownloadTask task){
        if (gameDownRecyAdapter==null)return;
        gameDownRecyAdapter.taskComplete(task);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        Aria.download(this).unRegister();
    }
    @Override
    protected int setContentView() {
        return R.layout.fm_game_down;
    }
}
