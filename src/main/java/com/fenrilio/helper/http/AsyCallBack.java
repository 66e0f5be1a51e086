package com.fenrilio.helper.http;

/**
 * package: com.fenrilio.helper.http
 * description:
 * 请求回调，全部在主线程执行，按需重写；onEnd在成功或失败之后执行
 **/
public class AsyCallBack<T> {

    /**
     * Runs synchronously inside execute on that caller's thread, before the request starts.
     */
    public void onStart(int what) throws Exception {
    }

    public void onSuccess(String toast, int what, T t) throws Exception {
    }

    /**
     * Called by the request with itself as o; by default passes on to the three-argument form.
     */
    public void onSuccess(String toast, int what, Object o, T t) throws Exception {
        onSuccess(toast, what, t);
    }

    public void onFail(String toast, int what) throws Exception {
    }

    /**
     * Called by the request with itself as o; by default passes on to the two-argument form.
     */
    public void onFail(String toast, int what, Object o) throws Exception {
        onFail(toast, what);
    }

    /**
     * Skipped when onSuccess or onFail throws.
     */
    public void onEnd(String toast, int what) throws Exception {
    }
}
