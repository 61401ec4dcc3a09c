/*
 * Keeps the extra resident fields of a member form in a standalone view that the host inflates,
 * places through getView, optionally seeds with fillInfo and reads back with getEditResult. Chosen
 * attributes live in attrs keyed by type, and chosen dates live in four Date fields. The TextViews
 * only display these values, so getEditResult reads the map and fields, not the labels. Clicks go
 * to onViewClicked, which sends attribute rows to requestPeopleAttr and date rows to pickDate.
 * destroy releases the binding made in the constructor.
 */
package com.eltenor.owner.module.common.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.PeopleAttr;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;
import com.eltenor.owner.bean.MemberInfoEditResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The extra resident details of a member form: nationality, nation, birth place and date, house
 * type, check-in time, people category, and for foreigners the separation state, arrival time,
 * visa period and English names. Attribute rows ask for their choices through requestPeopleAttr;
 * the host loads the list and passes it back to setPeopleAttrs. Date rows open a date picker.
 */
public class MemberInfoEditView {

    /**
     * Used for both display and the result, so shown text and returned text match, with a
     * zero-padded month and day.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    TextView tvInfoContainerVisible;
    ImageView ivInfoContainerVisible;
    TextView tvNationality;
    TextView tvNation;
    EditText etBirthPlace;
    TextView tvBirthday;
    TextView tvHouseType;
    TextView tvCheckInTime;
    TextView tvPeopleCategory;
    TextView tvHouseSepState;
    LinearLayout llHouseSepStateContainer;
    TextView tvComeTime;
    LinearLayout llComeTimeContainer;
    TextView tvVisaValidPeriod;
    LinearLayout llVisaValidPeriodContainer;
    EditText etEngName;
    EditText etEngLastName;
    LinearLayout llEngNameContainer;
    ImageView ivNationalityLabel;
    ImageView ivNationLabel;
    ImageView ivBirthdayLabel;
    ImageView ivHouseTypeLabel;
    ImageView ivCheckInTimeLabel;
    ImageView ivPeopleCategoryLabel;
    ImageView ivHouseSepStateLabel;
    ImageView ivComeTimeLabel;
    ImageView ivVisaValidPeriodLabel;
    LinearLayout llInfoContainer;

    private final AppCompatActivity activity;
    private final View rootView;
    private final Unbinder unbinder;
    /**
     * A type missing from the map, or mapped to null by fillInfo, reads as unset in getEditResult.
     */
    private final Map<PeopleAttrType, PeopleAttr> attrs = new HashMap<>();
    private Date birthday;
    private Date checkInTime;
    private Date comeTime;
    private Date visaValidPeriod;
    /**
     * When false, onViewClicked ignores every row except the expand toggle.
     */
    private boolean editable = true;

    public MemberInfoEditView(AppCompatActivity activity) {
        this.activity = activity;
        // Inflated without a parent, so the host must add getView to its own layout.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_member_info_edit, null);
        unbinder = ButterKnife.bind(this, rootView);
    }

    public View getView() {
        return rootView;
    }

    /**
     * Asks the host for the choices of an attribute row. The host answers with setPeopleAttrs.
     */
    public void requestPeopleAttr(PeopleAttrType type) {
    }

    /**
     * Lets the user pick one of attrs for the row of type.
     */
    public void setPeopleAttrs(final PeopleAttrType type, final List<PeopleAttr> list) {
        // With a null or empty list no dialog opens and the current choice stays.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The tapped index is looked up in list, so the labels from PeopleAttr.toList must be in
        // the same order as list.
        new AlertDialog.Builder(activity)
                .setTitle(type.getHint())
                .setItems(PeopleAttr.toList(list).toArray(new String[0]), (dialog, which) -> setAttr(type, list.get(which)))
                .show();
    }

    /**
     * Stores first, then updates the label; a null attr clears the label and marks the type unset.
     */
    private void setAttr(PeopleAttrType type, PeopleAttr attr) {
        attrs.put(type, attr);
        TextView textView = textViewOf(type);
        if (textView != null) {
            textView.setText(attr == null ? "" : attr.getName());
        }
    }

    /**
     * Only the five attribute types have a label here; for any other type setAttr stores the value
     * but shows nothing.
     */
    private TextView textViewOf(PeopleAttrType type) {
        switch (type) {
            case Nationality:
                return tvNationality;
            case Nation:
                return tvNation;
            case HouseType:
                return tvHouseType;
            case PeopleCategory:
                return tvPeopleCategory;
            case HouseSepState:
                return tvHouseSepState;
            default:
                return null;
        }
    }

    /**
     * Hides the edit marks on the labels and locks the three text inputs; the picker rows are
     * blocked in onViewClicked instead.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        int labelVisibility = editable ? View.VISIBLE : View.GONE;
        for (ImageView label : new ImageView[]{ivNationalityLabel, ivNationLabel, ivBirthdayLabel, ivHouseTypeLabel,
                ivCheckInTimeLabel, ivPeopleCategoryLabel, ivHouseSepStateLabel, ivComeTimeLabel, ivVisaValidPeriodLabel}) {
            label.setVisibility(labelVisibility);
        }
        etBirthPlace.setEnabled(editable);
        etEngName.setEnabled(editable);
        etEngLastName.setEnabled(editable);
    }

    /**
     * Null dates show as empty text and stay null in the result; null attributes clear their rows.
     */
    public void fillInfo(PeopleAttr nationality, PeopleAttr nation, String birthPlace, Date dateOfBirth, PeopleAttr houseType,
                         Date checkInTime, PeopleAttr peopleCategory, PeopleAttr houseSepState, Date comeTime,
                         Date visaValidPeriod, String engLastName, String engName) {
        setAttr(PeopleAttrType.Nationality, nationality);
        setAttr(PeopleAttrType.Nation, nation);
        setAttr(PeopleAttrType.HouseType, houseType);
        setAttr(PeopleAttrType.PeopleCategory, peopleCategory);
        setAttr(PeopleAttrType.HouseSepState, houseSepState);
        etBirthPlace.setText(birthPlace);
        this.birthday = dateOfBirth;
        tvBirthday.setText(format(dateOfBirth));
        this.checkInTime = checkInTime;
        tvCheckInTime.setText(format(checkInTime));
        this.comeTime = comeTime;
        tvComeTime.setText(format(comeTime));
        this.visaValidPeriod = visaValidPeriod;
        tvVisaValidPeriod.setText(format(visaValidPeriod));
        etEngLastName.setText(engLastName);
        etEngName.setText(engName);
    }

    /**
     * Nationality, nation and separation state return codes, with null when unset, while house
     * type and people category return ids, with 0 when unset. Text inputs are trimmed, so blank
     * input gives an empty string.
     */
    public MemberInfoEditResult getEditResult() {
        MemberInfoEditResult result = new MemberInfoEditResult();
        PeopleAttr nationality = attrs.get(PeopleAttrType.Nationality);
        result.setNationalityCode(nationality == null ? null : nationality.getCode());
        PeopleAttr nation = attrs.get(PeopleAttrType.Nation);
        result.setNationCode(nation == null ? null : nation.getCode());
        result.setBirthPlace(etBirthPlace.getText().toString().trim());
        result.setDateOfBirth(format(birthday));
        PeopleAttr houseType = attrs.get(PeopleAttrType.HouseType);
        result.setHouseType(houseType == null ? 0 : houseType.getId());
        result.setCheckInTime(format(checkInTime));
        PeopleAttr peopleCategory = attrs.get(PeopleAttrType.PeopleCategory);
        result.setPeopleCategory(peopleCategory == null ? 0 : peopleCategory.getId());
        PeopleAttr houseSepState = attrs.get(PeopleAttrType.HouseSepState);
        result.setHouseSepState(houseSepState == null ? null : houseSepState.getCode());
        result.setComeTime(format(comeTime));
        result.setVisaValidPeriod(format(visaValidPeriod));
        result.setEngLastName(etEngLastName.getText().toString().trim());
        result.setEngName(etEngName.getText().toString().trim());
        return result;
    }

    /**
     * Call once when the host is done with the view; the bound view fields must not be used
     * afterwards.
     */
    public void destroy() {
        unbinder.unbind();
    }

    void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.llInfoContainerVisible) {
            // Toggles from the current visibility: a hidden container is shown, the text becomes
            // "收起" and the arrow turns 180 degrees; a visible one is hidden and everything is
            // reset.
            boolean show = llInfoContainer.getVisibility() != View.VISIBLE;
            llInfoContainer.setVisibility(show ? View.VISIBLE : View.GONE);
            tvInfoContainerVisible.setText(show ? "收起" : "展开");
            ivInfoContainerVisible.setRotation(show ? 180 : 0);
            return;
        }
        // Checked after the toggle so a read-only form can still be expanded and collapsed.
        if (!editable) {
            return;
        }
        if (id == R.id.llNationality) {
            requestPeopleAttr(PeopleAttrType.Nationality);
        } else if (id == R.id.llNation) {
            requestPeopleAttr(PeopleAttrType.Nation);
        } else if (id == R.id.llHouseType) {
            requestPeopleAttr(PeopleAttrType.HouseType);
        } else if (id == R.id.llPeopleCategory) {
            requestPeopleAttr(PeopleAttrType.PeopleCategory);
        } else if (id == R.id.llHouseSepState) {
            requestPeopleAttr(PeopleAttrType.HouseSepState);
        } else if (id == R.id.llBirthday) {
            // Each date row passes its current value so the picker opens on it, and the callback
            // writes both the field and its label.
            pickDate(birthday, date -> {
                birthday = date;
                tvBirthday.setText(format(date));
            });
        } else if (id == R.id.llCheckInTime) {
            pickDate(checkInTime, date -> {
                checkInTime = date;
                tvCheckInTime.setText(format(date));
            });
        } else if (id == R.id.llComeTime) {
            pickDate(comeTime, date -> {
                comeTime = date;
                tvComeTime.setText(format(date));
            });
        } else if (id == R.id.llVisaValidPeriod) {
            pickDate(visaValidPeriod, date -> {
                visaValidPeriod = date;
                tvVisaValidPeriod.setText(format(date));
            });
        }
    }

    private interface OnDatePicked {
        void onPicked(Date date);
    }

    /**
     * Opens on current, or on today when current is null, and reports the picked day through
     * listener.
     */
    private void pickDate(Date current, final OnDatePicked listener) {
        // Only year, month and day are replaced later, so the returned Date keeps the time of day
        // of current, or of the moment the dialog opened.
        final Calendar calendar = Calendar.getInstance();
        if (current != null) {
            calendar.setTime(current);
        }
        new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // The picker's month is zero-based like Calendar's, so it is passed through unchanged;
            // for example, month index 0 is January in both.
            calendar.set(year, month, dayOfMonth);
            listener.onPicked(calendar.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A new formatter per call in the default locale; null in gives null out.
     */
    private static String format(Date date) {
        return date == null ? null : new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date);
    }
}
