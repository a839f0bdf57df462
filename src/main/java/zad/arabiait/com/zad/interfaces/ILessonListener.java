package zad.arabiait.com.zad.interfaces;

/**
 * Interface ILessonListener to listen for events raised during lesson file download
 */
public interface ILessonListener {

    /**
     * Method to fire when download succeeded
     */
    void onDownloadFinished();

    /**
     * Method to send file status progress to be displayed
     *
     * @param fileStatus file status to be displayed
     */
    void onProgressDone(String fileStatus);

    /**
     * Method to fire when download failed due to some errors
     */
    void onErrorOccurred();
}
