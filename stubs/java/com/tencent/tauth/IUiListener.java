// Stand-in for the QQ open SDK (a share and sign-in service, not rebuilt here): the answer to a QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
