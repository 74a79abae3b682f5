/*
 * Writes a byte array to a file, replacing any existing contents, and closes the stream even when
 * the write fails before rethrowing the error.
 */
package com.elbevel.handsome.media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
	public static void writeBytes(File file, byte[] bytes) throws IOException {

		FileOutputStream out = null;

		try {
			out = new FileOutputStream(file);
			out.write(bytes);
		} catch (Exception e) {
			throw e;
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}
}
