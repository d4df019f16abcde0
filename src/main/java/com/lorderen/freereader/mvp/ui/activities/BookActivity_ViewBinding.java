/*
 * Butter Knife binding for BookActivity: the constructor looks up each view under the given root,
 * stores it in the activity's fields and attaches debounced click listeners that forward to the
 * activity's handlers, and unbind undoes both. The fourteen clickable views are also kept in this
 * object's own fields so unbind can still detach their listeners after the activity's fields are
 * nulled. Construction needs the activity_book views already present under source, and unbind may
 * run only once per binding.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.widget.ObservableScrollView;
import com.lcodecore.extextview.ExpandTextView;

/**
 * Binds BookActivity's views and click handlers. A required id missing from activity_book fails
 * at bind time, naming the field or method.
 */
public class BookActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that it
   * already ran.
   */
  private BookActivity target;

  /**
   * Clickable views retained apart from the activity's fields, because unbind nulls those first
   * and then still needs these references to remove the listeners; each is assigned once in the
   * constructor.
   */
  private View tvMoreView;
  private View llother1View;
  private View llother2View;
  private View llother3View;
  private View rankMoreView;
  private View rank1Img1View;
  private View rank1Img2View;
  private View rank1Img3View;
  private View llCheckView;
  private View llAddShelfView;
  private View llAddCacheView;
  private View llStartReadingView;
  private View backIconView;
  private View searchViewView;

  /**
   * Must run on the UI thread after source holds the layout's views. Each lookup throws with its
   * quoted description when the id is absent, and castView throws when the view is not of the
   * given class, so binding stops at the first mismatch and every field after it stays unset.
   */
  @UiThread
  public BookActivity_ViewBinding(final BookActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result so the same object can be
    // cast into the activity field, kept for unbind and given its listener.
    View view;
    // Plain fields such as this one only need the id to exist with a matching class; they get no
    // listener.
    target.rivBookImg = Utils.findRequiredViewAsType(source, R.id.rivBookImg, "field 'rivBookImg'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tvBookAuthor, "field 'tvBookAuthor'", TextView.class);
    target.txFinish = Utils.findRequiredViewAsType(source, R.id.txFinish, "field 'txFinish'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    // tvBookContent must be an ExpandTextView in the layout, or the cast in this call fails with
    // the field name.
    target.tvBookContent = Utils.findRequiredViewAsType(source, R.id.tvBookContent, "field 'tvBookContent'", ExpandTextView.class);
    target.tvLastContent = Utils.findRequiredViewAsType(source, R.id.tvLastContent, "field 'tvLastContent'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    // The description names both the field and the method, so a missing tvMore reports that both
    // bindings depend on it.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClickRecomm'");
    // castView reuses the view already found instead of searching the tree again.
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // reset has run, and that block is shared by all such listeners, so a quick double tap on any
    // two of these views triggers only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler can serve tvMore and rankMore alike.
        target.onClickRecomm(p0);
      }
    });
    // The three recommendation rows share onClickllOhter; each gets its own listener instance, but
    // all call the same handler with the row that was clicked.
    view = Utils.findRequiredView(source, R.id.llother1, "field 'llother1' and method 'onClickllOhter'");
    target.llother1 = Utils.castView(view, R.id.llother1, "field 'llother1'", LinearLayout.class);
    llother1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickllOhter(p0);
      }
    });
    // Cover and name inside the first row are fields only; the click listener sits on the row
    // container.
    target.rivImg1 = Utils.findRequiredViewAsType(source, R.id.rivImg1, "field 'rivImg1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llother2, "field 'llother2' and method 'onClickllOhter'");
    target.llother2 = Utils.castView(view, R.id.llother2, "field 'llother2'", LinearLayout.class);
    llother2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickllOhter(p0);
      }
    });
    target.rivImg2 = Utils.findRequiredViewAsType(source, R.id.rivImg2, "field 'rivImg2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llother3, "field 'llother3' and method 'onClickllOhter'");
    target.llother3 = Utils.castView(view, R.id.llother3, "field 'llother3'", LinearLayout.class);
    llother3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickllOhter(p0);
      }
    });
    target.rivImg3 = Utils.findRequiredViewAsType(source, R.id.rivImg3, "field 'rivImg3'", ImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'tvName3'", TextView.class);
    // The resource id is rank_more while the field is rankMore; the description uses the Java name
    // so a failure points at the field.
    view = Utils.findRequiredView(source, R.id.rank_more, "field 'rankMore' and method 'onClickRecomm'");
    target.rankMore = Utils.castView(view, R.id.rank_more, "field 'rankMore'", TextView.class);
    rankMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecomm(p0);
      }
    });
    target.llrecommand = Utils.findRequiredViewAsType(source, R.id.llrecommand, "field 'llrecommand'", LinearLayout.class);
    // The three ranking covers share onClickReccc and pass the tapped image, while their titles
    // and authors are plain fields.
    view = Utils.findRequiredView(source, R.id.rank1_img1, "field 'rank1Img1' and method 'onClickReccc'");
    target.rank1Img1 = Utils.castView(view, R.id.rank1_img1, "field 'rank1Img1'", ImageView.class);
    rank1Img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReccc(p0);
      }
    });
    target.rank1Title1 = Utils.findRequiredViewAsType(source, R.id.rank1_title1, "field 'rank1Title1'", TextView.class);
    target.rank1Author1 = Utils.findRequiredViewAsType(source, R.id.rank1_author1, "field 'rank1Author1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rank1_img2, "field 'rank1Img2' and method 'onClickReccc'");
    target.rank1Img2 = Utils.castView(view, R.id.rank1_img2, "field 'rank1Img2'", ImageView.class);
    rank1Img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReccc(p0);
      }
    });
    target.rank1Title2 = Utils.findRequiredViewAsType(source, R.id.rank1_title2, "field 'rank1Title2'", TextView.class);
    target.rank1Author2 = Utils.findRequiredViewAsType(source, R.id.rank1_author2, "field 'rank1Author2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rank1_img3, "field 'rank1Img3' and method 'onClickReccc'");
    target.rank1Img3 = Utils.castView(view, R.id.rank1_img3, "field 'rank1Img3'", ImageView.class);
    rank1Img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReccc(p0);
      }
    });
    target.rank1Title3 = Utils.findRequiredViewAsType(source, R.id.rank1_title3, "field 'rank1Title3'", TextView.class);
    target.rank1Author3 = Utils.findRequiredViewAsType(source, R.id.rank1_author3, "field 'rank1Author3'", TextView.class);
    // rank1Title, llBottom and tvCheck are plain fields; tvCheck's click area is the llCheck
    // container bound next.
    target.rank1Title = Utils.findRequiredViewAsType(source, R.id.rank1_title, "field 'rank1Title'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCheck, "field 'llCheck' and method 'onClickCheck'");
    target.llCheck = Utils.castView(view, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler and the ones for llAddShelf, llAddCache, llStartReading, back_icon and
        // searchView take no argument, so the clicked view is dropped.
        target.onClickCheck();
      }
    });
    target.ivAddShelf = Utils.findRequiredViewAsType(source, R.id.ivAddShelf, "field 'ivAddShelf'", ImageView.class);
    target.tvAddShelf = Utils.findRequiredViewAsType(source, R.id.tvAddShelf, "field 'tvAddShelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAddShelf, "field 'llAddShelf' and method 'onClickAddShelf'");
    target.llAddShelf = Utils.castView(view, R.id.llAddShelf, "field 'llAddShelf'", LinearLayout.class);
    llAddShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddShelf();
      }
    });
    target.ivAddCache = Utils.findRequiredViewAsType(source, R.id.ivAddCache, "field 'ivAddCache'", ImageView.class);
    target.tvAddCache = Utils.findRequiredViewAsType(source, R.id.tvAddCache, "field 'tvAddCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAddCache, "field 'llAddCache' and method 'onClickAddCache'");
    target.llAddCache = Utils.castView(view, R.id.llAddCache, "field 'llAddCache'", LinearLayout.class);
    llAddCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCache();
      }
    });
    // llStartReading is bound only as a clickable container; it has no child views bound here.
    view = Utils.findRequiredView(source, R.id.llStartReading, "field 'llStartReading' and method 'onClickStartReading'");
    target.llStartReading = Utils.castView(view, R.id.llStartReading, "field 'llStartReading'", LinearLayout.class);
    llStartReadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartReading();
      }
    });
    // The resource id is back_icon, and the field and description use the Java name backIcon.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onClickBack'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // searchView is an ImageView here, so the layout must declare it as an ImageView or a subclass
    // of it.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClickSearch'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", ImageView.class);
    searchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    // ll_header_content and tv_main_topContent are both looked up as LinearLayout, so the layout
    // must declare tv_main_topContent as one despite its prefix.
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'llHeaderContent'", LinearLayout.class);
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.ivBackGround, "field 'ivBackGround'", ImageView.class);
    target.tvMainTopContent = Utils.findRequiredViewAsType(source, R.id.tv_main_topContent, "field 'tvMainTopContent'", LinearLayout.class);
    // svMainContent must be the app's ObservableScrollView or a subclass, or this cast fails and
    // binding stops at the last field.
    target.svMainContent = Utils.findRequiredViewAsType(source, R.id.sv_main_content, "field 'svMainContent'", ObservableScrollView.class);
  }

  /**
   * Nulls the activity's view fields, then removes the click listeners; calling it again throws,
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means a repeated call fails at the check above
    // rather than touching the views again.
    this.target = null;

    // Every field the constructor set is nulled, so the activity no longer holds its views after
    // unbinding.
    target.rivBookImg = null;
    target.tvBookName = null;
    target.tvBookAuthor = null;
    target.txFinish = null;
    target.tvUpdateTime = null;
    target.tvBookContent = null;
    target.tvLastContent = null;
    target.llOther = null;
    target.tvMore = null;
    target.llother1 = null;
    target.rivImg1 = null;
    target.tvName1 = null;
    target.llother2 = null;
    target.rivImg2 = null;
    target.tvName2 = null;
    target.llother3 = null;
    target.rivImg3 = null;
    target.tvName3 = null;
    target.rankMore = null;
    target.llrecommand = null;
    target.rank1Img1 = null;
    target.rank1Title1 = null;
    target.rank1Author1 = null;
    target.rank1Img2 = null;
    target.rank1Title2 = null;
    target.rank1Author2 = null;
    target.rank1Img3 = null;
    target.rank1Title3 = null;
    target.rank1Author3 = null;
    target.rank1Title = null;
    target.llBottom = null;
    target.tvCheck = null;
    target.llCheck = null;
    target.ivAddShelf = null;
    target.tvAddShelf = null;
    target.llAddShelf = null;
    target.ivAddCache = null;
    target.tvAddCache = null;
    target.llAddCache = null;
    target.llStartReading = null;
    target.backIcon = null;
    target.titleText = null;
    target.searchView = null;
    target.llHeaderContent = null;
    target.ivBackGround = null;
    target.tvMainTopContent = null;
    target.svMainContent = null;

    // Listeners are removed from the retained views because each anonymous listener captures
    // target, and a view that outlives the activity would otherwise keep it reachable.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llother1View.setOnClickListener(null);
    llother1View = null;
    llother2View.setOnClickListener(null);
    llother2View = null;
    llother3View.setOnClickListener(null);
    llother3View = null;
    rankMoreView.setOnClickListener(null);
    rankMoreView = null;
    rank1Img1View.setOnClickListener(null);
    rank1Img1View = null;
    rank1Img2View.setOnClickListener(null);
    rank1Img2View = null;
    rank1Img3View.setOnClickListener(null);
    rank1Img3View = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    llAddShelfView.setOnClickListener(null);
    llAddShelfView = null;
    llAddCacheView.setOnClickListener(null);
    llAddCacheView = null;
    llStartReadingView.setOnClickListener(null);
    llStartReadingView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    searchViewView.setOnClickListener(null);
    // After this, none of the fourteen retained references remain, so this binding holds no views.
    searchViewView = null;
  }
}
