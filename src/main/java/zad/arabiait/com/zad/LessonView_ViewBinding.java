/*
 * Binds a LessonView's views by resource id when constructed and releases them on unbind. The
 * constructor looks up each id in the source through Butter Knife's Finder. It writes each typed
 * view straight into the matching LessonView field, so those fields cannot be private. unbind sets
 * every one of those fields back to null and then drops its own target reference, so a binding can
 * be cleared only once.
 */
package zad.arabiait.com.zad;

import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

// Generated code from Butter Knife. Do not modify!
public class LessonView_ViewBinding<T extends LessonView> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * findRequiredViewAsType throws, naming the quoted field, when an id is missing from the source
   * or its view has another type. A layout that drops any of these ids therefore fails at bind
   * time instead of leaving a field null.
   */
  public LessonView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // R.id.container holds the ViewPager; each other id uses the actlessonview_ prefix.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.chPlayOrNavigate = finder.findRequiredViewAsType(source, R.id.actlessonview_ch_playornavigate, "field 'chPlayOrNavigate'", CheckBox.class);
    target.lnrOptions = finder.findRequiredViewAsType(source, R.id.actlessonview_lnr_options, "field 'lnrOptions'", LinearLayout.class);
    target.lnrQuestions = finder.findRequiredViewAsType(source, R.id.actlessonview_lnr_questions, "field 'lnrQuestions'", LinearLayout.class);
    target.lnrChoises = finder.findRequiredViewAsType(source, R.id.actlessonview_lnr_choises, "field 'lnrChoises'", LinearLayout.class);
    target.lnrAddNote = finder.findRequiredViewAsType(source, R.id.actlessonview_lnr_addnote, "field 'lnrAddNote'", LinearLayout.class);
    target.lnrShare = finder.findRequiredViewAsType(source, R.id.actlessonview_lnr_share, "field 'lnrShare'", LinearLayout.class);
    target.lnrReport = finder.findRequiredViewAsType(source, R.id.actlessonview_lnr_report, "field 'lnrReport'", LinearLayout.class);
    target.lnrPrint = finder.findRequiredViewAsType(source, R.id.actlessonview_lnr_print, "field 'lnrPrint'", LinearLayout.class);
    target.lnrDynamic = finder.findRequiredViewAsType(source, R.id.actlessonview_lnr_dynamic, "field 'lnrDynamic'", LinearLayout.class);
    target.txtQuestions = finder.findRequiredViewAsType(source, R.id.actlessonview_txt_questions, "field 'txtQuestions'", TextView.class);
    target.txtChoises = finder.findRequiredViewAsType(source, R.id.actlessonview_txt_choises, "field 'txtChoises'", TextView.class);
    target.txtAddNote = finder.findRequiredViewAsType(source, R.id.actlessonview_txt_addnote, "field 'txtAddNote'", TextView.class);
    target.txtShare = finder.findRequiredViewAsType(source, R.id.actlessonview_txt_share, "field 'txtShare'", TextView.class);
    target.txtReport = finder.findRequiredViewAsType(source, R.id.actlessonview_txt_report, "field 'txtReport'", TextView.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.actlessonview_txt_title, "field 'txtTitle'", TextView.class);
    target.txtPath = finder.findRequiredViewAsType(source, R.id.actlessonview_txt_path, "field 'txtPath'", TextView.class);
    target.txtPrint = finder.findRequiredViewAsType(source, R.id.actlessonview_txt_print, "field 'txtPrint'", TextView.class);
    target.btnSetting = finder.findRequiredViewAsType(source, R.id.actlessonview_btn_fontsetting, "field 'btnSetting'", ImageButton.class);
    target.btnBack = finder.findRequiredViewAsType(source, R.id.actlessonview_btn_back, "field 'btnBack'", ImageButton.class);
    target.btnFavourite = finder.findRequiredViewAsType(source, R.id.actlessonview_btn_favourite, "field 'btnFavourite'", ImageButton.class);
    target.btnMenu = finder.findRequiredViewAsType(source, R.id.actlessonview_btn_operattions, "field 'btnMenu'", ImageButton.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call cleared target.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be garbage-collected while the LessonView itself lives on;
    // later reads of these fields in LessonView see null.
    target.mViewPager = null;
    target.chPlayOrNavigate = null;
    target.lnrOptions = null;
    target.lnrQuestions = null;
    target.lnrChoises = null;
    target.lnrAddNote = null;
    target.lnrShare = null;
    target.lnrReport = null;
    target.lnrPrint = null;
    target.lnrDynamic = null;
    target.txtQuestions = null;
    target.txtChoises = null;
    target.txtAddNote = null;
    target.txtShare = null;
    target.txtReport = null;
    target.txtTitle = null;
    target.txtPath = null;
    target.txtPrint = null;
    target.btnSetting = null;
    target.btnBack = null;
    target.btnFavourite = null;
    target.btnMenu = null;

    this.target = null;
  }
}
