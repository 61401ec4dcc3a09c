/*
 * Collects a vehicle plate through eight one-character boxes driven by an in-app KeyboardView,
 * then either adds the car or queries it through CarManagePresenter. Focusing a box records it in
 * focusedEditText and currentIndex, picks the keyboard layout for that position and keeps the
 * system soft keyboard away. onKey then edits that box, and each box's TextWatcher moves focus on
 * to the next box once it holds one character. The commit button joins the boxes into plateNumber,
 * checks its length and the network, and branches on the "type" intent extra. Results come back
 * through the CarManageView callbacks, and an EventBus subscription fills in the selected city.
 */
package com.eltenor.owner.module.car.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseActivity;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.base.widget.plateedittext.PlateEditText;
import com.eltenor.owner.bean.BaseBean;
import com.eltenor.owner.bean.PlateInfo;
import com.eltenor.owner.dialog.NetworkUtils;
import com.eltenor.owner.car.contract.CarManageView;
import com.eltenor.owner.car.presenter.CarListPresenter;
import com.eltenor.owner.car.presenter.CarManagePresenter;
import com.eltenor.owner.view.dialog.ProvinceDialogBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加车辆
 */
@Route(path = "/App/ActivityCarAdd")
public class AddCarActivity extends BaseActivity implements CarManageView, View.OnFocusChangeListener, View.OnTouchListener, CancelAdapt {

    /**
     * Cannot be typed into because initViews removes its key listener; touching it only reveals
     * keyboard_text, and it is cleared after each successful add or query.
     */
    @BindView(R.id.plate_num)
    EditText plateNumET;
    @BindView(R.id.plate_num_auth)
    PlateEditText plate_num_auth;
    @BindView(R.id.select_province)
    TextView provinceTV;
    /**
     * Bound as optional, so it stays null when the layout lacks this view.
     */
    @BindView(R.id.keyboard_text)
    @Nullable
    RelativeLayout keyboard_text;
    /**
     * Its top edge is the line dispatchTouchEvent uses: taps above it hide the plate keyboard,
     * taps on or below it keep it.
     */
    @BindView(R.id.ll_KeyboardView)
    LinearLayout ll_KeyboardView;
    @BindView(R.id.plate_show)
    TextView plate_show;
    @BindView(R.id.ll_carPlate)
    LinearLayout ll_carPlate;
    /**
     * Looked up by id in bindViews rather than bound, and left package-visible so
     * DebounceClickListener can hide it.
     */
    Button addCarButton;

    /**
     * Read from the intent in initEvents; only the value "pool" sends commits to addCar, and
     * anything else, including null, goes to queryByPlate.
     */
    private String type;
    /**
     * The intent extras default to 0 when absent, then autobox into these Long fields.
     */
    private Long ruid;
    private String mobile;
    private String cardPoolId;
    private Long punitId;
    private Dialog provinceDialog;
    private Context context;
    private KeyboardView keyboardView;
    private TitleBarBuilder titleBar;
    /**
     * The plate boxes in reading order; edit7 below stays package-visible because
     * DebounceClickListener reveals and focuses it.
     */
    private EditText editProvince, edit1, edit2, edit3, edit4, edit5, edit6;
    EditText edit7;
    /**
     * Positions 0 to 7 follow the box order; currentIndex indexes into this array and decides
     * which keyboard layout is shown.
     */
    private EditText[] editTexts;
    /**
     * Set on each focus gain and stepped back by the delete key; stays 0 until the first box gains
     * focus.
     */
    private int currentIndex;
    private Keyboard provinceKeyboard;      //省份简称
    private Keyboard numberLetterKeyboard;   //数字或字母键盘
    private Keyboard letterKeyboard;         //字母键盘
    private Keyboard numberLetterExcludeSpecialKeyboard;  //数字字母键盘(不含特殊字符)
    private CarManagePresenter carManagePresenter;
    private CarListPresenter carListPresenter;

    /**
     * Written both by collectPlateText and by the plate_num_auth listener; the commit path always
     * recomputes it from the boxes first.
     */
    private String plateNumber = "";
    private boolean keyboardEnabled = true;
    /**
     * Null until the first box gains focus; onKey ignores keys until then, and
     * disableSystemKeyboard runs only from onFocusChange after this is set.
     */
    private EditText focusedEditText;

    /**
     * Resets first so repeated commits do not accumulate, then appends the boxes in order; an
     * empty box adds nothing, so with the last box empty the other seven still give seven
     * characters.
     */
    private void collectPlateText() {
        plateNumber = "";
        for (int i = 0; i < editTexts.length; i++) {
            plateNumber += editTexts[i].getText().toString();
        }
    }

    /**
     * Edits only the focused box at its cursor; inserting text fires that box's TextWatcher, which
     * is what advances focus, so onKey never moves forward itself.
     */
    private KeyboardView.OnKeyboardActionListener keyboardActionListener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (focusedEditText == null) return;

            Editable editable = focusedEditText.getText();
            int start = focusedEditText.getSelectionStart();

            // The done key hides the keyboard only when it is showing.
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                if (isKeyboardVisible())
                    hideKeyboard();
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                String message = "onKey currentIndex= " + currentIndex;
                // Delete clears the whole box, since each box holds at most one character, then
                // moves focus back one box; the first box has nowhere to go back to and just stays
                // cleared.
                if (editable != null) {
                    editable.clear();
                    //删除前一位数字
                    if (currentIndex > 0) {
                        currentIndex--;
                        editTexts[currentIndex].setFocusable(true);
                        editTexts[currentIndex].requestFocus();
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {

                hideKeyboard();
            } else if (primaryCode == 21489 || primaryCode == 21490) { //两个字符
                if (primaryCode == 21489) {
                    editable.insert(start, "军");
                } else {
                    editable.insert(start, "使");
                }
                switchKeyboard(2);

            } else if (primaryCode == 91) {
                // Codes 91 to 96 each insert one fixed character and leave the layout as it is.
                editable.insert(start, "港");
            } else if (primaryCode == 92) {
                editable.insert(start, "澳");
            } else if (primaryCode == 93) {
                editable.insert(start, "警");
            } else if (primaryCode == 94) {
                editable.insert(start, "学");
            } else if (primaryCode == 95) {
                editable.insert(start, "挂");
            } else if (primaryCode == 96) {
                editable.insert(start, "领");
            } else {
                // Any other code is inserted as that char, e.g. 65 inserts "A".
                editable.insert(start, Character.toString((char) primaryCode));

                //末尾可能是字母可能是数字
                if ((currentIndex == 6 || currentIndex == 7)
                        && (editTexts[6].getText().length() > 0 || editTexts[7].getText().length() > 0)) {
                    // Once box 6 or 7 holds a character the keyboard hides, so filling box 6
                    // already hides it before box 7 is typed.
                    hideKeyboard();
                }
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {

        }
    };

    /**
     * Must run after context is set, since the keyboards are built from it. It starts on the
     * province layout with key preview off, registers this activity as focus and touch listener on
     * every box, sends addCarButton clicks through DebounceClickListener and gives each box its
     * own watcher.
     */
    private void bindViews() {

        editProvince = (EditText) findViewById(R.id.edit_province);
        edit1 = (EditText) findViewById(R.id.edit_1);
        edit2 = (EditText) findViewById(R.id.edit_2);
        edit3 = (EditText) findViewById(R.id.edit_3);
        edit4 = (EditText) findViewById(R.id.edit_4);
        edit5 = (EditText) findViewById(R.id.edit_5);
        edit6 = (EditText) findViewById(R.id.edit_6);
        edit7 = (EditText) findViewById(R.id.edit_7);
        addCarButton = (Button) findViewById(R.id.addCarButton);

        provinceKeyboard = new Keyboard(context, R.xml.province_abbreviation);
        numberLetterKeyboard = new Keyboard(context, R.xml.number_or_letters);
        letterKeyboard = new Keyboard(context, R.xml.only_letters);
        numberLetterExcludeSpecialKeyboard = new Keyboard(context, R.xml.number_letter_excludespecial);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);


        editProvince = (EditText) findViewById(R.id.edit_province);
        edit1 = (EditText) findViewById(R.id.edit_1);
        edit2 = (EditText) findViewById(R.id.edit_2);
        edit3 = (EditText) findViewById(R.id.edit_3);
        edit4 = (EditText) findViewById(R.id.edit_4);
        edit5 = (EditText) findViewById(R.id.edit_5);
        edit6 = (EditText) findViewById(R.id.edit_6);
        edit7 = (EditText) findViewById(R.id.edit_7);
        // This array order defines the position numbers used by currentIndex, onFocusChange and
        // onKey.
        editTexts = new EditText[]{editProvince, edit1, edit2, edit3, edit4, edit5, edit6, edit7};

        // focus change listener
        editProvince.setOnFocusChangeListener(this);
        edit1.setOnFocusChangeListener(this);
        edit2.setOnFocusChangeListener(this);
        edit3.setOnFocusChangeListener(this);
        edit4.setOnFocusChangeListener(this);
        edit5.setOnFocusChangeListener(this);
        edit6.setOnFocusChangeListener(this);
        edit7.setOnFocusChangeListener(this);

        // touch listener
        editProvince.setOnTouchListener(this);
        edit1.setOnTouchListener(this);
        edit2.setOnTouchListener(this);
        edit3.setOnTouchListener(this);
        edit4.setOnTouchListener(this);
        edit5.setOnTouchListener(this);
        edit6.setOnTouchListener(this);
        edit7.setOnTouchListener(this);

        // add car button
        addCarButton.setOnClickListener(new DebounceClickListener(this));

        for (int i = 0; i < editTexts.length; i++) {
            final int position = i;
            // Each watcher captures its own position so it can move focus to the box after it.
            editTexts[position].addTextChangedListener(new TextWatcher() {
                private CharSequence temp;
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the full new text so afterTextChanged can tell one character from
                    // several.
                    temp = s;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    selectionStart = editTexts[position].getSelectionStart();
                    selectionEnd = editTexts[position].getSelectionEnd();
                    // set next edittext focused if text size = 1
                    if (temp.length() == 1 && position < editTexts.length - 1) {
                        // One character moves focus to the next box; the last box keeps focus.
                        editTexts[position + 1].setFocusable(true);
                        editTexts[position + 1].setFocusableInTouchMode(true);
                        editTexts[position + 1].requestFocus();
                    }
                    // A second character typed into a filled box drops the first one, e.g. "A"
                    // then "B" leaves "B"; setText then runs this watcher again.
                    if (temp.length() > 1) {
                        s.delete(0, 1);
                        int tempSelection = selectionStart;
                        editTexts[position].setText(s);
                        editTexts[position].setSelection(tempSelection);
                        editTexts[position].setFocusable(true);
                    }
                }
            });
        }
    }

    /**
     * Maps 1 to the province layout, 2 to letters only, 3 to numbers and letters without special
     * keys and 4 to numbers and letters; any other value leaves the current layout.
     */
    public void switchKeyboard(int index) {
        if (index == 1) {
            keyboardView.setKeyboard(provinceKeyboard);
        } else if (index == 2) {
            keyboardView.setKeyboard(letterKeyboard);
        } else if (index == 3) {
            keyboardView.setKeyboard(numberLetterExcludeSpecialKeyboard);
        } else if (index == 4) {
            keyboardView.setKeyboard(numberLetterKeyboard);
        }
    }


    @Override
    public void showError11(String result) {
        // Shows the presenter's error text as a toast.
        showToast(result);
    }

    @Override
    public void showSuccess(BaseBean baseBean) {
        // Called when an add succeeds; shows a toast and clears plateNumET.
        showToast(getString(R.string.txt_add_success));
        plateNumET.setText("");
    }

    public void showKeyboard() {
        // Shows the keyboard only when it is hidden or gone.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE)
            keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        // Uses INVISIBLE rather than GONE, so the keyboard keeps its layout space while hidden.
        if (keyboardView.getVisibility() == View.VISIBLE)
            keyboardView.setVisibility(View.INVISIBLE);
    }

    public void disableSystemKeyboard() {
        // Keeps the system soft keyboard away so only the plate keyboard types into the focused
        // box: the window is set to keep it hidden, and the box is told not to show it on focus
        // through a reflective call whose name depends on the API level.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        String methodName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }

        // Below API 14 there is no such method, so the box gets no input type at all.
        if (methodName == null) {
            focusedEditText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                // getMethod finds only public methods; a missing method falls back to TYPE_NULL,
                // while other reflection failures are only printed and leave the box as it was.
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(focusedEditText, false);
            } catch (NoSuchMethodException e) {
                focusedEditText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();

            }
        }
    }


    public boolean isTouchOutsideEdit(View v, MotionEvent ev) {
        // Compares the touch point to the view's rectangle in window coordinates; e.g. a box at
        // (100, 200) sized 50 by 40 counts the point (120, 220) as inside. Edges count as outside,
        // and a null or non-EditText view returns false.
        if (v != null && (v instanceof EditText)) {
            int[] coord = new int[]{0, 0};
            v.getLocationInWindow(coord);
            int left = coord[0],
                    top = coord[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !((ev.getX() > left) && (ev.getX() < right)
                    && (ev.getY() > top) && (ev.getY() < bottom));
        }

        return false;
    }

    public boolean isKeyboardVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, a touch outside the focused box and above the keyboard container hides the
        // plate keyboard; the press is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isTouchOutsideEdit(v, ev)) {
                float downY = ev.getY();
                int top = ll_KeyboardView.getTop();

                if (downY < top) {
                    if (isKeyboardVisible())
                        hideKeyboard();
                }
            }

            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window first and fall back to onTouchEvent when nothing consumed
        // them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }

        return onTouchEvent(ev);
    }

    @Override
    public void onPlateQueried() {
        // Callback for a completed plate query, handled the same way as a successful add.
        showToast(getString(R.string.txt_add_success));
        plateNumET.setText("");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration in initArgs.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onFocusChange(View view, boolean focused) {
        // Only focus gains matter. The box is found by identity in editTexts, and its position
        // picks the layout: 0 province, 1 letters, 2 to 5 without special keys, 6 and 7 numbers
        // and letters.
        if (focused) {
            focusedEditText = (EditText) view;

            // get the current index
            for (int i = 0; i < editTexts.length; i++) {
                if (editTexts[i] == focusedEditText)
                    currentIndex = i;
            }

            if (currentIndex == 0) {
                switchKeyboard(1);
            } else if (currentIndex == 1) {
                switchKeyboard(2);
            } else if (currentIndex >= 2 && currentIndex <= 5) {
                switchKeyboard(3);
            } else if (currentIndex >= 6) {
                switchKeyboard(4);
            }

            // Repeated on every focus gain because the reflective setting applies only to the box
            // just focused.
            disableSystemKeyboard();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the plate keyboard first, and a second back finishes the activity; false is
        // returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击系统的【返回键】，且软键盘如果正在显示则隐藏
            if (isKeyboardVisible()) {
                hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch on a box shows the plate keyboard; returning false leaves the touch for the
        // box to handle as usual.
        if (!isKeyboardVisible())
            showKeyboard();
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(PlateInfo plateInfo) {
        // Delivered on the main thread; an empty or null city leaves the province label unchanged.
        if (!TextUtils.isEmpty(plateInfo.getPlateCity())) {
            provinceTV.setText(plateInfo.getPlateCity());
        }
    }

    @OnClick({R.id.select_province, R.id.bt_commit})
    public void onViewClicked(View view) {
        // The province label opens the dialog built in initViews; the commit button validates and
        // sends the plate.
        switch (view.getId()) {
            case R.id.select_province:
                if (provinceDialog != null) {
                    provinceDialog.show();
                }
                break;
            case R.id.bt_commit:
                // Recomputes from the boxes so the check sees what is typed now.
                collectPlateText();
                // Any plate shorter than 7 characters is rejected here. An empty plate or "粤"
                // alone is rejected too.
                if (plateNumber.length() < 7) {
                    showToast("车牌号格式错误");
                } else {
                    // Nothing is sent without a network connection; the user only gets a toast.
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        // The comparison is null-safe, so a missing type extra takes the query
                        // path.
                        if ("pool".equals(type)) {
                            carManagePresenter.addCar(ruid, mobile, plateNumber, cardPoolId, punitId);
                        } else {
                            carManagePresenter.queryByPlate(plateNumber);
                        }
                    } else {
                        showToast(getString(R.string.is_ok_network));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvents() {

        // Reads the launch extras, creates both presenters with this activity as context, and sets
        // up plate_num_auth with a preset province whose changes overwrite plateNumber.
        type = getIntent().getStringExtra("type");
        ruid = getIntent().getLongExtra("ruid", 0);
        mobile = getIntent().getStringExtra("mobile");
        cardPoolId = getIntent().getStringExtra("cardPoolId");
        punitId = getIntent().getLongExtra("punitId", 0);

        // This activity receives the CarManageView callbacks.
        carManagePresenter = new CarManagePresenter(this, this);
        carListPresenter = new CarListPresenter(this, null);


        plate_num_auth.setKeyboardEnabled(true);
        plate_num_auth.setProvince("粤");
        plate_num_auth.setOnPlateChangeListener(new PlateEditText.OnPlateChangeListener() {
            @Override
            public void onPlateChanged(String plate) {
                plateNumber = plate;
            }

            @Override
            public void onPlateFilled() {

            }

            @Override
            public void onPlateCleared() {

            }

        });

    }

    @Override
    protected void initViews() {
        // context is assigned before bindViews because the keyboards are built from it.
        context = this;
        bindViews();
        (titleBar = new TitleBarBuilder(this))
                .setLeftIcon(R.mipmap.back)
                .setCenterTextRes(R.string.home_add_car)
                .setLeftClickListener(new TitleBarBuilder.TitleBarBuilderLeftListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setListeners();

        // Built once here and shown on each tap of the province label.
        provinceDialog = new ProvinceDialogBuilder.Builder(this)
                .create();

        // Removing the key listener keeps plateNumET from being typed into.
        plateNumET.setKeyListener(null);
        plateNumET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching it hides any system keyboard, shows the keyboard_text panel and, in
                // landscape only, plate_show; returning false lets normal touch handling continue.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                keyboard_text.setVisibility(View.VISIBLE);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    plate_show.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

    }

    @Override
    protected void initArgs() {
        // Sets the layout and registers for the PlateInfo event; onDestroy unregisters.
        setContentView(R.layout.activity_add_car);
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean enableAutoConvertDensity() {
        return false;
    }

}
