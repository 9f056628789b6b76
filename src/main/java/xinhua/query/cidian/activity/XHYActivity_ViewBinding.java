/*
 * Fills XHYActivity's view fields from its layout and wires the back image to onViewClicked;
 * unbind reverses both. Every lookup throws when an id is missing or a view has another type, so
 * the layout and the field types must agree.
 */
package xinhua.query.cidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xinhua.query.cidian.R;

public class XHYActivity_ViewBinding implements Unbinder {
  private XHYActivity target;

  private View btnBackView;

  @UiThread
  public XHYActivity_ViewBinding(XHYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XHYActivity_ViewBinding(final XHYActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once for both the field and the click, and kept in btnBackView so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.layoutPro = Utils.findRequiredViewAsType(source, R.id.layout_pro, "field 'layoutPro'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.lvXhy = Utils.findRequiredViewAsType(source, R.id.lv_xhy, "field 'lvXhy'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, so a repeated unbind
    // fails on the check rather than halfway through.
    XHYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once the bindings end.
    target.btnBack = null;
    target.tvTitle = null;
    target.btnTitle = null;
    target.layoutPro = null;
    target.tvError = null;
    target.lvXhy = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
