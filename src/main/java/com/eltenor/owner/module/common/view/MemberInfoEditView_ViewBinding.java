/*
 * Wires a MemberInfoEditView to its inflated layout. The constructor looks up 28 child views by id
 * and stores them in the target's fields. It also attaches a debouncing click listener to ten row
 * containers, and every one of those listeners forwards to target.onViewClicked. The ten clickable
 * views are also kept in this object's own fields, so that unbind can remove their listeners
 * later. unbind then clears the target's fields and those references, and it can succeed only once
 * per instance.
 */
package com.eltenor.owner.module.common.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

/**
 * Acts as the Unbinder for one MemberInfoEditView. The owner is expected to keep the instance and
 * call unbind when the views go away.
 */
public class MemberInfoEditView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind. A null value here means the bindings were already cleared,
   * and unbind uses that to reject a second call.
   */
  private MemberInfoEditView target;

  /**
   * This field and the nine similar ones below hold the views that received click listeners, so
   * that unbind can detach them. llInfoContainerVisible has no field on the target, so this
   * reference is the only handle on that view.
   */
  private View viewInfoContainerVisible;

  private View viewNationality;

  private View viewNation;

  private View viewBirthday;

  private View viewHouseType;

  private View viewCheckInTime;

  private View viewPeopleCategory;

  private View viewHouseSepState;

  private View viewComeTime;

  private View viewVisaValidPeriod;

  /**
   * Must run on the UI thread. Each required lookup fails with an exception if the id is missing
   * from source or has the wrong type. The quoted description string names the field or method in
   * that error, so a layout change surfaces here at bind time.
   */
  @UiThread
  public MemberInfoEditView_ViewBinding(MemberInfoEditView target, View source) {
    this.target = target;

    // A single local is reused for each clickable view before it is stored in its field.
    View view;
    // These assignments fill the target's package-visible fields. After this point the target's
    // other code may dereference them without null checks until unbind runs.
    target.tvInfoContainerVisible = Utils.findRequiredViewAsType(source, R.id.tvInfoContainerVisible, "field 'tvInfoContainerVisible'", TextView.class);
    target.ivInfoContainerVisible = Utils.findRequiredViewAsType(source, R.id.ivInfoContainerVisible, "field 'ivInfoContainerVisible'", ImageView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tvNation, "field 'tvNation'", TextView.class);
    target.etBirthPlace = Utils.findRequiredViewAsType(source, R.id.etBirthPlace, "field 'etBirthPlace'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    target.tvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tvCheckInTime, "field 'tvCheckInTime'", TextView.class);
    target.tvPeopleCategory = Utils.findRequiredViewAsType(source, R.id.tvPeopleCategory, "field 'tvPeopleCategory'", TextView.class);
    target.tvHouseSepState = Utils.findRequiredViewAsType(source, R.id.tvHouseSepState, "field 'tvHouseSepState'", TextView.class);
    target.llHouseSepStateContainer = Utils.findRequiredViewAsType(source, R.id.llHouseSepStateContainer, "field 'llHouseSepStateContainer'", LinearLayout.class);
    target.tvComeTime = Utils.findRequiredViewAsType(source, R.id.tvComeTime, "field 'tvComeTime'", TextView.class);
    target.llComeTimeContainer = Utils.findRequiredViewAsType(source, R.id.llComeTimeContainer, "field 'llComeTimeContainer'", LinearLayout.class);
    target.tvVisaValidPeriod = Utils.findRequiredViewAsType(source, R.id.tvVisaValidPeriod, "field 'tvVisaValidPeriod'", TextView.class);
    target.llVisaValidPeriodContainer = Utils.findRequiredViewAsType(source, R.id.llVisaValidPeriodContainer, "field 'llVisaValidPeriodContainer'", LinearLayout.class);
    target.etEngName = Utils.findRequiredViewAsType(source, R.id.etEngName, "field 'etEngName'", EditText.class);
    target.etEngLastName = Utils.findRequiredViewAsType(source, R.id.etEngLastName, "field 'etEngLastName'", EditText.class);
    target.llEngNameContainer = Utils.findRequiredViewAsType(source, R.id.llEngNameContainer, "field 'llEngNameContainer'", LinearLayout.class);
    target.ivNationalityLabel = Utils.findRequiredViewAsType(source, R.id.ivNationalityLabel, "field 'ivNationalityLabel'", ImageView.class);
    target.ivNationLabel = Utils.findRequiredViewAsType(source, R.id.ivNationLabel, "field 'ivNationLabel'", ImageView.class);
    target.ivBirthdayLabel = Utils.findRequiredViewAsType(source, R.id.ivBirthdayLabel, "field 'ivBirthdayLabel'", ImageView.class);
    target.ivHouseTypeLabel = Utils.findRequiredViewAsType(source, R.id.ivHouseTypeLabel, "field 'ivHouseTypeLabel'", ImageView.class);
    target.ivCheckInTimeLabel = Utils.findRequiredViewAsType(source, R.id.ivCheckInTimeLabel, "field 'ivCheckInTimeLabel'", ImageView.class);
    target.ivPeopleCategoryLabel = Utils.findRequiredViewAsType(source, R.id.ivPeopleCategoryLabel, "field 'ivPeopleCategoryLabel'", ImageView.class);
    target.ivHouseSepStateLabel = Utils.findRequiredViewAsType(source, R.id.ivHouseSepStateLabel, "field 'ivHouseSepStateLabel'", ImageView.class);
    target.ivComeTimeLabel = Utils.findRequiredViewAsType(source, R.id.ivComeTimeLabel, "field 'ivComeTimeLabel'", ImageView.class);
    target.ivVisaValidPeriodLabel = Utils.findRequiredViewAsType(source, R.id.ivVisaValidPeriodLabel, "field 'ivVisaValidPeriodLabel'", ImageView.class);
    target.llInfoContainer = Utils.findRequiredViewAsType(source, R.id.llInfoContainer, "field 'llInfoContainer'", LinearLayout.class);
    // Each of the ten rows passes the clicked View to the same target.onViewClicked. That method
    // therefore has to tell rows apart by the view, for example by v.getId() matching
    // R.id.llNationality.
    view = Utils.findRequiredView(source, R.id.llInfoContainerVisible, "method 'onViewClicked'");
    viewInfoContainerVisible = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances. A
    // second tap on any of these rows is dropped until that flag is reset on the next main-thread
    // pass, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The nationality row is bound the same way; only the id and the field that holds the view
    // differ.
    view = Utils.findRequiredView(source, R.id.llNationality, "method 'onViewClicked'");
    viewNationality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNation, "method 'onViewClicked'");
    viewNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBirthday, "method 'onViewClicked'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHouseType, "method 'onViewClicked'");
    viewHouseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckInTime, "method 'onViewClicked'");
    viewCheckInTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPeopleCategory, "method 'onViewClicked'");
    viewPeopleCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHouseSepState, "method 'onViewClicked'");
    viewHouseSepState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llComeTime, "method 'onViewClicked'");
    viewComeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the ten clickable rows. Adding a row means adding a field, a block here,
    // and the matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.llVisaValidPeriod, "method 'onViewClicked'");
    viewVisaValidPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Any subclass that overrides this must call super. The target is copied to a local and
   * this.target is cleared before any work, so a repeated call hits the null check instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberInfoEditView target = this.target;
    // A second call throws instead of returning quietly, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the layout's views once they are no
    // longer shown.
    target.tvInfoContainerVisible = null;
    target.ivInfoContainerVisible = null;
    target.tvNationality = null;
    target.tvNation = null;
    target.etBirthPlace = null;
    target.tvBirthday = null;
    target.tvHouseType = null;
    target.tvCheckInTime = null;
    target.tvPeopleCategory = null;
    target.tvHouseSepState = null;
    target.llHouseSepStateContainer = null;
    target.tvComeTime = null;
    target.llComeTimeContainer = null;
    target.tvVisaValidPeriod = null;
    target.llVisaValidPeriodContainer = null;
    target.etEngName = null;
    target.etEngLastName = null;
    target.llEngNameContainer = null;
    target.ivNationalityLabel = null;
    target.ivNationLabel = null;
    target.ivBirthdayLabel = null;
    target.ivHouseTypeLabel = null;
    target.ivCheckInTimeLabel = null;
    target.ivPeopleCategoryLabel = null;
    target.ivHouseSepStateLabel = null;
    target.ivComeTimeLabel = null;
    target.ivVisaValidPeriodLabel = null;
    target.llInfoContainer = null;

    // Each anonymous listener captured the constructor's target parameter. Removing the listener
    // from the view drops that hidden reference to the target, which nulling this.target alone
    // would not do.
    viewInfoContainerVisible.setOnClickListener(null);
    viewInfoContainerVisible = null;
    viewNationality.setOnClickListener(null);
    viewNationality = null;
    viewNation.setOnClickListener(null);
    viewNation = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewHouseType.setOnClickListener(null);
    viewHouseType = null;
    viewCheckInTime.setOnClickListener(null);
    viewCheckInTime = null;
    viewPeopleCategory.setOnClickListener(null);
    viewPeopleCategory = null;
    viewHouseSepState.setOnClickListener(null);
    viewHouseSepState = null;
    viewComeTime.setOnClickListener(null);
    viewComeTime = null;
    viewVisaValidPeriod.setOnClickListener(null);
    viewVisaValidPeriod = null;
  }
}
