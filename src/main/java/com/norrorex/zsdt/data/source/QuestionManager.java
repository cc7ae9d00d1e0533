/*
 * Loads quiz questions from a local SQLite table through DBFlow, decrypts their text fields with
 * the key and IV held by SessionManager, and deals them out in sets of 12 per level. It also keeps
 * user profile fields and per-category collected question ids in shared preferences.
 * getLevelQuestions fills the cached level list through loadLevelData when it is empty. For levels
 * below 11 it takes questions in order from a saved resume position, then fills the set at random,
 * avoiding the indexes chosen by the previous call. Collected ids are semicolon-joined strings
 * under a key chosen by getPrefKey for categories 1 to 3. The one shared instance keeps
 * levelQuestions and usedQuestionIds between calls.
 */
package com.norrorex.zsdt.data.source;

import android.content.Context;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.norrorex.zsdt.MyApplication;
import com.norrorex.zsdt.comm.util.CryptoUtils;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.QuestionInfo;
import com.norrorex.zsdt.data.model.QuestionInfo_Table;
import com.norrorex.zsdt.data.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuestionManager {

    /**
     * Decrypted questions of the grade last loaded by loadLevelData. Selection works by position
     * in this list, so the ids stored in usedQuestionIds are list indexes, not database ids.
     */
    private List<QuestionInfo> levelQuestions = new ArrayList<>();// 关卡的原始数组
    /**
     * List indexes chosen by the previous getLevelQuestions call. The random fill skips them so
     * that two sets in a row don't share a question. Each call replaces this list; it does not add
     * to it.
     */
    private ArrayList<Integer> usedQuestionIds = new ArrayList<>();//  选择的题目id

    ModelAdapter<UserInfo> userInfoAdapter = FlowManager.getModelAdapter(UserInfo.class);

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile QuestionManager instance;

    private QuestionManager() {

    }

    public static QuestionManager getInstance() {
        if (instance == null) {
            synchronized (QuestionManager.class) {
                // Checked again inside the lock so that two threads passing the first check cannot
                // both create an instance.
                if (instance == null) {
                    instance = new QuestionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the saved "level_position" string. It returns the saved position when the requested
     * level is at or below the saved level, and 0 otherwise. A missing value, a value without "_"
     * or a value that doesn't parse all give 0.
     */
    private int getStartPosition(int level, Context context) {
        int questionPos = 0;
        String nowLevelPos = SpUtils.get(context, AppConstants.nowLevelPosKey, String.class, "");
        if (!TextUtils.isEmpty(nowLevelPos)) {
            LogUtils.logDebug(" getValue nowLevelPos " + nowLevelPos);
             /*
             保存格式为 level_position，例如 3_20：关卡 3，答题位置 20
             请求的关卡不超过已保存的关卡时沿用该位置，否则从 0 开始
             */
            if (!TextUtils.isEmpty(nowLevelPos) && nowLevelPos.split("_").length > 1) {
                String levelPosition[] = nowLevelPos.split("_");
                try {
                    // For a saved value of "3_20", level 2 or 3 gives 20 and level 4 gives 0.
                    // Without the try block, a non-numeric part would throw; here the exception is
                    // caught and questionPos stays 0.
                    questionPos = level <= Integer.parseInt(levelPosition[0]) ? Integer.parseInt(levelPosition[1]) : 0;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        }
        return questionPos;
    }

    /**
     * @param grade
     * @return 查询该等级的所有问题并解密
     */
    private List<QuestionInfo> queryQuestionsByGrade(int grade) {
        // Same query and in-place decryption as loadLevelData, but the rows are returned and are
        // not stored in levelQuestions.
        List<QuestionInfo> questionInfos = SQLite.select().from(QuestionInfo.class).where(QuestionInfo_Table.GRADE.is(grade)).queryList();
        if (questionInfos != null && questionInfos.size() > 0) {
            String skey = SessionManager.getInstance().getSecretKey();
            String siv = SessionManager.getInstance().getIv();
            for (int i = 0; i < questionInfos.size(); i++) {
                QuestionInfo info = questionInfos.get(i);
                // One try covers all five fields. If a decrypt throws, the rest of that row stays
                // encrypted and the fields before it stay decrypted. The loop then goes on with
                // the next row.
                try {
                    info.setQNAME(CryptoUtils.decrypt(info.getQNAME(), skey, siv));
                    info.setANSWER1(CryptoUtils.decrypt(info.getANSWER1(), skey, siv));
                    info.setANSWER2(CryptoUtils.decrypt(info.getANSWER2(), skey, siv));
                    info.setANSWER3(CryptoUtils.decrypt(info.getANSWER3(), skey, siv));
                    info.setANSWER4(CryptoUtils.decrypt(info.getANSWER4(), skey, siv));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return questionInfos;
    }


    /**
     * 获取本关卡的 12 道题目
     */
    public ArrayList<QuestionInfo> getLevelQuestions(int level, Context context) {
        //首次进入时，判断是否需要加载题目数据
        if (levelQuestions == null || levelQuestions.size() == 0) {
            // Loads only while the cache is empty. Once loaded, the list is reused whatever level
            // is passed, until loadLevelData replaces it.
            loadLevelData(level);
        }
        if (levelQuestions == null || levelQuestions.size() == 0) {
            // Returns null when the loaded grade has no rows; callers must handle this.
            return null;
        }

        ArrayList<QuestionInfo> resultList = new ArrayList<>();
        ArrayList<Integer> selectIds = new ArrayList<>();//记录随机选出的12条题目的索引值，带入下个关卡进行筛选
        Random random = new Random();
        int startPos = 0;
        // Levels of 11 and above skip the in-order part, so all 12 questions are random.
        if (level < 11) {
            //组装 本关卡之前 答过的题目   记录到 哪一道了
            startPos = getStartPosition(level, context);
            // If the saved position is already at or past the end of the list, the in-order part
            // is skipped, the preference is left unchanged, and all 12 questions are random.
            if (startPos < levelQuestions.size()) {
                // With 30 questions and startPos 20, indexes 20 to 29 are taken (10 questions),
                // "level_30" is saved, and 2 more are drawn at random.
                while (startPos < levelQuestions.size() && selectIds.size() < 12) {
                    selectIds.add(startPos);
                    resultList.add(levelQuestions.get(startPos));
                    startPos++;
                }
                LogUtils.logDebug("getLevelData startPos=" + startPos);
                // Saves the index after the last question taken, so the next call for this level
                // resumes there.
                SpUtils.put(context, AppConstants.nowLevelPosKey, level + "_" + startPos);
            }
        }

        //随机选出剩下的题目直到12条
        while (selectIds.size() < 12) {
            int qId = random.nextInt(levelQuestions.size());
            // Draws again until the index is in neither this set nor the previous call's set. The
            // in-order indexes are already in selectIds, so the random draw cannot repeat them.
            while (selectIds.contains(qId) || usedQuestionIds.contains(qId)) {
                qId = random.nextInt(levelQuestions.size());
            }
            selectIds.add(qId);
            resultList.add(levelQuestions.get(qId));
        }
        // The new set, in-order indexes included, becomes the exclusion list for the next call.
        usedQuestionIds = selectIds;
        return resultList;
    }

    public void loadLevelData(int level) {
        // Levels of 11 and above load a random grade: nextInt(8) gives 0 to 7, so adding 2 gives a
        // grade from 2 to 9.
        if (level >= 11) {
            LogUtils.logDebug("setLevelData " + level);
            level = new Random().nextInt(8) + 2;
            LogUtils.logDebug("setLevelData real=" + level);
        }
        // Replaces the cache even when the query finds nothing. In that case getLevelQuestions
        // returns null.
        levelQuestions = SQLite.select().from(QuestionInfo.class).where(QuestionInfo_Table.GRADE.is(level)).queryList();
        if (levelQuestions != null && levelQuestions.size() > 0) {
            String skey = SessionManager.getInstance().getSecretKey();
            String siv = SessionManager.getInstance().getIv();
            for (int i = 0; i < levelQuestions.size(); i++) {
                QuestionInfo info = levelQuestions.get(i);
                try {
                    info.setQNAME(CryptoUtils.decrypt(info.getQNAME(), skey, siv));
                    info.setANSWER1(CryptoUtils.decrypt(info.getANSWER1(), skey, siv));
                    info.setANSWER2(CryptoUtils.decrypt(info.getANSWER2(), skey, siv));
                    info.setANSWER3(CryptoUtils.decrypt(info.getANSWER3(), skey, siv));
                    info.setANSWER4(CryptoUtils.decrypt(info.getANSWER4(), skey, siv));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Writes each field under its own key; getStoredUserInfo reads them back. info must be
     * non-null, because its getters are called directly.
     */
    public void saveUserInfo(UserInfo info) {
        SpUtils.put(MyApplication.getAppContext(), AppConstants.userIdKey, info.getId());
        SpUtils.put(MyApplication.getAppContext(), AppConstants.userCreateTimeKey, info.getCreateTime());
        SpUtils.put(MyApplication.getAppContext(), AppConstants.userDeviceSerialKey, info.getDeviceSerial());
        SpUtils.put(MyApplication.getAppContext(), AppConstants.userLevelKey, info.getLevel());
        SpUtils.put(MyApplication.getAppContext(), AppConstants.userMaxCardNumKey, info.getMaxCardNum());
        SpUtils.put(MyApplication.getAppContext(), AppConstants.userScoreKey, info.getScore());
        SpUtils.put(MyApplication.getAppContext(), AppConstants.userTipCardNumKey, info.getTipCardNum());
        SpUtils.put(MyApplication.getAppContext(), AppConstants.userUsrIdKey, info.getUsrId());
        SpUtils.put(MyApplication.getAppContext(), AppConstants.userNameKey, info.getUsrName());
        SpUtils.put(MyApplication.getAppContext(), AppConstants.userImgKey, info.getUsrImg());
    }

    /**
     * Adds id to the category's list only while fewer than 12 ids are stored, and returns false
     * once the list is full. Duplicates are not checked. For example, "5;9" becomes "5;9;12".
     */
    public boolean addCollectedId(int grade, int id, Context context) {
        boolean result = false;
        ArrayList<Integer> collectedIds = getCollectedIds(grade, context);
        // null means nothing is stored yet, so the first id is always accepted.
        if (collectedIds == null || (collectedIds != null && collectedIds.size() < 12)) {
            String ids = getStoredValue(grade, context);
            // The separator is added only when a value already exists, so the first id has no
            // leading ";".
            if (!TextUtils.isEmpty(ids)) {
                ids = ids + ";";
            }
            ids = ids + id;
            SpUtils.put(context, getPrefKey(grade), ids);
            result = true;
        }
        return result;
    }

    /**
     * Builds a UserInfo from preferences with these defaults for missing keys: id 0, the current
     * time in milliseconds as the create time, the device model as the serial, level 1, 2 tip
     * cards, and 0 or "" for the rest.
     */
    public UserInfo getStoredUserInfo() {
        int id = SpUtils.get(MyApplication.getAppContext(), AppConstants.userIdKey, Integer.class, 0);
        String utctime = SpUtils.get(MyApplication.getAppContext(), AppConstants.userCreateTimeKey, String.class, System.currentTimeMillis() + "");
        String deviceSerial = SpUtils.get(MyApplication.getAppContext(), AppConstants.userDeviceSerialKey, String.class, SessionManager.getInstance().getDeviceModel());
        int level = SpUtils.get(MyApplication.getAppContext(), AppConstants.userLevelKey, Integer.class, 1);
        int maxCardNum = SpUtils.get(MyApplication.getAppContext(), AppConstants.userMaxCardNumKey, Integer.class, 0);
        int score = SpUtils.get(MyApplication.getAppContext(), AppConstants.userScoreKey, Integer.class, 0);
        int tipCardNum = SpUtils.get(MyApplication.getAppContext(), AppConstants.userTipCardNumKey, Integer.class, 2);
        String usrId = SpUtils.get(MyApplication.getAppContext(), AppConstants.userUsrIdKey, String.class, "");
        String nick = SpUtils.get(MyApplication.getAppContext(), AppConstants.userNameKey, String.class, "");
        String headicon = SpUtils.get(MyApplication.getAppContext(), AppConstants.userImgKey, String.class, "");
        UserInfo info = new UserInfo();
        info.setUsrId(usrId);
        info.setUsrName(nick);
        info.setCreateTime(utctime);
        info.setDeviceSerial(deviceSerial);
        info.setLevel(level);
        info.setMaxCardNum(maxCardNum);
        info.setTipCardNum(tipCardNum);
        info.setScore(score);
        info.setId(id);
        info.setUsrImg(headicon);
        return info;
    }

    /**
     * Parses the category's stored string into ids and skips entries that fail to parse. For
     * example, "5;;9" gives [5, 9]. Returns null when nothing is stored.
     */
    public ArrayList<Integer> getCollectedIds(int grade, Context context) {
        String ids = getStoredValue(grade, context);
        if (!TextUtils.isEmpty(ids)) {
            String[] idarr = ids.split(";");
            // This check matters: ";".split(";") yields an empty array, so a value made only of
            // separators returns null.
            if (idarr.length > 0) {
                ArrayList<Integer> uids = new ArrayList<>();
                for (int i = 0; i < idarr.length; i++) {
                    try {
                        uids.add(Integer.parseInt(idarr[i]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return uids;
            }
        }
        return null;
    }

    private List<QuestionInfo> gradeThreeQuestions = new ArrayList<>();
    private List<QuestionInfo> gradeOneQuestions = new ArrayList<>();
    private List<QuestionInfo> gradeTwoQuestions = new ArrayList<>();

    /**
     * Maps category 1 to grade 22, 2 to grade 21 and 3 to grade 23. It queries and decrypts when
     * the matching list field is empty and returns null for any other category.
     */
    public List<QuestionInfo> getGradeQuestions(int grade) {
        List<QuestionInfo> qs = null;
        switch (grade) {
            case 1:
                if (gradeOneQuestions == null || gradeOneQuestions.size() == 0) {
                    qs = queryQuestionsByGrade(22);
                } else {
                    qs = gradeOneQuestions;
                }
                break;
            case 2:
                if (gradeTwoQuestions == null || gradeTwoQuestions.size() == 0) {
                    qs = queryQuestionsByGrade(21);
                } else {
                    qs = gradeTwoQuestions;
                }
                break;
            case 3:
                if (gradeThreeQuestions == null || gradeThreeQuestions.size() == 0) {
                    qs = queryQuestionsByGrade(23);
                } else {
                    qs = gradeThreeQuestions;
                }
                break;
        }
        return qs;
    }


    /**
     * Rebuilds the stored string without every occurrence of id. Returns false when nothing is
     * stored or the id is absent.
     */
    public boolean removeCollectedId(int grade, int id, Context context) {
        boolean result = false;
        ArrayList<Integer> collectedIds = getCollectedIds(grade, context);
        if (collectedIds != null && collectedIds.contains(id)) {
            String ids = "";
            for (int i = 0; i < collectedIds.size(); i++) {
                // The Integer from the list is unboxed for this comparison, so values are
                // compared, not references.
                if (collectedIds.get(i) != id) {
                    ids = ids + collectedIds.get(i);
                    // The separator depends on the index in the full list. Removing 9 from [5, 9,
                    // 12] gives "5;12", while removing 12 gives "5;9;". On read, split drops that
                    // trailing empty piece.
                    if (i + 1 < collectedIds.size()) {
                        ids = ids + ";";
                    }
                }
            }
            SpUtils.put(context, getPrefKey(grade), ids);
            result = true;
        }
        return result;
    }

    public String getStoredValue(int grade, Context context) {
        // Returns "" when nothing is stored for the category.
        return SpUtils.get(context, getPrefKey(grade), String.class, "");
    }

    // 收藏分类对应的存储键
    public String getPrefKey(int grade) {
        // Any category other than 1, 2 or 3 yields "" as the preference key.
        String prefKey = "";
        switch (grade) {
            case 1:
                prefKey = AppConstants.collectLifeKey;
                break;
            case 2:
                prefKey = AppConstants.collectSinologyKey;
                break;
            case 3:
                prefKey = AppConstants.collectMusicKey;
                break;
        }
        return prefKey;
    }
}
