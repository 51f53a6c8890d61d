/*
 * Gathers the user's points summary, daily sign-in state and four one-off task states into one
 * object. All four tasks reuse TaskBean, so a screen can handle them the same way by checking
 * is_complete and showing point.
 */
package com.selvanix.h5shouyougame.bean;

/**
 * 积分任务：我的积分和各任务的完成情况
 */
public class PointTaskBean {

    private PointScaleBean user_point;
    private SignInBean sign_in;
    private TaskBean bind_phone;     //绑定手机
    private TaskBean share_game;     //首次充值
    private TaskBean share_article;  //充值送积分
    private TaskBean invite_friend;  //邀请好友

    public PointScaleBean getUser_point() {
        return user_point;
    }

    public SignInBean getSign_in() {
        return sign_in;
    }

    public TaskBean getBind_phone() {
        return bind_phone;
    }

    public TaskBean getShare_game() {
        return share_game;
    }

    public TaskBean getShare_article() {
        return share_article;
    }

    public TaskBean getInvite_friend() {
        return invite_friend;
    }

    /**
     * 每日签到
     */
    public static class SignInBean {
        /**
         * An int flag compared with 1; when unset it reads 0, which is not 1.
         */
        private int is_complete;  //1 今日已签到
        private String remark;
        /**
         * topoint and addpoint are both strings, so they need parsing before any arithmetic.
         */
        private String topoint;   //今日签到得的积分
        private String addpoint;  //签到可得的积分

        public int getIs_complete() {
            return is_complete;
        }

        public String getRemark() {
            return remark;
        }

        public String getTopoint() {
            return topoint;
        }

        public String getAddpoint() {
            return addpoint;
        }
    }

    /**
     * The shared shape for all four tasks: a completion flag and the point reward as text, both
     * read-only.
     */
    public static class TaskBean {
        private int is_complete;  //1 已完成
        private String point;

        public int getIs_complete() {
            return is_complete;
        }

        public String getPoint() {
            return point;
        }
    }
}
