/*
 * Connects CiHaiListAct's annotated fields to the views with matching ids, and routes back-button
 * clicks to onViewClicked through a debouncing listener. Construction looks up every view and
 * fails if an id is absent or a view has another type. unbind nulls the fields and detaches the
 * listener, and may run only once.
 */
package xinhua.query.cidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xinhua.query.cidian.R;
import xinhua.query.cidian.widget.ListView3;

public class CiHaiListAct_ViewBinding implements Unbinder {
  private CiHaiListAct target;

  private View btnBackView;

  @UiThread
  public CiHaiListAct_ViewBinding(CiHaiListAct target) {
    // With no root given, views are found under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CiHaiListAct_ViewBinding(final CiHaiListAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Kept so unbind can remove the click listener set below.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.lvListCihai = Utils.findRequiredViewAsType(source, R.id.lv_list_cihai, "field 'lvListCihai'", ListView3.class);
    target.layoutPro = Utils.findRequiredViewAsType(source, R.id.layout_pro, "field 'layoutPro'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.bannerCiHai = Utils.findRequiredViewAsType(source, R.id.banner_ci_hai, "field 'bannerCiHai'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CiHaiListAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnTitle = null;
    target.lvListCihai = null;
    target.layoutPro = null;
    target.tvError = null;
    target.bannerCiHai = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
