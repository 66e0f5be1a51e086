/*
 * Requests the city list and flattens the reply's letter groups into one list for a sectioned
 * display. Each letter's header entry is followed by that letter's city entries, while letters
 * keeps only the letters, in reply order. Any code other than 200 gives a result with no lists,
 * flagged isLoadError.
 */
package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.CityBaseData;
import com.lc.drivingtext.data.CityContentData;
import com.lc.drivingtext.data.CityTypeData;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The cities grouped by initial letter: the list holds each letter header followed by its cities.
 */
@HttpInlet(Conn.CITY_LIST)
public class CityListAsy extends BasePostAsy<CityListAsy.CityList> {

    public CityListAsy(AsyCallBack<CityList> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected CityList parser(JSONObject jsonObject) throws Exception {
        CityListData data = GsonUtils.parseJSON(jsonObject, CityListData.class);
        CityList cityList = new CityList();
        if (data.getCode() == 200) {
            cityList.list = new ArrayList<>();
            cityList.letters = new ArrayList<>();
            // For example, groups A:[c1, c2] and B:[c3] give list [header A, c1, c2, header B, c3]
            // and letters [A, B]. So list holds one more entry per group than there are cities.
            for (CityListData.DataBean group : data.data) {
                cityList.letters.add(group.letter);
                cityList.list.add(new CityTypeData(group.letter));
                for (CityListData.DataBean.CityBean city : group.list) {
                    // Each CityContentData takes the id, the name and the coordinates as the
                    // server's strings.
                    cityList.list.add(new CityContentData(city.id, city.name, city.lat, city.lng));
                }
            }
        } else {
            // list and letters stay null on this path, so callers must check isLoadError before
            // reading them.
            cityList.isLoadError = true;
        }
        return cityList;
    }

    public static class CityList {
        private List<CityBaseData> list;
        private List<String> letters;
        //加载数据是否报错
        private boolean isLoadError = false;

        public boolean isLoadError() {
            return isLoadError;
        }

        public List<CityBaseData> getList() {
            return list;
        }

        public List<String> getLetters() {
            return letters;
        }
    }

    /**
     * {code, message, data:[{letter, list:[{id, name, lat, lng}]}]}
     */
    public static class CityListData extends UniversallyData {

        private List<DataBean> data;

        static class DataBean {

            private String letter;
            private List<CityBean> list;

            static class CityBean {

                private int id;
                private String name;
                private String lat;
                private String lng;
            }
        }
    }
}
