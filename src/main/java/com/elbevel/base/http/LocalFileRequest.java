/*
 * Reads a whole local file, named by url, into data and reports the outcome to the listener. Each
 * failure path (empty url, missing file, zero length, short read, exception, out of memory) sets
 * status 4 and calls onError only when a listener is set. Success sets status 2, then runs
 * onPostProcess, then onSuccess. Once the stream is opened, finally closes it on every path.
 */
package com.elbevel.base.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class LocalFileRequest extends Request {

	protected byte[] data = null;

	@Override
	public void execute() {

		status = 1;
		error = null;

		if (url == null || url.length() == 0) {
			status = 4;
			if (listener != null) {
				error = new RequestException("url is empty");
				listener.onError(this);
			}
			return;
		}

		File file = new File(url);
		if (!file.exists()) {
			status = 4;
			if (listener != null) {
				error = new RequestException("[" + url + "]file is not exists");
				listener.onError(this);
			}

			return;
		}

		// A zero length is rejected up front, so the byte array created below is never empty.
		long len = file.length();
		if (len == 0) {
			status = 4;
			if (listener != null) {
				error = new RequestException("file size is 0");
				listener.onError(this);
			}
			return;
		}

		FileInputStream reader = null;
		try {
			reader = new FileInputStream(file);
			data = new byte[(int) len];

			// A single read call must fill the array; if it returns fewer bytes than the file
			// length, the request fails instead of reading again.
			if (reader.read(data) != len) {
				status = 4;
				if (listener != null) {
					error = new RequestException("Read File Unknown Exception");
					listener.onError(this);
				}
				return;
			}

			if (data != null && data.length > 0) {
				status = 2;
			} else {
				status = 4;
				error = new RequestException(-1,"请求数据为空",url,"请求数据为空");
			}
			if (listener != null) {
				if (error != null) {
					listener.onError(this);
				} else {
					// onPostProcess runs before onSuccess so a subclass can derive its result from
					// data before the listener reads it.
					onPostProcess();
					listener.onSuccess(this);
				}
			}
			return;
		} catch (Exception e) {
			status = 4;
			if (listener != null) {
				error = new RequestException(e.toString());
				listener.onError(this);
			}
		} catch (OutOfMemoryError e) {
			status = 4;
			if (listener != null) {
				error = new RequestException(e.toString());
				listener.onError(this);
			}
		} finally {
			try {
				if (reader != null) {
					reader.close();
					reader = null;
				}
			} catch (IOException e) {

			}
		}
	}

	@Override
	public byte[] getBytes2() {
		return data;
	}

}
