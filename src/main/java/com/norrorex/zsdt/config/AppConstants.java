/*
 * Shared constants: preference keys grouped by screen, the ranking request parameters, and the
 * parallel level tables.
 */
package com.norrorex.zsdt.config;

/**
 * Preference keys and the level tables. Level n reads index n - 1 of rankTitles, levelCodes and
 * rankScores; rankScores[n - 1] is the score that ends level n.
 */
public class AppConstants {
    // 当日的日期与月份，LoadingActivity 写入
    public static int day = 0;
    /**
     * Both start at 0, so code that reads them before LoadingActivity writes them sees no date.
     */
    public static int month = 0;

    // 排行榜请求参数
    public static final String rankingCardCode = "001";
    /**
     * How many top entries the ranking request asks for.
     */
    public static final int rankingTopNumber = 10;

    /**
     * rankTitles, levelCodes and rankScores must all keep the same length, twelve at present,
     * because getLevel returns at most rankScores.length.
     */
    public static final String[] rankTitles = {"学童", "秀才", "举人", "贡士", "进士", "探花",
            "榜眼", "状元", "翰林", "学士", "大学士", "文曲星"};
    public static final String[] levelCodes = {"LV1", "LV2", "LV3", "LV4", "LV5", "LV6",
            "LV7", "LV8", "LV9", "LV10", "LV11", "LV12"};
    /**
     * Must ascend: a score of 250 is not below 100 but is below 300, so it is level 2; any score
     * from 6600 up is level 12.
     */
    public static final int[] rankScores = {100, 300, 600, 1000, 1500, 2100,
            2800, 3600, 4500, 5500, 6600, 8000};

    // 用户信息
    public static final String isUserInitKey = "user_init";
    public static final String userIdKey = "user_id";
    public static final String userUsrIdKey = "user_usr_id";
    public static final String userNameKey = "user_name";
    public static final String userImgKey = "user_img";
    public static final String userScoreKey = "user_score";
    public static final String userLevelKey = "user_level";
    public static final String userTipCardNumKey = "user_tip_card_num";
    public static final String userMaxCardNumKey = "user_max_card_num";
    public static final String userCreateTimeKey = "user_create_time";
    public static final String userDeviceSerialKey = "user_device_serial";

    // 答题
    public static final String nowLevelPosKey = "level_pos";
    /**
     * ResultDialogFragment reads this count with a default of 10 and lowers it by one for each
     * revealed answer.
     */
    public static final String answerCardKey = "answer_card";
    public static final String contrMusicKey = "contr_music";

    // 首页每日一句
    public static final String mainRhesisDayKey = "main_rhesis_day";
    public static final String mainRhesisContentKey = "main_rhesis_content";

    // 知识海洋
    public static final String knowledgeLastNumKeyPrefix = "knowledge_last_num_";
    public static final String knowledgeMaxNumKeyPrefix = "knowledge_max_num_";
    public static final String collectLifeKey = "collect_life";
    public static final String collectSinologyKey = "collect_sinology";
    public static final String collectMusicKey = "collect_music";

    // 设置
    public static final String loginKey = "wx_login";
    public static final String shareTimeSessionKey = "share_time_session";
    public static final String shareTimeTimelineKey = "share_time_timeline";
    public static final String feedbackNameKey = "feedback_name";
}
