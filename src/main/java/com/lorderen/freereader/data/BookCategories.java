/*
 * Holds fixed lookup tables for book categories: top-level category names, int arrays of color and
 * drawable constants, one sub-genre list per category, a set of book id strings and sixteen tag
 * names. The sub-genre lists are collected into group arrays whose positions match the category
 * name arrays, so maleSubGenreGroups[i] holds the sub-genres for genreNames[i] and
 * femaleSubGenreGroups[i] those for femaleCategories[i]. Every field is public static final, but
 * final fixes only the reference. Writing into an element changes it for every reader, including
 * readers that reach it through the group arrays, which share the same list objects.
 */
package com.lorderen.freereader.data;

import com.lorderen.freereader.R;

/**
 * Hardcoded book category constants.
 */
public class BookCategories {

    // ========== Gender-level Categories ==========

    /** Male gender categories */
    public static final String[] genreNames = {
            "玄幻", "都市", "武侠", "仙侠", "奇幻",
            "职场", "历史", "军事", "游戏", "竞技", "科幻"
    };

    /** Female gender categories */
    public static final String[] femaleCategories = {
            "古代言情", "现代言情", "青春校园", "玄幻奇幻", "武侠仙侠",
            "悬疑灵异", "同人小说", "游戏竞技", "科幻空间"
    };

    /** Publication category styles */
    public static final String[] styleNames = {"生活", "励志", "教育", "搞笑"};

    // ========== Tag & Cover Resources ==========

    /** Tag background colors, first set */
    public static final int[] maleTagColors = {
            R.color.biaoqian_xuanhuan, R.color.biaoqian_kehuan, R.color.biaoqian_lishi,
            R.color.biaoqian_wangyou, R.color.biaoqian_wuxia, R.color.biaoqian_junshi,
            R.color.biaoqian_lingyi, R.color.biaoqian_zhentan, R.color.biaoqian_jishi
    };

    /** Tag background colors, second set */
    public static final int[] femaleTagColors = {
            R.color.biaoqian_dushi, R.color.biaoqian_yanqing, R.color.biaoqian_qingxiaoshuo,
            R.color.biaoqian_juqing, R.color.biaoqian_mingzhu, R.color.biaoqian_xiaoyuan
    };

    /** Others tag colors */
    public static final int[] otherTagColors = {
            R.color.biaoqian_qita
    };

    /** Book cover first batch */
    public static final int[] coverImagesPart1 = {
            R.drawable.tu_01, R.drawable.tu_02, R.drawable.tu_03, R.drawable.tu_04,
            R.drawable.tu_05, R.drawable.tu_06, R.drawable.tu_07, R.drawable.tu_08,
            R.drawable.tu_09, R.drawable.tu_10, R.drawable.tu_11
    };

    /** Book cover second batch */
    public static final int[] coverImagesPart2 = {
            R.drawable.tu_12, R.drawable.tu_13, R.drawable.tu_14, R.drawable.tu_15,
            R.drawable.tu_16, R.drawable.tu_17, R.drawable.tu_18, R.drawable.tu_19,
            R.drawable.tu_20
    };

    /** Book cover third batch */
    public static final int[] featuredCoverImages = {
            R.drawable.tu_21, R.drawable.tu_22, R.drawable.tu_23, R.drawable.tu_24
    };

    // ========== Male Sub-category Lists ==========

    public static final String[] xuanhuanSubGenres = {
            "全部", "东方玄幻", "转世重生", "异界争霸", "远古神话",
            "异界大陆", "升级练功", "热血", "奇遇", "无敌文", "召唤", "异能", "爽文"
    };

    /**
     * Second male list, so it sits at index 1 of maleSubGenreGroups and pairs with genreNames[1]
     * "都市". Like every sub-genre list it starts with "全部", so the specific sub-genres begin at
     * index 1.
     */
    public static final String[] dushiSubGenres = {
            "全部", "都市情缘", "都市生活", "爱情婚姻", "现实百态",
            "官场", "权谋", "宅男", "医生", "老师"
    };

    /**
     * Index 2 of maleSubGenreGroups, matching genreNames[2] "武侠"; with five entries, valid
     * sub-indices run from 0 to 4.
     */
    public static final String[] wuxiaSubGenres = {
            "全部", "现代修真", "新派武侠", "传统武侠", "国术武侠"
    };

    /**
     * Index 3, paired with "仙侠"; reordering a male list or genreNames without the other breaks
     * this positional pairing.
     */
    public static final String[] xianxiaSubGenres = {
            "全部", "古典仙侠", "幻想修仙", "洪荒封神", "现代修仙", "奇幻修真"
    };

    /**
     * Index 4, paired with "奇幻".
     */
    public static final String[] qihuanSubGenres = {
            "全部", "西方奇幻", "魔法校园", "亡灵异族", "领主贵族"
    };

    /**
     * Index 5, paired with "职场"; four entries including "全部".
     */
    public static final String[] zhichangSubGenres = {
            "全部", "官场沉浮", "娱乐明星", "商场职场"
    };

    /**
     * Index 6, paired with "历史".
     */
    public static final String[] lishiSubGenres = {
            "全部", "架空历史", "穿越重生", "穿越历史", "历史传记"
    };

    /**
     * Index 7, paired with "军事".
     */
    public static final String[] junshiSubGenres = {
            "全部", "战争幻想", "特工", "铁血", "军旅生活", "特种兵", "军事战争", "军人", "抗战烽火", "间谍"
    };

    /**
     * Index 8, paired with "游戏".
     */
    public static final String[] youxiSubGenres = {
            "全部", "虚拟网游", "电子竞技", "游戏生涯", "技术流", "魔兽", "英雄联盟"
    };

    /**
     * Index 9, paired with "竞技"; "电子竞技" also appears in youxiSubGenres, so the same label can
     * occur under two categories.
     */
    public static final String[] jingjiSubGenres = {
            "全部", "篮球", "足球", "体育竞技", "棋牌桌游", "电子竞技"
    };

    /**
     * Last male list, at index 10, paired with the final genreNames entry "科幻".
     */
    public static final String[] kehuanSubGenres = {
            "全部", "未来世界", "末世危机", "科幻", "位面", "无限流", "黑客", "进化变异", "星际战争", "时空穿梭"
    };

    // ========== Female Sub-category Lists ==========

    public static final String[] ancientRomanceSubGenres = {
            "全部", "豪门世家", "契约情人", "虐恋情深", "穿越时空", "古代历史", "宫闱宅斗", "古典架空"
    };

    /**
     * Index 1 of femaleSubGenreGroups, paired with "现代言情"; "都市生活" also appears in dushiSubGenres.
     */
    public static final String[] modernRomanceSubGenres = {
            "全部", "现代", "豪门总裁", "都市生活", "婚恋情感"
    };

    /**
     * Index 2, paired with "青春校园"; its first specific entry repeats the category name itself.
     */
    public static final String[] campusSubGenres = {
            "全部", "青春校园", "校花"
    };

    /**
     * Index 3, paired with "玄幻奇幻".
     */
    public static final String[] fantasySubGenres = {
            "全部", "玄幻异世", "奇幻魔法"
    };

    /**
     * Index 4, paired with "武侠仙侠"; the category is split into its two halves.
     */
    public static final String[] wuxiaXianxiaSubGenres = {
            "全部", "武侠", "仙侠"
    };

    /**
     * Index 5, paired with "悬疑灵异".
     */
    public static final String[] mysteryHorrorSubGenres = {
            "全部", "悬疑", "灵异", "恐怖惊悚", "灵异奇谈", "吸血鬼", "侦探推理"
    };

    /**
     * Sits at index 6 of femaleSubGenreGroups, opposite femaleCategories[6] "同人小说", and its
     * entries are 同人 sub-genres; the group position, not the field name, decides which category it
     * serves.
     */
    public static final String[] gamingSubGenres = {
            "全部", "动漫同人", "耽美同人", "小说同人", "游戏同人", "影视同人", "火影"
    };

    /**
     * Sits at index 7, opposite "游戏竞技", and holds the "游戏" and "竞技" entries.
     */
    public static final String[] fanFictionSubGenres = {
            "全部", "游戏", "竞技"
    };

    /**
     * Index 8, the last female entry, paired with "科幻空间".
     */
    public static final String[] sciFiSubGenres = {
            "全部", "科幻", "幻想"
    };

    /**
     * The only list in lifeSubGenreGroups; its entries overlap styleNames, in a different order
     * and with extra items.
     */
    public static final String[] lifeSubGenres = {
            "全部", "生活", "搞笑", "轻松", "励志", "成长", "教育"
    };

    // ========== Sub-category Groups (indexed by main category) ==========

    public static final String[][] maleSubGenreGroups = {
            xuanhuanSubGenres, dushiSubGenres, wuxiaSubGenres,
            xianxiaSubGenres, qihuanSubGenres, zhichangSubGenres,
            lishiSubGenres, junshiSubGenres, youxiSubGenres,
            jingjiSubGenres, kehuanSubGenres
    };

    /**
     * Nine lists in the same order as the nine names in femaleCategories. Like maleSubGenreGroups,
     * it must be declared after its lists, because Java rejects a forward reference to a static
     * field by simple name inside an initializer.
     */
    public static final String[][] femaleSubGenreGroups = {
            ancientRomanceSubGenres, modernRomanceSubGenres, campusSubGenres,
            fantasySubGenres, wuxiaXianxiaSubGenres, mysteryHorrorSubGenres,
            gamingSubGenres, fanFictionSubGenres,
            sciFiSubGenres
    };

    /**
     * A one-element group, so index 0 is its only valid position.
     */
    public static final String[][] lifeSubGenreGroups = {
            lifeSubGenres
    };

    // ========== Book IDs ==========

    /** Book IDs */
    public static final String[] recommendedBookIds = {
            "5bcd85971709700e14deae20",
            "5bc5bc6b25b5326ee4e1bbde",
            "5bd6cdb3ff992d283519194e",
            "5bbc0897c79bb70e5800a9d2",
            "5816b415b06d1d32157790b1",
            "59ba0dbb017336e411085a4e",
            "53e56ee335f79bb626a496c9",
            "591ed23b1861e2e332db308e",
            "5a589dbd46e30e144b871384",
            "548d9c17eb0337ee6df738f5"
    };

    // ========== Featured Images ==========

    /** Cover image resource IDs */
    public static final int[] featuredCoverImageIds = {
            R.drawable.tu_01, R.drawable.tu_02, R.drawable.tu_06, R.drawable.tu_07,
            R.drawable.tu_14, R.drawable.tu_08, R.drawable.tu_19, R.drawable.tu_05,
            R.drawable.tu_11, R.drawable.tu_15, R.drawable.tu_03, R.drawable.tu_18,
            R.drawable.tu_23, R.drawable.tu_21, R.drawable.tu_20, R.drawable.tu_17
    };

    // ========== Tag Names (16 entries) ==========

    public static final String[] tagNames = {
            "玄幻", "都市", "恐怖", "历史", "女生",
            "军事", "网游", "修真", "科幻", "耽美",
            "架空", "GL", "推理", "文学", "综漫", "言情"
    };
}
