/*
 * Binds TSSCFragment's view fields to an inflated layout and sends clicks on its two buttons to
 * the fragment's onViewClicked. The constructor looks up each view by id in the given root view.
 * It also keeps the two button views here so that unbind can detach their listeners later. unbind
 * may run only once. It nulls every field it filled so that the fragment stops holding the views.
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

public class TSSCFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null here means the bindings were already cleared.
   */
  private TSSCFragment target;

  private View btnTitleView;

  private View btnSearchTsscView;

  /**
   * Must run on the UI thread. Each required lookup throws if the layout lacks that id, so the
   * layout must contain all ten views. A view that exists but has the wrong class also fails when
   * it is cast.
   */
  @UiThread
  public TSSCFragment_ViewBinding(final TSSCFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title, "field 'btnTitle' and method 'onViewClicked'");
    target.btnTitle = Utils.castView(view, R.id.btn_title, "field 'btnTitle'", Button.class);
    btnTitleView = view;
    // Both buttons route to the same onViewClicked, which tells them apart by the clicked view's
    // id. The debouncing listener ignores clicks that follow too closely after one that is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtSearchTssc = Utils.findRequiredViewAsType(source, R.id.edt_search_tssc, "field 'edtSearchTssc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search_tssc, "field 'btnSearchTssc' and method 'onViewClicked'");
    target.btnSearchTssc = Utils.castView(view, R.id.btn_search_tssc, "field 'btnSearchTssc'", Button.class);
    btnSearchTsscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutPro = Utils.findRequiredViewAsType(source, R.id.layout_pro, "field 'layoutPro'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvTsscBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_tssc_biaoti, "field 'tvTsscBiaoti'", TextView.class);
    target.tvTsscZuozhe = Utils.findRequiredViewAsType(source, R.id.tv_tssc_zuozhe, "field 'tvTsscZuozhe'", TextView.class);
    target.tvTsscNeirong = Utils.findRequiredViewAsType(source, R.id.tv_tssc_neirong, "field 'tvTsscNeirong'", TextView.class);
    target.tvTsscJieshao = Utils.findRequiredViewAsType(source, R.id.tv_tssc_jieshao, "field 'tvTsscJieshao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TSSCFragment target = this.target;
    // Taking target and nulling the field before anything else makes a second unbind throw at once
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnTitle = null;
    target.edtSearchTssc = null;
    target.btnSearchTssc = null;
    target.layoutPro = null;
    target.tvError = null;
    target.tvTsscBiaoti = null;
    target.tvTsscZuozhe = null;
    target.tvTsscNeirong = null;
    target.tvTsscJieshao = null;

    // The anonymous listeners capture the fragment, so removing them keeps the views from keeping
    // the fragment reachable.
    btnTitleView.setOnClickListener(null);
    btnTitleView = null;
    btnSearchTsscView.setOnClickListener(null);
    btnSearchTsscView = null;
  }
}
