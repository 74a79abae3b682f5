/*
 * Describes one upload part; the field name defaults to "file" and the type to image/jpeg.
 */
package com.elbevel.base.http;

import java.io.File;

public class FileParam {
	byte[] data;
	File file;
	public String name = null;
	public String fileName = null;
	public String fieldName = "file";
	public String mimeType = "image/jpeg";
}
