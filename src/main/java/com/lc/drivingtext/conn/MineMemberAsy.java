/*
 * Fetches the members the user brought in at one level and reshapes the reply for a tab page. On
 * code 200 parser wraps each tab title in a CustomTabEntity, keeping the reply's order, and passes
 * the member rows through; on any other code it only sets isLoadError.
 */
package com.lc.drivingtext.conn;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The members the user brought in at one level, with the titles of the level tabs.
 */
@HttpInlet(Conn.MINE_MEMBER)
public class MineMemberAsy extends BaseGetAsy<MineMemberAsy.MineMember> {

    public MineMemberAsy(AsyCallBack<MineMember> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * Read from SPUtils once, when the request object is created.
     */
    public String uid = SPUtils.getUid();
    //1 一级成员  2 二级成员
    public int level;

    @Override
    protected MineMember parser(JSONObject jsonObject) throws Exception {
        MineMemberData data = GsonUtils.parseJSON(jsonObject, MineMemberData.class);
        MineMember mineMember = new MineMember();
        if (data.getCode() == 200) {
            mineMember.memberTab = new ArrayList<>();
            // The anonymous entity captures tab, so each entity returns the title it was built
            // with: tab ["A", "B"] yields two entities returning "A" then "B".
            for (final String tab : data.data.tab) {
                mineMember.memberTab.add(new CustomTabEntity() {
                    @Override
                    public String getTabTitle() {
                        return tab;
                    }
                });
            }
            // The parsed row list is handed over by reference, without copying.
            mineMember.memberList = data.data.list;
        } else {
            // memberTab and memberList stay null on failure, so a caller that skips isLoadError
            // meets null.
            mineMember.isLoadError = true;
        }
        return mineMember;
    }

    public static class MineMember {
        private ArrayList<CustomTabEntity> memberTab;
        private List<MineMemberData.MemberBean> memberList;
        //加载数据是否报错
        private boolean isLoadError = false;

        public boolean isLoadError() {
            return isLoadError;
        }

        public ArrayList<CustomTabEntity> getMemberTab() {
            return memberTab;
        }

        public List<MineMemberData.MemberBean> getMemberList() {
            return memberList;
        }
    }

    /**
     * {code, message, data:{tab:[title], list:[{nickname, image, create_time}]}}
     */
    public static class MineMemberData extends UniversallyData {

        /**
         * DataBean is package-private, so code outside this package reads tabs and rows only
         * through MineMember.
         */
        private DataBean data;

        static class DataBean {

            private List<String> tab;
            private List<MemberBean> list;
        }

        public static class MemberBean {

            private String nickname;
            private String image;
            private String create_time;

            public String getNickname() {
                return nickname;
            }

            public String getImage() {
                return image;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
