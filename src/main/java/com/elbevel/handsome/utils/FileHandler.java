/*
 * Static helpers for local files. They read and write Java-serialized objects, raw bytes and text,
 * delete files or directory trees, and create or open a file under a checked storage path. Every
 * stream is closed in a finally block, and the caller receives the original exception. The two
 * object methods are synchronized on the class, so object reads and writes never overlap each
 * other. The raw-byte and text methods have no locking.
 */
package com.elbevel.handsome.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Title: FileHandler <br>
 * Description: 文件操作的工具类 <br>
 */
public final class FileHandler {

	// 存储卡名称
	private static final String SD_PATH = "/sdcard";

	/**
	 * 写对象到文件
	 * 
	 * @param file
	 *            文件
	 * @param object
	 *            对象
	 */
	public synchronized static void writeObjectToFile(File file, Object object) throws Exception {
		ObjectOutputStream objOut = null;
		try {
			if (file.exists() == false)
				file.createNewFile(); // 创建文件

			// FileOutputStream truncates the file, so it holds only this one object afterwards.
			objOut = new ObjectOutputStream(new FileOutputStream(file));
			objOut.writeObject(object);
		} catch (Exception e) {
			throw e;
		} finally {
			if (objOut != null) {
				objOut.close();
			}
		}
	}

	/**
	 * 从文件读取对象
	 * 
	 * @param file
	 */
	public synchronized static Object readObjectFromFile(File file) throws Exception {
		ObjectInputStream objIn = null;
		FileInputStream fileIn = null;
		try {
			fileIn = new FileInputStream(file);
			objIn = new ObjectInputStream(fileIn);
			Object object = objIn.readObject();
			return object;
		} catch (Exception e) {
			throw e;
		} finally {
			// Closing the ObjectInputStream also closes the file stream beneath it. The file
			// stream is closed directly only when the ObjectInputStream constructor failed, for
			// example on a file with no serialization header.
			if (objIn != null) {
				objIn.close();
			} else if (fileIn != null) {
				fileIn.close();
			}
		}
	}

	/**
	 * 写字节流到指定File对象
	 * 
	 * @param file
	 * @param object
	 */
	public static void writeRawDataToFile(File file, byte[] object) throws Exception {
		FileOutputStream writer = null;
		try {
			writer = new FileOutputStream(file);
			// Any existing content is replaced by exactly these bytes.
			writer.write(object);
		} catch (Exception e) {
			throw e;
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}

	/**
	 * 从File对象读字节流
	 * 
	 * @param file
	 * @throws Exception
	 */
	public static byte[] readRawDataFromFile(File file) throws Exception {
		BufferedInputStream reader = null;
		ByteArrayOutputStream bis = null;
		try {
			reader = new BufferedInputStream(new FileInputStream(file));
			bis = new ByteArrayOutputStream();
			// Reads 2048-byte chunks until read returns -1; a 5000-byte file takes reads of 2048,
			// 2048 and 904 bytes.
			byte[] buffer = new byte[2048];
			int read = 0;
			while ((read = reader.read(buffer)) != -1) {
				bis.write(buffer, 0, read);
			}

			byte[] data = bis.toByteArray();
			return data;
		} catch (Exception e) {
			throw e;
		} finally {
			if (reader != null) {
				reader.close();
			}
			if (bis != null) {
				bis.close();
			}
		}
	}

	/**
	 * 从文件读取文本
	 * 
	 * @param file
	 */
	public static String readTextFromFile(File file) throws Exception {
		BufferedInputStream reader = null;
		StringBuffer sb = new StringBuffer();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			reader = new BufferedInputStream(new FileInputStream(file));

			byte[] buffer = new byte[2048];
			int read = 0;
			while ((read = reader.read(buffer)) != -1) {
				bytes.write(buffer, 0, read);
			}
			// The whole content is decoded once with the platform default charset.
			sb.append(new String(bytes.toByteArray()));

			return sb.toString();
		} catch (Exception e) {
			throw e;
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
	}

	/**
	 * 删除文件, 或删除文件夹下面的所有子文件夹
	 */
	public static void deleteFileOrFolderContent(File file) {
		// On a directory, only subdirectories are removed. Plain files directly inside it stay,
		// and the directory itself is kept.
		if (file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (File f : files) {
				if (f.isDirectory()) {
					deleteFolderRecursive(f);
				}
			}
		}

	}

	/**
	 * 由于Android中File.delete()不能够删除非空的的文件或文件夹,
	 * 因此使用递归遍历所有子文件和子文件夹,依子到父的顺序删除文件或文件夹
	 * 
	 * @param folder
	 *            文件或者文件夹
	 */
	public static void deleteFolderRecursive(File folder) {
		if (folder.isDirectory()) {
			File[] files = folder.listFiles();
			for (File file : files) {
				deleteFolderRecursive(file);
			}
			folder.delete();
		}
		// For a plain file, only this call runs. For a directory, it repeats the delete just made
		// above.
		folder.delete();
	}

	/**
	 * 在sd卡上创建或打开一个文件
	 * 
	 * @param subFolderName
	 *            子文件夹路径
	 * @param fileName
	 *            文件名
	 * @param isDeleteOldFile
	 *            为true如果该文件存在则删除再重新创建
	 * @return 创建的文件
	 * @throws FileNotFoundException
	 */
	public static File createOrOpenFileOnSD(String subFolderName, String fileName,
			boolean isDeleteOldFile) throws FileNotFoundException {
		// Only the fixed /sdcard path is checked here. subFolderName is used as a path on its own,
		// not resolved under SD_PATH.
		File dir = new File(FileHandler.SD_PATH);

		if (!dir.exists() || !dir.canWrite())
			throw new FileNotFoundException("SDCard not available");

		File mfoDir = new File(subFolderName);
		// mkdirs returns false when the folder already exists, so the checks below decide whether
		// it is usable.
		mfoDir.mkdirs();

		if (!mfoDir.exists() || !mfoDir.canWrite())
			throw new FileNotFoundException("SDCard mfo path not available");

		File file = new File(mfoDir.getAbsolutePath() + "/" + fileName);

		try {
			// With isDeleteOldFile true, the caller always gets a new empty file; otherwise an
			// existing file keeps its content.
			if (isDeleteOldFile) {
				file.delete();
				file.createNewFile();
			} else {
				if (!file.exists()) {
					file.createNewFile();
				}
			}
		} catch (IOException e) {
			// An IOException is rethrown as FileNotFoundException, so callers handle a single
			// exception type.
			throw new FileNotFoundException(String.format("the file '%s' cannot be created",
					fileName));
		}
		return file;
	}
}
