/*
 * Callback that receives a name string through setName.
 */
package zad.arabiait.com.zad.interfaces;

public interface OnFavNameAdded {
    void setName(String name);
}
