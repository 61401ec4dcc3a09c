/*
 * Wires FindCarActivity's fields and its plate keyboard to the views under the given root view.
 * Thirty-nine views, all found as required, are sent to the activity's single onViewClicked: ten
 * digit keys, twenty-six letter keys, the find button, backspace and confirm. Each of these views
 * is kept in one array so unbind can remove every listener in a loop. Only keyboard_text may be
 * absent from the layout; every other id must exist or construction throws.
 */
package com.eltenor.owner.module.querycar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

/**
 * Binds the views of FindCarActivity by id. The plate keys, backspace, confirm and find button
 * go to its onViewClicked; keyboard_text is optional. unbind undoes every assignment and listener.
 */
public class FindCarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private FindCarActivity target;

  /**
   * One slot per click source, by fixed index: 0 to 9 are the digit keys, 10 to 35 the letter
   * keys, 36 the find button, 37 backspace and 38 confirm. The constructor fills each of the 39
   * slots, so the loop in unbind meets no null.
   */
  private final View[] clickViews = new View[39];

  @UiThread
  public FindCarActivity_ViewBinding(FindCarActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when the id is missing or the
    // view has the wrong type.
    target.findCarRv = Utils.findRequiredViewAsType(source, R.id.find_car_rv, "field 'findCarRv'", RecyclerView.class);
    target.linearHint1 = Utils.findRequiredViewAsType(source, R.id.linear_hint1, "field 'linearHint1'", TextView.class);
    target.plateNumET = Utils.findRequiredViewAsType(source, R.id.plate_num, "field 'plateNumET'", EditText.class);
    // The optional lookup gives null instead of throwing when the id is absent, so the activity
    // must allow keyboard_text to be null.
    target.keyboard_text = Utils.findOptionalViewAsType(source, R.id.keyboard_text, "field 'keyboard_text'", RelativeLayout.class);
    target.plate_show = Utils.findRequiredViewAsType(source, R.id.plate_show, "field 'plate_show'", TextView.class);
    target.linearHint = Utils.findRequiredViewAsType(source, R.id.linear_hint, "field 'linearHint'", ImageView.class);
    // The digit keys num0 to num9 take slots 0 to 9 in order; each key's id, not its slot, is what
    // onViewClicked sees.
    view = Utils.findRequiredView(source, R.id.num0, "method 'onViewClicked'");
    clickViews[0] = view;
    // Every key gets its own debouncing listener, but Butter Knife shares one enabled flag among
    // them, so a tap on one key blocks a tap on any other until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, so the activity tells the keys apart by
        // id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.num1, "method 'onViewClicked'");
    clickViews[1] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.num2, "method 'onViewClicked'");
    clickViews[2] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.num3, "method 'onViewClicked'");
    clickViews[3] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.num4, "method 'onViewClicked'");
    clickViews[4] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.num5, "method 'onViewClicked'");
    clickViews[5] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.num6, "method 'onViewClicked'");
    clickViews[6] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.num7, "method 'onViewClicked'");
    clickViews[7] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.num8, "method 'onViewClicked'");
    clickViews[8] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.num9, "method 'onViewClicked'");
    clickViews[9] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Letter keys follow in the order written here, not alphabetically: A is slot 10, F slot 11, B
    // slot 12, C slot 13. A key that is moved in this list must keep a free, unique slot.
    view = Utils.findRequiredView(source, R.id.numA, "method 'onViewClicked'");
    clickViews[10] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numF, "method 'onViewClicked'");
    clickViews[11] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numB, "method 'onViewClicked'");
    clickViews[12] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numC, "method 'onViewClicked'");
    clickViews[13] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // G takes slot 14, after C, and D follows in slot 15.
    view = Utils.findRequiredView(source, R.id.numG, "method 'onViewClicked'");
    clickViews[14] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numD, "method 'onViewClicked'");
    clickViews[15] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numH, "method 'onViewClicked'");
    clickViews[16] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numJ, "method 'onViewClicked'");
    clickViews[17] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numI, "method 'onViewClicked'");
    clickViews[18] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numK, "method 'onViewClicked'");
    clickViews[19] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // E takes slot 20, well after D; the remaining letters run O, S, P, T, U, V, M, N, Y, X, Z, L,
    // Q, R, W up to slot 35.
    view = Utils.findRequiredView(source, R.id.numE, "method 'onViewClicked'");
    clickViews[20] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numO, "method 'onViewClicked'");
    clickViews[21] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numS, "method 'onViewClicked'");
    clickViews[22] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numP, "method 'onViewClicked'");
    clickViews[23] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numT, "method 'onViewClicked'");
    clickViews[24] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numU, "method 'onViewClicked'");
    clickViews[25] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numV, "method 'onViewClicked'");
    clickViews[26] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // M and N take slots 27 and 28.
    view = Utils.findRequiredView(source, R.id.numM, "method 'onViewClicked'");
    clickViews[27] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numN, "method 'onViewClicked'");
    clickViews[28] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numY, "method 'onViewClicked'");
    clickViews[29] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numX, "method 'onViewClicked'");
    clickViews[30] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Z takes slot 31, followed by L, Q, R and W in slots 32 to 35, which completes all twenty-six
    // letters.
    view = Utils.findRequiredView(source, R.id.numZ, "method 'onViewClicked'");
    clickViews[31] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numL, "method 'onViewClicked'");
    clickViews[32] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numQ, "method 'onViewClicked'");
    clickViews[33] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numR, "method 'onViewClicked'");
    clickViews[34] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // W is the last letter key, slot 35; the next three slots hold the non-letter controls.
    view = Utils.findRequiredView(source, R.id.numW, "method 'onViewClicked'");
    clickViews[35] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The find button is the only click source that is also a field, so it is found once and then
    // cast to TextView for butFind.
    view = Utils.findRequiredView(source, R.id.find_car_but, "field 'butFind' and method 'onViewClicked'");
    target.butFind = Utils.castView(view, R.id.find_car_but, "field 'butFind'", TextView.class);
    // Slot 36 holds the find button, so unbind removes its listener along with the keys.
    clickViews[36] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Backspace has no field; it is only a click source, in slot 37.
    view = Utils.findRequiredView(source, R.id.num_backspace, "method 'onViewClicked'");
    clickViews[37] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Confirm takes the last slot, 38, which fills the array exactly.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    clickViews[38] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled.
    FindCarActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, including butFind and the optional
    // keyboard_text.
    target.findCarRv = null;
    target.butFind = null;
    target.linearHint1 = null;
    target.plateNumET = null;
    target.keyboard_text = null;
    target.plate_show = null;
    target.linearHint = null;

    // Walks all 39 slots; each listener is removed before its reference is dropped, so a later tap
    // cannot call into the activity.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
