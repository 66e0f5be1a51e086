/*
 * Holds the app's shared constants: keys for Intent extras, Bundles and saved preferences, and int
 * codes for tabs, subjects, question modes, video levels and payment clients. Other classes pass
 * these values between screens and compare them in switch statements. Several unrelated groups
 * share the same numbers (for example SUBJECT_ONE, SUBJECT_ONE_ORDER, LEVEL_ONE and WX are all 1),
 * so a code only has meaning together with the key or switch it is read with.
 */
package com.lc.drivingtext;

/**
 * 公共常量
 */

public class Constants {

    /**
     * APP ID appSecret
     */
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    /**
     * Credentials for the WeChat SDK, kept as plain compile-time strings next to the app ID.
     */
    public static final String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";
    /**
     * App ID for the QQ SDK.
     */
    public static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";

    /**
     * 切换地区
     */
    public static final String CITY_NAME = "CITY_NAME";

    /**
     * 保存登录名字昵称
     */
    public static final String NICKNAME = "NICKNAME";

    /**
     * 保存微信登录的openId
     */
    public static final String WX_OPEN_ID = "WX_OPEN_ID";
    /**
     * Keys for the WeChat display name and avatar image stored after login.
     */
    public static final String WX_NAME = "WX_NAME";
    public static final String WX_IMG = "WX_IMG";

    /**
     * 提现金额
     */
    public static final String CAN_WITHDRAW_MONEY = "CAN_WITHDRAW_MONEY";

    /**
     * Extra read by MainActivity.onNewIntent to pick the tab to show; its value is DRIVING or
     * MINE.
     */
    public static final String MAIN_SHOW_WHERE = "MAIN_SHOW_WHERE";

    /**
     * Bundle key MainActivity uses to save and restore the selected tab across recreation.
     */
    public static final String TAB_POSITION = "TAB_POSITION";
    /**
     * Fragment tags; MainActivity adds fragments under these and later finds them again by the
     * same tag after a restore.
     */
    public static final String DRIVING_FRAGMENT = "DRIVING_FRAGMENT";
    public static final String MINE_FRAGMENT = "MINE_FRAGMENT";
    /**
     * Tab indexes used by MainActivity's switch statements and the bottom bar; DRIVING is also the
     * fallback when no tab is given.
     */
    public static final int DRIVING = 0;
    public static final int MINE = 1;

    /**
     * 做题类型
     */
    public static final String TEST_TYPE = "TEST_TYPE";
    /**
     * Extra key for which subject a question screen works on, alongside TEST_TYPE for the mode.
     */
    public static final String SUBJECT_TYPE = "SUBJECT_TYPE";

    /**
     * 模拟考试传递的id
     */
    public static final String MOCK_EXAM_TYPE = "MOCK_EXAM_TYPE";
    /**
     * 章节练习传递的试题id
     */
    public static final String CHAPTER_ID = "CHAPTER_ID";

    /**
     * 学一学 一 科目 二 技能大考或者章节练习
     */
    public static final int SUBJECT_ONE_SKILL_TEST = 10001;
    /**
     * 学一学 一 科目 一 技能小抄卷或者模拟考试
     */
    public static final int SUBJECT_ONE_SKILL_MOCK_TEST = 10002;
    /**
     * 学一学 一 科目 三 模拟考试
     */
    public static final int SUBJECT_ONE_MOCK_EXAM = 10003;
    /**
     * 学一学 一 科目 四 错题本
     */
    public static final int SUBJECT_ONE_ERROR_TYPE = 10004;
    /**
     * 学一学 四 科目 一 智能练习
     */
    public static final int SUBJECT_FOUR_SKILL_TEST = 10005;
    /**
     * 学一学 四 科目 二 技能小抄卷或者模拟考试
     */
    public static final int SUBJECT_FOUR_SKILL_MOCK_TEST = 10006;
    /**
     * 学一学 四 科目 三 模拟考试
     */
    public static final int SUBJECT_FOUR_MOCK_EXAM = 10007;
    /**
     * 学一学 四 科目 四 错题本
     */
    public static final int SUBJECT_FOUR_ERROR_TYPE = 10008;

    /**
     * 学一学 一 科目 新版错题本
     */
    public static final int SUBJECT_ONE_NEW_ERROR = 100010;
    /**
     * 学一学 四 科目 新版错题本
     */
    public static final int SUBJECT_FOUR_NEW_ERROR = 10009;


    /**
     * Request codes that tell screens apart; they only need to differ from each other within one
     * caller.
     */
    public static final int SETTING_ACTIVITY = 3;
    public static final int MOCK_EXAM_ACTIVITY = 2;

    /**
     * 选择客户端类型
     */
    public static final int WX = 1;
    /**
     * Payment client codes; WX is 1 and ALI is 2.
     */
    public static final int ALI = 2;


    /**
     * Extra keys for the title and address handed to a web page screen.
     */
    public static final String WEB_TITLE = "WEB_TITLE";
    public static final String WEB_URL = "WEB_URL";

    /**
     * Extra key for course purchase data passed to a buy screen.
     */
    public static final String BUY_COURSE_DATA = "BUY_COURSE_DATA";

    /**
     * 具体的课程 id
     */
    public static final String ORDER_TRAINING_TYPE = "ORDER_TRAINING_TYPE";

    /**
     * 当前总做题数量 和 答对 答错
     */
    public static final String CURRENT_TOTAL_ANSWER = "CURRENT_TOTAL_ANSWER";
    /**
     * Keys for the running right and wrong answer counts that go with CURRENT_TOTAL_ANSWER.
     */
    public static final String CURRENT_TOTAL_RIGHT = "CURRENT_TOTAL_RIGHT";
    public static final String CURRENT_TOTAL_ERROR = "CURRENT_TOTAL_ERROR";
    /**
     * 当前答题正确率
     */
    public static final String CURRENT_ANSWER_PERCENT = "CURRENT_ANSWER_PERCENT";

    /**
     * 考试分数 以及考试时间
     */
    public static final String EXAM_SCORE = "EXAM_SCORE";
    /**
     * Keys for the time taken and extra result details of an exam, alongside EXAM_SCORE.
     */
    public static final String EXAM_TIME = "EXAM_TIME";
    /**
     * Each of these is only a key name; what is stored under it is decided by the screens that
     * read and write it.
     */
    public static final String EXAM_INFO = "EXAM_INFO";

    /**
     * 科目一细分类型id
     */
    public static final String ERROR_TYPE_ID = "ERROR_TYPE_ID";
    /**
     * 一级标题进入的是素材视频
     */
    public static final int LEVEL_ONE = 1;
    /**
     * 二级标题进入的是收藏的视频
     */
    public static final int LEVEL_TWO = 2;
    /**
     * 三级标题进入的试题解析
     */
    public static final int LEVEL_THREE = 3;

    /**
     * Codes 5 and 4 are distinct from the LEVEL_ codes 1 to 3 above, so they can be told apart in
     * the same switch.
     */
    public static final int SKILL_TRAINING = 5;
    public static final int NO_TIMES = 4;
    /**
     * Extra key that carries the skill training type code.
     */
    public static final String SKILL_TRAINING_TYPE = "SKILL_TRAINING_TYPE";


    /**
     * 分页列表第一页
     */
    public static final int FIRST_PAGE = 1;
    /**
     * 错题 需要的传递的参数
     */
    public static final String ERROR_BOOK = "ERROR_BOOK";
    /**
     * 考题 订单id
     */
    public static final String BUY_COURSE_ORDER_NUMBER = "BUY_COURSE_ORDER_NUMBER";

    /**
     * 传递做题卡list
     */
    public static final String ANSWER_CARD_LIST = "ANSWER_CARD_LIST";


    /**
     * 1 表示一科目
     */
    public static final int SUBJECT_ONE = 1;

    /**
     * 4 表示四科目
     */
    public static final int SUBJECT_FOUR = 4;

    /**
     * 购买教程-》》科目一订单
     */
    public static final int SUBJECT_ONE_ORDER = 1;
    /**
     * 购买教程 -》》科目四订单
     */
    public static final int SUBJECT_FOUR_ORDER =4;


    /**
     * MainActivity passes this value under WHERE_TO_LOGIN when it sends the user to log in from
     * the Mine tab.
     */
    public static final int DRIVING_TEST_FRAGMENT = 1;

    /**
     * Bundle key that tells the login screen where the login request came from.
     */
    public static final String WHERE_TO_LOGIN = "ORDER_TRAINING_TYPE";

}
