/*
 * Connects CihaiDetail's annotated fields to views with matching ids: the header controls, the
 * four detail text views, the progress, the error text and the banner container. Back-button
 * clicks go to onViewClicked through a debouncing listener. Lookups fail if an id is missing or a
 * view has the wrong type. unbind reverses every assignment, detaches the click listener and
 * throws if called a second time.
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

public class CihaiDetail_ViewBinding implements Unbinder {
  private CihaiDetail target;

  private View btnBackView;

  @UiThread
  public CihaiDetail_ViewBinding(CihaiDetail target) {
    // Uses the window's decor view as the root, so the content view must be set first; CihaiDetail
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CihaiDetail_ViewBinding(final CihaiDetail target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Stored only so unbind can clear the listener.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.tvDetailWord = Utils.findRequiredViewAsType(source, R.id.tv_detail_word, "field 'tvDetailWord'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    target.tvDetailDerivation = Utils.findRequiredViewAsType(source, R.id.tv_detail_derivation, "field 'tvDetailDerivation'", TextView.class);
    target.tvDetailSamples = Utils.findRequiredViewAsType(source, R.id.tv_detail_samples, "field 'tvDetailSamples'", TextView.class);
    target.layoutPro = Utils.findRequiredViewAsType(source, R.id.layout_pro, "field 'layoutPro'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.bannerCiHaiDetails = Utils.findRequiredViewAsType(source, R.id.banner_ci_hai_details, "field 'bannerCiHaiDetails'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CihaiDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches a repeated unbind.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnTitle = null;
    target.tvDetailWord = null;
    target.tvDetailContent = null;
    target.tvDetailDerivation = null;
    target.tvDetailSamples = null;
    target.layoutPro = null;
    target.tvError = null;
    target.bannerCiHaiDetails = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
