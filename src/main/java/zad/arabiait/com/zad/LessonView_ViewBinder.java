package zad.arabiait.com.zad;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class LessonView_ViewBinder implements ViewBinder<LessonView> {
  /**
   * Builds the binding that fills LessonView's view fields from source. The returned Unbinder
   * clears them again.
   */
  @Override public Unbinder bind(Finder finder, LessonView target, Object source) {
    return new LessonView_ViewBinding<>(target, finder, source);
  }
}
