/*
 * Keeps one offscreen ARGB_8888 bitmap and its canvas, sized to match a target canvas, and
 * rebuilds them when that size changes.
 */
package ru.mivorix.stockchart.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class DrawingCache {
	
	public class Params {
		public Bitmap bitmap;
		public Canvas canvas;
		public void recycle () {
			if (canvas != null) {
				canvas = null;
			}
			if (bitmap != null) {
				bitmap.recycle();
				bitmap = null;
			}
		}
	}
	
	private Params fParams = null;
	
	public DrawingCache () {
		
	}
	
	/**
	 * Reuses the cached pair while the sizes match; otherwise it frees the old bitmap before
	 * allocating a new one.
	 */
	public Params getParams (Canvas pCanvas) {
		if (!verifyParams(fParams, pCanvas)) {
			recycle();
			fParams = new Params();
			fParams.bitmap = Bitmap.createBitmap(pCanvas.getWidth(), pCanvas.getHeight(), Bitmap.Config.ARGB_8888);
			fParams.canvas = new Canvas(fParams.bitmap);
		}
		return fParams;
	}
	
	public void recycle () {
		if (fParams != null) {
			fParams.recycle();
			fParams = null;
		}
	}
	
	/**
	 * Returns false for null params or for any difference in width or height.
	 */
	public static boolean verifyParams (Params pParams, Canvas pCanvas) {
		if (pParams == null) {
			return false;
		}
		if (pParams.canvas.getWidth() != pCanvas.getWidth() ||
				pParams.canvas.getHeight() != pCanvas.getHeight()) {
			return false;
		}
		return true;
	}
}
