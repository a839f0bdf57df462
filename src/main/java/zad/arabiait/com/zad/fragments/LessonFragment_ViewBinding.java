/*
 * Fills and clears LessonFragment's six view fields. The constructor looks each one up by id in
 * the source; unbind sets all six to null and detaches itself from the fragment.
 */
package zad.arabiait.com.zad.fragments;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import zad.arabiait.com.zad.R;

public class LessonFragment_ViewBinding<T extends LessonFragment> implements Unbinder {
  protected T target;

  public LessonFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or its
    // view is not of the requested type, so the layout must contain all six views.
    target.wvShareh = finder.findRequiredViewAsType(source, R.id.fglesson_wv_shareh, "field 'wvShareh'", WebView.class);
    target.wvMatin = finder.findRequiredViewAsType(source, R.id.fglesson_wv_matin, "field 'wvMatin'", WebView.class);
    target.upperView = finder.findRequiredViewAsType(source, R.id.upperView, "field 'upperView'", LinearLayout.class);
    target.middle = finder.findRequiredViewAsType(source, R.id.middleView, "field 'middle'", LinearLayout.class);
    target.lowerView = finder.findRequiredViewAsType(source, R.id.lowerView, "field 'lowerView'", LinearLayout.class);
    target.resizable_layouts_container = finder.findRequiredViewAsType(source, R.id.resizable_layouts_container, "field 'resizable_layouts_container'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvShareh = null;
    target.wvMatin = null;
    target.upperView = null;
    target.middle = null;
    target.lowerView = null;
    target.resizable_layouts_container = null;

    this.target = null;
  }
}
