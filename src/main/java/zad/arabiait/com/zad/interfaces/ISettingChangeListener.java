/*
 * Signals that a reload is needed, flagging whether the book type changed.
 */
package zad.arabiait.com.zad.interfaces;

public interface ISettingChangeListener {
    void onRequireReload(boolean changeBookType);
}
