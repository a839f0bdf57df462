/*
 * Hands ButterKnife a LessonFragment_ViewBinding that fills the fragment's view fields from the
 * given source.
 */
package zad.arabiait.com.zad.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonFragment_ViewBinder implements ViewBinder<LessonFragment> {
  @Override public Unbinder bind(Finder finder, LessonFragment target, Object source) {
    return new LessonFragment_ViewBinding<>(target, finder, source);
  }
}
