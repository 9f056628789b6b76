/*
 * Fills CiHaiFragment's title, button and search field from the fragment's inflated view and
 * routes clicks on the search button to onViewClicked. There is only the two-argument constructor,
 * because a fragment binds to the view it inflated rather than to a window.
 */
package xinhua.query.cidian.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xinhua.query.cidian.R;

public class CiHaiFragment_ViewBinding implements Unbinder {
  private CiHaiFragment target;

  private View btnSearchView;

  @UiThread
  public CiHaiFragment_ViewBinding(final CiHaiFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.edtSearchCihai = Utils.findRequiredViewAsType(source, R.id.edt_search_cihai, "field 'edtSearchCihai'", EditText.class);
    // The search button has no field of its own; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_search_cihai, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CiHaiFragment target = this.target;
    // Bindings may be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnTitle = null;
    target.edtSearchCihai = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
