/*
 * Collects styled text pieces into one string and turns them into spans on a SafeSpannableBuilder.
 * append() records where each ColorSpanText starts in text and appends its words. build() then
 * puts prefix in front, shifts every recorded offset by the prefix length, merges extraSpans into
 * spanMap and pendingSegments into segments, and walks segments to attach color, underline,
 * typeface style, click, drawable and tag spans at each offset. The first click segment with a
 * TextView also gets the shared SpanLinkMovementMethod set on that view, so taps reach the click
 * spans.
 */
package app.common.span;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import app.text.DrawableSpan;
import app.text.SafeSpannableBuilder;
import segment.ClickSegment;
import segment.ColorSpanText;
import segment.ImageSegment;
import segment.SpanSegment;
import segment.StyleSegment;
import segment.TagSegment;
import textspan.SegmentClickSpan;
import textspan.TagSpan;
import widget.span.SpanLinkMovementMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SpannableBuilder {
	public static final class Placeholder {

	}

	/**
	 * Entries copied into spanMap by build(); spanMap values are cast to Placeholder there when a
	 * prefix is set.
	 */
	public final HashMap extraSpans;
	public final HashMap spanMap;
	public final StringBuilder text;
	public final StringBuilder prefix;
	/**
	 * Text handed to each TagSpan; if it is still empty, build() fills it from text after the
	 * prefix is inserted.
	 */
	public final StringBuilder plainText;
	/**
	 * Segments whose indexes hold start offsets into text; build() applies their spans in list
	 * order.
	 */
	public final ArrayList segments;
	/**
	 * Joined to segments only in build(), after the prefix shift, so their offsets are never moved
	 * by the prefix.
	 */
	public final ArrayList pendingSegments;

	public SpannableBuilder() {
		extraSpans = new HashMap();
		spanMap = new HashMap();
		text = new StringBuilder(TextUtils.isEmpty(null) ? "" : null);
		prefix = new StringBuilder("");
		plainText = new StringBuilder("");
		segments = new ArrayList();
		pendingSegments = new ArrayList();
		if (!TextUtils.isEmpty(null)) {
			plainText.append((String) null);
		}
	}

	/**
	 * Stores the segment's start as a one-element indexes array. For example, with text "ab" and
	 * segment "cd" the offset is 2 and text becomes "abcd". Empty or null text adds nothing, so
	 * the segment is dropped.
	 */
	public final void append(ColorSpanText segment) {
		String segmentText = segment.text;
		if (TextUtils.isEmpty(segmentText)) return;
		segment.indexes = new int[]{text.length()};
		text.append(segmentText);
		segments.add(segment);
	}

	public final SafeSpannableBuilder build() {
		// Example: prefix "> " has 2 chars, so a segment recorded at offset 2 moves to 4, where it
		// sits after the insert.
		if (prefix.length() > 0) {
			text.insert(0, prefix);
			if (!segments.isEmpty()) {
				// shift segment offsets past the inserted prefix
				for (int s = 0; s < segments.size(); s++) {
					int[] indexes = ((SpanSegment) segments.get(s)).indexes;
					if (indexes != null && indexes.length != 0) {
						for (int i = 0; i < indexes.length; ++i)
							indexes[i] = prefix.length() + indexes[i];
					}
				}
			}
			if (!spanMap.isEmpty()) {
				// placeholder entries hold no offsets to shift
				for (Map.Entry entry : (Set<Map.Entry>) spanMap.entrySet()) {
					((Placeholder) entry.getValue()).getClass();
				}
			}
		}
		if (!this.extraSpans.isEmpty())
			this.spanMap.putAll(this.extraSpans);
		if (!this.pendingSegments.isEmpty()) {
			this.segments.addAll(this.pendingSegments);
		}
		// Empty text gives null rather than an empty builder, even if segments exist.
		if (this.text.length() == 0) {
			return null;
		}
		// With no segments the text comes back with no spans at all.
		if (this.segments.isEmpty()) {
			return new SafeSpannableBuilder(this.text.toString());
		}
		if (this.plainText.length() == 0) {
			this.plainText.append(this.text);
		}
		String plain = this.plainText.toString();
		SafeSpannableBuilder builder = new SafeSpannableBuilder(this.text);
		boolean isSetLinkMoveMethod = false;
		// Segments with empty text or no offsets are skipped; each span runs from an offset to
		// that offset plus the segment's text length.
		for (int s = 0; s < segments.size(); s++) {
			SpanSegment segment = (SpanSegment) segments.get(s);
			String segmentText = segment.text;
			int[] indexes = segment.indexes;
			if (TextUtils.isEmpty(segmentText))
				continue;
			if (indexes == null)
				continue;
			if (indexes.length == 0)
				continue;
			int length = segmentText.length();
			if (segment instanceof ColorSpanText) {
				ColorSpanText colorSpan = (ColorSpanText) segment;
				ClickSegment clickSegment = colorSpan.clickSegment;
				// A click segment with no color of its own takes the text color, so its click span
				// can match the colored text.
				if (clickSegment != null && clickSegment.color == 0)
					clickSegment.color = colorSpan.color;
				for (int index : indexes) {
					if (colorSpan.color != 0) {
						// Text inserted at either edge stays outside the span.
						builder.setSpan(new ForegroundColorSpan(colorSpan.color), index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					if (colorSpan.underline) {
						builder.setSpan(new UnderlineSpan(), index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					if (colorSpan.style != 0) {
						builder.setSpan(new android.text.style.StyleSpan(colorSpan.style), index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					if (clickSegment != null) {
						// Only the first click segment reached sets the movement method; the flag
						// is set even when it has no TextView, so later click segments do not try
						// again.
						if (!isSetLinkMoveMethod) {
							TextView textView = clickSegment.textView;
							if (textView != null) {
								// Created on first use and then shared by every build and view.
								if (SpanLinkMovementMethod.sharedInstance == null) {
									SpanLinkMovementMethod.sharedInstance = new SpanLinkMovementMethod();
								}
								textView.setMovementMethod(SpanLinkMovementMethod.sharedInstance);
							}
							isSetLinkMoveMethod = true;
						}
						builder.setSpan(new SegmentClickSpan(clickSegment), index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
				continue;
			}
			if (segment instanceof ImageSegment) {
				for (int index : indexes) {
					// Each offset shows the segment's drawable in place of its text.
					builder.setSpan(new DrawableSpan(((ImageSegment) segment).drawable), index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				continue;
			}
			if (segment instanceof TagSegment) {
				TagSegment tagSegment = (TagSegment) segment;
				for (int index : indexes) {
					// Each offset gets its own TagSpan with zero color, radius, size and padding
					// and both drawing flags on; it also carries the segment, its style and the
					// plain text.
					TagSpan tagSpan = new TagSpan();
					tagSpan.color = 0;
					tagSpan.radius = 0.0F;
					tagSpan.width = 0;
					tagSpan.height = 0;
					tagSpan.padding = 0;
					tagSpan.drawBackground = true;
					tagSpan.drawText = true;
					tagSpan.segment = tagSegment;
					tagSpan.style = tagSegment.style;
					tagSpan.plainText = plain;
					builder.setSpan(tagSpan, index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				continue;
			}
			if (segment instanceof ClickSegment) {
				ClickSegment clickSpan = (ClickSegment) segment;
				if (!isSetLinkMoveMethod) {
					TextView textView = clickSpan.textView;
					if (textView != null) {
						if (SpanLinkMovementMethod.sharedInstance == null) {
							SpanLinkMovementMethod.sharedInstance = new SpanLinkMovementMethod();
						}
						textView.setMovementMethod(SpanLinkMovementMethod.sharedInstance);
					}
					isSetLinkMoveMethod = true;
				}
				// Click and style segments use only their first offset; any further offsets get no
				// span.
				int index = indexes[0];
				builder.setSpan(new SegmentClickSpan(clickSpan), index, length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				continue;
			}
			if (segment instanceof StyleSegment) {
				int index = indexes[0];
				builder.setSpan(new android.text.style.StyleSpan(((StyleSegment) segment).style), index, length + index, 0);
			}
		}
		return builder;
	}
}
