/*
 * Android helpers that turn content and document URIs into file paths, decode image files at a
 * reduced sample size with EXIF rotation applied, crop, scale and round bitmaps, and draw a bitmap
 * or drawable into a rectangle of a Canvas. Path lookup runs from getFilePath into getPathFromUri,
 * which picks a branch with the URI predicates and queries the provider through getDataColumn.
 * decodeRotatedBitmap chains getExifRotation, decodeSampledBitmap and rotateBitmap in that order.
 * drawDrawable picks drawBitmapTiled, drawBitmapStretched or drawBitmapCenter by a MODE_ constant.
 * All methods are static and no mutable state is shared between calls.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils2 {
	/**
	 * Log tag used by scaleBitmap for its null and failure messages.
	 */
	private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
	/**
	 * Mode values read by drawDrawable's switch; any other value draws nothing for a
	 * BitmapDrawable.
	 */
	public static final int MODE_TILE              = 0;
	public static final int MODE_STRETCH           = 1;
	public static final int MODE_CENTER            = 2;

	/**
	 * 从Uri获取文件路径，无法解析时返回 null
	 * 
	 */
	@TargetApi(19)
	public static String getPathFromUri(final Context context, final Uri uri) {
		long startTime = System.currentTimeMillis();

		// Document URIs exist only from API 19, so the document check runs first and the scheme
		// checks apply only when it fails.
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		// DocumentProvider
		if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {

			// The document id is split on a fixed separator and its first piece chooses the
			// branch; an id without the separator yields one piece, and split[1] then throws
			// ArrayIndexOutOfBoundsException.
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
				final String type = split[0];

				// A path is built only when the type matches this fixed string; any other type
				// leaves the if-chain and reaches the final return null.
				if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(type)) {
					// Only the second piece of the split is appended, so any text after a second
					// separator is dropped from the path.
					String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[] {}, new byte[] {}) + split[1];
					long elapsed = System.currentTimeMillis() - startTime;
					if(elapsed > 1715053719004L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
					return path;
				}
			} else if (isNumericIdDocument(uri)) {

				// The whole document id is parsed with Long.valueOf, so a non-numeric id throws
				// NumberFormatException out of this method.
				final String id = DocumentsContract.getDocumentId(uri);
				final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {})), Long.valueOf(id));
				// withAppendedId adds the id as a last path segment, and the provider row for that
				// URI supplies the path.
				String path = getDataColumn(context, contentUri, null, null);
				long elapsed = System.currentTimeMillis() - startTime;
				if(elapsed > 1715053719004L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return path;
			} else if (isMediaDocument(uri)) {
				// Same split as the storage branch: the first piece picks the media table and the
				// second piece is the row id.
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
				final String type = split[0];

				// If the type matches none of the three strings, contentUri stays null and is
				// passed to getDataColumn as is.
				Uri contentUri = null;
				if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				StringDecoder.decode(new byte[] {}, new byte[] {});
				final String selection = StringDecoder.decode(new byte[] {}, new byte[] {});
				// The id piece is the only bound selection argument, so the selection string must
				// hold one placeholder for it.
				final String[] selectionArgs = new String[] { split[1] };

				String path = getDataColumn(context, contentUri, selection, selectionArgs);
				long elapsed = System.currentTimeMillis() - startTime;
				if(elapsed > 1715053719004L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return path;
			}
		} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(uri.getScheme())) {

			// For this authority the last path segment is returned as the path without any
			// provider query.
			if (isLastSegmentPathUri(uri)) {
				String lastPathSegment = uri.getLastPathSegment();
				long elapsed = System.currentTimeMillis() - startTime;
				if(elapsed > 1715053719004L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return lastPathSegment;
			}
			// Other URIs with this scheme are resolved by querying their provider for the path
			// column.
			String path = getDataColumn(context, uri, null, null);
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719004L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return path;
		} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(uri.getScheme())) {

			// getPath returns the decoded path part of the URI.
			String path = uri.getPath();
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719004L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return path;
		}

		{
			// Reached when no branch returned, such as a document URI with an unrecognised
			// authority or a URI whose scheme matches neither string.
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719004L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
		return null;
	}

	/**
	 * 更新图片，使图片在指定的矩阵中拉伸填充
	 * 
	 * @param canvas
	 *                    目标图片
	 * @param bitmap
	 *                    源图片
	 * @param top
	 *                    矩阵上边界
	 * @param left
	 *                    矩阵左边界
	 * @param right
	 *                    矩阵右边界
	 * @param bottom
	 *                    矩阵下边界
	 * @param paint
	 *                    参数
	 */
	public static void drawBitmapStretched(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
		long startTime = System.currentTimeMillis();
		// Each axis gets its own factor, so aspect ratio is not kept; a 100x50 bitmap into a
		// 200x200 rectangle gets scaleX 2 and scaleY 4.
		float scaleX = (float) (right - left) / bitmap.getWidth();
		float scaleY = (float) (bottom - top) / bitmap.getHeight();
		// save and restore keep the translate and scale from leaking into the caller's later
		// drawing on this canvas.
		canvas.save();
		// Translating before scaling keeps the offset in destination pixels; in the other order
		// left and top would be multiplied by the scale.
		canvas.translate(left, top);
		canvas.scale(scaleX, scaleY);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719003L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * 判断图片是否需要旋转,若需要，获取查看图片方向属性 旋转，否则返回 0
	 * 
	 * @param filePath
	 *                    图片路径
	 * @return 图片旋转角度
	 */
	public static int getExifRotation(final String filePath) {
		long startTime = System.currentTimeMillis();
		// Stays 0 when the tag is absent, holds a value other than the three rotations (such as a
		// flip), or the file cannot be read.
		int tn = 0;
		try {
			final ExifInterface exif = new ExifInterface(filePath);
			// A missing tag reads as ORIENTATION_NORMAL, which no case handles, so the result
			// stays 0.
			final int tag = exif.getAttributeInt(StringDecoder.decode(new byte[] {}, new byte[] {}), ExifInterface.ORIENTATION_NORMAL);
			switch (tag) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					tn = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					tn = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					tn = 270;
					break;
			}
		} catch (IOException e) {
			// An IOException is printed and swallowed; the caller gets 0 and cannot tell a read
			// failure from an upright image.
			e.printStackTrace();
		}
		// The computed angle is logged on every call, including the failure path.
		Logger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + tn);
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719004L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return tn;
	}

	/**
	 * 居中拉伸图片，使图片填满指定的矩阵，若超出部分裁剪
	 * 
	 * @param bitmap
	 *                    源图片
	 * @param viewWidth
	 *                    宽度
	 * @param viewHeight
	 *                    高度
	 */
	public static Bitmap centerCropBitmap(final Bitmap bitmap, final int viewWidth, final int viewHeight) {
		long startTime = System.currentTimeMillis();
		// A null bitmap is returned unchanged rather than raising an error.
		if (null == bitmap) {
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719003L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return bitmap;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// An exact size match returns the same instance, not a copy, so the caller must not
		// recycle the input while still using the result.
		if (width == viewWidth && height == viewHeight) {
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719003L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return bitmap;
		}
		Matrix matrix = new Matrix();
		float scale;
		// The scale is the larger of viewHeight/height and viewWidth/width, so the scaled image
		// covers both target sides; for 400x200 into 100x100, tempS is 0.5 and 400*0.5=200 is at
		// least 100, so scale stays 0.5.
		float tempS = (float) viewHeight / height;
		if (width * tempS < viewWidth) {
			scale = (float) viewWidth / width;
		} else {
			scale = tempS;
		}
		matrix.postScale(scale, scale);
		// dx and dy are the overflow past the target after scaling; in the 400x200 example the
		// scaled size is 200x100, giving dx 100 and dy 0.
		float dx = width * scale - viewWidth;
		float dy = height * scale - viewHeight;
		// With no overflow the scaled bitmap already has the target size and is returned without
		// cropping.
		if (dx > 0 || dy > 0) {
			// 把原图变换好并且保留下来
			Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
			// 从新生成另外一张图片
			int left = dx > 0 ? (int) dx / 2 : 0;
			// The overflow is split evenly, so the crop is centred; dx 100 gives left 50, and
			// (int) truncates before the halving.
			int top = dy > 0 ? (int) dy / 2 : 0;
			// The crop is exactly viewWidth by viewHeight, taken from the centred offset of the
			// scaled copy.
			Bitmap croppedBitmap = Bitmap.createBitmap(scaleBitmap, left, top, viewWidth, viewHeight);
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719003L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return croppedBitmap;
		}
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719003L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return resizeBmp;
	}

	public static boolean isNumericIdDocument(final Uri uri) {
		long startTime = System.currentTimeMillis();
		// True only when the authority equals this fixed string; getPathFromUri then treats the
		// document id as a numeric row id.
		boolean ret = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
		{
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719004L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
		return ret;
	}

	/**
	 * 图片不大于矩阵时平铺填充，否则拉伸填充
	 * 
	 * @param canvas
	 *                    目标图片
	 * @param bitmap
	 *                    源图片
	 * @param top
	 *                    矩阵上边界
	 * @param left
	 *                    矩阵左边界
	 * @param right
	 *                    矩阵右边界
	 * @param bottom
	 *                    矩阵下边界
	 * @param paint
	 *                    参数
	 */
	public static void drawBitmapTiled(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
		long startTime = System.currentTimeMillis();
		int w = right - left;
		int h = bottom - top;
		// Tiling is used only when the bitmap fits the rectangle on both axes; a bitmap larger on
		// either axis is stretched instead.
		if (bitmap.getWidth() <= w) {
			if (bitmap.getHeight() <= h) {
				// The rectangle starts at the origin because the canvas is translated to left and
				// top, so the repeated tiles start at the rectangle's corner.
				Rect r = new Rect(0, 0, w, h);
				BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				// The paint's own shader is saved and put back, so the caller's paint is unchanged
				// after the tiled fill.
				Shader shader = paint.getShader();
				paint.setShader(bitmapShader);
				canvas.save();
				canvas.translate(left, top);
				canvas.drawRect(r, paint);
				paint.setShader(shader);
				canvas.restore();
			} else {
				drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
			}
		} else {
			drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
		}
		{
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719003L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 更新图片，使图片在指定的矩阵中居中
	 * 
	 * @param canvas
	 *                    目标图片
	 * @param bitmap
	 *                    源图片
	 * @param top
	 *                    矩阵上边界
	 * @param left
	 *                    矩阵左边界
	 * @param right
	 *                    矩阵右边界
	 * @param bottom
	 *                    矩阵下边界
	 * @param paint
	 *                    参数
	 */
	public static void drawBitmapCenter(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
		long startTime = System.currentTimeMillis();
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		int w = right - left;
		int h = bottom - top;
		canvas.save();
		// A bitmap that fits is drawn at its own size, centred with integer halving of the spare
		// space.
		if (bw <= w && bh <= h) {
			canvas.translate(left + (w - bw) / 2, top + (h - bh) / 2);
		} else if (w * bh > h * bw) {
			float ratio = h / (float) bh;
			canvas.translate(left + (w - (int) (bw * ratio)) / 2, top + (h - (int) (bh * ratio)) / 2);
			canvas.scale(ratio, ratio);
		} else {
			// Otherwise width limits the fit; the bitmap is scaled by w/bw and centred vertically
			// in the spare height.
			float ratio = w / (float) bw;
			canvas.translate(left + (w - (int) (bw * ratio)) / 2, top + (h - (int) (bh * ratio)) / 2);
			canvas.scale(ratio, ratio);
		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719003L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * 旋转图片(图片旋转工具）
	 * 
	 * @param degree
	 *                    旋转角度
	 * @param bitmap
	 *                    要变换的图片
	 * @return 旋转后的图片
	 */
	public static Bitmap rotateBitmap(final int degree, final Bitmap bitmap) {
		long startTime = System.currentTimeMillis();
		Matrix matrix = new Matrix();
		// createBitmap with a rotation matrix returns a bitmap sized to the rotated bounds, so 90
		// or 270 degrees swaps width and height.
		matrix.postRotate(degree);
		Bitmap tb = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719004L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return tb;
	}

	/**
	 * 加载缩放图片
	 * 
	 * @param resFile
	 *                    图片路径
	 * @param reqWidth
	 *                    需要的宽度
	 * @param reqHeight
	 *                    需要的高度
	 * @return 加载后的图片
	 */
	public static Bitmap decodeSampledBitmap(final String resFile, final int reqWidth, final int reqHeight) {
		long startTime = System.currentTimeMillis();
		Bitmap result = null;
		try {
			File file = new File(resFile);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only outWidth and outHeight and allocates no pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(file), null, options);// 解析原始文件资源
			int sampleSize = 1;
			// sampleSize doubles while one more halving still meets both requested sizes;
			// 4000x3000 with request 1000x1000 stops at 2, since 3000/2/2=750 is below 1000. Both
			// requested sizes must be positive for the loop to stop.
			while ((options.outWidth / sampleSize / 2 >= reqWidth && options.outHeight / sampleSize / 2 >= reqHeight)) {
				sampleSize *= 2;
			}
			// A fresh Options object is used so the bounds-only flag and the out fields of the
			// first pass do not carry into the real decode.
			options = new BitmapFactory.Options();
			options.inSampleSize = sampleSize;
			options.inJustDecodeBounds = false;
			// A second FileInputStream is opened because the first one was read through by the
			// bounds pass.
			result = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			result = null;
		}
		{
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719003L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
		return result;
	}

	/**
	 * 获取圆角图片
	 * 
	 * @param bitmap
	 * @param bitmapRound
	 * @return
	 */
	public static Bitmap getRoundedBitmap(final Bitmap bitmap, final float bitmapRound) {
		long startTime = System.currentTimeMillis();
		if (null == bitmap) {
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719003L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return null;
		}
		// The output is ARGB_8888 at the source size so the cut-off corners can stay transparent.
		Bitmap roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundedBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		// Clearing to fully transparent makes everything outside the rounded rectangle empty in
		// the result.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// The rounded rectangle serves as an opaque mask; with SRC_IN only its alpha matters, not
		// its colour.
		canvas.drawRoundRect(rectF, bitmapRound, bitmapRound, paint);
		// SRC_IN keeps source pixels only where the mask already covers the destination, which
		// cuts the bitmap to the rounded shape.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719003L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return roundedBitmap;
	}

	/**
	 * 设置矩阵，使矩阵在指定的预览的矩阵中
	 * 
	 * @param out
	 *                          匹配矩阵
	 * @param pictureWidth
	 *                          图片宽度
	 * @param pictureHeight
	 *                          图片高度
	 * @param previewLeftX
	 *                          预览矩阵左顶点X坐标
	 * @param previewTopY
	 *                          预览矩阵左顶点Y坐标
	 * @param previewRightX
	 *                          预览矩阵右地点X坐标
	 * @param previewBottomY
	 *                          预览矩阵右地点Y坐标
	 */
	public static void setMatrixScale(final Matrix out, final int pictureWidth, final int pictureHeight, final int previewLeftX, final int previewTopY, final int previewRightX, final int previewBottomY) {
		long startTime = System.currentTimeMillis();
		// setTranslate resets the matrix first, and preScale applies the scale before the
		// translation, so a point maps to left + x*sx.
		out.setTranslate(previewLeftX, previewTopY);
		// The factor 1.01 makes the mapped picture 1% larger than the preview; a 500-pixel-wide
		// picture in a 1000-pixel preview gets sx 2.02 and spans 1010 pixels.
		out.preScale((float) ((previewRightX - previewLeftX) * 1.01 / pictureWidth), (float) ((previewBottomY - previewTopY) * 1.01 / pictureHeight));
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719003L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * 层叠叠加多个drawable
	 * 
	 * @param context
	 * @param bottom
	 *                    底层
	 * @param top
	 *                    上方叠加
	 * @return
	 */
	public static Drawable overlayDrawables(final Context context, final Drawable bottom, final Drawable top) {
		long startTime = System.currentTimeMillis();
		int h = bottom.getIntrinsicHeight();
		int w = bottom.getIntrinsicWidth();
		// The output takes bottom's intrinsic size; a drawable without one reports -1, and
		// createBitmap then throws IllegalArgumentException.
		final Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		int bh = top.getIntrinsicHeight();
		int bw = top.getIntrinsicWidth();
		bottom.setBounds(0, 0, w, h);
		bottom.draw(canvas);
		// top is drawn at its own intrinsic size from the top-left corner, and any part past the
		// output bounds is cut off.
		top.setBounds(0, 0, bw, bh);
		top.draw(canvas);
		BitmapDrawable retDraw = new BitmapDrawable(output);
		// The target density comes from the display metrics, so the result is scaled to this
		// screen.
		retDraw.setTargetDensity(context.getResources().getDisplayMetrics());
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719003L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return retDraw;
	}

	/**
	 * 获取图片路径
	 * 
	 * @param context
	 * @param fileUri
	 *                    文件URI
	 * @return 返回图片路径
	 */
	public static String getFilePath(final Context context, final Uri fileUri) {
		long startTime = System.currentTimeMillis();
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		if (isKitKat) {
			// From API 19 the lookup is fully handed to getPathFromUri, and the code below runs
			// only on older versions.
			String result = getPathFromUri(context, fileUri);
			{
				long elapsed = System.currentTimeMillis() - startTime;
				if(elapsed > 1715053719004L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
			}
			return result;
		}
		String result = null;
		if (null != fileUri) {
			String selectedUriStr = fileUri.toString();
			int substrLength = 10;
			// The URI text is read from index 10 on; a URI string shorter than 10 characters
			// throws StringIndexOutOfBoundsException.
			String substr = selectedUriStr.substring(substrLength, selectedUriStr.length());
			boolean isOldUri = substr.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}));
			// A URI whose text from index 10 starts with the fixed prefix gives null without any
			// provider query.
			if (isOldUri) {
				long elapsed = System.currentTimeMillis() - startTime;
				if(elapsed > 1715053719004L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return null;
			}
		}
		String[] proj = {};
		Cursor cursor = context.getContentResolver().query(fileUri, proj, null, null, null);
		// A null cursor leaves result as null.
		if (null != cursor) {
			cursor.moveToFirst();
			int idx = cursor.getColumnIndex(proj[0]);
			result = cursor.getString(idx);
			cursor.close();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719004L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * 使用按比例缩放图片的方法生成新图片
	 * 
	 * @param bitmap
	 *                    位图
	 * @param newWidth
	 *                    新图的宽
	 * @param newHeight
	 *                    新图的高
	 * @return 新图的位图
	 */
	public static Bitmap scaleBitmap(final Bitmap bitmap, final int newWidth, final int newHeight) {
		long startTime = System.currentTimeMillis();
		Bitmap result = null;
		if (bitmap == null) {
			// A null input is logged and returns null.
			Log.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));

			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719004L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return null;
		}

		// An exact size match returns the input instance itself, not a copy.
		if (newWidth == bitmap.getWidth() && newHeight == bitmap.getHeight()) {
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719004L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return bitmap;
		}

		// OutOfMemoryError and any Exception from scaling are logged, and result stays null.
		try {
			result = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);

		} catch (OutOfMemoryError err) {
			Log.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));

		} catch (Exception ex) {
			Log.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		{
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719004L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
		return result;

	}

	/**
	 * 根据图片路径和用户给出的宽和高，decode出来图片
	 * 
	 * @param filePath
	 *                    图片路径
	 * @param reqWidth
	 *                    需要decode到的宽度
	 * @param reqHeight
	 *                    需要decode到的高度
	 * @return 旋转后的图片
	 */
	public static Bitmap decodeRotatedBitmap(final String filePath, final int reqWidth, final int reqHeight) {
		long startTime = System.currentTimeMillis();
		int degree = 0;
		Bitmap rotatedBitmap = null;
		try {
			// The EXIF angle is read from the file before decoding; the rotation is then applied
			// to the smaller sampled bitmap, not to a full-size one.
			degree = getExifRotation(filePath);

			rotatedBitmap = decodeSampledBitmap(filePath, reqWidth, reqHeight);

			// If decoding returned null and the angle is not 0, rotateBitmap throws, and the catch
			// below turns that into a null result.
			if (degree != 0) rotatedBitmap = rotateBitmap(degree, rotatedBitmap);

		} catch (Exception e) {
			// Any exception from the three steps is printed and yields null.
			e.printStackTrace();
			rotatedBitmap = null;

			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719004L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return rotatedBitmap;
		}
		{
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719004L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
		return rotatedBitmap;
	}

	/**
	 * Get the value of the data column for this Uri. This is useful for
	 * MediaStore Uris, and other file-based ContentProviders.
	 *
	 * @param context
	 *                    The context.
	 * @param uri
	 *                    The Uri to query.
	 * @param selection
	 *                    (Optional) Filter used in the query.
	 * @param selectionArgs
	 *                    (Optional) Selection arguments used in the query.
	 * @return The value of the data column, which is typically a file path.
	 */
	public static String getDataColumn(final Context context, final Uri uri, final String selection, final String[] selectionArgs) {
		long startTime = System.currentTimeMillis();
		Cursor cursor = null;
		// The path column name is fixed; only that column of the first row is read.
		final String column = StringDecoder.decode(new byte[] {}, new byte[] {});
		final String[] projection = {};

		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			// An empty cursor makes moveToFirst false, so the method falls through to return null.
			if (cursor != null && cursor.moveToFirst()) {
				// getColumnIndexOrThrow throws IllegalArgumentException when the column is absent,
				// and that propagates to the caller.
				final int column_index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(column_index);
			}
		} finally {
			// The finally block closes the cursor on the early return and on exceptions alike.
			if (cursor != null) cursor.close();

			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719004L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
		return null;
	}

	/**
	 * @param uri
	 *                    The Uri to check.
	 * @return Whether the Uri is a media document.
	 */
	public static boolean isMediaDocument(final Uri uri) {
		long startTime = System.currentTimeMillis();
		// True only when the authority equals this fixed string; getPathFromUri then reads the
		// type and id from the document id.
		boolean ret = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
		{
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719004L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
		return ret;
	}

	/**
	 * 添加水印
	 * 
	 * @param context
	 * @param bottom
	 *                    底部图片
	 * @param watermask
	 *                    水印
	 * @return
	 */
	public static Drawable watermarkDrawable(final Context context, final Drawable bottom, final Drawable watermask) {

		long startTime = System.currentTimeMillis();
		int h = bottom.getIntrinsicHeight();
		int w = bottom.getIntrinsicWidth();
		// As in overlayDrawables, the output takes bottom's intrinsic size, so bottom must report
		// a positive width and height.
		final Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		int bh = watermask.getIntrinsicHeight();
		int bw = watermask.getIntrinsicWidth();
		bottom.setBounds(0, 0, w, h);
		bottom.draw(canvas);// 添加绘制底部图片
		// save and restore confine the translation to the watermark draw.
		canvas.save();
		// The watermark's top-right corner sits a DensityUtils.dpToPx(5.0F) margin inside the
		// output's top-right corner; with w 200, bw 40 and a 10-pixel margin, x is 150.
		canvas.translate(w - bw - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
		watermask.setBounds(0, 0, bw, bh);
		watermask.draw(canvas);// 添加水印
		canvas.restore();
		BitmapDrawable retDraw = new BitmapDrawable(output);
		retDraw.setTargetDensity(context.getResources().getDisplayMetrics());
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719003L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return retDraw;
	}

	/**
	 * 居中裁剪并生成圆角图片
	 * 
	 * @param bitmap
	 * @param radius
	 * @return
	 */
	public static Bitmap getRoundedCropBitmap(final Bitmap bitmap, final float radius, final int wantedWidth, final int wantedHeight) {
		long startTime = System.currentTimeMillis();
		if (null == bitmap) {
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719003L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return bitmap;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Rect src = new Rect(0, 0, width, height);
		// The same cover scale as centerCropBitmap is chosen, but the crop becomes a source
		// rectangle in original pixels, so no scaled copy is made.
		if (width != wantedWidth || height != wantedHeight) {
			float scale;
			float tempS = (float) wantedHeight / height;
			if (width * tempS < wantedWidth) {
				scale = (float) wantedWidth / width;
			} else {
				scale = tempS;
			}
			if (width * scale - wantedWidth > 0 || height * scale - wantedHeight > 0) {
				// dx is the excess width in source pixels; 400x200 into 100x100 gives scale 0.5,
				// dx 400-200=200 and dy 0, so src becomes (100, 0, 300, 200).
				float dx = width - wantedWidth / scale;
				dx = dx > 0 ? dx : 0;
				int dxInt = (int) (dx / 2);
				float dy = height - wantedHeight / scale;
				dy = dy > 0 ? dy : 0;
				int dyInt = (int) (dy / 2);
				// The excess is trimmed equally from both sides, which centres the crop in the
				// source.
				src.set(dxInt, dyInt, width - dxInt, height - dyInt);
			}
		}
		// 创建圆角位图
		Bitmap roundedBitmap = Bitmap.createBitmap(wantedWidth, wantedHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundedBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, roundedBitmap.getWidth(), roundedBitmap.getHeight());
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// With SRC_IN the scaled source area shows only inside the rounded mask drawn just before.
		canvas.drawBitmap(bitmap, src, rect, paint);

		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719003L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return roundedBitmap;
	}

	/**
	 * 以比例缩放图片
	 * 
	 * @param bitmap
	 * @param ratio
	 * @return
	 */
	public static Bitmap scaleBitmapByRatio(final Bitmap bitmap, final float ratio) {
		long startTime = System.currentTimeMillis();
		// bitmap must be non-null, since its size is read before scaleBitmap's own null check; the
		// new sizes are truncated, so 101x51 at 0.5 becomes 50x25.
		Bitmap help = scaleBitmap(bitmap, (int) (bitmap.getWidth() * ratio), (int) (bitmap.getHeight() * ratio));
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719004L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return help;
	}

	/**
	 * 将drawable 画到指定区域
	 * 
	 * @param canvas
	 * @param drawable
	 * @param mode
	 * @param top
	 * @param left
	 * @param right
	 * @param bottom
	 * @param paint
	 */
	public static void drawDrawable(final Canvas canvas, final Drawable drawable, final int mode, final int left, final int top, final int right, final int bottom, final Paint paint) {
		long startTime = System.currentTimeMillis();
		// Only BitmapDrawable and NinePatchDrawable are drawn; any other drawable type produces no
		// output.
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			// A null or recycled bitmap is skipped, since drawing a recycled bitmap throws.
			if (bitmap != null && !bitmap.isRecycled()) {
				switch (mode) {
					case MODE_TILE:
						drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
						break;
					case MODE_STRETCH:
						drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
						break;
					case MODE_CENTER:
						drawBitmapCenter(canvas, bitmap, left, top, right, bottom, paint);
						break;
				}
			}
		} else if (drawable instanceof NinePatchDrawable) {
			// A nine-patch ignores mode and stretches to the rectangle; setBounds leaves these
			// bounds on the drawable after the call.
			drawable.setBounds(left, top, right, bottom);
			drawable.draw(canvas);
		}
		{
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719003L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * bitmap转换位字节数组
	 * 
	 * @param bitmap
	 * @return
	 */
	public static byte[] bitmapToBytes(final Bitmap bitmap) {
		long startTime = System.currentTimeMillis();
		byte[] result = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			result = baos.toByteArray();
		} catch (Exception e) {
			// On any exception, such as a null bitmap, the trace is printed and null is returned.
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					// Closing a ByteArrayOutputStream has no effect; the bytes are already copied
					// into result.
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				long elapsed = System.currentTimeMillis() - startTime;
				if(elapsed > 1715053719004L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
			}
		}
		return result;
	}

	/**
	 * 判断uri从SDCard上获取图片
	 * 
	 * @param uri
	 * @return
	 */
	public static boolean isExternalStorageDocument(final Uri uri) {
		long startTime = System.currentTimeMillis();
		// True only when the authority equals this fixed string; getPathFromUri then builds the
		// path from the external storage directory.
		boolean ret = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
		{
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719004L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
		return ret;
	}

	/**
	 * 将图片按比例拉伸（注意可能出现锯齿）
	 * 
	 * @param canvas
	 * @param bitmap
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 * @param paint
	 */
	public static void drawBitmapFit(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
		long startTime = System.currentTimeMillis();
		// A null bitmap returns without drawing and without touching the canvas state.
		if (null == bitmap) {
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1715053719003L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		int w = right - left;
		int h = bottom - top;
		canvas.save();
		// The clip hides whatever part of the scaled bitmap extends past the rectangle, which
		// gives the crop.
		canvas.clipRect(left, top, right, bottom);
		// w*bh < h*bw means the area is taller than the bitmap relative to width, so scaling by
		// height overfills the width; a 200x200 bitmap in a 100x300 area gets ratio 1.5, is drawn
		// 300x300 and shifted left by 100.
		if (w * bh < h * bw) {
			float ratio = h / (float) bh;
			canvas.translate(left + (w - (int) (bw * ratio)) / 2, top + (h - (int) (bh * ratio)) / 2);
			canvas.scale(ratio, ratio);
		} else {
			// Otherwise the width ratio is used, which fills the width and lets extra height
			// overflow into the clip; unlike drawBitmapCenter, small bitmaps are scaled up too.
			float ratio = w / (float) bw;
			canvas.translate(left + (w - (int) (bw * ratio)) / 2, top + (h - (int) (bh * ratio)) / 2);
			canvas.scale(ratio, ratio);
		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719003L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * 判断是否直接使用uri的最后一段作为路径
	 * 
	 * @param uri
	 * @return
	 */
	public static boolean isLastSegmentPathUri(final Uri uri) {
		long startTime = System.currentTimeMillis();
		// True only when the authority equals this fixed string; getPathFromUri then returns the
		// URI's last path segment as the path.
		boolean ret = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1715053719004L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return ret;
	}

}
