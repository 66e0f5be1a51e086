/*
 * Requests one page of course packages and reads it into a CoursePrices page. The reply items are
 * plain BuyCourseData, the same shape the purchase records extend.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.BuyCourseData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * One page of the course packages.
 */
@HttpInlet(Conn.COURSE_PRICES)
public class CoursePricesAsy extends BasePostAsy<CoursePricesAsy.CoursePrices> {

    /**
     * Kept so the parser can tell read which page the reply holds. It is set once, in the
     * constructor.
     */
    public int page;

    public CoursePricesAsy(int page, AsyCallBack<CoursePrices> asyCallBack) {
        super(asyCallBack);
        this.page = page;
    }

    @Override
    protected CoursePrices parser(JSONObject jsonObject) throws Exception {
        CoursePrices coursePrices = new CoursePrices();
        coursePrices.read(GsonUtils.parseJSON(jsonObject, CoursePricesData.class), page);
        return coursePrices;
    }

    public static class CoursePrices extends PageList<BuyCourseData> {
    }

    /**
     * {code, message, total_page, data:[{name, money, days}]}
     */
    public static class CoursePricesData extends PageList.PageData<BuyCourseData> {
    }
}
