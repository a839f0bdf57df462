/*
 * Callback passing the new checked state as a boolean.
 */
package zad.arabiait.com.zad.interfaces;

public interface OnCheckedChanged {
    void onChange(boolean checked);
}
