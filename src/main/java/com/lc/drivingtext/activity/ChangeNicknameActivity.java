/*
 * Lets the user edit a nickname pre-filled from the intent extras, restricts typed input with two
 * filters, and saves it with ChangeNicknameAsy. On a 200 reply it posts NotifyMineRefreshData on
 * the default EventBus and then starts PersonalInfoActivity.
 */
package com.lc.drivingtext.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.ChangeNicknameAsy;
import com.lc.drivingtext.data.UniversallyData;
import com.lc.drivingtext.event.NotifyMineRefreshData;
import com.lc.drivingtext.utils.T;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ChangeNicknameActivity extends BaseToolbarActivity {

    @BindView(R.id.et_nickname)
    EditText etNickname;

    Pattern pattern;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.change_nickname));
        // The pre-filled text is set before the filters are installed, so it does not pass through
        // them; isCanSave's length check still applies to it.
        etNickname.setText(getIntent().getExtras().getString(Constants.NICKNAME));

        // Filters run in array order. The character filter first replaces any source that has a
        // disallowed character with an empty string, then LengthFilter(10) trims what remains to
        // fit a 10-character field.
        etNickname.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Input made only of letters, digits, underscores or CJK ideographs is kept, however
                // long, such as a paste or an IME commit; an empty deletion source is replaced
                // with "".
                String allowedChars = "^[_a-zA-Z0-9\u4E00-\u9FA5]+";
                // Pattern.matches needs the whole source to match, so a pasted "ab c" is rejected
                // as a whole rather than having only the space removed.
                boolean isRight = Pattern.matches(allowedChars,source.toString());
                return !isRight ? "" : source;
            }
        }, new InputFilter.LengthFilter(10)});

    }

    @Override
    public int layoutID() {
        return R.layout.activity_change_nickname;
    }

    ChangeNicknameAsy changeNicknameAsy = new ChangeNicknameAsy(new AsyCallBack<UniversallyData>() {
        @Override
        public void onSuccess(String toast, int type, UniversallyData universallyData) throws Exception {
            // Any non-200 code shows the generic load error rather than the server's message.
            if (universallyData.getCode() == 200) {
                T.showShort(context, "修改昵称成功");
                EventBus.getDefault().post(new NotifyMineRefreshData());
                startActivity(PersonalInfoActivity.class);
            } else {
                T.showShort(context, R.string.load_error);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            T.showShort(context, R.string.load_error);
        }
    });

    @OnClick(R.id.ib_delete)
    void delete() {
        etNickname.setText("");
    }

    @OnClick(R.id.btn_save)
    void save() {
        if (isCanSave()) {
            changeNicknameAsy.nickname = etNickname.getText().toString();
            changeNicknameAsy.execute(context);
        }
    }

    /**
     * Counts the trimmed text, so a value of only spaces has length 0 and is refused. The upper
     * bound of 10 repeats the input filter's cap and also covers the unfiltered pre-filled text.
     */
    private boolean isCanSave() {
        boolean isRight = true;

        int length = etNickname.getText().toString().trim().length();

        if (length < 1 || length > 10) {
            T.showShort(context, "请输入1-10个字符");
            isRight = false;
        }

        return isRight;
    }
}
