/*
 * Holds the server base address, the image host and every endpoint as interface constants. Most
 * entries are paths relative to SERVICE, used through HttpInlet annotations on the request
 * classes. A few are complete URLs: the banner-detail URL ends in an id= query for the caller to
 * append to, and IMG is put in front of relative image paths, as AllErrorAsy does.
 */
package com.lc.drivingtext.conn;

/**
 * Interface fields are implicitly public static final compile-time constants, so annotation values
 * that use them are fixed at compile time. Changing one needs a rebuild of every class that uses
 * it.
 */
public interface Conn {
    /**
     * Ends with a slash, so the relative paths below are written without a leading one.
     */
    String SERVICE = "https://quizhost.example/index.php/interfaces/";
    //图片地址请求地址
    String IMG = "http://quizhost.example/";

    //首页
    String INDEX = "index/index";
    //首页轮播图详情地址
    String INDEX_BANNER = "http://quizhost.example/index.php/shop/user/banner_content?id=";
    //登录
    String LOGIN = "member/login";
    //微信登录
    String WX_LOGIN = "member/wx_login";
    //注册
    String REGISTER = "member/register";
    //微信注册
    String WX_REGISTER = "member/wx_register";
    //获取验证码
    String GET_CODE = "member/get_code";

    //用户购买科目
    String USER_BUY_SUBJECT = "skills/days";


    //忘记密码
    String FORGET_PWD = "member/retrieve";
    //协议地址
    String SERVICE_AGREEMENT = "http://quizhost.example/index.php/shop/User/user_registration";
    //订单生成
    String GET_ORDER = "order/generating_order";

    /**********************我的界面***************************/
    //我的界面
    String MINE = "member/my_list";
    //错题类型
    String MINE_ERROR_TYPE = "title/cute_type";
    //改变头像
    String CHANGE_HEAD = "member/image_update";
    //修改昵称
    String CHANGE_NICKNAME = "member/nickname_update";
    //修改手机号码
    String CHANGE_PHONE = "member/update_phone";
    //修改密码
    String CHANGE_PWD = "member/update_password";
    //免费培训二维码
    String MINE_QR_CODE = "scan_code/qrcode";
    //我的团队
    String MINE_MEMBER = "distribution/my_members";
    //提交用户反馈
    String COMMIT_FEEDBACK = "Feedback/feedback_create";
    //用户反馈类型获取
    String FEEDBACK_TYPE = "Feedback/feedback_list";
    //佣金明细
    String COMMISSION_RECORD = "member/commission_record";
    //佣金提现
    String WITHDRAW = "member/yongjin";
    //我要提现
    String WANT_WITHDRAW = "member/tixian";
    //城市列表
    String CITY_LIST = "member/GetShi";
    //积分记录
    String BUY_RECORD = "member/record";
    //测试记录列表
    String TestLists = "test/lists";
    //创建测试记录列表
    String TestListAdd = "test/add_list";

    /**********************购买课程******************************/

    //课程价格(获取)
    String COURSE_PRICES = "member/course";
    //科目一统计
    String TITLE_STATISTICS = "title/statistics";
    //科目一知识点
    String TITLE_DETAILS = "title/details";
    //科目一预判是几分
    String TITLE_JUDGE = "title/judge";
    //电话
    String HOT_LINE = "member/hotline";

    /******************************题库练习****************************/
    //全部错题
    String ALL_ERROR_SUBJECT = "order/all_error";
    //最新错题
    String NEW_ERROR_SUBJECT = "order/new_error";
    //获取章节列表
    String ORDER_TEST = "order/order";
    //获取模拟考试信息
    String ORDER_ANSWER_CARD = "order/sheet";
    //错题类型
    String ERROR_TYPE = "order/get_test";
    //移除错题
    String REMOVE_ERROR = "order/remove";
    //我的练习记录
    String PRACTICE_RECORD = "order/practice_record";

    /*********************技能训练*************************/
    //技能训练列表
    String SKILL_LIST = "skills/get_list";
    //技能训练试听
    String SKILL_TRAINING_TEST = "skills/skills_test";
    //技能训练详情
    String SKILL_TRAINING_INFO = "simulation_test/exercises";
    //技能训练介绍
    String SKILL_TRAINING_EXPLAIN = "skills/skills_lecture";
    //获取模拟考试数据
    String SKILL_TRAINING_MOCK_INFO = "simulation_test/simulation";

    /************************模拟考试**************************/
    //获取模拟考试题目
    String MOCK_EXAM = "simulation_test/get_question";
    //考试记录
    String ORDER_RECORD = "order/record";
    //上传考试成绩
    String EXAM_INFO = "simulation_test/relevant";
    //获取考试信息（1是科目1 4是科目4）
    String CHECK_UPDATE = "simulation_test/edition";

    /***************************微信支付回调*****************************/
    String WX_PAY_URL = "wxpay/notifyurl";
    /***************************支付宝支付回调*****************************/
    String ALI_PAY_URL = "alipay/notifyurl";
    /***************************订单删除*****************************/
    String OrderDeletes = "order/deletes";
}
