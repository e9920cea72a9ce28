// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files on the SD card. readFile, writeFileSdcardFile, delFile and createDirPrefixx take full
 * paths; the methods named "SD...Dir" take a path under the SD card's root (getSDpath()).
 */
public class FileTool {

	public static boolean isSDExist() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** The SD card's root directory. */
	public static String getSDpath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/** Creates dir (and its parents) under the SD card's root. */
	public static File createSDDir(String dir) {
		File file = sdFile(dir);
		file.mkdirs();
		return file;
	}

	/** Whether path exists under the SD card's root. */
	public static boolean isSDDirFileExist(String path) {
		return sdFile(path).exists();
	}

	/** Deletes the files directly in dir under the SD card's root; its subdirectories stay. */
	public static void deleteSDSubFilesExceptSubDir(String dir) {
		File[] files = sdFile(dir).listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isFile()) {
				file.delete();
			}
		}
	}

	/** Deletes file, and a directory with all it holds. */
	public static void delSDFileRecursion(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delSDFileRecursion(child);
			}
		}
		file.delete();
	}

	public static boolean delFile(String path) {
		return new File(path).delete();
	}

	/** Creates the directory at path with its missing parents. */
	public static boolean createDirPrefixx(String path) {
		File dir = new File(path);
		return dir.isDirectory() || dir.mkdirs();
	}

	/** The last path segment of a URL or path, query left off ("a/b/c.apk?x=1" gives "c.apk"); null if none. */
	public static String getFileNameWithType(String url) {
		if (url == null) {
			return null;
		}
		String name = url;
		int query = name.indexOf('?');
		if (query >= 0) {
			name = name.substring(0, query);
		}
		name = name.substring(name.lastIndexOf('/') + 1);
		return name.length() > 0 ? name : null;
	}

	/** The file's text (UTF-8), or null when it can't be read. */
	public static String readFile(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		try (InputStream in = new FileInputStream(file)) {
			return new String(NetConUtil.readAll(in), StandardCharsets.UTF_8);
		} catch (IOException e) {
			LogUtils.e("FileTool.readFile " + path + ": " + e.getMessage());
			return null;
		}
	}

	/** Writes content (UTF-8) to the file at path, replacing it and creating its directories. */
	public static void writeFileSdcardFile(String path, String content) {
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(String.valueOf(content).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			LogUtils.e("FileTool.writeFileSdcardFile " + path + ": " + e.getMessage());
		}
	}

	private static File sdFile(String path) {
		return new File(getSDpath() + File.separator + path);
	}
}
