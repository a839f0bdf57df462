package zad.arabiait.com.zad.services;

import java.util.HashMap;

import zad.arabiait.com.zad.data.LessonManager;
import zad.arabiait.com.zad.interfaces.ODownListener;

/**
 * Holds the lesson downloads that the book, bab and lesson rows start, each under its row's key:
 * "B_", "P_" or "L_" and the id. A row that is drawn again finds its running task here.
 */
public class DownloadService {
    private static DownloadService service;
    private final HashMap<String, LessonManager> tasks = new HashMap<>();

    public static DownloadService getService() {
        if (service == null)
            service = new DownloadService();
        return service;
    }

    public void addDownload(final String key, final LessonManager manager) {
        tasks.put(key, manager);
        manager.setLastProgressSate("1/" + manager.getArrLessons().size());
        manager.startDownload(new ODownListener() {
            @Override
            public void onDoProgress(int i, String fileStatus) {
                manager.setLastProgressSate(fileStatus);
            }

            @Override
            public void onComplete() {
                tasks.remove(key);
            }

            @Override
            public void onCancel() {
                tasks.remove(key);
            }
        });
    }

    public void removeTask(String key) {
        LessonManager manager = tasks.remove(key);
        if (manager != null)
            manager.cancelDownload();
    }

    public boolean hasKey(String key) {
        return tasks.containsKey(key);
    }

    /**
     * A task is held only while it runs.
     */
    public boolean taskFinished(String key) {
        return !tasks.containsKey(key);
    }

    public String getProgressOfKey(String key) {
        LessonManager manager = tasks.get(key);
        return manager == null ? "" : manager.getLastProgressSate();
    }

    public void setListenerForKey(ODownListener listener, String key) {
        LessonManager manager = tasks.get(key);
        if (manager != null)
            manager.setListener(listener);
    }
}
