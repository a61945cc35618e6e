/*
 * Static helpers that read text from files, assets or possibly gzip-compressed bytes, and write
 * text, bytes or bitmaps to paths. Writers first call ensureFile to create missing parent
 * directories and the target file, then open a stream. Every stream is released through
 * closeQuietly in a finally block. Errors are printed and become false, null or partial results
 * instead of being thrown. All readers join lines with their line terminators dropped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils5
{

	public static boolean writeTextFile(String filePath, String textContent, boolean append)
	{
		// Empty content also returns false, so an empty string never creates or truncates the
		// file.
		if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(textContent))
			return false;

		boolean isWritten = false;
		FileWriter fw = null;
		try
		{
			ensureFile(filePath);
			// With append false the existing file is truncated; with true the text goes after its
			// current end.
			fw = new FileWriter(filePath, append);
			fw.write(textContent);
			isWritten = true;
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			closeQuietly(fw);
		}

		return isWritten;
	}

	public static String readGzipText(byte[] datas)
	{
		byte[] bt_head = new byte[2];
		bt_head[0] = datas[0];
		bt_head[1] = datas[1];
		// The second byte is masked to stop sign extension from corrupting the low byte; for 0x1f,
		// 0x8b this gives (0x1f << 8) | 0x8b = 0x1f8b.
		int head = ((bt_head[0] << 8) | (bt_head[1] & 0xff));
		boolean isGzip = false;
		// gzip magic number
		if (head == 0x1f8b)
		{
			isGzip = true;
		}

		InputStream is = null;
		StringBuilder sb = new StringBuilder();
		try
		{
			is = new ByteArrayInputStream(datas);
			// Data without the gzip header is read as plain text from the same bytes.
			if (isGzip)
				is = new GZIPInputStream(is);

			// Uses a 1000-character buffer and the charset name returned by StringDecoder.decode.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				sb.append(line);
			}
			is.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			closeQuietly(is);
		}

		return sb.toString();
	}

	public static File ensureFile(String filePath)
	{
		if (TextUtils.isEmpty(filePath))
			return null;

		try
		{
			File file = new File(filePath);
			File parentFile = file.getParentFile();
			if (!parentFile.exists())
			{
				parentFile.mkdirs();
			}

			// An existing file is kept as is, so callers decide whether to append to or overwrite
			// its contents.
			if (!file.exists())
			{
				file.createNewFile();
			}

			return file;
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}

	public static String readAssetText(Context context, String textPath)
	{
		// Returns null only for these inputs; if opening the asset fails, the result is an empty
		// string.
		if (context == null || TextUtils.isEmpty(textPath))
			return null;

		StringBuilder sb = new StringBuilder();
		InputStreamReader isr = null;
		BufferedReader reader = null;
		try
		{
			isr = new InputStreamReader(context.getResources().getAssets().open(textPath));
			reader = new BufferedReader(isr);
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				sb.append(line);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			closeQuietly(isr);
			closeQuietly(reader);
		}

		return sb.toString();
	}

	/**
	 * Contents are cleared first because File.delete cannot remove a non-empty directory; for a
	 * plain file deleteDirectoryContents returns false and only the delete runs.
	 */
	public static void deleteFile(String fileName)
	{
		try
		{
			deleteDirectoryContents(fileName);
			new File(fileName).delete();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static boolean writeBytesToFile(byte[] bytes, String filePath, boolean append)
	{
		if (bytes == null || TextUtils.isEmpty(filePath))
			return false;

		boolean isWriteSuc = false;
		FileOutputStream fos = null;
		try
		{
			File savefile = ensureFile(filePath);
			// Writes to the File from ensureFile; append controls whether earlier bytes are kept.
			fos = new FileOutputStream(savefile, append);
			fos.write(bytes);
			fos.flush();

			isWriteSuc = true;
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			closeQuietly(fos);
		}

		return isWriteSuc;
	}

	/**
	 * Returns true only if at least one subdirectory was handled, so a directory holding only
	 * files yields false even though those files are deleted.
	 */
	public static boolean deleteDirectoryContents(String path)
	{
		File file = new File(path);
		if (!file.exists())
			return false;

		if (!file.isDirectory())
			return false;

		String[] files = file.list();
		boolean done = false;
		for (String tempfile : files)
		{
			File file2;
			// Avoids a doubled separator: path "a/" with entry "x" gives "a/x", and path "a" gives
			// "a" + separator + "x".
			if (path.endsWith(File.separator))
			{
				file2 = new File(path + tempfile);
			} else
			{
				file2 = new File(path + File.separator + tempfile);
			}

			if (file2.isFile())
			{
				file2.delete();
			}

			// Each subdirectory gets a recursive call followed by deleteFile, and marks the result
			// true.
			if (file2.isDirectory())
			{
				deleteDirectoryContents(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempfile);
				deleteFile(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempfile);
				done = true;
			}
		}

		return done;
	}

	public static boolean saveBitmap(Bitmap b, String filePath, Bitmap.CompressFormat format)
	{
		// A recycled bitmap cannot be compressed, so it is rejected before any file is created.
		if (b == null || b.isRecycled())
			return false;

		if (TextUtils.isEmpty(filePath))
			return false;

		if (format == null)
			return false;

		boolean result = false;
		FileOutputStream foutput = null;
		try
		{
			ensureFile(filePath);
			// Opened without append, so an existing file is overwritten.
			foutput = new FileOutputStream(filePath);
			// Quality 100 is the highest setting and lossless formats ignore it; the result is
			// whatever compress reports.
			result = b.compress(format, 100, foutput);
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			closeQuietly(foutput);
		}

		return result;
	}

	/**
	 * Skips null targets and only prints close failures, so cleanup in finally blocks never
	 * throws.
	 */
	private static void closeQuietly(Closeable target)
	{
		if (target == null)
			return;

		try
		{
			target.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static String readTextFile(String path)
	{
		if (TextUtils.isEmpty(path))
			return null;

		File file = new File(path);
		// A missing file gives null, while a read failure after opening gives whatever lines were
		// read so far.
		if (!file.exists())
			return null;

		StringBuilder sb = new StringBuilder();
		InputStreamReader isr = null;
		BufferedReader reader = null;
		try
		{
			isr = new InputStreamReader(new FileInputStream(file));
			reader = new BufferedReader(isr);

			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				sb.append(line);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			closeQuietly(isr);
			closeQuietly(reader);
		}

		return sb.toString();
	}
}
