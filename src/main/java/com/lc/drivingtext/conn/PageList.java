package com.lc.drivingtext.conn;

import com.lc.drivingtext.data.UniversallyData;

import java.util.List;

/**
 * One page of a paged list: its rows, whether loading failed and whether it was the last page.
 */
public class PageList<E> {
    private List<E> list;
    //加载数据是否报错
    private boolean isLoadError = false;
    //是否是最后一页
    private boolean isNoMoreData = false;

    public boolean isLoadError() {
        return isLoadError;
    }

    public boolean isNoMoreData() {
        return isNoMoreData;
    }

    public List<E> getList() {
        return list;
    }

    /**
     * Reads page number page out of a reply; any code but 200 is a load error.
     */
    void read(PageData<E> data, int page) {
        // This method is package-private and called by parsers in this package. Any code but 200
        // is treated as a load error.
        if (data.getCode() == 200) {
            list = data.data;
            // Example: page 3 of total_page 3 gives true, and page 2 gives false. A total_page of
            // 0 gives true for every page from 0 up.
            isNoMoreData = page >= data.total_page;
        } else {
            // On error, list stays null and isNoMoreData stays false.
            isLoadError = true;
        }
    }

    /**
     * {code, message, total_page, data:[row]}
     */
    public static class PageData<E> extends UniversallyData {

        private int total_page;
        private List<E> data;
    }
}
