/*
 * Binds MainActivity's three tab views to its onViewClicked and removes those listeners on unbind;
 * the one-argument constructor binds against the window's decor view.
 */
package xinhua.query.cidian.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xinhua.query.cidian.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View[] tabViews;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredView throws when an id is missing, naming the method in its message, so a layout
    // lacking any of the tabs fails at bind time rather than on click.
    tabViews = new View[] {
        Utils.findRequiredView(source, R.id.rb_cihai, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rb_xhy, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.rb_tssc, "method 'onViewClicked'")};
    for (View view : tabViews) {
      // The debouncing listener drops a click that comes before the main thread's next pass, so a
      // double tap swaps fragments once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (View view : tabViews) {
      view.setOnClickListener(null);
    }
    tabViews = null;
  }
}
