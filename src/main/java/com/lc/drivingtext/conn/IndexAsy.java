/*
 * Loads a subject's home page and hands it to an IndexListener as plain lists and numbers. Callers
 * go through getIndexData, which builds the request, sets type, runs it with the given Context and
 * turns the AsyCallBack results into the listener's three calls. A reply whose code is not 200 is
 * reported through onFail, just like a failed request.
 */
package com.lc.drivingtext.conn;

import android.content.Context;

import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.utils.GsonUtils;
import com.lc.drivingtext.utils.SPUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The home page of a subject: banners, the member's practice position and the number of questions.
 */
@HttpInlet(Conn.INDEX)
public class IndexAsy extends BaseGetAsy<IndexAsy.IndexData> {

    //1科目一   4科目四
    public int type;
    /**
     * Read once when the object is built, so a later change of the stored uid does not reach a
     * request already created.
     */
    public String member_id = SPUtils.getUid();

    /**
     * Private, so the only way to run this request is getIndexData.
     */
    private IndexAsy(AsyCallBack<IndexData> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected IndexData parser(JSONObject jsonObject) throws Exception {
        return GsonUtils.parseJSON(jsonObject, IndexData.class);
    }

    /**
     * Loads the home page of subject type and reports it to listener; onEnd follows either way.
     */
    public static void getIndexData(int type, Context context, final IndexListener listener) {
        IndexAsy indexAsy = new IndexAsy(new AsyCallBack<IndexData>() {
            @Override
            public void onSuccess(String toast, int what, IndexData indexData) throws Exception {
                if (indexData.getCode() == 200) {
                    // img and id are parallel lists: banners [{id 3, img a}, {id 7, img b}] give
                    // img [a, b] and id [3, 7], so index i of both is the same banner.
                    List<String> img = new ArrayList<>();
                    List<String> id = new ArrayList<>();
                    for (IndexData.DataBean.BannerBean banner : indexData.data.banner) {
                        img.add(banner.img);
                        id.add(banner.id);
                    }
                    listener.onSuccess(img, id, indexData.data.position, indexData.data.total);
                } else {
                    listener.onFail();
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                listener.onFail();
            }

            @Override
            public void onEnd(String toast, int what) throws Exception {
                listener.onEnd();
            }
        });
        // Set after the callback is built and before execute, so the request carries the subject
        // asked for.
        indexAsy.type = type;
        indexAsy.execute(context);
    }

    public interface IndexListener {

        void onSuccess(List<String> img, List<String> id, int subject_position, int subject_total);

        void onFail();

        void onEnd();
    }

    /**
     * {code, message, data:{banner:[{id, img}], position, total}}; img is a full URL, position is 1-based.
     */
    public static class IndexData extends UniversallyData {

        private DataBean data;

        static class DataBean {

            private List<BannerBean> banner;
            private int position;
            private int total;

            static class BannerBean {

                private String id;
                private String img;
            }
        }
    }
}
