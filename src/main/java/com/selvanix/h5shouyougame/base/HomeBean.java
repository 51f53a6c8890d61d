/*
 * Holds the home page response: three game lists grouped in GameListsBean, two advert lists and
 * the game categories. The class has getters only and nothing in it assigns the fields. The nested
 * types add small extras to the shared game, advert and category beans: advert items gain a title
 * and category items gain an icon.
 */
package com.selvanix.h5shouyougame.base;

import com.selvanix.h5shouyougame.bean.AdvBean;
import com.selvanix.h5shouyougame.bean.GameBean;
import com.selvanix.h5shouyougame.bean.GameTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据：精品、热门、新游列表，列表中的推荐广告，游戏分类
 */
public class HomeBean {
    private GameListsBean gameLists;
    private List<AdvListsBean> advLists;
    /**
     * Uses the same item type as advLists, so both carry image, type, link and title.
     */
    private List<AdvListsBean> advNewLists;
    private List<GameTypeListsBean> gameTypeLists;

    public GameListsBean getGameLists() {
        return gameLists;
    }

    public List<AdvListsBean> getAdvLists() {
        return advLists;
    }

    public List<AdvListsBean> getAdvNewLists() {
        return advNewLists;
    }

    public List<GameTypeListsBean> getGameTypeLists() {
        return gameTypeLists;
    }

    public static class GameListsBean {
        /**
         * Boutique games get their own subclass, while hot and new games share HotGameListsBean.
         * Both subclasses add nothing to GameBean.
         */
        private ArrayList<BoGameListsBean> boGameLists;
        private ArrayList<HotGameListsBean> hotGameLists;
        private ArrayList<HotGameListsBean> newGameLists;

        public ArrayList<BoGameListsBean> getBoGameLists() {
            return boGameLists;
        }

        public ArrayList<HotGameListsBean> getHotGameLists() {
            return hotGameLists;
        }

        public ArrayList<HotGameListsBean> getNewGameLists() {
            return newGameLists;
        }

        /** 精品游戏 */
        public static class BoGameListsBean extends GameBean {
        }

        /** 热门、新游 */
        public static class HotGameListsBean extends GameBean {
        }
    }

    /** 列表中的推荐广告 */
    public static class AdvListsBean extends AdvBean {
        /**
         * The only field added on top of AdvBean's image, type and link.
         */
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /** 游戏分类 */
    public static class GameTypeListsBean extends GameTypeBean {
        /**
         * HomeGameTypeGridRecyAdapter loads this icon for each category cell.
         */
        private String icon;

        public String getIcon() {
            return icon;
        }
    }
}
