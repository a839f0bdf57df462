package zad.arabiait.com.zad.download.bean;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import zad.arabiait.com.zad.download.services.IDownloader;

/**
 * Copies srcFile to destFile on an AsyncTask and reports size, progress and outcome through
 * IDownloader.
 */
public class Downloader {
	String srcFile;
	String destFile;

	DownLoadFile downLoadFile;

	volatile int cancelState = 0;
	IDownloader fileIDownloader;

	public Downloader(String srcFile, String destFile) {
		this.srcFile = srcFile;
		this.destFile = destFile;

		cancelState = 0;
	}

	/**
	 * fileDownloader must not be null, because the task calls it without checking.
	 */
	public void startDownLoad(IDownloader fileDownloader) {
		this.fileIDownloader = fileDownloader;

		downLoadFile = new DownLoadFile();
		downLoadFile.execute("");
	}

	/**
	 * Only valid after startDownLoad. The flag stops the read loop at its next chunk.
	 */
	public void cancelDownLoad() {
		cancelState = 1;
		downLoadFile.cancel(true);
	}

	public boolean iscancelDownLoad() {
		return downLoadFile.isCancelled();
	}

	boolean isFileExist() {
		File file = new File(this.destFile);
		return file.exists();
	}

	public void downLoadCancelled() {
		if (fileIDownloader != null)
			fileIDownloader.cancelDownLoad();
	}

	class DownLoadFile extends AsyncTask<String, Integer, String> {

		boolean fileDownloaded;

		@Override
		protected String doInBackground(String... params) {
			try {
				URL url = new URL(srcFile);
				URLConnection connection = url.openConnection();
				connection.connect();

				// this will be useful so that you can show a typical 0-100%
				// progress bar
				int lengthOfFile = connection.getContentLength();

				// download the file
				InputStream input = new BufferedInputStream(url.openStream());
				// A cancel that came while the host was answering stops here, before the file is
				// created or the size is reported (which posts the notification).
				if (cancelState != 0) {
					input.close();
					return null;
				}
				File file = new File(destFile);
				file.createNewFile();
				OutputStream output = new FileOutputStream(destFile);

				byte data[] = new byte[1024];

				long total = 0;
				int count;

				// The size is in whole kilobytes, e.g. 5000 bytes gives 4. If the length is
				// unknown (-1) or under 1024 bytes, it is 0 and no progress is sent.
				int fsize = lengthOfFile / 1024;
				fileIDownloader.downloadedFileSize(fsize + "");
				while ((count = input.read(data)) != -1) {
					// The chunk just read is dropped, and the partial file is removed.
					if (cancelState != 0) {
						output.close();
						input.close();
						file.delete();
						return null;
					}

					total += count;
					// percentage of the file downloaded so far
					long totalKbTimes100 = total / 1024;
					totalKbTimes100 = totalKbTimes100 * 100;
					if (fsize > 0) {
						double percent = totalKbTimes100 / fsize;
						fileIDownloader.downloadProgress((int) percent);
					}
					// writing data to file
					output.write(data, 0, count);
				}

				// An empty body counts as a failure.
				if (total > 0)
					fileDownloaded = true;

				// flushing output
				output.flush();

				// closing streams
				output.close();
				input.close();
				return null;

			} catch (MalformedURLException ex) {
				fileDownloaded = false;
			} catch (IOException ex) {
				fileDownloaded = false;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Errors and empty downloads are reported as cancelDownLoad, the same as a user
			// cancel. After cancel(true), AsyncTask calls onCancelled instead of this method.
			if (fileDownloaded)
				fileIDownloader.downLoadComplete();
			else
				fileIDownloader.cancelDownLoad();
		}
	}
}
