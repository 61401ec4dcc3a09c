/*
 * Lets the user pick a city from a resource list, grouped and indexed by the first pinyin letter,
 * with a header of hot cities above it, and posts the choice on the EventBus as a CITY event
 * before closing. initViews parses the city resource and fixes the hot cities. initEvents builds
 * the header and listeners, then loadCities sorts the cities on a background thread and hands back
 * to the main thread through handler, which creates the list adapter. Typing filters through
 * filterCities. isFiltering records whether the field has text, which decides whether the header
 * is shown and how list positions map to items.
 */
package com.eltenor.owner.module.house;

import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.architecture.base.BaseAdapter;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.bean.EventHome;
import com.eltenor.owner.bean.RegionInfo;
import com.eltenor.owner.bean.SortModel;
import com.eltenor.owner.dialog.AppConfig2;
import com.eltenor.owner.view.ClearEditText;
import com.eltenor.owner.view.KeyboardLayout;
import com.eltenor.owner.view.PinyinComparator;
import com.eltenor.owner.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/App/ActivityHouseChoiceCity")
public class MyHouseCitySelectorActivity extends BaseActivity implements AdapterView.OnItemClickListener, SideBar.SideBarListener {
    private MyHouseHotCityAdapter hotCityAdapter;
    private SortModelAdapter sortAdapter;
    private List<RegionInfo> regions;
    private List<String> regionNames;
    private TitleBarBuilder titleBar;
    @BindView(R.id.country_lvcountry)
    ListView mCountryLvcountry;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.filter_edit)
    ClearEditText mFilterEdit;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.sidrbar)
    SideBar mSidrbar;
    @BindView(R.id.keybord_layout)
    KeyboardLayout mKeyboardLayout;
    private PinyinComparator pinyinComparator;
    private View headerView;
    private RecyclerView hotCityRv;
    /**
     * Fixed in initViews and shown in the header's RecyclerView. A click there posts the city at
     * that position directly.
     */
    private List<RegionInfo> hotCities;
    private AppConfig2 characterParser;
    /**
     * Built and sorted on the loader thread. The list adapter is created from it only in handler,
     * which is why filterCities and onTouchingLetterChanged return early while sortAdapter is
     * still null.
     */
    private List<SortModel> sortModels;

    /**
     * Created during construction on the main thread, so handleMessage runs there. That is where
     * the list adapter is set once loading ends, and any text typed during loading is applied as a
     * filter now.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            MyHouseCitySelectorActivity.this.sortAdapter = new SortModelAdapter(MyHouseCitySelectorActivity.this, MyHouseCitySelectorActivity.this.sortModels);
            MyHouseCitySelectorActivity.this.mCountryLvcountry.setAdapter(MyHouseCitySelectorActivity.this.sortAdapter);
            if (MyHouseCitySelectorActivity.this.isFiltering) {
                MyHouseCitySelectorActivity.this.filterCities(MyHouseCitySelectorActivity.this.mFilterEdit.getText().toString());
            }
        }
    };

    /**
     * Converts regions into SortModels carrying the name, the city id and an index letter. The
     * letter is the upper-cased first character of the name's pinyin, or "#" when that character
     * is not A-Z. Example: a name whose pinyin starts with "b" gets "B", and one starting with a
     * digit gets "#".
     */
    private List<SortModel> toSortModels(List<RegionInfo> list) {
        ArrayList models = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(list.get(i).getName());
            sortModel.setCityId(list.get(i).getCityId());
            String firstLetter = this.characterParser.getPinyin(list.get(i).getName()).substring(0, 1).toUpperCase();
            if (firstLetter.matches("[A-Z]")) {
                sortModel.setSortLetters(firstLetter.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            models.add(sortModel);
        }
        return models;
    }

    /**
     * Returns until the adapter exists. An empty filter shows the whole list with the header. Any
     * other filter removes the header and narrows the list, lower-casing an all-Latin filter first
     * so that "BEI" and "bei" search alike. An exact name match keeps only the regions with that
     * name. Otherwise a model is kept when its name contains the text or its pinyin starts with
     * it; for example "bei" keeps every name whose pinyin begins with "bei". The result is sorted
     * with the pinyin comparator before the adapter is refreshed.
     */
    private void filterCities(String filter) {
        if (this.sortAdapter == null) {
            return;
        }
        List matches = new ArrayList();
        if (TextUtils.isEmpty(filter)) {
            this.mRightTv.setVisibility(View.GONE);
            this.mCountryLvcountry.addHeaderView(this.headerView);
            // In this branch matches is sortModels itself, so the sort below reorders sortModels
            // in place.
            matches = this.sortModels;
        } else {
            this.mRightTv.setVisibility(View.VISIBLE);
            this.mCountryLvcountry.removeHeaderView(this.headerView);
            if (Pattern.compile("^[A-Za-z]+$").matcher(filter).matches()) {
                filter = filter.toLowerCase();
            }
            // Each region with that exact name is converted on its own, so every region sharing
            // the name appears in the result.
            if (this.regionNames.contains(filter)) {
                matches.clear();
                for (int i = 0; i < this.regions.size(); i++) {
                    if (this.regions.get(i).getName().equals(filter)) {
                        ArrayList matchedRegions = new ArrayList();
                        matchedRegions.add(this.regions.get(i));
                        matches.addAll(toSortModels(matchedRegions));
                    }
                }
            } else {
                matches.clear();
                // Match either the Chinese name or the start of its pinyin
                for (SortModel sortModel : this.sortModels) {
                    String name = sortModel.getName();
                    if (name.indexOf(filter.toString()) != -1 || this.characterParser.getPinyin(name).startsWith(filter)) {
                        matches.add(sortModel);
                    }
                }
            }
        }
        Collections.sort(matches, this.pinyinComparator);
        this.sortAdapter.refreshData(matches);
    }

    private void initListeners() {
        this.mCountryLvcountry.setOnItemClickListener(this);
        this.mSidrbar.setOnTouchingLetterChangedListener(this);
        this.mFilterEdit.addTextChangedListener(this.filterWatcher);
        this.titleBar.setLeftIcon(R.mipmap.back).setCenterTextRes(R.string.my_home_choice_city).setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setListeners();
        // The position indexes hotCities directly, since this adapter was built on that same list.
        this.hotCityAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                EventBus.getDefault().post(new EventHome(EventHome.EventHomeType.CITY, MyHouseCitySelectorActivity.this.hotCities.get(position).getName(), MyHouseCitySelectorActivity.this.hotCities.get(position).getCityId()));
                finish();
            }
        });
        this.mKeyboardLayout.setKeyboardStateListener(new KeyboardLayout.KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(int state) {
                // A shown keyboard hides the side bar and a hidden one shows it. Any other state
                // leaves the side bar unchanged.
                if (state != KeyboardLayout.KEYBOARD_STATE_SHOW) {
                    if (state == KeyboardLayout.KEYBOARD_STATE_HIDE) {
                        mSidrbar.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                mSidrbar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills regionNames and sortModels off the main thread, sorting with the pinyin comparator,
     * then sends an empty message so handler builds the adapter on the main thread.
     * characterParser and pinyinComparator must already be set, and initEvents sets them before
     * calling this.
     */
    private void loadCities() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                for (RegionInfo regionInfo : MyHouseCitySelectorActivity.this.regions) {
                    MyHouseCitySelectorActivity.this.regionNames.add(regionInfo.getName().trim());
                }
                MyHouseCitySelectorActivity.this.sortModels = MyHouseCitySelectorActivity.this.toSortModels(MyHouseCitySelectorActivity.this.regions);
                Collections.sort(MyHouseCitySelectorActivity.this.sortModels, MyHouseCitySelectorActivity.this.pinyinComparator);
                MyHouseCitySelectorActivity.this.handler.obtainMessage().sendToTarget();
            }
        }.start();
    }

    /**
     * A null token does nothing.
     */
    protected void hideKeyboard(IBinder windowToken) {
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly forced it open.
        if (windowToken != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The same check the room picker uses: false unless the focus is an EditText, and a touch on
     * or beyond any edge of the field's window box counts as outside.
     */
    public boolean isTouchOutside(View view, MotionEvent motionEvent) {
        if (view == null || !(view instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return !(motionEvent.getX() > left && motionEvent.getX() < view.getWidth() + left && motionEvent.getY() > top && motionEvent.getY() < view.getHeight() + top);
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        if (letter.equals("热门")) {
            this.mCountryLvcountry.setSelection(0);
        }
        if (this.sortAdapter == null) {
            return;
        }
        int positionForSection = this.sortAdapter.getPositionForSection(letter.charAt(0));
        if (positionForSection != -1) {
            this.mCountryLvcountry.setSelection(positionForSection + this.mCountryLvcountry.getHeaderViewsCount());
        }
    }

    /**
     * True while the filter field holds non-empty text. The text watcher sets it before each
     * filter, and handler and onItemClick read it.
     */
    private boolean isFiltering = false;

    private TextWatcher filterWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (FormatUtils.isEmptyText(s.toString())) {
                MyHouseCitySelectorActivity.this.isFiltering = false;
            } else {
                MyHouseCitySelectorActivity.this.isFiltering = true;
            }
            // Filters on every keystroke. Before loading ends, filterCities returns early and
            // handler applies the text later.
            MyHouseCitySelectorActivity.this.filterCities(s.toString());
        }
    };

    // Hides the soft keyboard when a touch goes down outside the focused text field.
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return getWindow().superDispatchTouchEvent(motionEvent) || onTouchEvent(motionEvent);
        }
        View currentFocus = getCurrentFocus();
        if (isTouchOutside(currentFocus, motionEvent)) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While not filtering, the hot city header occupies the first list position
        if (!this.isFiltering && position <= 0) {
            return;
        }
        // Example: when not filtering, a tap on list position 3 reads adapter item 2, because the
        // header takes position 0. While filtering the header is removed, so positions match
        // items.
        int itemIndex = this.isFiltering ? position : position - 1;
        SortModel sortModel = (SortModel) this.sortAdapter.getItem(itemIndex);
        EventBus.getDefault().post(new EventHome(EventHome.EventHomeType.CITY, sortModel.getName(), ((SortModel) this.sortAdapter.getItem(itemIndex)).getCityId()));
        hideKeyboard(this.mFilterEdit.getWindowToken());
        finish();
    }

    /**
     * Order matters here. The parser and comparator are set before loadCities starts the thread
     * that uses them, and initListeners needs hotCityAdapter, created above, and titleBar, created
     * in initViews.
     */
    @Override
    protected void initEvents() {
        this.headerView = View.inflate(this, R.layout.head_city_list, null);
        this.hotCityRv = (RecyclerView) this.headerView.findViewById(R.id.id_hot_city_rv);
        this.hotCityAdapter = new MyHouseHotCityAdapter(this, this.hotCities, R.layout.item_remen_city);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.hotCityRv.setLayoutManager(linearLayoutManager);
        this.hotCityRv.setAdapter(this.hotCityAdapter);
        this.mSidrbar.setTextView(this.mDialog);
        this.mCountryLvcountry.addHeaderView(this.headerView);
        this.characterParser = AppConfig2.getInstance();
        this.pinyinComparator = new PinyinComparator();
        initListeners();
        loadCities();
    }

    @Override
    protected void initViews() {
        this.regions = new ArrayList();
        String[] cityNames = getResources().getStringArray(R.array.city_name);
        // Each entry holds the name first and the city id third, separated by '-'
        for (int i = 0; i < cityNames.length; i++) {
            // Parts other than the first and third are ignored.
            String[] split = cityNames[i].split("-");
            RegionInfo regionInfo = new RegionInfo();
            regionInfo.setName(split[0]);
            regionInfo.setCityId(split[2]);
            this.regions.add(regionInfo);
        }
        this.hotCities = new ArrayList();
        this.regionNames = new ArrayList();
        // The hot cities are fixed in code, each built from an id string and a display name.
        this.hotCities.add(new RegionInfo("110100", "北京"));
        this.hotCities.add(new RegionInfo("310100", "上海"));
        this.hotCities.add(new RegionInfo("440300", "深圳"));
        this.hotCities.add(new RegionInfo("440100", "广州"));
        this.hotCities.add(new RegionInfo("330100", "杭州"));
        this.hotCities.add(new RegionInfo("350200", "厦门"));
        this.titleBar = new TitleBarBuilder(this);
    }

    @Override
    protected void initArgs() {
        setContentView(R.layout.activity_city_selecter);
    }
}
