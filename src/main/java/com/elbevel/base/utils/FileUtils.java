/*
 * Static file helpers for Java serialization of one object per file, whole-file reads of bytes or
 * UTF-8 text, raw writes, recursive deletion, and creating or reopening a file in a folder after
 * checking that /sdcard is writable. Every stream opened is closed in a finally block, and the
 * read and write helpers pass I/O errors on to the caller.
 */
package com.elbevel.base.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class FileUtils {

	private static final String SD_PATH = "/sdcard";

	/**
	 * Both object methods are static synchronized, so they lock on the FileUtils class and never
	 * run at the same time as each other; an existing file is overwritten, not appended to.
	 */
	public static synchronized void writeObjectToFile(File dest, Object obj)
			throws Exception {
		ObjectOutputStream out = null;
		try {
			if (!dest.exists()) {
				dest.createNewFile();
			}
			out = new ObjectOutputStream(new FileOutputStream(dest));
			out.writeObject(obj);
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	/**
	 * The stored object's classes must be loadable; a missing file makes FileInputStream throw
	 * before in is set.
	 */
	public static synchronized Object readObjectFromFile(File dest)
			throws Exception {
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(dest));
			Object obj = in.readObject();
			return obj;
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}

	
	/** Creates the folder and its parents when missing. */
	public static void checkDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * Truncates and overwrites an existing file, and creates it if absent.
	 */
	public static void writeRawDataToFile(File file, byte[] bData)
			throws Exception {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(bData);
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	public static byte[] readRawDataFromFile(File file) throws Exception {
		BufferedInputStream in = null;
		ByteArrayOutputStream bos = null;
		try {
			in = new BufferedInputStream(new FileInputStream(file));
			bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[2048];
			int current;
			// Copies 2048-byte chunks until read returns -1, so the whole file ends up in memory.
			while ((current = in.read(buffer)) != -1) {
				bos.write(buffer, 0, current);
			}
			return bos.toByteArray();
		} finally {
			if (in != null) {
				in.close();
			}
			if (bos != null) {
				bos.close();
			}
		}

	}

	
	public static String readTextFromFile(File file) throws Exception {
		BufferedInputStream in = null;
		StringBuffer str = new StringBuffer();
		try {
			in = new BufferedInputStream(new FileInputStream(file));
			// 先读取全部字节再解码，避免多字节字符被缓冲区边界截断
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[2048];
			int current;
			while ((current = in.read(buffer)) != -1) {
				bos.write(buffer, 0, current);
			}
			str.append(new String(bos.toByteArray(), "UTF-8"));
		} finally {
			if (in != null) {
				in.close();
			}
		}
		return str.toString();
	}

	public static void deleteFileOrFolderContent(File file) {
		deleteFolderRecursive(file);
	}

	private static void deleteFolderRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory()) {
			// Children go first because File.delete fails on a non-empty directory.
			for (File child : fileOrDirectory.listFiles())
				deleteFolderRecursive(child);
			fileOrDirectory.delete();
		}

		fileOrDirectory.delete();
	}

	public static File createOrOpenFileOnSD(String folderPath, String fileName,
			boolean deleteOldFile) throws FileNotFoundException {

		File sdDir = new File(SD_PATH);
		// Only /sdcard is checked here; folderPath is tested separately below and need not lie
		// under it.
		boolean sdCardExist = sdDir.exists() && sdDir.canWrite();
		if (!sdCardExist) {
			throw new FileNotFoundException("SDCard not available");
		}

		File mfoDir = new File(folderPath);

		// mkdirs returns false when the folder already exists, so success is judged by exists and
		// canWrite instead.
		mfoDir.mkdirs();

		if (!mfoDir.exists() || !mfoDir.canWrite()) {
			throw new FileNotFoundException("SDCard mfo path not available");
		}

		File file = new File(mfoDir.getAbsolutePath() + "/" + fileName);
		try {

			// true replaces any old file with an empty one; false keeps existing content and only
			// creates a missing file.
			if (deleteOldFile) {
				file.delete();
				file.createNewFile();
			} else if (!file.exists()) {
				file.createNewFile();
			}
		} catch (IOException e) {
			// An IOException is rethrown as FileNotFoundException naming the file.
			throw new FileNotFoundException(String.format(
					"the file '%s' cannot be created", fileName));
		}

		return file;
	}
}
