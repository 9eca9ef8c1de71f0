/*
 * Receives the result of parsing an SVGA animation for a LoadingSVGAView. A failure is logged
 * together with the view's asset name. A success puts the animation on the view's image view and
 * starts it.
 */
package app.chat.helper;

import android.content.Context;

import club.dratenia.mgvoice.core.widget.LoadingSVGAView;

import com.opensource.svgaplayer.SVGAImageView;

import stat.SvgaErrorLogger;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaLoadCallback implements com.opensource.svgaplayer.SVGAParser.ParseCompletion {
	public final LoadingSVGAView loadingView;
	public final Context context;

	public SvgaLoadCallback(LoadingSVGAView loadingView, Context thisContext) {
		this.loadingView = loadingView;
		this.context = thisContext;
	}

	@Override
	public final void onError() {
		String assetsName = this.loadingView.assetsName;
		// The asset name is passed to the logger so the failing file can be identified.
		SvgaErrorLogger.INSTANCE.log(this.context, assetsName);
	}

	@Override
	public final void onComplete(SVGAVideoEntity svgaSource) {
		// Each successful load wraps the source in a new drawable with a new SVGADynamicEntity.
		SVGADrawable drawable = new SVGADrawable(svgaSource, new SVGADynamicEntity());
		LoadingSVGAView what = this.loadingView;
		// The drawable is set before startAnimation, so the image view has the parsed frames when
		// playback begins.
		what.svgaImageView.setImageDrawable(drawable);
		SVGAImageView sVGAImageView = what.svgaImageView;
		if (sVGAImageView != null) {
			sVGAImageView.startAnimation();
		}
	}
}
