/*
 * Loads the province list from the car data API, then each province's cities, and merges them into
 * cities without duplicate names. When the stream ends or fails, showCities sorts that list and
 * derives the parallel letters list that the adapter, the index bar and the row clicks all read by
 * position. Typing in sh swaps the grouped list for resultList, or for tv_noresult when nothing
 * matches. Tapping a row in either list hands the name to choose(), which posts it and closes the
 * screen.
 */
package cn.evrorex.jdauto.module.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.base.CurrencyEvent;
import cn.evrorex.jdauto.bean.CityListBean;
import cn.evrorex.jdauto.bean.ProvinceListBean;
import cn.evrorex.jdauto.network.HttpsRequest;
import cn.evrorex.jdauto.network.RxSchedulersHelper;
import cn.evrorex.jdauto.network.RxSubscriber;
import cn.evrorex.jdauto.utils.Constants;
import cn.evrorex.jdauto.view.MyLetterListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * 城市选择: every city of the car data service, grouped by first letter, with an A–Z index and a
 * search box. The chosen city name is posted as AssessmentHomeCityCode.
 */
public class Location1Activity extends BaseAcitivity {

    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.sh)
    EditText sh;
    @BindView(R.id.list_view)
    ListView personList;
    @BindView(R.id.search_result)
    ListView resultList;
    @BindView(R.id.tv_noresult)
    TextView tv_noresult;
    @BindView(R.id.MyLetterListView01)
    MyLetterListView letterListView;

    // GB2312 codes where each pinyin initial starts; level-1 hanzi are in pinyin order.
    private static final int[] GB_BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    /**
     * Letter i covers codes from GB_BOUNDS[i] up to but not including GB_BOUNDS[i + 1], so
     * GB_BOUNDS must stay one entry longer than GB_LETTERS (24 against 23). Codes below the first
     * bound, or at or above the last, fall through to "#".
     */
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * City names, deduplicated. While loading they sit in arrival order; showCities puts them in
     * display order.
     */
    private List<String> cities = new ArrayList<>();
    /**
     * letters.get(i) is the initial of cities.get(i). It is rebuilt only in showCities, so it lags
     * behind cities while responses are still coming in.
     */
    private List<String> letters = new ArrayList<>();
    /**
     * Search matches. This is the very list resultAdapter wraps, so search() must refill it in
     * place rather than replace it.
     */
    private List<String> results = new ArrayList<>();
    private CityAdapter cityAdapter;
    private ArrayAdapter<String> resultAdapter;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_location_city;
    }

    @Override
    protected void initData() {
        initToolbar("城市选择", true);
        cityAdapter = new CityAdapter();
        personList.setAdapter(cityAdapter);
        resultAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, results);
        resultList.setAdapter(resultAdapter);
        // The request is asynchronous, so the grouped list stays empty until showCities runs.
        getCities();
    }

    @Override
    public void setListener() {
        super.setListener();
        letterListView.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Cities are sorted by letter first, so indexOf finds the first city of that
                // letter. For example, with letters [#, A, A, B], touching "B" selects row 3; a
                // letter with no city leaves the list where it is.
                int position = letters.indexOf(s);
                if (position != -1) {
                    personList.setSelection(position);
                }
            }
        });
        personList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are indexed the same way as cities because the adapter reads cities by
                // position.
                choose(cities.get(position));
            }
        });
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(results.get(position));
            }
        });
        sh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes input of only spaces count as empty, which restores the full
                // list.
                search(s.toString().trim());
            }
        });
    }

    private void choose(String city) {
        // The event carries only the city name; Constants.AssessmentHomeCityCode tags it so
        // receivers can tell it apart from other CurrencyEvents.
        EventBus.getDefault().post(new CurrencyEvent<>(city, Constants.AssessmentHomeCityCode));
        finish();
    }

    private void search(String key) {
        // An empty key shows the grouped list and index bar, empties results, and hides both
        // resultList and tv_noresult.
        boolean searching = key.length() > 0;
        personList.setVisibility(searching ? View.GONE : View.VISIBLE);
        letterListView.setVisibility(searching ? View.GONE : View.VISIBLE);
        results.clear();
        if (searching) {
            for (String city : cities) {
                // Plain case-sensitive substring test: a key matches anywhere in the name, not
                // only at its start.
                if (city.contains(key)) {
                    results.add(city);
                }
            }
        }
        resultAdapter.notifyDataSetChanged();
        // While searching, exactly one of resultList and tv_noresult is visible.
        resultList.setVisibility(searching && !results.isEmpty() ? View.VISIBLE : View.GONE);
        tv_noresult.setVisibility(searching && results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the provinces, then the cities of every province.
     */
    private void getCities() {
        apiService = HttpsRequest.CarprovideClientApi();
        // If the province response has a nonzero error_code, provinces stays empty. The inner
        // stream then completes at once, and onCompleted shows an empty list.
        mSubscription = apiService.getProvince(Constants.carAppKey)
                .flatMap(new Func1<JSONObject, Observable<JSONObject>>() {
                    @Override
                    public Observable<JSONObject> call(JSONObject json) {
                        List<ProvinceListBean> provinces = new ArrayList<>();
                        if (json.getIntValue("error_code") == 0) {
                            provinces = JSONArray.parseArray(json.getJSONArray("result").toJSONString(), ProvinceListBean.class);
                        }
                        // flatMap runs the per-province city requests as a merged stream, so their
                        // responses can arrive in any order; that is why the list is sorted only
                        // at the end.
                        return Observable.from(provinces).flatMap(new Func1<ProvinceListBean, Observable<JSONObject>>() {
                            @Override
                            public Observable<JSONObject> call(ProvinceListBean province) {
                                // apiService is read when each province is mapped, so it must
                                // still hold the client assigned above.
                                return apiService.getCity(Constants.carAppKey, province.getProID());
                            }
                        });
                    }
                })
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject json) {
                        // A city response with a nonzero error_code is skipped, and the other
                        // provinces still contribute.
                        if (json.getIntValue("error_code") == 0) {
                            List<CityListBean> list = JSONArray.parseArray(json.getJSONArray("result").toJSONString(), CityListBean.class);
                            for (CityListBean city : list) {
                                // A name reported by two provinces is added once. The contains
                                // check scans the whole list for each city.
                                if (!cities.contains(city.getCityName())) {
                                    cities.add(city.getCityName());
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs once, after every province's city response has arrived.
                        showCities();
                    }

                    // a province that fails ends the stream; the cities already in are shown
                    @Override
                    public void _onError(int code, String message) {
                        super._onError(code, message);
                        showCities();
                    }
                });
    }

    private void showCities() {
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(cities, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Grouping by letter comes before the collator, so headers stay contiguous. "#"
                // sorts ahead of "A" because '#' has a lower char code, which puts unclassified
                // names at the top.
                int c = getLetter(a).compareTo(getLetter(b));
                return c != 0 ? c : collator.compare(a, b);
            }
        });
        // letters is rebuilt only after sorting, so each entry lines up with the city at the same
        // position.
        letters.clear();
        for (String city : cities) {
            letters.add(getLetter(city));
        }
        // This notify is the only point where the adapter's count changes.
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Pinyin initial of the first character, "#" when it is not a level-1 GB2312 hanzi.
     */
    private static String getLetter(String name) {
        if (name == null || name.length() == 0) {
            return "#";
        }
        char first = name.charAt(0);
        // A Latin initial is upper-cased directly; for example, "beijing" gives "B".
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(first).toUpperCase();
        }
        try {
            byte[] bytes = String.valueOf(first).getBytes("GB2312");
            // Only two-byte GB2312 encodings are looked up. Anything else, such as a digit, ends
            // with "#".
            if (bytes.length == 2) {
                // Both bytes are masked with 0xff because Java bytes are signed. For example, a
                // byte 0xB0 reads as -80, and masking turns it into 176 before the shift.
                int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
                for (int i = 0; i < GB_LETTERS.length(); i++) {
                    // i stops at 22, so GB_BOUNDS[i + 1] reaches at most index 23, its last entry.
                    if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                        return String.valueOf(GB_LETTERS.charAt(i));
                    }
                }
            }
        } catch (Exception e) {
            // An encoding failure is treated like any other unclassifiable character.
            return "#";
        }
        return "#";
    }

    /**
     * City rows; the letter header shows on the first city of each letter.
     */
    class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // letters is filled only together with the notification, so the count never moves
            // while provinces are still answering
            return letters.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are; both TextViews are looked up again on every
            // call.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_location_city, parent, false);
            }
            TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_letter);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            String letter = letters.get(position);
            // The header shows when the letter differs from the previous row's. For letters [A, A,
            // B], rows 0 and 2 show a header and row 1 hides it.
            boolean first = position == 0 || !letter.equals(letters.get(position - 1));
            tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
            tvLetter.setText(letter);
            tvName.setText(cities.get(position));
            return convertView;
        }
    }
}
