/*
 * Callbacks a download reports to: progress, size, completion, cancellation.
 */
package zad.arabiait.com.zad.download.services;

public interface IDownloader {

	public void downloadProgress(int progress);
	public void downLoadComplete();
	public void cancelDownLoad();
	public void downloadedFileSize(String fileSize);
	
		
}
