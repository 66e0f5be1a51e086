/*
 * A city picker that first asks for the device location and then loads the server's city list. The
 * located city, if any, is placed under its own header above the server's entries. A letter
 * sidebar jumps to matching header rows, and the search box filters cities while keeping each
 * match's header. Tapping a city returns its name to the caller with RESULT_OK and closes the
 * screen. The field list always holds the full unfiltered data, while the adapter holds whatever
 * is currently shown.
 */
package com.lc.drivingtext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.drivingtext.Constants;
import com.lc.drivingtext.R;
import com.lc.drivingtext.adapter.CityAdapter;
import com.lc.drivingtext.base.BaseToolbarActivity;
import com.lc.drivingtext.conn.CityListAsy;
import com.lc.drivingtext.data.CityBaseData;
import com.lc.drivingtext.data.CityContentData;
import com.lc.drivingtext.data.CityTypeData;
import com.lc.drivingtext.data.LocationBean;
import com.lc.drivingtext.interfaces.OnCityContentClickListener;
import com.lc.drivingtext.utils.LocationNoMapUtils;
import com.lc.drivingtext.utils.T;
import com.lc.drivingtext.view.MyLetterView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseToolbarActivity implements TextWatcher
{
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.mlv_city)
    MyLetterView mlvCity;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    private CityAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Full list of header rows (CityTypeData) and city rows (CityContentData), where each header
     * comes before its cities. The location callback replaces it and cityListAsy appends to it.
     * The search code reads it, and clearing the search shows it again.
     */
    private List<CityBaseData> list = new ArrayList<>();

    @Override
    public void processingLogic(Bundle savedInstanceState)
    {
        setToolBarTitle(getString(R.string.city));
        etSearch.addTextChangedListener(this);
        mlvCity.setOnSlidingListener(slidingListener);
        layoutManager = new LinearLayoutManager(context);
        rvCity.setLayoutManager(layoutManager);
        adapter = new CityAdapter();
        adapter.setOnCityContentClickListener(listener);
        rvCity.setAdapter(adapter);

        // The city list is only requested once location answers, because the success callback
        // creates the list and puts the located city first.
        LocationNoMapUtils noMapUtils = new LocationNoMapUtils(context);
        noMapUtils.setOnSearchedResult(locationListener);
        noMapUtils.start();
        // The loading dialog covers both the location lookup and the city request. Only
        // cityListAsy's onEnd dismisses it.
        Http.getInstance().show(context);
    }

    @Override
    public int layoutID()
    {
        return R.layout.activity_city;
    }

    CityListAsy cityListAsy = new CityListAsy(new AsyCallBack<CityListAsy.CityList>()
    {
        @Override
        public void onSuccess(String toast, int type, CityListAsy.CityList cityList) throws Exception
        {
            if (cityList.isLoadError())
            {
                T.showShort(context, R.string.load_error);
            } else
            {
                // Appends to the list the location callback just created, so the located-city
                // header and entry stay at the top.
                list.addAll(cityList.getList());
                mlvCity.setDatas(cityList.getLetters());
                adapter.notifyDataChange(list);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception
        {
            T.showShort(context, R.string.load_error);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception
        {
            // Dismisses the dialog opened in processingLogic once the city request ends.
            Http.getInstance().dismiss();
        }
    });

    OnCityContentClickListener listener = new OnCityContentClickListener()
    {
        @Override
        public void onCityClick(String name)
        {
            // The caller reads the chosen name from the result extras under Constants.CITY_NAME.
            Bundle bundle = new Bundle();
            bundle.putString(Constants.CITY_NAME, name);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
        }
    };

    /**
     * Scans the displayed adapter list, not the field list, which is shadowed by the local below,
     * for a header whose name equals the touched letter. It scrolls that header to the top with
     * offset 0. For example, a "B" header at index 5 leads to scrollToPositionWithOffset(5, 0).
     * The loop does not stop at a match, so if several headers match, the last one wins. With no
     * match nothing scrolls.
     */
    MyLetterView.OnSlidingListener slidingListener = new MyLetterView.OnSlidingListener()
    {
        @Override
        public void sliding(String letter)
        {
            // A fresh TextView carrying the letter is handed to the sidebar on every slide event.
            TextView textView = new TextView(context);
            textView.setText(letter);
            mlvCity.setTextView(textView);

            List<CityBaseData> list = adapter.getList();
            for (int i = 0; i < list.size(); i++)
            {
                if (list.get(i) instanceof CityTypeData)
                {
                    CityTypeData typeData = (CityTypeData) list.get(i);
                    if (typeData.getName().equals(letter))
                    {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                    }
                }
            }
        }
    };

    private LocationNoMapUtils.OnLocationListener locationListener = new LocationNoMapUtils.OnLocationListener()
    {
        @Override
        public void success(LocationBean location)
        {
            list = new ArrayList<>();
            list.add(new CityTypeData("定位城市"));
            // The located city gets id 0, and its coordinates are passed as strings.
            list.add(new CityContentData(0, location.getCity(), String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())));
            cityListAsy.execute(context, false);
        }

        @Override
        public void onFail(String msg)
        {
            // No fix: the list comes without the located city.
            list = new ArrayList<>();
            cityListAsy.execute(context, false);
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // The sidebar is hidden while searching because its letters describe the full list, not
        // the filtered one.
        mlvCity.setVisibility(View.GONE);
        adapter.clearAll();
        List<CityBaseData> search = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i) instanceof CityContentData)
            {
                CityContentData cityContentData = (CityContentData) list.get(i);
                // This is a plain, case-sensitive substring test on the city name, taken from the
                // current search text.
                if (cityContentData.getName().contains(etSearch.getText().toString()))
                {
                    // Walks backwards from the match to the nearest header and adds that header
                    // only if a header with the same name is not already in the results. It then
                    // stops at that first header. For example, with [A, Anshan, Anyang, B,
                    // Baoding] and the query "An", Anshan adds A and Anshan, and Anyang adds only
                    // Anyang. The result is [A, Anshan, Anyang].
                    for (int j = i - 1; j >= 0; j--)
                    {
                        if (list.get(j) instanceof CityTypeData)
                        {
                            if (search.size() > 0)
                            {
                                boolean isHave = false;
                                for (int k = 0; k < search.size(); k++)
                                {
                                    if (search.get(k) instanceof CityTypeData)
                                    {
                                        if (((CityTypeData) search.get(k)).getName().equals(((CityTypeData) list.get(j)).getName()))
                                        {
                                            isHave = true;
                                        }
                                    }
                                }
                                if (!isHave)
                                {
                                    search.add(list.get(j));
                                }
                            } else
                            {
                                search.add(list.get(j));
                            }
                            break;
                        }
                    }
                    search.add(cityContentData);
                }
            }
        }
        adapter.notifyDataChange(search);
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Once the search box is empty, the full list and the sidebar come back. This replaces
        // whatever onTextChanged just built for the empty text.
        if (etSearch.getText().length() == 0)
        {
            adapter.notifyDataChange(list);
            mlvCity.setVisibility(View.VISIBLE);
        }
    }
}
