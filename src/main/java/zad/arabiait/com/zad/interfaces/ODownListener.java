/*
 * Reports download progress as a number with status text, plus completion and cancellation.
 */
package zad.arabiait.com.zad.interfaces;

public interface ODownListener {
    void onDoProgress(int progress, String fileStatus);

    void onComplete();

    void onCancel();
}
