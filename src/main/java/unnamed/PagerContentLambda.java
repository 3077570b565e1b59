/*
 * Holds the arguments of one of two composable calls and replays them when invoked with a
 * composer. The constructor that was used sets branch: the ViewportSize constructor selects a
 * vertical pager call and the ContentSource constructor selects a text field. The fields are typed
 * Object and shared by both branches, so each branch casts them back to the types its own
 * constructor stored. In the pager branch pageCount and pageSpacing are flag values, while the
 * text field branch passes them straight into the field call.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerContentLambda implements Function2 {
	/**
	 * Modifier for either call; the text field branch first sizes it to 280 by 56.
	 */
	public final BallHost modifier;
	public final Object pagerState;
	public final Object contentState;
	public final Object callback;
	public final boolean userScrollEnabled;
	public final Object overscroll;
	public final Object contentRenderer;
	public final Object listener;
	public final Object style;
	public final Object disposable;
	public final Object content;
	public final int pageCount;
	public final int pageSpacing;
	/**
	 * 0 for the pager constructor and 1 for the text field constructor; any value other than 0
	 * takes the text field path.
	 */
	public final int branch;

	public PagerContentLambda(BallHost modifier, ContentSource pagerState, String contentState, Function1 callback, boolean userScrollEnabled, HashKey overscroll, SelectionHandle2 contentRenderer, ListState listener, int pageCount, int pageSpacing, Style style, Disposable disposable, ContentBlock content) {
		this.branch = 1;
		this.modifier = modifier;
		this.pagerState = pagerState;
		this.contentState = contentState;
		this.callback = callback;
		this.userScrollEnabled = userScrollEnabled;
		this.overscroll = overscroll;
		this.contentRenderer = contentRenderer;
		this.listener = listener;
		this.pageCount = pageCount;
		this.pageSpacing = pageSpacing;
		this.style = style;
		this.disposable = disposable;
		this.content = content;
	}

	public PagerContentLambda(BallHost modifier, ViewportSize pagerState, ls3 contentState, androidx.compose.foundation.gestures.snapping.a callback, boolean userScrollEnabled, androidx.compose.foundation.c overscroll, ToolJsonResponses contentRenderer, DelayProvider listener, Snapper style, ToolJsonResponses disposable, androidx.compose.runtime.internal.a content, int pageCount, int pageSpacing) {
		Orientation orientation = Orientation.Vertical;
		this.branch = 0;
		this.modifier = modifier;
		this.pagerState = pagerState;
		this.contentState = contentState;
		this.callback = callback;
		this.userScrollEnabled = userScrollEnabled;
		this.overscroll = overscroll;
		this.contentRenderer = contentRenderer;
		this.listener = listener;
		this.style = style;
		this.disposable = disposable;
		this.content = content;
		this.pageCount = pageCount;
		this.pageSpacing = pageSpacing;
	}

	public Object invoke(Object p1, Object p2) {
		switch(this.branch) {
		case 0: {
			ViewportSize viewport = (ViewportSize)this.pagerState;
			ls3 padding = (ls3)this.contentState;
			Orientation orientation = Orientation.Vertical;
			androidx.compose.foundation.gestures.snapping.a snapping = (androidx.compose.foundation.gestures.snapping.a)this.callback;
			androidx.compose.foundation.c overscrollEffect = (androidx.compose.foundation.c)this.overscroll;
			ToolJsonResponses renderer = (ToolJsonResponses)this.contentRenderer;
			DelayProvider delayProvider = (DelayProvider)this.listener;
			Snapper snapper = (Snapper)this.style;
			ToolJsonResponses secondRenderer = (ToolJsonResponses)this.disposable;
			androidx.compose.runtime.internal.a pageContent = (androidx.compose.runtime.internal.a)this.content;
			po1 composer = (po1)p1;
			((Integer)p2).getClass();
			// The first flag word has its lowest bit forced on before updateFlags, so 4 becomes 5;
			// the second word is passed unchanged.
			int changed = ValueHelper.updateFlags(this.pageCount | 1);
			int changed1 = ValueHelper.updateFlags(this.pageSpacing);
			androidx.compose.foundation.pager.b.a(this.modifier, viewport, padding, snapping, this.userScrollEnabled, overscrollEffect, renderer, delayProvider, snapper, secondRenderer, pageContent, composer, changed, changed1);
			return g46.a;
		}
		default: {
			ContentSource source = (ContentSource)this.pagerState;
			String text = (String)this.contentState;
			Function1 onValueChange = (Function1)this.callback;
			HashKey hashKey = (HashKey)this.overscroll;
			SelectionHandle2 selectionHandle = (SelectionHandle2)this.contentRenderer;
			ListState listState = (ListState)this.listener;
			Style textStyle = (Style)this.style;
			Disposable textDisposable = (Disposable)this.disposable;
			ContentBlock contentBlock = (ContentBlock)this.content;
			po1 composer = (po1)p1;
			int changed = (Integer)p2;
			// The field is drawn only when composer.N returns true, given the lowest bit of
			// changed and whether its low two bits differ from 2. Otherwise composer.Q() is called
			// in its place.
			if(composer.N(1 & changed, (changed & 3) != 2)) {
				ResourceTexts.getString(com.elsalix.zafiro.R.string.default_error_message, composer);
				BallHost sized = ModifierSizes.withSize(this.modifier, 280.0F, 56.0F);
				// A solid brush is made from source.color. The decoration lambda is remembered
				// under a fixed key, together with the text, scroll flag, style, disposable,
				// content block and source it needs.
				SolidBrush brush = new SolidBrush(source.color);
				androidx.compose.runtime.internal.a decoration = MiscUtils.rememberComposableLambda(1451491557, new TextFieldDecoration(text, this.userScrollEnabled, textStyle, textDisposable, contentBlock, source), composer);
				// pageCount and pageSpacing fill two int slots of the text field call; the
				// trailing constants are passed as fixed flags.
				TextFieldUtils.renderTextFieldWithValue(text, onValueChange, sized, this.userScrollEnabled, hashKey, selectionHandle, listState, false, this.pageCount, this.pageSpacing, textStyle, null, textDisposable, brush, decoration, composer, 0, 196608, 4096);
			} else {
				composer.Q();
			}

			return g46.a;
		}
		}
	}
}
