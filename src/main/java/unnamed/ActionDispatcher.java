/*
 * Implements many small one-argument functions in one class. The int given to the constructor
 * picks which branch invoke runs, and each branch casts its argument to the type that branch
 * expects. A dispatcher must therefore only be called with the argument type its kind was built
 * for. The branches cover composition-local lookups, URL content-type lookup, text-processing
 * activity queries, a keyframe rotation spec, semantics, route-segment parsing and routing debug
 * logging. Kind 27 creates kind 25, and kind 25 creates kind 26, to format nested lists.
 * Throughout, getClass() on the argument only serves to throw NullPointerException on null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elsalix.zafiro.settings.model.RepetitionSensitivity;

import io.ktor.server.routing.RoutingPathSegmentKind;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
	/**
	 * Selects the branch of invoke; any value outside 0 through 28 falls to the default branch.
	 */
	public final int kind;

	public ActionDispatcher(int i) {
		this.kind = i;
	}

	public ActionDispatcher(int i, Object obj) {
		this.kind = i;
	}

	public Object invoke(Object obj) {
		int kind = this.kind;
		String permission;
		switch (kind) {
			case 0:
				ValueWrapper wrapper = (ValueWrapper) obj;
				wrapper.getClass();
				return wrapper.value;
			case 1:
				CompositionScope scope = (CompositionScope) obj;
				int flags = LayoutConstants.defaultFlags;
				// Reads the context, the density and the page chrome settings from the current
				// composition. A ComposeHost is built only when a PageChromeRegistrar is provided;
				// otherwise the result is null.
				Context context = (Context) scope.consume(AndroidCompositionLocals_androidKt.b);
				ScrollDelegate density = (ScrollDelegate) scope.consume(androidx.compose.ui.platform.p.h);
				PageChromeRegistrar config = (PageChromeRegistrar) scope.consume(Defaults5.cache);
				if (config != null) {
					return new ComposeHost(context, density, config.color, config.padding);
				}
				return null;
			case 2:
				// Kinds 2 through 5 never return: each throws whatever Strings.throwableFor builds
				// from the argument.
				throw Strings.throwableFor(obj);
			case 3:
				throw Strings.throwableFor(obj);
			case 4:
				throw Strings.throwableFor(obj);
			case 5:
				throw Strings.throwableFor(obj);
			case 6:
				URL url = (URL) obj;
				url.getClass();
				MediaTypeParser mediaTypeParser = MediaTypeParser.INSTANCE;
				String path = url.getPath();
				path.getClass();
				ValueHolder2 valueHolder2 = UrlPaths.holder;
				// The dot search starts at the index v0 reports for '/', or for '\\' when that
				// gives -1, or at 0 when both give -1; -1 from v0 is treated as not found.
				int start = 0;
				int slashIndex = vc5.v0(path, '/', 0, 6);
				Integer slash = Integer.valueOf(slashIndex);
				if (slashIndex == -1) {
					slash = null;
				}
				if (slash != null) {
					start = slash.intValue();
				} else {
					int backslashIndex = vc5.v0(path, '\\', 0, 6);
					Integer backslash = Integer.valueOf(backslashIndex);
					if (backslashIndex == -1) {
						backslash = null;
					}
					if (backslash != null) {
						start = backslash.intValue();
					}
				}
				int dotIndex = vc5.q0(path, '.', start, 4);
				// Everything from the dot onward becomes the extension, or the empty string when
				// q0 gives a negative index. That extension is then mapped to a parser.
				String substring = dotIndex >= 0 ? path.substring(dotIndex) : "";
				return MimeParserFactory.create(MimeParserFactory.extension(substring));
			case 7:
				URL url2 = (URL) obj;
				url2.getClass();
				// Kinds 7 to 9 use the URL only for the null check and give fixed answers: an
				// empty list, null and false.
				return EmptyList.INSTANCE;
			case 8:
				URL url3 = (URL) obj;
				url3.getClass();
				return null;
			case 9:
				URL url4 = (URL) obj;
				url4.getClass();
				return Boolean.FALSE;
			case 10:
				Context context2 = (Context) obj;
				// Asks the package manager for the activities that accept a PROCESS_TEXT intent of
				// type text/plain. The result list is presized to the query's size and keeps the
				// query's order.
				List<ResolveInfo> queryIntentActivities = context2.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
				ArrayList arrayList = new ArrayList(queryIntentActivities.size());
				int size = queryIntentActivities.size();
				for (int i3 = 0; i3 < size; i3++) {
					Object obj2 = queryIntentActivities.get(i3);
					ResolveInfo resolveInfo = (ResolveInfo) obj2;
					// Own activities always qualify; others must be exported and their permission granted.
					if (context2.getPackageName().equals(resolveInfo.activityInfo.packageName) || (resolveInfo.activityInfo.exported && ((permission = resolveInfo.activityInfo.permission) == null || context2.checkSelfPermission(permission) == 0))) {
						arrayList.add(obj2);
					}
				}
				return arrayList;
			case 11:
				KeyframeSpec spec = (KeyframeSpec) obj;
				// Builds a 6000 ms loop of four quarter turns. Each turn moves 90 degrees over 300
				// ms and then holds for 1200 ms; for example, from 1500 to 1800 ms the value goes
				// from 90 to 180 and stays there until 3000. Only the first keyframe gets the
				// STANDARD easing.
				spec.duration = 6000;
				spec.addKeyframe(Float.valueOf(90.0f), 300).keyframes = Easings.STANDARD;
				spec.addKeyframe(Float.valueOf(90.0f), 1500);
				spec.addKeyframe(Float.valueOf(180.0f), 1800);
				spec.addKeyframe(Float.valueOf(180.0f), 3000);
				spec.addKeyframe(Float.valueOf(270.0f), 3300);
				spec.addKeyframe(Float.valueOf(270.0f), 4500);
				spec.addKeyframe(Float.valueOf(360.0f), 4800);
				spec.addKeyframe(Float.valueOf(360.0f), 6000);
				return g46.a;
			case 12:
				SemanticsScope semantics = (SemanticsScope) obj;
				SemanticsKeys keyValue = SemanticsKeys.DEFAULT;
				PropertyRef[] properties = androidx.compose.ui.semantics.f.a_2;
				androidx.compose.ui.semantics.g key = androidx.compose.ui.semantics.d.c;
				PropertyRef property = androidx.compose.ui.semantics.f.a_2[1];
				// Stores SemanticsKeys.DEFAULT under the semantics key d.c.
				semantics.set(key, keyValue);
				return g46.a;
			case 13:
				String str = (String) obj;
				str.getClass();
				// Kinds 13 and 14 both prefix the string with a dash and a space, so "item"
				// becomes "- item".
				return "- ".concat(str);
			case 14:
				String str2 = (String) obj;
				str2.getClass();
				return "- ".concat(str2);
			case 15:
				Throwable th = (Throwable) obj;
				th.getClass();
				return g46.a;
			case 16:
				ConversationEntry conversationEntry = (ConversationEntry) obj;
				conversationEntry.getClass();
				md3 message = conversationEntry.message;
				// Kind 16 narrows an entry to its text message and gives null for any other
				// message type; kind 17 takes a text message's content parts.
				if (message instanceof TextMessage) {
					return (TextMessage) message;
				}
				return null;
			case 17:
				TextMessage textMessage = (TextMessage) obj;
				textMessage.getClass();
				return h70.n0(textMessage.content.parts);
			case 18:
				wj5 channel = (wj5) obj;
				return new MessageFlow(channel);
			case 19:
				wj5 channel2 = (wj5) obj;
				return new ChatFlow(channel2);
			case 20:
				CompositionScope scope2 = (CompositionScope) obj;
				return new NoOpState();
			case 21:
				((UnsupportedNode) obj).getClass();
				throw new NotImplementedError(0);
			case 22:
				bk4 routingPathSegment = (bk4) obj;
				routingPathSegment.getClass();
				return routingPathSegment.a;
			case 23:
				String str4 = (String) obj;
				str4.getClass();
				// Kind 23 reports whether the string is non-empty: "" gives false and "a" gives
				// true.
				return str4.length() > 0;
			case 24:
				String str3 = (String) obj;
				str3.getClass();
				// A segment for which i0 holds for both '{' and '}' is kept as written and becomes
				// a Parameter segment. Any other segment is passed through PathSanitizer and
				// becomes a Constant segment.
				if (vc5.i0(str3, '{') && vc5.i0(str3, '}')) {
					return new bk4(str3, RoutingPathSegmentKind.Parameter);
				}
				return new bk4(PathSanitizer.sanitize(0, 0, str3, 7), RoutingPathSegmentKind.Constant);
			case 25:
				List list = (List) obj;
				list.getClass();
				// Hands h70.z0 the list of route results with " -> " and "  ", plus a kind-26
				// dispatcher that wraps each route path in double quotes.
				return h70.z0(list, " -> ", "  ", null, new ActionDispatcher(26), 28);
			case 26:
				RouteResult routeResult = (RouteResult) obj;
				routeResult.getClass();
				return "\"" + routeResult.route.path + "\"";
			case 27:
				hk4 routingResolveResult = (hk4) obj;
				routingResolveResult.getClass();
				Logger2 logger2 = RoutingLogging.LOGGER;
				// The report is built only when readFlag allows it, so the tree walk and the
				// string building are skipped otherwise. Either way the result is g46.a.
				if (CommonHelpersKt.readFlag(logger2)) {
					ArrayList list2 = routingResolveResult.e;
					StringBuilder sb = new StringBuilder();
					sb.append(routingResolveResult.toString());
					sb.append('\n');
					SegmentNode node = routingResolveResult.c;
					if (node != null) {
						node.appendTree(sb, 0);
					}
					// The matched-routes section and the final result line appear only when d is
					// non-null. When list e is empty, "  No results" is printed instead of entries
					// formatted by kind 25.
					if (routingResolveResult.d != null) {
						sb.append("Matched routes:");
						sb.append('\n');
						if (list2.isEmpty()) {
							sb.append("  No results");
							sb.append('\n');
						} else {
							sb.append(h70.z0(list2, "\n", null, null, new ActionDispatcher(25), 30));
							sb.append('\n');
						}
						sb.append("Routing resolve result:");
						sb.append('\n');
						sb.append(new StringBuilder("  ").append(routingResolveResult.d).toString());
					}
					logger2.warn(sb.toString());
				}
				return g46.a;
			case 28:
				RepetitionSensitivity repetitionSensitivity = (RepetitionSensitivity) obj;
				repetitionSensitivity.getClass();
				return repetitionSensitivity.label;
			// The default branch only null-checks its argument.
			default:
				((io.ktor.server.application.h) obj).getClass();
				return g46.a;
		}
	}
}
