/*
 * Binds an AdActivity's view fields to views found by id in a source view, and sends clicks on
 * seven of them to the activity's OnClick(View) handler. The constructor fills each target field
 * and keeps the seven clickable views in its own fields. unbind uses those saved views to detach
 * their listeners after clearing the target's fields. Each instance can be unbound once; a second
 * call throws.
 */
package com.lorderen.freereader.adv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class AdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to reject a
   * second call.
   */
  private AdActivity target;

  /**
   * Holds the same view as target.llUseShubi, so unbind can remove its listener even after the
   * target field is nulled; the next six fields follow the same pattern.
   */
  private View viewUseShubi;

  private View viewUseVip;

  private View viewShubiGo;

  private View viewOtherWays;

  private View viewOtherWay;

  private View viewVipGo;

  /**
   * Holds the rl_img1 container, not the iv_img1 image bound to img1, so taps reach OnClick
   * through the container.
   */
  private View viewImg1;

  @UiThread
  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so one lookup feeds both the target field and the listener.
    View view;
    target.img1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'img1'", ImageView.class);
    target.flcontainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flcontainer'", LinearLayout.class);
    target.vipflcontainer = Utils.findRequiredViewAsType(source, R.id.vip_flContainer, "field 'vipflcontainer'", LinearLayout.class);
    target.shubiflcontainer = Utils.findRequiredViewAsType(source, R.id.shubi_flContainer, "field 'shubiflcontainer'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.line, "field 'viewLine'");
    target.llGg = Utils.findRequiredViewAsType(source, R.id.ll_guanggao, "field 'llGg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_use_shubi, "field 'llUseShubi' and method 'OnClick'");
    target.llUseShubi = Utils.castView(view, R.id.ll_use_shubi, "field 'llUseShubi'", LinearLayout.class);
    viewUseShubi = view;
    // ButterKnife's debouncing listener ignores clicks until its posted re-enable runs, so a
    // double tap calls OnClick once; all seven views share that handler, which must tell them
    // apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_vip, "field 'llUseVip' and method 'OnClick'");
    target.llUseVip = Utils.castView(view, R.id.ll_use_vip, "field 'llUseVip'", LinearLayout.class);
    viewUseVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llShubi = Utils.findRequiredViewAsType(source, R.id.ll_shubi, "field 'llShubi'", LinearLayout.class);
    target.tvEveryShubi = Utils.findRequiredViewAsType(source, R.id.tv_every_shubi, "field 'tvEveryShubi'", TextView.class);
    target.tvShubiCount = Utils.findRequiredViewAsType(source, R.id.tv_shubi_count, "field 'tvShubiCount'", TextView.class);
    target.tvUseShubi = Utils.findRequiredViewAsType(source, R.id.tv_use_shubi, "field 'tvUseShubi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shubi_go, "field 'tvShubiGo' and method 'OnClick'");
    target.tvShubiGo = Utils.castView(view, R.id.tv_shubi_go, "field 'tvShubiGo'", TextView.class);
    viewShubiGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_ways, "field 'tvOtherWays' and method 'OnClick'");
    target.tvOtherWays = Utils.castView(view, R.id.tv_other_ways, "field 'tvOtherWays'", TextView.class);
    viewOtherWays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_way, "field 'tvOtherWay' and method 'OnClick'");
    target.tvOtherWay = Utils.castView(view, R.id.tv_other_way, "field 'tvOtherWay'", TextView.class);
    viewOtherWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    // Despite its ll prefix, llVipGo is bound from tv_vip_go and cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_vip_go, "field 'llVipGo' and method 'OnClick'");
    target.llVipGo = Utils.castView(view, R.id.tv_vip_go, "field 'llVipGo'", TextView.class);
    viewVipGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img1, "field 'rlImg1' and method 'OnClick'");
    target.rlImg1 = Utils.castView(view, R.id.rl_img1, "field 'rlImg1'", RelativeLayout.class);
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.baiduImg = Utils.findRequiredViewAsType(source, R.id.ivBaiduImg, "field 'baiduImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    // Throwing here stops a second unbind before it reaches the view fields, which were nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.flcontainer = null;
    target.vipflcontainer = null;
    target.shubiflcontainer = null;
    target.viewLine = null;
    target.llGg = null;
    target.llUseShubi = null;
    target.llUseVip = null;
    target.llShubi = null;
    target.tvEveryShubi = null;
    target.tvShubiCount = null;
    target.tvUseShubi = null;
    target.tvShubiGo = null;
    target.tvOtherWays = null;
    target.tvOtherWay = null;
    target.llVip = null;
    target.llVipGo = null;
    target.rlImg1 = null;
    target.baiduImg = null;

    // Removes each listener, since the anonymous listeners capture target; a view that outlives
    // unbind would otherwise keep the activity reachable.
    viewUseShubi.setOnClickListener(null);
    viewUseShubi = null;
    viewUseVip.setOnClickListener(null);
    viewUseVip = null;
    viewShubiGo.setOnClickListener(null);
    viewShubiGo = null;
    viewOtherWays.setOnClickListener(null);
    viewOtherWays = null;
    viewOtherWay.setOnClickListener(null);
    viewOtherWay = null;
    viewVipGo.setOnClickListener(null);
    viewVipGo = null;
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
  }
}
