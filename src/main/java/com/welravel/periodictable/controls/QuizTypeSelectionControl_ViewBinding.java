/*
 * Butter Knife binding that connects sixteen quiz-type buttons in the control's own layout to a
 * single click handler on the control. The constructor finds each button by id, keeps it in a
 * field and gives it a debouncing listener that casts the clicked view to Button and forwards it.
 * Unbind may run once after binding; it detaches every listener and drops each view reference.
 */
package com.welravel.periodictable.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravel.periodictable.R;

public class QuizTypeSelectionControl_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as already released.
   */
  private QuizTypeSelectionControl target;

  /**
   * One field per button, kept only so unbind can remove the listener set on it.
   */
  private View btnByIdView;
  private View btnByPeriod1_3View;
  private View btnByPeriod4View;
  private View btnByPeriod5View;
  private View btnByPeriod6View;
  private View btnByPeriod7View;
  private View btnByGroup1_3View;
  private View btnByGroup4_11View;
  private View btnByGroup12_15View;
  private View btnByGroup16_18View;
  private View btnByLantanidesView;
  private View btnByActinidesView;
  private View btnByBlockSView;
  private View btnByBlockPView;
  private View btnByBlockDView;
  private View btnByBlockFView;

  @UiThread
  public QuizTypeSelectionControl_ViewBinding(QuizTypeSelectionControl target) {
    // The control both receives the clicks and is the view whose children hold the buttons.
    this(target, target);
  }

  @UiThread
  public QuizTypeSelectionControl_ViewBinding(final QuizTypeSelectionControl target, View source) {
    this.target = target;

    // Reused for every lookup; each result is copied to its own field before the next lookup
    // overwrites it.
    View view;
    // All 16 buttons share onQuizTypeSelectButtonClick; castParam hands it the clicked view as a
    // Button, whose tag selects the quiz type.
    view = Utils.findRequiredView(source, R.id.btnById, "method 'onQuizTypeSelectButtonClick'");
    // findRequiredView throws when the id is absent, so the layout must contain every one of the
    // sixteen ids or construction fails at the first missing one.
    btnByIdView = view;
    // Butter Knife's debouncing listeners share one enabled flag and re-enable it with a post to
    // the main thread, so taps landing before that post, even on two different buttons, reach the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam throws if the clicked view is not a Button; the names and indexes passed along
        // only fill that exception's message.
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    // Same wiring as above; only the id and the stored field differ.
    view = Utils.findRequiredView(source, R.id.btnByPeriod1_3, "method 'onQuizTypeSelectButtonClick'");
    btnByPeriod1_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    // Periods four to seven each have a button of their own rather than a shared range.
    view = Utils.findRequiredView(source, R.id.btnByPeriod4, "method 'onQuizTypeSelectButtonClick'");
    btnByPeriod4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnByPeriod5, "method 'onQuizTypeSelectButtonClick'");
    btnByPeriod5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    // Each listener is a separate anonymous instance, yet all share the debounce flag described
    // above.
    view = Utils.findRequiredView(source, R.id.btnByPeriod6, "method 'onQuizTypeSelectButtonClick'");
    btnByPeriod6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnByPeriod7, "method 'onQuizTypeSelectButtonClick'");
    btnByPeriod7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    // The group buttons split the groups into the ranges 1-3, 4-11, 12-15 and 16-18, matching
    // their ids.
    view = Utils.findRequiredView(source, R.id.btnByGroup1_3, "method 'onQuizTypeSelectButtonClick'");
    btnByGroup1_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnByGroup4_11, "method 'onQuizTypeSelectButtonClick'");
    btnByGroup4_11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnByGroup12_15, "method 'onQuizTypeSelectButtonClick'");
    btnByGroup12_15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnByGroup16_18, "method 'onQuizTypeSelectButtonClick'");
    btnByGroup16_18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    // btnByLantanides and btnByActinides follow with identical wiring.
    view = Utils.findRequiredView(source, R.id.btnByLantanides, "method 'onQuizTypeSelectButtonClick'");
    btnByLantanidesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnByActinides, "method 'onQuizTypeSelectButtonClick'");
    btnByActinidesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    // The four block buttons close the list; a button added to the layout needs its own lookup
    // here and its own release in unbind.
    view = Utils.findRequiredView(source, R.id.btnByBlockS, "method 'onQuizTypeSelectButtonClick'");
    btnByBlockSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnByBlockP, "method 'onQuizTypeSelectButtonClick'");
    btnByBlockPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnByBlockD, "method 'onQuizTypeSelectButtonClick'");
    btnByBlockDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnByBlockF, "method 'onQuizTypeSelectButtonClick'");
    btnByBlockFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizTypeSelectButtonClick(Utils.castParam(p0, "doClick", 0, "onQuizTypeSelectButtonClick", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only this binding's reference is dropped; the control keeps its own state.
    target = null;

    // Once the listener is removed, taps on this button no longer reach the control; the view
    // itself stays in the layout.
    btnByIdView.setOnClickListener(null);
    btnByIdView = null;
    btnByPeriod1_3View.setOnClickListener(null);
    btnByPeriod1_3View = null;
    btnByPeriod4View.setOnClickListener(null);
    btnByPeriod4View = null;
    btnByPeriod5View.setOnClickListener(null);
    btnByPeriod5View = null;
    btnByPeriod6View.setOnClickListener(null);
    btnByPeriod6View = null;
    btnByPeriod7View.setOnClickListener(null);
    btnByPeriod7View = null;
    // Each button is released independently, so the order of these pairs does not matter.
    btnByGroup1_3View.setOnClickListener(null);
    btnByGroup1_3View = null;
    btnByGroup4_11View.setOnClickListener(null);
    btnByGroup4_11View = null;
    btnByGroup12_15View.setOnClickListener(null);
    btnByGroup12_15View = null;
    btnByGroup16_18View.setOnClickListener(null);
    btnByGroup16_18View = null;
    // Detaching comes before nulling because once the field is null the listener can no longer be
    // reached to remove it.
    btnByLantanidesView.setOnClickListener(null);
    btnByLantanidesView = null;
    btnByActinidesView.setOnClickListener(null);
    btnByActinidesView = null;
    btnByBlockSView.setOnClickListener(null);
    btnByBlockSView = null;
    btnByBlockPView.setOnClickListener(null);
    btnByBlockPView = null;
    btnByBlockDView.setOnClickListener(null);
    btnByBlockDView = null;
    // After this last pair, no field of the binding refers to a view.
    btnByBlockFView.setOnClickListener(null);
    btnByBlockFView = null;
  }
}
