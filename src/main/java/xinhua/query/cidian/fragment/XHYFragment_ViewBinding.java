/*
 * Binds XHYFragment's annotated fields to the views in its layout and sends clicks on the search
 * and title buttons to the fragment's onViewClicked. The constructor looks up and assigns every
 * view in turn. It keeps each button view in its own field so that unbind can remove the click
 * listeners. unbind clears the fragment's references and can run only once.
 */
package xinhua.query.cidian.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xinhua.query.cidian.R;

public class XHYFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses a null here to detect a repeated call.
   */
  private XHYFragment target;

  private View btnSearchXhyView;

  private View btnTitleView;

  /**
   * A missing id or a view of another class makes the constructor throw, so all eight views must
   * exist in the layout with these types.
   */
  @UiThread
  public XHYFragment_ViewBinding(final XHYFragment target, View source) {
    this.target = target;

    View view;
    target.edtSearchXhy = Utils.findRequiredViewAsType(source, R.id.edt_search_xhy, "field 'edtSearchXhy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search_xhy, "field 'btnSearchXhy' and method 'onViewClicked'");
    target.btnSearchXhy = Utils.castView(view, R.id.btn_search_xhy, "field 'btnSearchXhy'", Button.class);
    btnSearchXhyView = view;
    // Debounced so that a burst of clicks does not start two activities or two fetches at once.
    // Both listeners call the same method, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutPro = Utils.findRequiredViewAsType(source, R.id.layout_pro, "field 'layoutPro'", LinearLayout.class);
    target.tvXhyQuestion = Utils.findRequiredViewAsType(source, R.id.tv_xhy_question, "field 'tvXhyQuestion'", TextView.class);
    target.tvXhyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_xhy_answer, "field 'tvXhyAnswer'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title, "field 'btnTitle' and method 'onViewClicked'");
    target.btnTitle = Utils.castView(view, R.id.btn_title, "field 'btnTitle'", Button.class);
    btnTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XHYFragment target = this.target;
    // Clearing target first makes any second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchXhy = null;
    target.btnSearchXhy = null;
    target.layoutPro = null;
    target.tvXhyQuestion = null;
    target.tvXhyAnswer = null;
    target.tvTitle = null;
    target.btnTitle = null;
    target.tvError = null;

    // Dropping the listeners releases their captured reference to the fragment.
    btnSearchXhyView.setOnClickListener(null);
    btnSearchXhyView = null;
    btnTitleView.setOnClickListener(null);
    btnTitleView = null;
  }
}
