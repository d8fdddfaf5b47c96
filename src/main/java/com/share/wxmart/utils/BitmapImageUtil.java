/*
 * Converts bitmaps to and from encoded bytes and files on local storage. Two writers save a
 * compressed bitmap or raw bytes into a directory they create when it is missing, and two helpers
 * encode a bitmap as PNG or JPEG bytes. Two readers decode a file into a Bitmap or a
 * BitmapDrawable, and two methods decode only the header, one to test an image's size and one to
 * write a downsampled JPEG copy. Every method is static and keeps no state. The writers print and
 * swallow every exception, so a caller can detect a failed write only by checking the file.
 */
package com.share.wxmart.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapImageUtil {

	/**
	 * 写临时文件到Sdcard
	 * @param bm 图片bitmap
	 * @param fileName 图片名称
	 * @param fileBasePath 图片存储地址
	 * @param q 压缩质量
	 */
	public static void writeImage(Bitmap bm, String fileName, String fileBasePath, int q) {
		ByteArrayOutputStream baos = null;
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		byte[] fileBytes;

		try {
			baos = new ByteArrayOutputStream();
			// Encodes the whole image in memory first, at JPEG quality q (0 to 100), so the file
			// is opened only once the bytes are ready.
			bm.compress(Bitmap.CompressFormat.JPEG, q, baos);
			fileBytes = baos.toByteArray();

			File tempFile = new File(fileBasePath);
			if (!tempFile.exists()) {
				// Creates any missing parent directories; if that fails, createNewFile or the
				// stream below throws, and the catch swallows it.
				tempFile.mkdirs();
			}
			File tsFile = new File(fileBasePath, fileName);
			if (!tsFile.exists()) {
				tsFile.createNewFile();
			} else {
				// An existing file is deleted, and FileOutputStream creates the file in either
				// branch, so the old content is replaced rather than appended to.
				tsFile.delete();
			}
			fos = new FileOutputStream(tsFile);
			bos = new BufferedOutputStream(fos);
			bos.write(fileBytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The buffered stream is closed before fos so its buffered bytes are flushed into fos
			// while fos is still open; reversing the order would lose the tail of the image.
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}

			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e3) {
					e3.printStackTrace();
				}
			}
		}
	}

	/**
	 * 写临时文件到Sdcard
	 * @param bm 图片字节数据
	 * @param fileName 图片名称
	 * @param fileBasePath 图片存储地址
	 */
	public static void writeImage(byte[] bm, String fileName, String fileBasePath) {
		ByteArrayOutputStream baos = null;
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		byte[] fileBytes;

		try {
			baos = new ByteArrayOutputStream();
			// The bytes are written exactly as given, with no encoding step; creating the
			// directory, replacing an existing file and closing the streams work as in the bitmap
			// variant.
			fileBytes = bm;
			File tempFile = new File(fileBasePath);
			if (!tempFile.exists()) {
				tempFile.mkdirs();
			}
			File tsFile = new File(fileBasePath, fileName);
			if (!tsFile.exists()) {
				tsFile.createNewFile();
			} else {
				tsFile.delete();
			}
			fos = new FileOutputStream(tsFile);
			bos = new BufferedOutputStream(fos);
			bos.write(fileBytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (bos != null) {
				try {
					bos.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}

			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e3) {
					e3.printStackTrace();
				}
			}
		}
	}

	/**
	 * 将bitmap转为byte（PNG）
	 * 
	 * @param bm
	 * @return
	 */
	public static byte[] BitmapPNG2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the encoder ignores the quality of 100 and the output keeps any
		// alpha channel.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * 将bitmap转为字节(jpg)
	 * 
	 * @param bm
	 * @return
	 */
	public static byte[] BitmapJPG2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 100 gives the largest JPEG output, and any transparency is lost because JPEG has
		// no alpha channel.
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * 获得本地图片
	 * @param pathString 图片的本地路径
	 * @return	Bitmap，文件不存在时为null
	 */
	private static Bitmap getDiskBitmap(String pathString)
	{
		Bitmap bitmap = null;
		try
		{
			File file = new File(pathString);
			if(file.exists())
			{
				// decodeFile returns null instead of throwing when the file exists but is not a
				// decodable image, so null covers both missing and unreadable files.
				bitmap = BitmapFactory.decodeFile(pathString);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * 从硬盘上读取图片并转为drawable，文件不存在时返回null
	 * @return
	 * @throws IOException
	 */
	public static BitmapDrawable getImageDrawable(String path) throws IOException {
		File file = new File(path);
		if(!file.exists()){
			return null;
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// Copies the file into memory in 1 KB chunks; read returns -1 at end of file, which ends
		// the loop.
		byte[] buffer = new byte[1024];
		InputStream is = new FileInputStream(file);
		int len = is.read(buffer);
		while (len != -1) {
			os.write(buffer, 0, len);
			len = is.read(buffer);
		}
		is.close();
		byte[] data = os.toByteArray();
		// decodeByteArray returns null for bytes that are not an image, and that null is passed on
		// into the drawable.
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		return new BitmapDrawable(bitmap);
	}

	/**
	 * 判断图片是否过大
	 * @param filePath
	 * @return
	 */
	public static boolean getPictureSizeIsTooLarge(String filePath) {
		if(null==filePath) return false;
		File file = new File(filePath);
		if (file.exists()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decoding only the bounds reads just the header to fill outWidth and outHeight,
			// without allocating pixels, so even large files are cheap to check.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);
			int width = options.outWidth;
			int height = options.outHeight;
			// The limit is strict: a 2400 by 1800 image returns true, and a 2000 by 2000 one
			// returns false; a file that cannot be decoded leaves both sizes at -1 and returns
			// false.
			return (width > 2000 || height > 2000) ? true : false;
		}
		return false;
	}

	/**
	 * num is the sample size. With 4, width and height are each cut to a quarter, which is 1/16 of
	 * the pixels. Returns CompressFilePath on success, "1" if FilePath gives no image or the file
	 * cannot be opened, "2" on a write error, and "" for an empty FilePath.
	 */
	static public String compressImage(int num, String FilePath, String CompressFilePath) {
		if (TextUtils.isEmpty(FilePath)) {
			return "";
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(FilePath, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = num; // 运行时压缩比例
		// The sample size applies to each side, and the decoder rounds it down to a power of two,
		// so 3 behaves like 2 and values up to 1 keep the full size.
		Bitmap bitmap = BitmapFactory.decodeFile(FilePath, options);
		if (bitmap == null) {
			return "1";
		}
		File beforeFile = new File(CompressFilePath);
		if (beforeFile.exists()) {
			// Any earlier output at the target path is removed so the JPEG below starts from an
			// empty file.
			beforeFile.delete();
		}
		FileOutputStream beforeOut;
		// 成功时返回压缩后的路径，失败时返回错误标记
		String flag = CompressFilePath;
		try {
			beforeOut = new FileOutputStream(beforeFile);
			// Re-encodes the downsampled bitmap at JPEG quality 80, so the output shrinks from
			// both fewer pixels and lossy compression.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, beforeOut);
			beforeOut.flush();
			beforeOut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			flag = "1";
		} catch (IOException e1) {
			e1.printStackTrace();
			flag = "2";
		}
		return flag;
	}
}
