/*
 * Gathers Compose UI helpers and utilities: an activity-result parser whose caseId decides what a
 * returned Intent becomes, array conversion, padding builders, format-builder steps, flag parsing,
 * continuation reuse and annotation decoding from a table buffer. Each function taking a changed
 * argument folds every argument's change state into three-bit slots of dirty ints, runs its body
 * unless every tracked slot reports unchanged, and stores a restart block built from its
 * arguments. chatMessageList creates ComposeUtils2 with caseIds 3, 2, 1 and 8 for its four result
 * callbacks. For markdown lists, bulletListBlock and orderedListBlock call listColumn, which calls
 * listItemRow per item, whose children go through nestedListChild one depth deeper.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.LayoutDirection
import com.elsalix.uikit.infra.component.Cards
import com.elsalix.uikit.infra.component.SwipeDismissHandler
import com.elsalix.uikit.infra.component.settings.item.SettingsItems
import com.elsalix.uikit.infra.scrollbar.ScrollbarConfig
import com.elsalix.zafiro.app.ui.chat.composable.bubble.UserBubblePosition
import com.elsalix.zafiro.app.ui.model.home.ActionSource
import com.elsalix.zafiro.app.ui.model.home.MessageActionsDisplay
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import kotlin.collections.EmptyList
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import org.luckypray.dexkit.DexKitBridge
import org.luckypray.dexkit.query.enums.AnnotationEncodeValueType

/**
 * caseId is set at construction and picks one branch of parseResult for every result this instance
 * parses; chatMessageList builds instances with 3, 2, 1 and 8 under the names multipleImages,
 * multipleDocuments, singleDocument and activityContract.
 */
class ComposeUtils2(@JvmField val caseId: Int) : ResultParser {
    /**
     * Turns a resultCode and an optional Intent into the value for caseId. Branches 1 to 5 treat
     * any resultCode other than RESULT_OK the same as a missing intent.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Any? {
        return when (caseId) {
            0 -> throw NullPointerException()
            // Single pick: the intent's data Uri on RESULT_OK, otherwise null, including when the
            // intent itself is null.
            1 -> {
                (if (resultCode != Activity.RESULT_OK) null else intent)?.data
            }
            // Multiple picks: the data Uri is collected first, then each ClipData item's Uri, so
            // data A with clip items A and B gives [A, B].
            2, 3 -> {
                val it = (if (resultCode != Activity.RESULT_OK) null else intent)
                // Stays EmptyList.b when the result is not OK, the intent is null, or neither data
                // nor clipData is present.
                var result: Any = EmptyList.b
                if (it != null) {
                    // LinkedHashSet keeps first-seen order and drops a Uri that appears both as
                    // data and in ClipData.
                    val uris = LinkedHashSet<Uri>()
                    it.data?.let { data -> uris.add(data) }
                    val clipData = it.clipData

                    // With data set and clipData null, the list holds only the data Uri; clip
                    // items whose uri is null are skipped.
                    if (clipData != null || uris.isNotEmpty()) {
                        if (clipData != null) {
                            for (index in 0 until clipData.itemCount) {
                                clipData.getItemAt(index).uri?.let { uri -> uris.add(uri) }
                            }
                        }
                        result = ArrayList(uris)
                    }
                }
                result
            }

            // Permission request: the value is kotlin.collections.a.F() whenever the result is not
            // OK, the intent is null or either extra array is missing.
            4 -> {
                val map: Map<*, *>
                if (resultCode != Activity.RESULT_OK) {
                    map = kotlin.collections.a.F()
                } else if (intent == null) {
                    map = kotlin.collections.a.F()
                } else {
                    val names = intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)
                    val grantResults = intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)

                    // Both arrays must be present; names and grants are then paired by position.
                    if (grantResults != null && names != null) {
                        // Each grant becomes a boolean by equality with PERMISSION_GRANTED, so
                        // grant codes [0, -1] become [true, false].
                        val granted = ArrayList<Boolean>(grantResults.size)
                        for (grant in grantResults) {
                            granted.add(grant == PackageManager.PERMISSION_GRANTED)
                        }
                        // names goes through ArrayOps.toNonNullList before CollectionOps.zipWith
                        // pairs it with granted, and the pairs are handed to
                        // kotlin.collections.a.Q.
                        map = kotlin.collections.a.Q(CollectionOps.zipWith(ArrayOps.toNonNullList(names), granted))
                    } else {
                        map = kotlin.collections.a.F()
                    }
                }
                map
            }

            // True only when the result is OK, the intent exists and at least one grant equals
            // PERMISSION_GRANTED; a missing grant array makes the ?. chain yield null, which fails
            // the == true test.
            5 -> {
                intent != null && resultCode == Activity.RESULT_OK &&
                        intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
                            ?.any { it == PackageManager.PERMISSION_GRANTED } == true
            }

            // caseIds 6, 7 and every other value wrap the code and the intent unchanged in
            // ActivityResult, whatever the code is.
            6 -> ActivityResult(resultCode, intent)
            7 -> ActivityResult(resultCode, intent)
            else -> ActivityResult(resultCode, intent)
        }
    }

    companion object {
        /**
         * Mutable static holder that starts null; any caller may overwrite it.
         */
        @JvmField
        var offsetState: VectorIcon? = null

        @JvmField
        var cachedIcon: VectorIcon? = null

        /**
         * Zero-length array that collectionToArray returns for empty input, so callers receive
         * this same instance every time.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

        @JvmField
        val contentLambda: ComposableLambdaImpl

        @JvmField
        val SMALL_SPACING: SpacingSpec

        @JvmField
        val LARGE_SPACING: SpacingSpec

        @JvmField
        val disabledFlag: FlagCell

        @JvmField
        val RESOLUTION_ANCHOR_PROVIDER: MarkerSymbol

        /**
         * Runs once when the companion is first loaded and gives each val field its only value.
         */
        init {
            val singletonBlock = SingletonBlock(3)
            ComposableLambdaImpl(-71702210, false, singletonBlock)
            val previewBlock = PreviewBlock(6)
            contentLambda = ComposableLambdaImpl(115412490, false, previewBlock)
            SMALL_SPACING = SpacingSpec(2, 3, 0)
            LARGE_SPACING = SpacingSpec(3, 4, 1)
            disabledFlag = FlagCell(false)
            RESOLUTION_ANCHOR_PROVIDER = MarkerSymbol("ResolutionAnchorProvider", 5)
        }

        /**
         * Returns the bitmap only for an AndroidImage; null or any other input goes through
         * Failures.unsupported, and null is returned if that call comes back.
         */
        @JvmStatic
        fun asAndroidBitmap(image: AndroidImage?): Bitmap? = if (image is AndroidImage) {
            image.bitmap
        } else {
            Failures.unsupported("Unable to obtain android.graphics.Bitmap")
            null
        }

        /**
         * Finds the emoji font provider: queries content providers for the LOAD_EMOJI_FONT action,
         * keeps the first one whose app carries FLAG_SYSTEM, then builds a font request from its
         * authority, package name and signing certificates. Returns null when no such provider
         * exists or its package cannot be looked up.
         */
        @JvmStatic
        fun emojiConfigOf(context: Context): EmojiConfig? {
            // The signature helper class depends on whether the device runs API 28 or later; both
            // are built with 18.
            val helper: MultiAction = if (Build.VERSION.SDK_INT >= 28) MultiActionV28(18) else MultiAction(18)
            val packageManager = context.packageManager
            // packageManager is checked through Guards.checkPresent before any query uses it.
            Guards.checkPresent("Package manager required to locate emoji font provider", packageManager)
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
            var provider: ProviderInfo?
            // The first provider that belongs to a system app is used
            while (true) {
                if (!iterator.hasNext()) {
                    provider = null
                    break
                }
                // Entries without providerInfo are skipped; when the iterator runs out, provider
                // is reset to null so a non-system last entry is never used.
                provider = iterator.next().providerInfo
                if (provider == null) {
                    continue
                }
                val applicationInfo = provider.applicationInfo
                // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM; a provider from a non-system app
                // is passed over and the loop moves on.
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    break
                }
            }
            val request: FontRequestRef?
            if (provider != null) {
                request = try {
                    val authority = provider.authority
                    val packageName = provider.packageName
                    // Each signature becomes a byte array, and all of them together form the
                    // single certificate set handed to FontRequestRef.
                    val signatures = helper.getSignatures(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    val certificateSets = Collections.singletonList(certificates)
                    FontRequestRef(authority, packageName, "emojicompat-emoji-font", certificateSets, null, null)
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package that cannot be found between the query and this lookup is logged
                    // through Log.wtf and yields no config instead of propagating the exception.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                request = null
            }
            // EmojiConfig wraps a FontLoaderRef bound to context and the request; no request means
            // null.
            return if (request != null) EmojiConfig(FontLoaderRef(context, request)) else null
        }

        /**
         * Lifts tone to 70 for colors whose rounded hue is in 90..111, rounded chroma is above 16
         * and rounded tone is below 65; every other color comes back as the same instance.
         * Example: hue 100.4, chroma 20, tone 50 is rebuilt as hue 100.4, chroma 20, tone 70.
         */
        @JvmStatic
        fun adjustTone(hs: HctColor): HctColor {
            // Math.rint rounds half to even, so hue 111.4 qualifies and 111.6 does not; hue and
            // chroma keep their unrounded values in the rebuilt color.
            if (Math.rint(hs.hue) in 90.0..111.0 && Math.rint(hs.chroma) > 16.0 && Math.rint(hs.tone) < 65.0) {
                return DataReaders.hctOf(hs.hue, hs.chroma, 70.0)
            }
            return hs
        }

        @JvmStatic
        fun paddingOf(start: Float, top: Float, end: Float, bottom: Float): InsetValues {
            return InsetValues(start, top, end, bottom)
        }

        /**
         * Horizontal insets are always zero; bit 2 of mask zeroes vertical too, so mask 2 with
         * value 8 gives all zeros while mask 0 gives 8 on top and bottom.
         */
        @JvmStatic
        fun verticalPadding(mask: Int, value: Float): InsetValues {
            val vertical = if ((mask and 2) != 0) 0f else value
            return InsetValues(0f, vertical, 0f, vertical)
        }

        /**
         * Clips modifier to its bounds first and only then appends SizeAnimationElement with the
         * spring spec, so the clip sits outside the size element in the chain.
         */
        @JvmStatic
        fun animatedSize(modifier: UiModifier): UiModifier {
            val thresholds = ThresholdTable.entries
            val spec = AnimFns.spring(0f, 400f, IntSizeValue(4294967297L), 1)
            return SharedFns.clipBounds(modifier).then(SizeAnimationElement(spec))
        }

        /**
         * Builds an optional section: block fills a fresh empty builder, its collected formats
         * become one ConcatFormat, and that format goes with defaultText into the entry appended
         * to builder's own list through kotlinx.datetime.internal.format.c.
         */
        @JvmStatic
        fun appendOptional(builder: FormatBuilder, defaultText: String, block: Function1<FormatBuilder, Unit>) {
            val target = builder.formats()
            val child = builder.createEmpty()
            // block only ever sees child, so anything it appends stays out of builder until
            // wrapped below.
            block.invoke(child)
            val childFormats = child.formats()
            val format = ConcatFormat(childFormats.items)
            target.add(kotlinx.datetime.internal.format.c(defaultText, format))
        }

        /**
         * Each nested block and innerType fill their own empty builder; the resulting
         * ConcatFormats become one AlternativesFormat, with innerType's format as the main one and
         * the nested ones as alternatives in array order.
         */
        @JvmStatic
        fun appendAlternatives(
            builder: FormatBuilder,
            nestedTypes: Array<Function1<FormatBuilder, Unit>>,
            innerType: Function1<FormatBuilder, Unit>
        ) {
            val alternatives = ArrayList<ConcatFormat>(nestedTypes.size)
            for (nested in nestedTypes) {
                val child = builder.createEmpty()
                nested.invoke(child)
                val childFormats = child.formats()
                alternatives.add(ConcatFormat(childFormats.items))
            }
            val main = builder.createEmpty()
            innerType.invoke(main)
            val mainFormats = main.formats()
            val mainFormat = ConcatFormat(mainFormats.items)
            // Nothing reaches builder until every child has been built, so builder's list grows by
            // exactly one entry per call.
            builder.formats().add(AlternativesFormat(mainFormat, alternatives))
        }

        /**
         * Appends one ConstantFormat holding literal exactly as given.
         */
        @JvmStatic
        fun appendLiteral(builder: FormatBuilder, literal: String) {
            builder.formats().add(ConstantFormat(literal))
        }

        /**
         * Wraps builder's collected items in a BuiltFormat; Objects.requireNonNull throws
         * NullPointerException if items is null.
         */
        @JvmStatic
        fun buildFormat(builder: FormatBuilder): BuiltFormat {
            return BuiltFormat(Objects.requireNonNull(builder.formats().items))
        }

        /**
         * Example: first 3 and second 7 give "t3:7".
         */
        @JvmStatic
        fun rangeTag(first: Int, second: Int): String {
            return "t$first:$second"
        }

        /**
         * The end side follows layoutDirection: the right inset for Ltr, the left one otherwise;
         * the direction is also passed on to the Insets accessor.
         */
        @JvmStatic
        fun endInset(insets: Insets, layoutDirection: LayoutDirection): Float {
            return if (layoutDirection == LayoutDirection.Ltr) insets.rightOf(layoutDirection) else insets.leftOf(
                layoutDirection
            )
        }

        /**
         * Mirror of endInset: the left inset for Ltr, the right one otherwise.
         */
        @JvmStatic
        fun startInset(insets: Insets, layoutDirection: LayoutDirection): Float {
            return if (layoutDirection == LayoutDirection.Ltr) insets.leftOf(layoutDirection) else insets.rightOf(
                layoutDirection
            )
        }

        /**
         * Example: 5 gives "t5", the same prefix rangeTag uses.
         */
        @JvmStatic
        fun indexTag(index: Int): String {
            return "t$index"
        }

        /**
         * Codes 0 to 4 map to five configs; any other code falls back to ARGB_8888, the same as 0.
         */
        @JvmStatic
        fun bitmapConfigOf(value: Int): Bitmap.Config {
            return when (value) {
                0 -> Bitmap.Config.ARGB_8888
                1 -> Bitmap.Config.ALPHA_8
                2 -> Bitmap.Config.RGB_565
                3 -> Bitmap.Config.RGBA_F16
                4 -> Bitmap.Config.HARDWARE
                else -> Bitmap.Config.ARGB_8888
            }
        }

        /**
         * Copies a collection into an Object array, trusting size only as a first guess: if
         * iteration yields fewer elements the array is trimmed, and if it yields more the array
         * grows. Example: size 3 with five elements grows to 5 slots at the third element and
         * returns five; size 3 with two elements returns a copy of length 2.
         */
        @JvmStatic
        fun collectionToArray(invoke: Collection<*>): Array<Any?> {
            val size = invoke.size
            val empty = EMPTY_ARRAY
            // Empty input, or a non-empty size whose iterator yields nothing, returns the shared
            // EMPTY_ARRAY instead of allocating.
            if (size == 0) {
                return empty
            }
            val iterator = invoke.iterator()
            if (!iterator.hasNext()) {
                return empty
            }
            var array = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                val next = index + 1
                array[index] = iterator.next()
                // Array full: it is returned as-is when iteration is done, otherwise it grows
                // before the next element is stored.
                if (next >= array.size) {
                    if (!iterator.hasNext()) {
                        return array
                    }
                    // Grows by about half: next 4 gives 13 ushr 1 = 6. ushr reads the product as
                    // unsigned, so next 1,000,000,000 still gives 1,500,000,000.
                    var newSize = (next * 3 + 1) ushr 1
                    // When even the unsigned product wraps, as next 1,500,000,000 giving
                    // 102,516,352 does, the size is capped at 2147483645; at or past that cap no
                    // growth is possible and OutOfMemoryError is thrown.
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    array = Arrays.copyOf(array, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size promised: a copy trimmed to exactly next elements
                    // is returned.
                    return Arrays.copyOf(array, next)
                }
                index = next
            }
        }

        /**
         * Fills array in the manner of Collection.toArray(T[]): array itself is used when large
         * enough, otherwise a new one of the same component type is allocated; when the elements
         * fit with room to spare, the slot after the last one is set to null. Example: three
         * elements into a five-slot array fill slots 0 to 2, null slot 3 and return the same
         * array.
         */
        @JvmStatic
        fun collectionToArrayInto(result: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = result.size
            var index = 0
            // Empty collection: only slot 0 is nulled, and a zero-length array comes back
            // untouched.
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                    return array
                }
            } else {
                val iterator = result.iterator()
                if (iterator.hasNext()) {
                    // Chosen by size; if iteration later yields more, target is replaced by a
                    // grown copy and the caller's array is no longer the one returned.
                    var target: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // newInstance keeps the component type, so a String array argument yields
                        // a String array result.
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        target[index] = iterator.next()
                        if (next >= target.size) {
                            if (!iterator.hasNext()) {
                                return target
                            }
                            // Same growth and cap rule as collectionToArray.
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            target = Arrays.copyOf(target, newSize)
                        } else if (!iterator.hasNext()) {
                            // Only the caller's own array gets a null after the last element; an
                            // allocated or grown one is trimmed to length next instead.
                            if (target === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(target, next)
                        }
                        index = next
                    }
                }
                // Size reported elements but iteration yielded none: handled like an empty
                // collection.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        /**
         * Keeps one CombinedStyle in the current composition slot and rebuilds it only when either
         * token changed or the slot still holds ComposerKeys.EMPTY, so unchanged inputs return the
         * identical instance.
         */
        @JvmStatic
        fun rememberCombined(compositionLocal6: StyleToken, compositionLocal7: StyleToken, composer: AppComposer): CombinedStyle {
            val changed = composer.changed(compositionLocal6) or composer.changed(compositionLocal7)
            var combined = composer.rememberedValue()
            if (changed || combined === ComposerKeys.EMPTY) {
                combined = CombinedStyle(compositionLocal6, compositionLocal7)
                composer.updateRememberedValue(combined)
            }
            return (combined as CombinedStyle)
        }

        /**
         * Parses flag text: the whole input is tried first as one value; if that does not give
         * exactly one match, the text is split on spaces and commas, each token is parsed, the
         * three booleans of all parsed tokens are ORed, and unparsed tokens are kept as text in
         * the final FlagSet. Null text gives null; text with no parsable token gives
         * FlagSet.NONE's flags, plus the unknown list when there is one.
         */
        @JvmStatic
        fun parseFlags(text: TextSource?): FlagSet? {
            var result: FlagSet? = null
            if (text == null) {
                return null
            }
            // A single whole-input match wins outright, even when the text would also split into
            // tokens.
            val whole = TextParsing.parseAll(FlagSet.PARSER, text, 0, 0, ParseLimit(0.toByte(), 10), 6)
            if (whole.size == 1) {
                return (whole[0] as Pair<*, *>).i as FlagSet
            }
            val length = text.length
            var unknown: ArrayList<String>? = null
            var index = 0
            var start = 0
            // Each pass skips separators, then scans one token from start up to index, so runs of
            // spaces and commas between tokens produce no empty tokens.
            while (index < length) {
                // Skip separators before the next token
                do {
                    val ch = text[index]
                    if (ch != ' ' && ch != ',') {
                        start = index
                        break
                    }
                } while (++index < length)
                while (index < length) {
                    val ch = text[index]
                    if (ch == ' ' || ch == ',') {
                        break
                    }
                    index++
                }
                // Only the first parse of the span counts; a span with no parse goes to unknown as
                // its original text.
                val pair = CollectionOps.firstOrNullOf(
                    FlagSet.PARSER.parseSpan(text, start, index, true, ParseLimit(0.toByte(), 10))
                ) as Pair<*, *>?
                if (pair == null) {
                    // unknown is allocated on the first failure only, so input where every token
                    // parses returns result without a rebuild.
                    if (unknown == null) {
                        unknown = ArrayList()
                    }
                    unknown.add(text.subSequence(start, index).toString())
                } else {
                    val parsed = pair.i
                    // Flags combine by OR: a token setting primary and another setting secondary
                    // give a FlagSet with both; the merged value's unknown list is EmptyList.b.
                    if (result != null) {
                        result = FlagSet(
                            result.primary || (parsed as FlagSet).primary,
                            result.secondary || parsed.secondary,
                            result.tertiary || parsed.tertiary,
                            EmptyList.b
                        )
                        continue
                    }
                    result = parsed as FlagSet
                }
            }
            // Still null here means no token parsed at all.
            if (result == null) {
                result = FlagSet.NONE
            }
            if (unknown == null) {
                return result
            }
            // Unknown tokens are attached to the merged flags in input order.
            return FlagSet(result.primary, result.secondary, result.tertiary, unknown)
        }

        /**
         * Walks the classifiers in descriptor's scope and adds to names every class that has a
         * direct supertype which is a subtype of finalMemberScopeKind's default type, recursing
         * into each class's inner scope when searchInEnums is true. names is a LinkedHashSet, so
         * discovery order is kept and repeats are ignored.
         */
        @JvmStatic
        fun collectSealedSubclasses(
            finalMemberScopeKind: ClassDesc,
            names: LinkedHashSet<Any?>,
            descriptor: MemberScopeRef, searchInEnums: Boolean
        ) {
            // Only classifier descriptors are requested, and members that are not ClassDesc are
            // passed over.
            for (member in CommonFns.contributedDescriptors(descriptor, DescriptorKinds.CLASSIFIERS, 2) as Collection<DeclDescriptor>) {
                if (member is ClassDesc) {
                    var clazz: ClassDesc? = member
                    // An expect class is replaced by what its name resolves to in the same scope:
                    // a ClassDesc directly, a TypeAliasDesc's class, or nothing, in which case the
                    // member is skipped.
                    if (member.isExpectClass()) {
                        val name = member.getName()
                        val classifier = descriptor.lookupClassifier(name, NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS)
                        clazz = if (classifier is ClassDesc) {
                            classifier
                        } else if (classifier is TypeAliasDesc) {
                            classifier.classDescriptor()
                        } else {
                            null
                        }
                    }
                    if (clazz == null) {
                        continue
                    }
                    val mode = DescriptorFns.MODE
                    // The loop stops at the first matching supertype, so one visit adds a class at
                    // most once.
                    for (supertype in clazz.typeConstructor().supertypes() as Collection<KotlinTypeRef>) {
                        if (DescriptorFns.isSubtypeOf(supertype, finalMemberScopeKind.defaultType())) {
                            names.add(clazz)
                            break
                        }
                    }
                    // The recursion runs for every class reached, matched or not, with the same
                    // target and the same set.
                    if (searchInEnums) {
                        val nested = clazz.innerScope()
                        collectSealedSubclasses(finalMemberScopeKind, names, nested, searchInEnums)
                    }
                }
            }
        }

        /**
         * Hands back a continuation for resumption: for a DispatchedCont it tries to claim the one
         * parked in REUSABLE_CONT and reset it for reuse; when nothing reusable is parked it
         * builds a new CancellableCont with 2. Any other Continuation gets a new CancellableCont
         * with 1 and no claiming.
         */
        @JvmStatic
        fun reusableContinuationOf(invoke: Continuation<*>): CancellableCont? {
            if (invoke !is DispatchedCont) {
                return CancellableCont(1, invoke)
            }
            val claimed = LayoutFns.REUSABLE_CLAIMED
            val updater = DispatchedCont.REUSABLE_CONT
            var reusable: CancellableCont? = null
            var claimedCont: CancellableCont?
            outer@ while (true) {
                // Lock-free claim loop over the atomic field: null is replaced by the claimed
                // marker with nothing to reuse, and a parked CancellableCont is swapped for the
                // marker.
                val state = updater.get(invoke)
                if (state == null) {
                    updater.set(invoke, claimed)
                    claimedCont = null
                    break
                }
                if (state is CancellableCont) {
                    do {
                        // The compareAndSet is retried while the field still holds the same
                        // continuation; once it changes, the outer loop reads the field again.
                        if (updater.compareAndSet(invoke, state, claimed)) {
                            claimedCont = state
                            break@outer
                        }
                    } while (updater.get(invoke) === state)
                    continue
                }
                // The claimed marker or a Throwable keeps the loop re-reading until the state
                // moves; anything else is reported through Checks.failState and null is returned
                // if that call comes back.
                if (state !== claimed && state !is Throwable) {
                    Checks.failState("Inconsistent state ", state)
                    return null
                }
            }
            if (claimedCont != null) {
                val stateUpdater = CancellableCont.STATE
                val current = stateUpdater.get(claimedCont)
                // A parked continuation already completed with an idempotent resume is detached
                // from its parent and not reused.
                if (current is CompletedCont && current.idempotentResume != null) {
                    claimedCont.detachChild()
                } else {
                    // Otherwise its decision and state fields are reset so it starts over as
                    // active before it is returned.
                    CancellableCont.DECISION.set(claimedCont, 536870911)
                    stateUpdater.set(claimedCont, StateMarkers.ACTIVE)
                    reusable = claimedCont
                }
                if (reusable != null) {
                    return reusable
                }
            }
            // Reached when the field was empty or the claimed continuation was detached.
            return CancellableCont(2, invoke)
        }

        /**
         * Decodes one annotation from a table buffer: reads the required typeName and a visibility
         * in 0..3, then each element's name, encode-value type and payload, and returns
         * org.luckypray.dexkit.result.a built from build, typeName and the element list. Missing
         * scalar fields read as zero or false; a missing string or element table throws
         * NullPointerException at !!; an unknown visibility or value type goes to Checks and
         * yields null.
         */
        @JvmStatic
        fun readAnnotation(build: DexKitBridge, predicate: FbAnnotation): org.luckypray.dexkit.result.a? {
            // FlatBuffers-style access: offset(n) gives 0 when the field is absent, and a nonzero
            // result is added to bbPos to reach the field's bytes.
            val typeIdOffset = predicate.offset(4)
            if (typeIdOffset != 0) {
                predicate.bb.getInt(typeIdOffset + predicate.bbPos)
            }
            val dexIdOffset = predicate.offset(6)
            if (dexIdOffset != 0) {
                predicate.bb.getInt(dexIdOffset + predicate.bbPos)
            }
            val typeNameOffset = predicate.offset(8)
            val typeName = (if (typeNameOffset != 0) predicate.readString(typeNameOffset + predicate.bbPos) else null)!!
            val visibilityOffset = predicate.offset(10)
            // A missing visibility reads as 0, which is among the accepted values.
            val visibility: Byte = if (visibilityOffset != 0) predicate.bb.get(visibilityOffset + predicate.bbPos) else 0
            if (visibility.toInt() == 0 || visibility.toInt() == 1 || visibility.toInt() == 2 || visibility.toInt() == 3) {
                val elements = ArrayList<Any?>()
                val elementsOffset = predicate.offset(12)
                // The element vector's length sets the loop count, and an absent vector gives zero
                // elements.
                val count = if (elementsOffset != 0) predicate.vectorLength(elementsOffset) else 0
                for (index in 0 until count) {
                    var element: FbElement? = FbElement()
                    // Element i sits at the vector start plus 4 bytes per entry, and indirect
                    // follows the offset stored there to the element table; element 2 starts its
                    // lookup at vector + 8.
                    val vectorOffset = predicate.offset(12)
                    if (vectorOffset != 0) {
                        val position = predicate.indirect(index * 4 + predicate.vector(vectorOffset))
                        element!!.init(position, predicate.bb)
                    } else {
                        element = null
                    }
                    element!!
                    var value: FbElement? = FbElement()
                    // The value table and the element name are both required; either one missing
                    // throws at the following !!.
                    val valueOffset = element.offset(6)
                    if (valueOffset != 0) {
                        val position = element.indirect(valueOffset + element.bbPos)
                        value!!.init(position, element.bb)
                    } else {
                        value = null
                    }
                    value!!
                    val nameOffset = element.offset(4)
                    val name = (if (nameOffset != 0) element.readString(nameOffset + element.bbPos) else null)!!
                    val typeOffset = value.offset(6)
                    // The type byte defaults to 0 when absent, and EncodeTypes.fromByte maps it to
                    // AnnotationEncodeValueType; decoding then switches on that enum's ordinal.
                    val type: AnnotationEncodeValueType =
                        EncodeTypes.fromByte(if (typeOffset != 0) value.bb.get(typeOffset + value.bbPos) else 0.toByte())
                    // Ordinals 0 to 7 read a primitive or string from a one-field union table at
                    // field offset 4, defaulting to zero when the field is absent; 8 to 12
                    // delegate to readers that need build; 13 passes its table through as is; 14
                    // reads a boolean.
                    val decoded: Any = when (type.ordinal) {
                        0 -> {
                            val table = value.union(FbByteValue())!!
                            val offset = table.offset(4)
                            if (offset != 0) table.bb.get(offset + table.bbPos) else 0.toByte()
                        }
                        1 -> {
                            val table = value.union(FbShortValue())!!
                            val offset = table.offset(4)
                            if (offset != 0) table.bb.getShort(offset + table.bbPos) else 0.toShort()
                        }
                        // Char payloads are read with getShort and kept as a Short, not converted
                        // to Char.
                        2 -> {
                            val table = value.union(FbCharValue())!!
                            val offset = table.offset(4)
                            if (offset != 0) table.bb.getShort(offset + table.bbPos) else 0.toShort()
                        }
                        3 -> {
                            val table = value.union(FbIntValue())!!
                            val offset = table.offset(4)
                            if (offset != 0) table.bb.getInt(offset + table.bbPos) else 0
                        }
                        4 -> {
                            val table = value.union(FbLongValue())!!
                            val offset = table.offset(4)
                            if (offset != 0) table.bb.getLong(offset + table.bbPos) else 0L
                        }
                        5 -> {
                            val table = value.union(FbFloatValue())!!
                            val offset = table.offset(4)
                            if (offset != 0) table.bb.getFloat(offset + table.bbPos) else 0.0f
                        }
                        6 -> {
                            val table = value.union(FbDoubleValue())!!
                            val offset = table.offset(4)
                            if (offset != 0) table.bb.getDouble(offset + table.bbPos) else 0.0
                        }
                        // A string payload must be present; its absence throws at !!.
                        7 -> {
                            val table = value.union(FbStringValue())!!
                            val offset = table.offset(4)
                            (if (offset != 0) table.readString(offset + table.bbPos) else null)!!
                        }
                        8 -> {
                            val table = value.union(FbTypeValue())!!
                            TypeDataReader.read(build, table as FbTypeValue)
                        }
                        9 -> {
                            val table = value.union(FbMethodValue())!!
                            SharedUi.readMethod(build, table as FbMethodValue)
                        }
                        10 -> {
                            val table = value.union(FbEnumValue())!!
                            DataReaders.readEnum(build, table as FbEnumValue)
                        }
                        11 -> {
                            val table = value.union(FbArrayValue())!!
                            SharedFns.readArray(build, table as FbArrayValue)
                        }
                        // Nested annotation values recurse into this same function with the nested
                        // table.
                        12 -> {
                            val table = value.union(FbAnnotation())!!
                            readAnnotation(build, table as FbAnnotation)
                        }
                        13 -> {
                            val table = value.union(FbNullValue())!!
                            table as FbNullValue
                        }
                        // A missing boolean reads as false; any nonzero byte is true.
                        14 -> {
                            val table = value.union(FbBoolValue())!!
                            val offset = table.offset(4)
                            offset != 0 && table.bb.get(offset + table.bbPos).toInt() != 0
                        }
                        else -> {
                            // An ordinal outside 0..14 is reported through Checks.failNoBranch and
                            // the whole annotation yields null.
                            Checks.failNoBranch()
                            return null
                        }
                    }
                    // Each element keeps the decoded payload paired with its type, in vector
                    // order.
                    val encodedValue = ElementValue(decoded, type)
                    elements.add(ElementResult(build, name, encodedValue))
                }
                return org.luckypray.dexkit.result.a(build, typeName, elements)
            }
            // Visibility bytes outside 0..3 are reported with their value and give null.
            Checks.failArgument("Unknown AnnotationVisibilityType: $visibility")
            return null
        }

        /**
         * Returns the held value only when current() is a ValueHolder; any other object, or null,
         * gives null.
         */
        @JvmStatic
        fun heldValueOf(it: ValueSource): Any? {
            val holder = it.current() as? ValueHolder
            return holder?.value
        }

        /**
         * Types whose descriptor is already marked come back unchanged, so wrapping never nests.
         */
        @JvmStatic
        fun ensureMarked(it: TypeRef): TypeRef {
            return if (it.descriptor().isMarked()) it else MarkedTypeWrapper(it)
        }

        /**
         * TagElement is appended last, after everything already in modifier.
         */
        @JvmStatic
        fun withTag(modifier: UiModifier, tag: Any?): UiModifier {
            return modifier.then(TagElement(tag))
        }

        /**
         * Unlike padAll and padEach, the padding comes from an Insets object carried by
         * InsetsElement.
         */
        @JvmStatic
        fun paddingValues(modifier: UiModifier, insets: Insets): UiModifier {
            return modifier.then(InsetsElement(insets, InspectorBlock(4)))
        }

        /**
         * The same value goes to all four sides; padEach with four equal arguments gives the same
         * spacing element with a different inspector block.
         */
        @JvmStatic
        fun padAll(modifier: UiModifier, all: Float): UiModifier {
            return modifier.then(SpacingElement(all, all, all, all, InspectorBlock(5)))
        }

        /**
         * horizontal goes to start and end, vertical to top and bottom.
         */
        @JvmStatic
        fun padSymmetric(modifier: UiModifier, horizontal: Float, vertical: Float): UiModifier {
            return modifier.then(SpacingElement(horizontal, vertical, horizontal, vertical, InspectorBlock(2)))
        }

        /**
         * Mask bit 1 zeroes horizontal and bit 2 zeroes vertical before delegating; settingsGroup
         * passes 16 and 0 with mask 2, giving 16 horizontal and 0 vertical.
         */
        @JvmStatic
        fun padSymmetricDefault(modifier: UiModifier, horizontal: Float, vertical: Float, mask: Int): UiModifier {
            return padSymmetric(
                modifier,
                if ((mask and 1) != 0) 0.0f else horizontal,
                if ((mask and 2) != 0) 0.0f else vertical
            )
        }

        /**
         * Arguments go to SpacingElement in start, top, end, bottom order.
         */
        @JvmStatic
        fun padEach(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float): UiModifier {
            return modifier.then(SpacingElement(start, top, end, bottom, InspectorBlock(3)))
        }

        /**
         * Each mask bit zeroes one side: 1 start, 2 top, 4 end, 8 bottom. swipeDismissItem passes
         * mask 14, keeping only start, or mask 11, keeping only end; listColumn passes mask 4, so
         * its indent and the 4 on top and bottom survive.
         */
        @JvmStatic
        fun padEachDefault(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): UiModifier {
            return padEach(
                modifier,
                if ((mask and 1) != 0) 0.0f else start,
                if ((mask and 2) != 0) 0.0f else top,
                if ((mask and 4) != 0) 0.0f else end,
                if ((mask and 8) != 0) 0.0f else bottom
            )
        }

        /**
         * Looks for the nearest ancestor of type androidx.compose.ui.focus.d; when none exists or
         * its z1() differs from focusNode's, focusNode's z1() object widens its intervals one step
         * at a time in the requested direction, calling block after each step until block returns
         * non-null, content runs out or the step limit is hit. Returns that result, block's result
         * for BeyondNode.EMPTY_SCOPE when nothing can be extended, or null when no search applies.
         */
        @JvmStatic
        fun searchBeyondBounds(
            focusNode: androidx.compose.ui.focus.d,
            direction: Int,
            block: Function1<Any?, Any?>
        ): Any? {
            // An unattached node is reported through ComposeChecks.reportError; if that call comes
            // back, the walk goes on.
            if (!focusNode.node.isAttached) {
                ComposeChecks.reportError("visitAncestors called on an unattached node")
            }
            // The walk starts at the parent node in focusNode's own chain, then moves up one
            // layout node at a time, starting each from that layout's tail node.
            var node: UiNode? = focusNode.node.parent
            var layout: androidx.compose.ui.node.i? = NodeFns.requireLayoutNode(focusNode)
            var count = 0
            var layoutDirection = 1
            var result: Any? = null
            var found: UiNode? = null
            // Look for the nearest focus target among the ancestors
            outer@ while (true) {
                if (layout == null) {
                    found = null
                    break
                }
                // A layout is scanned only when the aggregate kind set of its chain head carries
                // bit 0x400; otherwise the whole layout is passed over.
                if ((layout.N.head.aggregateKindSet and 0x400) != 0) {
                    while (node != null) {
                        if ((node.kindSet and 0x400) != 0) {
                            found = node
                            var stack: NodeStack? = null
                            while (found != null) {
                                if (found is androidx.compose.ui.focus.d) {
                                    break@outer
                                }
                                // A DelegatingNode is searched through its delegate list: a single
                                // matching delegate is followed directly, while several are pushed
                                // onto a NodeStack of initial capacity 16 and taken one by one.
                                if ((found.kindSet and 0x400) != 0 && found is DelegatingNode) {
                                    var delegate: UiNode? = found.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++matches == 1) {
                                                found = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(arrayOfNulls<UiNode>(16))
                                                }
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                // With no single delegate to follow, the next pending node comes
                                // from the stack; null ends this inner search and the walk moves
                                // to the parent.
                                found = NodeFns.popNext(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                // After a layout is exhausted the walk moves to layout.u() and starts from its
                // chain's tail; a null layout ends the search with found null.
                layout = layout.u()
                if (layout != null) {
                    val chain = layout.N
                    if (chain != null) {
                        node = chain.tail
                        continue
                    }
                }
                node = null
            }
            // The widening runs only when no ancestor was found or the ancestor's z1() differs
            // from focusNode's; equal values lead straight to null.
            val target = found as androidx.compose.ui.focus.d?
            if (target == null || !Equality.same(target.z1(), focusNode.z1())) {
                val beyond = focusNode.z1()
                if (beyond != null) {
                    // Directions 1 and 2 swap, 3 to 6 pass through, and anything else is reported
                    // as unsupported; direction 1 therefore searches with layoutDirection 2.
                    when (direction) {
                        5 -> layoutDirection = 5
                        6 -> layoutDirection = 6
                        3 -> layoutDirection = 3
                        4 -> layoutDirection = 4
                        1 -> layoutDirection = 2
                        2 -> {}
                        else -> {
                            Checks.failUnsupported("Unsupported direction for beyond bounds layout")
                            return null
                        }
                    }
                    // Extension needs at least one item, visible items and an attached node;
                    // otherwise block runs once with BeyondNode.EMPTY_SCOPE.
                    if (beyond.boundsState.itemCount() > 0 && beyond.boundsState.hasVisibleItems() && beyond.isAttached) {
                        val forward = beyond.isForward(layoutDirection)
                        val state = beyond.boundsState
                        // The first interval is a single index: the last index when moving
                        // forward, the first one otherwise.
                        val startIndex = if (forward) state.lastIndex() else state.firstIndex()
                        val interval = Ref.ObjectRef<Interval>()
                        val intervals = beyond.intervals
                        val first = Interval(startIndex, startIndex)
                        intervals.items.add(first)
                        interval.element = first
                        // The step limit is twice the visible count, capped at the item count: 5
                        // visible of 8 items gives 8, 3 visible of 20 gives 6.
                        var limit = beyond.boundsState.visibleCount() * 2
                        val total = beyond.boundsState.itemCount()
                        if (limit > total) {
                            limit = total
                        }
                        while (result == null && beyond.hasMoreContent(interval.element, layoutDirection) && count < limit) {
                            val current = interval.element
                            var start = current.start
                            var end = current.end
                            // Forward steps raise end by one and backward steps lower start by
                            // one; the new interval is added before the old one is removed, so the
                            // list always holds the current interval.
                            if (beyond.isForward(layoutDirection)) {
                                end++
                            } else {
                                start--
                            }
                            val nextIntervals = beyond.intervals
                            val next = Interval(start, end)
                            nextIntervals.items.add(next)
                            val currentIntervals = beyond.intervals
                            currentIntervals.items.remove(interval.element)
                            interval.element = next
                            // count grows per step, and k() is called on beyond's layout node
                            // before block sees the new BeyondScope.
                            count++
                            NodeFns.requireLayoutNode(beyond).k()
                            result = block.invoke(BeyondScope(beyond, interval, layoutDirection))
                        }
                        // The last interval is removed and k() called again whether block
                        // succeeded or the loop ran out, so no interval is left behind.
                        val finalIntervals = beyond.intervals
                        finalIntervals.items.remove(interval.element)
                        NodeFns.requireLayoutNode(beyond).k()
                        return result
                    }
                    return block.invoke(BeyondNode.EMPTY_SCOPE)
                }
            }
            // null also covers a focusNode whose z1() is null.
            return null
        }

        /**
         * Resolves an icon source inside its own replace group: an IconRes carries its vector
         * directly, an IconPainterRef gets a painter remembered through PainterFns, and any other
         * source throws the error from ComposeErrors.invalidBranch.
         */
        @JvmStatic
        fun iconSpecOf(source: IconSource, composer: AppComposer): IconSpec {
            if (source is IconRes) {
                // Each branch opens its own keyed group, so switching between source kinds
                // replaces the group instead of reusing the other branch's remembered painter.
                composer.startReplaceGroup(-898995499)
                composer.endGroup(false)
                return IconSpec(null, source.vector, 29)
            }
            if (source !is IconPainterRef) {
                throw ComposeErrors.invalidBranch(composer, -898997724, false)
            }
            composer.startReplaceGroup(-898991127)
            val spec = IconSpec(PainterFns.rememberPainter(source.resource, composer), null, 30)
            composer.endGroup(false)
            return spec
        }

        /**
         * Shows a sheet for model: reads the clipboard and haptics locals, keeps one coroutine
         * scope for this call site, and passes remembered content and footer lambdas to
         * Sheets.show with onDismiss and the empty modifier.
         */
        @JvmStatic
        fun sheetHost(model: SheetModel?, onDismiss: Function0<Any?>, modifier: UiModifier?, composer: AppComposer, changed: Int) {
            composer.startRestartGroup(1852306419)
            // Slot 0 records whether model changed (4) or not (2), 0x180 pins slot 2 at 6, and
            // slot 1 keeps whatever changed carries. The body is skipped only when bits 1, 4 and 7
            // are set and bit 0 is clear, which is 146 under 0x93.
            val dirty = (if (composer.changed(model)) 4 else 2) or changed or 0x180
            val finalModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val clipboard = composer.consume(androidx.compose.ui.platform.p.f) as ClipboardHandle
                val haptics = composer.consume(androidx.compose.ui.platform.p.l) as HapticHandle
                // The coroutine scope is created once per call site and reused on later
                // recompositions.
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === ComposerKeys.EMPTY) {
                    rememberedScope = CommonUi.createScope(composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScopeRef
                val sheetState = DrawFns.rememberSheetState(composer)
                val handle = DefaultContents.sheetHandle
                // content captures onDismiss, the scope, model, clipboard and haptics; footer
                // captures model and sheetState.
                val content = LambdaFns.rememberLambda(
                    822581865,
                    ContentLambda(onDismiss, coroutineScope, model, clipboard, haptics, 2),
                    composer
                )
                val footer = LambdaFns.rememberLambda(400653920, SheetFooterBlock(model, 2, sheetState), composer)
                val empty = EmptyModifier.INSTANCE
                Sheets.show(true, onDismiss, empty, false, handle, null, content, footer, composer, 14183862, 32)
                finalModifier = empty
            } else {
                composer.skipToGroupEnd()
                finalModifier = modifier
            }
            // A non-null scope receives a RecomposeCall built from the arguments and the modifier
            // in effect.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RecomposeCall(model, onDismiss, finalModifier, changed, 9)
            }
        }

        /**
         * Builds the chat message list: computes top and bottom insets from the header, spacing
         * and inset state, remembers menu and pending state, registers four result callbacks
         * backed by ComposeUtils2 parsers, and hands everything to MessageListContent inside a
         * full-size box.
         */
        @JvmStatic
        fun chatMessageList(
            listState: ChatListState, display: MessageActionsDisplay, lazyState: androidx.compose.foundation.lazy.b?,
            scrollbar: ScrollbarConfig?, headerHeight: Float, spacing: Float, insetState: MutableValue,
            groups: ItemGroups, insets: InsetsProvider?, enabled: Boolean, onPrimaryAction: Function0<Any?>,
            onItemEvent: Function1<Any?, Any?>, onSecondaryAction: Function0<Any?>, onTertiaryAction: Function0<Any?>,
            messages: List<*>, extraItems: List<*>, onImagesPicked: Function1<Any?, Any?>,
            onMessageEvent: Function1<Any?, Any?>, onActivityResult: Function2<Any?, Any?, Any?>,
            onFilePicked: Function1<Any?, Any?>, onItemAction: Function1<Any?, Any?>,
            onContentEvent: Function1<Any?, Any?>, onDisplayEvent: Function1<Any?, Any?>,
            onSourceEvent: Function1<Any?, Any?>, onTextEvent: Function1<Any?, Any?>, selectedId: Long?,
            source: ActionSource?, selectedText: String?, onSelectionAction: Function2<Any?, Any?, Any?>,
            states: Map<*, *>?, onStateAction: Function2<Any?, Any?, Any?>?, showExtras: Boolean,
            onExtraAction: Function2<Any?, Any?, Any?>?, composer: AppComposer, changed: Int
        ) {
            composer.startRestartGroup(-1816604834)
            // Four dirty ints hold per-argument slots of three bits: 4 means changed and 2
            // unchanged, shifted three bits per argument, so the fourth argument reads 2048 or
            // 1024.
            var dirty = changed or (if (composer.changedInstance(listState)) 4 else 2) or
                    (if (composer.changedInt(display.ordinal)) 32 else 16) or
                    (if (composer.changed(lazyState)) 256 else 128) or
                    (if (composer.changed(scrollbar)) 2048 else 1024)
            dirty = dirty or (if (composer.changedFloat(headerHeight)) 16384 else 8192)
            dirty = dirty or (if (composer.changedFloat(spacing)) 131072 else 65536)
            dirty = dirty or (if (composer.changed(insets)) 67108864 else 33554432)
            dirty = dirty or (if (composer.changedBoolean(enabled)) 536870912 else 268435456)
            var callbacksDirty = (if (composer.changedInstance(onPrimaryAction)) 4 else 2) or
                    (if (composer.changedInstance(onItemEvent)) 32 else 16) or
                    (if (composer.changedInstance(onSecondaryAction)) 256 else 128) or
                    (if (composer.changedInstance(onTertiaryAction)) 2048 else 1024) or
                    (if (composer.changedInstance(messages)) 16384 else 8192) or
                    (if (composer.changedInstance(extraItems)) 131072 else 65536) or
                    (if (composer.changedInstance(onImagesPicked)) 1048576 else 524288)
            callbacksDirty = callbacksDirty or (if (composer.changedInstance(onMessageEvent)) 8388608 else 4194304) or
                    (if (composer.changedInstance(onActivityResult)) 67108864 else 33554432) or
                    (if (composer.changedInstance(onFilePicked)) 536870912 else 268435456)
            val extrasDirty = 0x30 or (if (composer.changedInstance(onItemAction)) 4 else 2) or
                    (if (composer.changedInstance(onDisplayEvent)) 256 else 128) or
                    (if (composer.changedInstance(onSourceEvent)) 2048 else 1024) or
                    (if (composer.changedInstance(onTextEvent)) 16384 else 8192) or
                    (if (composer.changed(selectedId)) 131072 else 65536) or
                    (if (composer.changedInt(if (source == null) -1 else source.ordinal)) 1048576 else 524288) or
                    (if (composer.changed(selectedText)) 8388608 else 4194304) or
                    (if (composer.changedInstance(onSelectionAction)) 67108864 else 33554432) or
                    (if (composer.changedInstance(states)) 536870912 else 268435456)
            val tailDirty = (if (composer.changedInstance(onStateAction)) 4 else 2) or
                    (if (composer.changedBoolean(showExtras)) 32 else 16) or
                    (if (composer.changedInstance(onExtraAction)) 256 else 128)
            // 0x12492493 selects bit 0 and the unchanged bit of every slot; the body is skipped
            // only when each of the first three ints shows 306783378, which is 0x12492492 with
            // every slot unchanged, and tailDirty shows 146 under 0x93.
            if (composer.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (callbacksDirty and 0x12492493) != 306783378 ||
                            (extrasDirty and 0x12492493) != 306783378 || (tailDirty and 0x93) != 146
                )
            ) {
                // Only skipToGroupEnd runs inside this defaults section, and only when bit 0 of
                // changed is set and defaults are still valid.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // Example: spacing 8, inset 16 and header 56 give bottomInset 2·8 + 16 = 32 and
                // topInset 56 + 16 + 8 = 80.
                val bottomInset = 2.0f * spacing + (insetState.getValue() as DpValue).value
                val topInset = headerHeight + (insetState.getValue() as DpValue).value + spacing
                val density = composer.consume(androidx.compose.ui.platform.p.h) as DensityScale
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                // Both states are created once per call site: menuState starts false and
                // pendingState starts null; pendingState is also handed to the activity-result
                // callback.
                var menuInit = composer.rememberedValue()
                val emptyMarker = ComposerKeys.EMPTY
                if (menuInit === emptyMarker) {
                    menuInit = androidx.compose.runtime.g.i(false)
                    composer.updateRememberedValue(menuInit)
                }
                val menuState = menuInit as MutableValue
                var pendingInit = composer.rememberedValue()
                if (pendingInit === emptyMarker) {
                    pendingInit = androidx.compose.runtime.g.i(null)
                    composer.updateRememberedValue(pendingInit)
                }
                val pendingState = pendingInit as MutableValue
                // caseId 3 makes parseResult return a list of Uris for this callback.
                val multipleImages = ComposeUtils2(3)
                // 0x380000 isolates onImagesPicked's slot and 1048576 is its changed value, so the
                // callback is rebuilt only when that lambda instance changed or nothing is
                // remembered yet.
                val imagesChanged = callbacksDirty and 0x380000
                val imagesDirty = imagesChanged == 1048576
                var imagesCallback = composer.rememberedValue()
                if (imagesDirty || imagesCallback === emptyMarker) {
                    imagesCallback = ResultCallback(3, onImagesPicked)
                    composer.updateRememberedValue(imagesCallback)
                }
                val imagesLauncher =
                    androidx.activity.compose.a.d(multipleImages, imagesCallback as Function1<Any?, Any?>, composer)
                val multipleDocuments = ComposeUtils2(2)
                val contextChanged = composer.changedInstance(context)
                val fileChanged = callbacksDirty and 0x70000000
                // The documents callback captures context, onImagesPicked and onFilePicked, so a
                // change in any of them rebuilds it; 536870912 is onFilePicked's changed value
                // under 0x70000000.
                val documentsDirty = (imagesChanged == 1048576) or contextChanged or (fileChanged == 536870912)
                var documentsCallback = composer.rememberedValue()
                if (documentsDirty || documentsCallback === emptyMarker) {
                    documentsCallback = ImageResultCallback(context, onImagesPicked, onFilePicked, 17)
                    composer.updateRememberedValue(documentsCallback)
                }
                val documentsLauncher =
                    androidx.activity.compose.a.d(multipleDocuments, documentsCallback as Function1<Any?, Any?>, composer)
                // caseId 1 yields a single Uri or null.
                val singleDocument = ComposeUtils2(1)
                val fileDirty = fileChanged == 536870912
                var fileCallback = composer.rememberedValue()
                if (fileDirty || fileCallback === emptyMarker) {
                    fileCallback = ResultCallback(4, onFilePicked)
                    composer.updateRememberedValue(fileCallback)
                }
                val fileLauncher =
                    androidx.activity.compose.a.d(singleDocument, fileCallback as Function1<Any?, Any?>, composer)
                // caseId 8 falls to parseResult's else branch and delivers the raw ActivityResult.
                val activityContract = ComposeUtils2(8)
                // 0xe000000 isolates onActivityResult's slot, which reads 67108864 when changed.
                val resultDirty = (callbacksDirty and 0xe000000) == 67108864
                var resultCallback = composer.rememberedValue()
                if (resultDirty || resultCallback === emptyMarker) {
                    resultCallback = StateResultCallback(onActivityResult, 4, pendingState)
                    composer.updateRememberedValue(resultCallback)
                }
                val resultLauncher =
                    androidx.activity.compose.a.d(activityContract, resultCallback as Function1<Any?, Any?>, composer)
                // The box fills the available size; the content lambda receives every argument
                // plus the computed insets, density, context, the four handles and the two
                // remembered states.
                LayoutFns.box(
                    SizeFns.FILL_SIZE, null,
                    LambdaFns.rememberLambda(
                        -319418552,
                        MessageListContent(
                            topInset, scrollbar, messages, extraItems, headerHeight, insetState, onMessageEvent,
                            onItemAction, listState, onItemEvent, onSecondaryAction, onTertiaryAction, onContentEvent,
                            groups, density, insets, enabled, lazyState, imagesLauncher, context, resultLauncher,
                            documentsLauncher, fileLauncher, bottomInset, onPrimaryAction, display, onDisplayEvent,
                            onSourceEvent, onTextEvent, selectedId, source, selectedText, onSelectionAction, states,
                            onStateAction, showExtras, onExtraAction, menuState, pendingState
                        ), composer
                    ), composer, 3078, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block receives the original arguments and changed, not the computed
            // dirty ints.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = MessageListRestart(
                    listState, display, lazyState, scrollbar, headerHeight, spacing, insetState, groups, insets,
                    enabled, onPrimaryAction, onItemEvent, onSecondaryAction, onTertiaryAction, messages, extraItems,
                    onImagesPicked, onMessageEvent, onActivityResult, onFilePicked, onItemAction, onContentEvent,
                    onDisplayEvent, onSourceEvent, onTextEvent, selectedId, source, selectedText, onSelectionAction,
                    states, onStateAction, showExtras, onExtraAction, changed
                )
            }
        }

        /**
         * Ordered list block: picks row and column modifier functions, reads the ordered marker
         * style and renders the list through listColumn with a marker lambda built in mode 1.
         */
        @JvmStatic
        fun orderedListBlock(
            text: String, node: MdNode, style: TextStyleRef?, depth: Int, rowModifier: Function1<Any?, Any?>?,
            columnModifier: Function1<Any?, Any?>?, composer: AppComposer, changed: Int
        ) {
            composer.startRestartGroup(-616095724)
            // 0x36000 pins the row and column modifier slots at 6, which sets their unchanged
            // bits, so those two slots always read as unchanged.
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(node)) 32 else 16) or
                    (if (composer.changed(style)) 256 else 128) or (if (composer.changedInt(depth)) 2048 else 1024) or
                    0x36000
            val rowFn: Function1<Any?, Any?>?
            val columnFn: Function1<Any?, Any?>?
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.startDefaults()
                // With bit 0 of changed set and defaults still valid, the caller's functions are
                // kept and the defaults section is skipped.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    rowFn = rowModifier
                    columnFn = columnModifier
                } else {
                    // Otherwise each function comes from a ModifierDefault remembered once per
                    // call site, 7 for the row and 8 for the column.
                    var rowInit = composer.rememberedValue()
                    val emptyMarker = ComposerKeys.EMPTY
                    if (rowInit === emptyMarker) {
                        rowInit = ModifierDefault(7)
                        composer.updateRememberedValue(rowInit)
                    }
                    rowFn = rowInit as Function1<Any?, Any?>
                    var columnInit = composer.rememberedValue()
                    if (columnInit === emptyMarker) {
                        columnInit = ModifierDefault(8)
                        composer.updateRememberedValue(columnInit)
                    }
                    columnFn = columnInit as Function1<Any?, Any?>
                }
                composer.endDefaults()
                val marker = composer.consume(MarkdownLocals.orderedMarker) as MarkerStyle
                composer.consume(MarkdownLocals.dimens) as MarkdownDimens
                // Flags map this call's slots onto listColumn's: text and node pass through, depth
                // moves from slot 3 to slot 2 by shr 3 so 2048 becomes 256, and 0x6c00 and 0x30000
                // pin the modifier and marker slots at 6.
                listColumn(
                    text, node, depth, rowFn!!, columnFn!!,
                    LambdaFns.rememberLambda(2129160445, ListMarkerContent(marker, text, depth, style, 1), composer),
                    composer,
                    ((dirty shr 3) and 0x380) or ((dirty and 0xe) or 0x30000 or (dirty and 0x70)) or 0x6c00
                )
            } else {
                composer.skipToGroupEnd()
                rowFn = rowModifier
                columnFn = columnModifier
            }
            // After a skipped body the restart block keeps the caller's functions; after a run it
            // keeps the ones used.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ListBlockRestart(text, node, style, depth, rowFn, columnFn, changed, 1)
            }
        }

        /**
         * Renders one list item as a row: a box holding either a task checkbox or the marker
         * lambda, beside a column that renders every child of item through nestedListChild.
         */
        @JvmStatic
        fun listItemRow(
            text: String, item: MdNode, parent: MdNode, index: Int, startNumber: Int, depth: Int,
            components: MarkdownComponents, typography: MarkdownTypography?, dimens: MarkdownDimens?,
            rowModifier: Function1<Any?, Any?>, columnModifier: Function1<Any?, Any?>, marker: ComposableLambdaImpl,
            composer: AppComposer, changed: Int, changed1: Int
        ) {
            composer.startRestartGroup(-1187627634)
            // A slot is queried from the composer only when the caller left it 0; a caller that
            // already knows the state passes it in changed and that value is kept.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(item)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(parent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInt(startNumber)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInt(depth)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(components)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(typography)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(dimens)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(rowModifier)) 536870912 else 268435456)
            }
            // columnModifier and marker live in the second int, as slots 0 and 1 of changed1.
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (!composer.changedInstance(columnModifier)) 2 else 4)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(marker)) 32 else 16)
            }
            // Skipped only when every slot of dirty reads unchanged and changed1 shows 18 under
            // 0x13, meaning both of its slots are unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                // A task checkbox, when present, is the item's second child
                var checkbox = CollectionOps.getOrNullAt(1, item.children()) as MdNode?
                if (checkbox == null || !Equality.same(checkbox.type, GfmTokens.CHECK_BOX)) {
                    checkbox = null
                }
                // The marker node is the LIST_NUMBER child under an ordered parent, the
                // LIST_BULLET child under an unordered one, and null for any other parent type.
                val parentType = parent.type
                val markerNode = if (Equality.same(parentType, ListTypes.ORDERED_LIST)) {
                    NodeSearch.findChild(item, SharedFns.LIST_NUMBER)
                } else if (Equality.same(parentType, ListTypes.UNORDERED_LIST)) {
                    NodeSearch.findChild(item, SharedFns.LIST_BULLET)
                } else {
                    null
                }
                // The semantics function is remembered once per call site.
                var semanticsInit = composer.rememberedValue()
                if (semanticsInit === ComposerKeys.EMPTY) {
                    semanticsInit = ModifierDefault(9)
                    composer.updateRememberedValue(semanticsInit)
                }
                val semantics = semanticsInit as Function1<Any?, Any?>
                // Mask 5 zeroes start and end, leaving 4 on top and bottom of the full-width row.
                val rowBase = padEachDefault(
                    SemanticsFns.semantics(EmptyModifier.INSTANCE, false, semantics).then(SizeFns.FILL_WIDTH),
                    0.0f, 4.0f, 0.0f, 4.0f, 5
                )
                // The row node is created on first insertion and reused afterwards; policy,
                // locals, key hash and the materialized modifier are then written in that order
                // through NodeUpdater.
                val rowPolicy = RowPolicy.measurePolicy(Arrangements.START, Alignments.TOP, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val rowMaterialized = androidx.compose.ui.b.c(composer, rowBase)
                val factory = androidx.compose.ui.node.d.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(composer, rowPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.d.e
                NodeUpdater.set(composer, localMap, setLocals)
                val setHash = androidx.compose.ui.node.d.g
                NodeUpdater.set(composer, keyHash, setHash)
                val reconcile = androidx.compose.ui.node.d.h
                NodeUpdater.reconcile(composer, reconcile)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(composer, rowMaterialized, setModifier)
                val rowScope = RowScopeRef.INSTANCE
                // The same row scope instance is fed to both modifier functions: rowModifier
                // shapes the marker box and columnModifier the content column.
                val markerModifier = rowModifier.invoke(rowScope) as UiModifier
                val boxPolicy = BoxPolicy.measurePolicy(Alignments.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocalMap()
                val boxMaterialized = androidx.compose.ui.b.c(composer, markerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, setPolicy)
                NodeUpdater.set(composer, boxLocals, setLocals)
                NodeKeys.setCompositeKeyHash(boxKeyHash, composer, setHash, composer, reconcile)
                NodeUpdater.set(composer, boxMaterialized, setModifier)
                // A checkbox child takes the marker's place; its props carry markdown_list_depth
                // as depth + 1.
                if (checkbox != null) {
                    composer.startReplaceGroup(-1636008968)
                    val nextDepth = depth + 1
                    val pairs = arrayOf<Pair<*, *>>(Pair("markdown_list_depth", nextDepth))
                    val props = MapFns.mapOfPairs(pairs)
                    val model = ComponentModel(text, checkbox, typography, props)
                    components.checkbox.invoke(model, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1635656746)
                    // Flags hand index and startNumber to the marker as its slots 0 and 1 via shr
                    // 9, so index's 2048 becomes 4, and move the marker's own slot from changed1
                    // to slot 3 via shl 6.
                    marker.invoke(
                        index, startNumber, markerNode, composer,
                        ((dirty shr 9) and 0x7e) or ((dirty1 shl 6) and 0x1c00)
                    )
                    composer.endGroup(false)
                }
                // endGroup(true) closes the box node; the column node and then the row node are
                // closed the same way after the children.
                composer.endGroup(true)
                val contentModifier = columnModifier.invoke(rowScope) as UiModifier
                val columnPolicy = ColumnPolicy.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = androidx.compose.ui.b.c(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, setPolicy)
                NodeUpdater.set(composer, columnLocals, setLocals)
                NodeKeys.setCompositeKeyHash(columnKeyHash, composer, setHash, composer, reconcile)
                NodeUpdater.set(composer, columnMaterialized, setModifier)
                composer.startReplaceGroup(1146309990)
                // Every child, nested lists included, goes through nestedListChild at this item's
                // depth.
                for (child in item.children() as List<MdNode>) {
                    val shifted = dirty shr 9
                    // Flags remap slots: text from slot 0 to slot 1 by shl 3, and depth,
                    // components and typography from slots 5, 6 and 7 to slots 2, 3 and 4 by shr
                    // 9; the node slot stays 0, so nestedListChild queries the composer for it.
                    nestedListChild(
                        child, text, depth, components, typography, composer,
                        ((dirty shl 3) and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000)
                    )
                }
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ListItemRestart(
                    text, item, parent, index, startNumber, depth, components, typography, dimens, rowModifier,
                    columnModifier, marker, changed, changed1
                )
            }
        }

        /**
         * Lays out a list as a padded column: the start indent grows with depth, the start number
         * comes from the first item's text, and each LIST_ITEM child becomes a listItemRow with
         * its index among items only.
         */
        @JvmStatic
        fun listColumn(
            text: String, list: MdNode, depth: Int, rowModifier: Function1<Any?, Any?>,
            columnModifier: Function1<Any?, Any?>, marker: ComposableLambdaImpl, composer: AppComposer, changed: Int
        ) {
            val itemType = ListTypes.LIST_ITEM
            composer.startRestartGroup(-782284046)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(list)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInt(depth)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(rowModifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(columnModifier)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(marker)) 131072 else 65536)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
                val dimens = composer.consume(MarkdownLocals.dimens) as MarkdownDimens
                val components = composer.consume(MarkdownLocals.components) as MarkdownComponents
                val typography = composer.consume(MarkdownLocals.typography) as MarkdownTypography
                // Example: listIndent 16 and depth 2 give a start padding of 32; mask 4 zeroes the
                // already-zero end, leaving 4 on top and bottom.
                val indent = dimens.listIndent * depth
                val modifier = padEachDefault(EmptyModifier.INSTANCE, indent, 4.0f, 0.0f, 4.0f, 4)
                val columnPolicy = ColumnPolicy.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composer, modifier)
                val factory = androidx.compose.ui.node.d.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.set(composer, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.reconcile(composer, androidx.compose.ui.node.d.h)
                NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                // The first item's leading digits give the list's start number
                val firstItem = NodeSearch.findChild(list, itemType)
                val startNumber: Int
                if (firstItem != null) {
                    val itemText = SharedUi.textOf(firstItem, text)
                    if (itemText != null) {
                        // Keeps the leading run of digits: item text "12. x" gives "12" and 12;
                        // text that starts with a non-digit leaves an empty string, which does not
                        // parse, so the start falls back to 1.
                        var digits: String = itemText
                        val length = digits.length
                        for (position in 0 until length) {
                            if (!Character.isDigit(digits[position])) {
                                digits = digits.substring(0, position)
                                break
                            }
                        }
                        val parsed = StringFns.toIntOrNullOf(digits)
                        // A null item text or a list without items also starts at 1.
                        startNumber = parsed ?: 1
                    } else {
                        startNumber = 1
                    }
                } else {
                    startNumber = 1
                }
                // Non-item children get an empty group of their own key, so item groups keep their
                // positions and itemIndex counts only items.
                composer.startReplaceGroup(1054034894)
                val iterator = list.children().iterator()
                var itemIndex = 0
                while (iterator.hasNext()) {
                    val child = iterator.next() as MdNode
                    if (Equality.same(child.type, itemType)) {
                        composer.startReplaceGroup(909500226)
                        // Flags: text stays in slot 0, list moves from slot 1 to listItemRow's
                        // parent slot 2, depth from slot 2 to slot 5 by shl 9, and rowModifier
                        // from slot 3 to slot 9 by shl 18; changed1 takes columnModifier and
                        // marker from slots 4 and 5 by shr 12. The item slot stays 0.
                        listItemRow(
                            text, child, list, itemIndex, startNumber, depth, components, typography, dimens,
                            rowModifier, columnModifier, marker, composer,
                            ((dirty shl 18) and 0x70000000) or
                                    ((dirty and 0xe) or ((dirty shl 3) and 0x380) or ((dirty shl 9) and 0x70000)),
                            (dirty shr 12) and 0x7e
                        )
                        itemIndex++
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(910095085)
                        composer.endGroup(false)
                    }
                }
                composer.endGroup(false)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ListColumnRestart(text, list, depth, rowModifier, columnModifier, marker, changed)
            }
        }

        /**
         * Renders one child of a list item: nested ordered and unordered lists go to the matching
         * entry of components with the depth raised in their props, and any other node goes to
         * SharedUi.markdownElement.
         */
        @JvmStatic
        fun nestedListChild(
            node: MdNode, text: String?, depth: Int, components: MarkdownComponents, typography: MarkdownTypography?,
            composer: AppComposer, changed: Int
        ) {
            val zero: Int = 0
            composer.startRestartGroup(-878038875)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(node)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInt(depth)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(components)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(typography)) 16384 else 8192)
            }
            // Five tracked slots; the body is skipped only when all read unchanged, which is 9362
            // under 0x2493.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val type = node.type
                // Example: a bullet list nested in an item at depth 1 reaches
                // components.bulletList with markdown_list_depth 2.
                if (Equality.same(type, ListTypes.ORDERED_LIST)) {
                    composer.startReplaceGroup(-1305047211)
                    val nextDepth = depth + 1
                    val pairs = arrayOf<Pair<*, *>>(Pair("markdown_list_depth", nextDepth))
                    val props = MapFns.mapOfPairs(pairs)
                    val model = ComponentModel(text, node, typography, props)
                    components.orderedList.invoke(model, composer, zero)
                    composer.endGroup(false)
                } else if (Equality.same(type, ListTypes.UNORDERED_LIST)) {
                    composer.startReplaceGroup(-1304693997)
                    val nextDepth = depth + 1
                    val pairs = arrayOf<Pair<*, *>>(Pair("markdown_list_depth", nextDepth))
                    val props = MapFns.mapOfPairs(pairs)
                    val model = ComponentModel(text, node, typography, props)
                    components.bulletList.invoke(model, composer, zero)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1304352439)
                    // Flags put node in slot 0, move components from slot 3 to slot 1 by shr 6 and
                    // text from slot 1 to slot 2 by shl 3, and pin the false argument's slot at 6
                    // with 0xc00.
                    SharedUi.markdownElement(
                        node, components, text, false, composer,
                        ((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0xc00 or ((dirty shr 6) and 0x70)), 0
                    )
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = NestedChildRestart(node, text, depth, components, typography, changed)
            }
        }

        /**
         * Bullet counterpart of orderedListBlock: the same flow with ModifierDefault 5 and 6, the
         * bullet marker style and mode 0 in ListMarkerContent.
         */
        @JvmStatic
        fun bulletListBlock(
            text: String, node: MdNode, style: TextStyleRef?, depth: Int, rowModifier: Function1<Any?, Any?>?,
            columnModifier: Function1<Any?, Any?>?, composer: AppComposer, changed: Int
        ) {
            composer.startRestartGroup(-930130971)
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(node)) 32 else 16) or
                    (if (composer.changed(style)) 256 else 128) or (if (composer.changedInt(depth)) 2048 else 1024) or
                    0x36000
            val rowFn: Function1<Any?, Any?>?
            val columnFn: Function1<Any?, Any?>?
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    rowFn = rowModifier
                    columnFn = columnModifier
                } else {
                    var rowInit = composer.rememberedValue()
                    val emptyMarker = ComposerKeys.EMPTY
                    if (rowInit === emptyMarker) {
                        rowInit = ModifierDefault(5)
                        composer.updateRememberedValue(rowInit)
                    }
                    rowFn = rowInit as Function1<Any?, Any?>
                    var columnInit = composer.rememberedValue()
                    if (columnInit === emptyMarker) {
                        columnInit = ModifierDefault(6)
                        composer.updateRememberedValue(columnInit)
                    }
                    columnFn = columnInit as Function1<Any?, Any?>
                }
                composer.endDefaults()
                val marker = composer.consume(MarkdownLocals.bulletMarker) as MarkerStyle
                listColumn(
                    text, node, depth, rowFn!!, columnFn!!,
                    LambdaFns.rememberLambda(-1726535652, ListMarkerContent(marker, text, depth, style, 0), composer),
                    composer,
                    ((dirty shr 3) and 0x380) or ((dirty and 0xe) or 0x30000 or (dirty and 0x70)) or 0x6c00
                )
            } else {
                composer.skipToGroupEnd()
                rowFn = rowModifier
                columnFn = columnModifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ListBlockRestart(text, node, style, depth, rowFn, columnFn, changed, 0)
            }
        }

        /**
         * Renders one setting by entry type: navigation, toggle, switch, info and slider entries
         * go to SettingsItems.item, header entries become plain text, and any other type throws
         * ComposeErrors.invalidBranch. Each click or value lambda is remembered and rebuilt when
         * onClick, or onSelect for slider selection, or entry changes.
         */
        @JvmStatic
        fun settingsItem(
            entry: SettingEntry, grouped: Boolean, selectedKey: String?, onSelect: Function1<Any?, Any?>,
            onClick: Function1<Any?, Any?>, composer: AppComposer, changed: Int
        ) {
            composer.startRestartGroup(2018196027)
            // Bit 8 of the entry slot picks changedInstance over changed for entry; the same bit
            // is checked again wherever an action is rebuilt.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(entry) else composer.changedInstance(entry)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(grouped)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(selectedKey)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelect)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val isNavigation = entry is NavEntry
                var leading: LeadingSpec = NoLeading.INSTANCE
                val emptyMarker = ComposerKeys.EMPTY
                // Each branch opens its own keyed group, so a change of entry type never reuses
                // remembered actions from another type.
                if (isNavigation) {
                    composer.startReplaceGroup(-1169041597)
                    val navigation = entry as NavEntry
                    val icon = navigation.icon
                    val spec: IconSpec?
                    if (icon == null) {
                        composer.startReplaceGroup(-1169014256)
                        composer.endGroup(false)
                        spec = null
                    } else {
                        composer.startReplaceGroup(-1838825455)
                        spec = iconSpecOf(icon, composer)
                        composer.endGroup(false)
                    }
                    if (spec != null) {
                        leading = spec
                    }
                    val valueText = navigation.valueText
                    // A value text shows as a TextTrailing; without one an ArrowTrailing is shown.
                    val trailing: TrailingSpec = if (valueText != null) TextTrailing(28, valueText, true) else ArrowTrailing()
                    val title = navigation.title
                    val summary = navigation.summary
                    val enabled = navigation.enabled
                    // Rebuilt when onClick's slot reads 16384, entry's slot reads 4, or, with bit
                    // 8 set, the entry instance changed.
                    val clickDirty = ((dirty and 0xe000) == 16384) or
                            !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(entry)))
                    var action = composer.rememberedValue()
                    if (clickDirty || action === emptyMarker) {
                        action = ItemClickAction(onClick, entry, 2)
                        composer.updateRememberedValue(action)
                    }
                    // (dirty shl 24) and 0x70000000 moves grouped from slot 1 to the item's slot
                    // 9.
                    SettingsItems.item(
                        title, null, summary, leading, trailing, null, false, null, enabled, grouped,
                        null, 0L, 0, action as Function0<Any?>, composer, (dirty shl 24) and 0x70000000, 0, 48354
                    )
                    composer.endGroup(false)
                } else if (entry is ToggleEntry) {
                    composer.startReplaceGroup(-1168310400)
                    val toggle = entry
                    val title = toggle.title
                    val summary = toggle.summary
                    // Toggle rows have no leading icon and a SwitchTrailing with no change
                    // callback; clicks go through ItemClickAction with 0.
                    val trailing = SwitchTrailing(6, null, toggle.checked)
                    val enabled = toggle.enabled
                    val clickDirty = ((dirty and 0xe000) == 16384) or
                            !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(entry)))
                    var action = composer.rememberedValue()
                    if (clickDirty || action === emptyMarker) {
                        action = ItemClickAction(onClick, entry, 0)
                        composer.updateRememberedValue(action)
                    }
                    SettingsItems.item(
                        title, null, summary, null, trailing, null, false, null, enabled, grouped,
                        null, 0L, 0, action as Function0<Any?>, composer, (dirty shl 24) and 0x70000000, 0, 48362
                    )
                    composer.endGroup(false)
                } else if (entry is SwitchEntry) {
                    composer.startReplaceGroup(-1167864093)
                    val switchEntry = entry
                    val icon = switchEntry.icon
                    var spec: LeadingSpec?
                    if (icon == null) {
                        composer.startReplaceGroup(-1167836752)
                        composer.endGroup(false)
                        spec = null
                    } else {
                        composer.startReplaceGroup(-1838787471)
                        spec = iconSpecOf(icon, composer)
                        composer.endGroup(false)
                    }
                    // Without an icon the leading stays NoLeading.
                    if (spec == null) {
                        spec = leading
                    }
                    val title = switchEntry.title
                    val summary = switchEntry.summary
                    val checked = switchEntry.checked
                    val clickBits = dirty and 0xe000
                    val entryBits = dirty and 0xe
                    // The change and click actions share one rebuild condition but occupy separate
                    // remembered slots.
                    val changeDirty = (clickBits == 16384) or
                            !(entryBits != 4 && ((dirty and 8) == 0 || !composer.changedInstance(entry)))
                    var changeAction = composer.rememberedValue()
                    if (changeDirty || changeAction === emptyMarker) {
                        changeAction = ItemValueAction(onClick, entry, 0)
                        composer.updateRememberedValue(changeAction)
                    }
                    val onCheckedChange = changeAction as Function1<Any?, Any?>
                    val trailing = SwitchTrailing(2, onCheckedChange, checked)
                    val enabled = switchEntry.enabled
                    val clickDirty = (clickBits == 16384) or
                            !(entryBits != 4 && ((dirty and 8) == 0 || !composer.changedInstance(entry)))
                    var action = composer.rememberedValue()
                    if (clickDirty || action === emptyMarker) {
                        action = ItemClickAction(onClick, entry, 1)
                        composer.updateRememberedValue(action)
                    }
                    SettingsItems.item(
                        title, null, summary, spec, trailing, null, false, null, enabled, grouped,
                        null, 0L, 0, action as Function0<Any?>, composer, (dirty shl 24) and 0x70000000, 0, 48354
                    )
                    composer.endGroup(false)
                } else if (entry is InfoEntry) {
                    composer.startReplaceGroup(-1167125549)
                    val info = entry
                    val icon = info.icon
                    val spec: IconSpec?
                    if (icon == null) {
                        composer.startReplaceGroup(-1167096720)
                        composer.endGroup(false)
                        spec = null
                    } else {
                        composer.startReplaceGroup(-1838763599)
                        spec = iconSpecOf(icon, composer)
                        composer.endGroup(false)
                    }
                    val leadingSpec: LeadingSpec = spec ?: leading
                    val value = info.value
                    // Info rows are always enabled and have no summary and no action; a null value
                    // shows NoTrailing.
                    val trailing: TrailingSpec = if (value != null) TextTrailing(28, value, false) else NoTrailing.INSTANCE
                    SettingsItems.item(
                        info.title, null, null, leadingSpec, trailing, null, false, null, true, grouped,
                        null, 0L, 0, null, composer, (dirty shl 24) and 0x70000000, 24576, 48354
                    )
                    composer.endGroup(false)
                } else if (entry is HeaderEntry) {
                    composer.startReplaceGroup(-1165789976)
                    val header = entry
                    val headerText = header.text
                    val themeKey = ThemeLocals.LOCAL_THEME
                    // Headers render as text in the theme's label style and onSurfaceVariant
                    // color, padded by their own horizontal and vertical padding.
                    val style = (composer.consume(themeKey) as ThemeValues).typography.labelStyle
                    val color = (composer.consume(themeKey) as ThemeValues).colors.onSurfaceVariant
                    val horizontal = header.horizontalPadding
                    val vertical = header.verticalPadding
                    TextFns.text(
                        headerText, padSymmetric(EmptyModifier.INSTANCE, horizontal, vertical), color, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064
                    )
                    composer.endGroup(false)
                } else {
                    // An unknown entry type throws here before any group opens.
                    if (entry !is SliderEntry) {
                        throw ComposeErrors.invalidBranch(composer, -1838823877, false)
                    }
                    composer.startReplaceGroup(-1165407901)
                    val slider = entry
                    // selected holds when selectedKey equals the slider's key.
                    val selected = Equality.same(selectedKey, slider.key)
                    val title = slider.title
                    val summary = slider.summary
                    val label = slider.label
                    // Without a label the trailing text is the percentage truncated toward zero:
                    // progress 0.375 shows "37%".
                    val trailing = TextTrailing(
                        28,
                        if (label == null) "${(slider.progress * 100.0f).toInt()}%" else label,
                        true
                    )
                    val progress = slider.progress
                    val range = slider.range
                    val startLabel = slider.startLabel
                    val endLabel = slider.endLabel
                    val sliderEnabled = slider.enabled
                    val clickBits = dirty and 0xe000
                    val entryBits = dirty and 0xe
                    val changeDirty = (clickBits == 16384) or
                            !(entryBits != 4 && ((dirty and 8) == 0 || !composer.changedInstance(entry)))
                    var changeAction = composer.rememberedValue()
                    if (changeDirty || changeAction === emptyMarker) {
                        changeAction = ItemValueAction(onClick, entry, 1)
                        composer.updateRememberedValue(changeAction)
                    }
                    val onValueChange = changeAction as Function1<Any?, Any?>
                    val finishDirty = (clickBits == 16384) or
                            !(entryBits != 4 && ((dirty and 8) == 0 || !composer.changedInstance(entry)))
                    var finishAction = composer.rememberedValue()
                    if (finishDirty || finishAction === emptyMarker) {
                        finishAction = ItemValueAction(onClick, entry, 2)
                        composer.updateRememberedValue(finishAction)
                    }
                    val onValueFinished = finishAction as Function1<Any?, Any?>
                    // onValueChange and onValueFinished come from ItemValueAction modes 1 and 2 on
                    // onClick; selection uses mode 3 on onSelect.
                    val body = SliderBody(progress, range, 0, startLabel, endLabel, sliderEnabled, onValueChange, onValueFinished)
                    val enabled = slider.enabled
                    // Selection's rebuild watches onSelect's slot, 2048 under 0x1c00, instead of
                    // onClick's.
                    val selectDirty = ((dirty and 0x1c00) == 2048) or
                            !(entryBits != 4 && ((dirty and 8) == 0 || !composer.changedInstance(entry)))
                    var selectAction = composer.rememberedValue()
                    if (selectDirty || selectAction === emptyMarker) {
                        selectAction = ItemValueAction(onSelect, entry, 3)
                        composer.updateRememberedValue(selectAction)
                    }
                    SettingsItems.item(
                        title, null, summary, null, trailing, body, selected, selectAction as Function1<Any?, Any?>,
                        enabled, grouped, null, 0L, 0, null, composer, (dirty shl 24) and 0x70000000, 0, 64522
                    )
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SettingsItemRestart(entry, grouped, selectedKey, onSelect, onClick, changed)
            }
        }

        /**
         * Renders a settings group: nothing for an empty group, a titled column of grouped items
         * for style ordinal 1, a CommonUi.section with the entries as content for ordinal 0, and
         * an error for any other style.
         */
        @JvmStatic
        fun settingsGroup(
            group: SettingGroup, selectedKey: String?, onSelect: Function1<Any?, Any?>,
            onClick: Function1<Any?, Any?>, composer: AppComposer, changed: Int
        ) {
            composer.startRestartGroup(-123592701)
            val dirty = changed or (if (composer.changedInstance(group)) 4 else 2) or
                    (if (composer.changed(selectedKey)) 32 else 16) or
                    (if (composer.changedInstance(onSelect)) 256 else 128) or
                    (if (composer.changedInstance(onClick)) 2048 else 1024)
            // Four tracked slots; the body is skipped only when all read unchanged, which is 1170
            // under 0x493.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // An empty group closes the restart group itself and returns early, storing a
                // restart block with mode 0.
                if (group.entries.isEmpty()) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.block = SettingsGroupRestart(group, selectedKey, onSelect, onClick, changed, 0)
                    }
                    return
                }
                val ordinal = group.style.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw ComposeErrors.invalidBranch(composer, 1486509074, false)
                    }
                    composer.startReplaceGroup(-1162172031)
                    val fillWidth = SizeFns.FILL_WIDTH
                    val top = Arrangements.TOP
                    val start = Alignments.START
                    val columnPolicy = ColumnPolicy.measurePolicy(top, start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, fillWidth)
                    val factory = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = androidx.compose.ui.node.d.f
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    val setLocals = androidx.compose.ui.node.d.e
                    NodeUpdater.set(composer, localMap, setLocals)
                    val setHash = androidx.compose.ui.node.d.g
                    NodeUpdater.set(composer, keyHash, setHash)
                    val reconcile = androidx.compose.ui.node.d.h
                    NodeUpdater.reconcile(composer, reconcile)
                    val setModifier = androidx.compose.ui.node.d.d
                    NodeUpdater.set(composer, materialized, setModifier)
                    val title = group.title
                    // A null or blank title skips the text and spacer, but both branches still
                    // close one replace group below.
                    if (title != null && !StringChecks.isBlankText(title)) {
                        composer.startReplaceGroup(-699938963)
                        val titleText = group.title
                        val themeKey = ThemeLocals.LOCAL_THEME
                        val style = (composer.consume(themeKey) as ThemeValues).typography.titleStyle
                        // The title uses onSurfaceVariant at alpha 0.8, is padded 16 horizontally
                        // with mask 2 zeroing vertical, and is followed by an 8 spacer.
                        val color = ColorBox.withAlpha((composer.consume(themeKey) as ThemeValues).colors.onSurfaceVariant, 0.8f)
                        val empty = EmptyModifier.INSTANCE
                        TextFns.text(
                            titleText, padSymmetricDefault(empty, 16.0f, 0.0f, 2), color, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064
                        )
                        Spacers.spacer(composer, SizeFns.height(empty, 8.0f))
                    } else {
                        composer.startReplaceGroup(-704189528)
                    }
                    composer.endGroup(false)
                    // Entries stack in an inner column with 12 between them.
                    val listPolicy = ColumnPolicy.measurePolicy(SpacedArrangement(12.0f, true, Checks(1)), start, composer, 6)
                    val listKeyHash = composer.compoundKeyHash.hashCode()
                    val listLocals = composer.currentLocalMap()
                    val listMaterialized = androidx.compose.ui.b.c(composer, fillWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, listPolicy, setPolicy)
                    NodeUpdater.set(composer, listLocals, setLocals)
                    NodeKeys.setCompositeKeyHash(listKeyHash, composer, setHash, composer, reconcile)
                    NodeUpdater.set(composer, listMaterialized, setModifier)
                    composer.startReplaceGroup(-571576274)
                    for (entry in group.entries as List<SettingEntry>) {
                        val shifted = dirty shl 3
                        // Each item is marked grouped; flags move selectedKey, onSelect and
                        // onClick from slots 1, 2 and 3 to 2, 3 and 4 by shl 3, pin the grouped
                        // slot at 6 with 0x30, and leave entry's slot 0 for settingsItem to query.
                        settingsItem(
                            entry, true, selectedKey, onSelect, onClick, composer,
                            (shifted and 0x380) or 0x30 or (shifted and 0x1c00) or (shifted and 0xe000)
                        )
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1162830843)
                    CommonUi.section(
                        group.title, null,
                        LambdaFns.rememberLambda(1282456074, SettingsGroupContent(group, selectedKey, onSelect, onClick, 6), composer),
                        composer, 384, 2
                    )
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            // With no scope the function just ends; otherwise the normal path stores mode 1, while
            // the empty-group path stored mode 0.
            val scope = composer.endRestartGroup() ?: return
            scope.block = SettingsGroupRestart(group, selectedKey, onSelect, onClick, changed, 1)
        }

        /**
         * Collapsible section: resolves defaults for height, leading and trailing content, keeps
         * an expanded flag through SaveableFns.rememberSaved, and passes a remembered toggle and
         * body lambda to CommonFns.collapsible.
         */
        @JvmStatic
        fun expandableSection(
            section: SectionModel, modifier: UiModifier?, height: DpValue?, leading: Function3<Any?, Any?, Any?, Any?>?,
            trailing: Function3<Any?, Any?, Any?, Any?>?, content: Function1<Any?, Any?>, composer: AppComposer,
            changed: Int, defaults: Int
        ) {
            composer.startRestartGroup(1594478559)
            val base = if ((changed and 6) == 0) (if (composer.changedInstance(section)) 4 else 2) or changed else changed
            var dirty = base or 0x30
            // defaults bits 4, 8 and 16 mark height, leading and trailing as defaulted; a
            // defaulted slot is pinned instead of compared.
            val heightDefault = defaults and 4
            var heightValue: DpValue?
            if (heightDefault != 0) {
                dirty = base or 0x1b0
                heightValue = height
            } else if ((changed and 0x180) == 0) {
                heightValue = height
                dirty = dirty or (if (composer.changed(height)) 256 else 128)
            } else {
                heightValue = height
            }
            val leadingDefault = defaults and 8
            var leadingValue: Function3<Any?, Any?, Any?, Any?>?
            if (leadingDefault != 0) {
                dirty = dirty or 0xc00
                leadingValue = leading
            } else if ((changed and 0xc00) == 0) {
                leadingValue = leading
                dirty = dirty or (if (composer.changedInstance(leading)) 2048 else 1024)
            } else {
                leadingValue = leading
            }
            val trailingDefault = defaults and 0x10
            var trailingValue: Function3<Any?, Any?, Any?, Any?>?
            if (trailingDefault != 0) {
                dirty = dirty or 0x6000
                trailingValue = trailing
            } else if ((changed and 0x6000) == 0) {
                trailingValue = trailing
                dirty = dirty or (if (composer.changedInstance(trailing)) 16384 else 8192)
            } else {
                trailingValue = trailing
            }
            // content is compared only when the caller left its slot 0.
            val dirtyAll = if ((0x30000 and changed) == 0) {
                dirty or (if (composer.changedInstance(content)) 131072 else 65536)
            } else {
                dirty
            }
            val finalModifier: UiModifier?
            if (composer.shouldExecute(dirtyAll and 1, (0x12493 and dirtyAll) != 74898)) {
                // Defaults are applied only when the body runs: height null, leading
                // DefaultContents.leadingContent, trailing DefaultContents.trailingContent.
                heightValue = if (heightDefault != 0) null else heightValue
                leadingValue = if (leadingDefault != 0) DefaultContents.leadingContent else leadingValue
                if (trailingDefault != 0) {
                    trailingValue = DefaultContents.trailingContent
                }
                val keys = arrayOfNulls<Any>(0)
                val sectionChanged = composer.changedInstance(section)
                var expandedInit = composer.rememberedValue()
                val emptyMarker = ComposerKeys.EMPTY
                // The initializer is rebuilt when section's instance changes; rememberSaved runs
                // it with an empty key array.
                if (sectionChanged || expandedInit === emptyMarker) {
                    expandedInit = ExpandedStateInit(27, section)
                    composer.updateRememberedValue(expandedInit)
                }
                val expanded = SaveableFns.rememberSaved(keys, expandedInit as Function0<Any?>, composer, 0) as MutableValue
                val title = section.title
                val expandedChanged = composer.changed(expanded)
                var toggle = composer.rememberedValue()
                // The toggle is rebuilt whenever the expanded state object changes.
                if (expandedChanged || toggle === emptyMarker) {
                    toggle = ToggleAction(expanded, 15)
                    composer.updateRememberedValue(toggle)
                }
                val onToggle = toggle as Function0<Any?>
                val body = LambdaFns.rememberLambda(
                    1150936085, ContentLambda(leadingValue, section, trailingValue, expanded, content), composer
                )
                val empty = EmptyModifier.INSTANCE
                // Flags pass modifier's pinned slot 1 and height's slot 2 straight through and pin
                // the body slot at 6.
                CommonFns.collapsible(
                    title, empty, heightValue, onToggle, body, composer,
                    (dirtyAll and 0x70) or 0x6000 or (dirtyAll and 0x380), 0
                )
                finalModifier = empty
            } else {
                composer.skipToGroupEnd()
                finalModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SectionRestart(section, finalModifier, heightValue, leadingValue, trailingValue, content, changed, defaults)
            }
        }

        /**
         * Swipe-to-dismiss card: resolves defaults, tracks a drag offset and a released flag,
         * animates a progress from 0 to 1 across the threshold, tints background and text toward
         * error colors as progress grows, shows a dismiss icon at the start edge for negative
         * offsets and the end edge otherwise, and offsets the card by a damped, animated distance.
         */
        @JvmStatic
        fun swipeDismissItem(
            title: String, onClick: Function0<Any?>, onDismiss: Function0<Any?>, modifier: UiModifier?,
            summary: String?, leading: LeadingSpec?, trailing: TrailingSpec?, duration: Int, enabled: Boolean,
            swipeEnabled: Boolean, dismissThreshold: Float, iconPadding: Float, overscrollLimit: Float,
            icon: VectorIcon?, composer: AppComposer, changed: Int, defaults: Int
        ) {
            var durationValue = duration
            var enabledValue = enabled
            var swipeValue = swipeEnabled
            var thresholdValue = dismissThreshold
            var paddingValue = iconPadding
            var limitValue = overscrollLimit
            composer.startRestartGroup(808577215)
            // Title and both callbacks are always compared, and 0xc00 pins the modifier slot at 6.
            val base = changed or (if (composer.changed(title)) 4 else 2) or
                    (if (composer.changedInstance(onClick)) 32 else 16) or
                    (if (composer.changedInstance(onDismiss)) 256 else 128)
            val withModifier = base or 0xc00
            val summaryDefault = defaults and 0x10
            val summaryDirty = if (summaryDefault != 0) {
                base or 0x6c00
            } else {
                withModifier or (if (composer.changed(summary)) 16384 else 8192)
            }
            val leadingDefault = defaults and 0x20
            var leadingValue = leading
            val leadingDirty = if (leadingDefault != 0) {
                summaryDirty or 0x30000
            } else {
                summaryDirty or (if (composer.changed(leading)) 131072 else 65536)
            }
            val trailingDefault = defaults and 0x40
            var trailingValue = trailing
            val trailingDirty = if (trailingDefault != 0) {
                leadingDirty or 0x180000
            } else {
                leadingDirty or (if (composer.changed(trailing)) 1048576 else 524288)
            }
            // 0x36c00000 pins three more slots of the first int at 6, so their arguments never
            // force the body.
            val dirty = trailingDirty or 0x36c00000
            val enabledDefault = defaults and 0x2000
            val enabledDirty = if (enabledDefault != 0) {
                3510
            } else {
                0x1b6 or (if (composer.changedBoolean(enabledValue)) 2048 else 1024)
            }
            val swipeDefault = defaults and 0x4000
            val swipeDirty = if (swipeDefault != 0) {
                enabledDirty or 0x6000
            } else {
                enabledDirty or (if (composer.changedBoolean(swipeValue)) 16384 else 8192)
            }
            val dirtyB = swipeDirty or 0x2db0000
            val finalEnabled: Boolean
            val finalModifier: UiModifier?
            val finalSummary: String?
            val finalIcon: VectorIcon?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x2492493 and dirtyB) != 38347922)) {
                composer.startDefaults()
                val noTrailing = NoTrailing.INSTANCE
                val noLeading = NoLeading.INSTANCE
                val empty: UiModifier = EmptyModifier.INSTANCE
                val maskedB: Int
                val summaryValue: String?
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    // With valid defaults, the caller's modifier, icon and summary are kept.
                    composer.skipToGroupEnd()
                    maskedB = dirtyB and 0xf1ffffff.toInt()
                    finalModifier = modifier
                    finalIcon = icon
                    summaryValue = summary
                } else {
                    // Otherwise defaulted arguments fall back to summary null, NoLeading,
                    // NoTrailing, enabled true and swipe true; duration 500, icon padding 20,
                    // threshold 40, overscroll limit 72, the default icon and the empty modifier
                    // are set on every such pass.
                    summaryValue = if (summaryDefault != 0) null else summary
                    if (leadingDefault != 0) {
                        leadingValue = noLeading
                    }
                    if (trailingDefault != 0) {
                        trailingValue = noTrailing
                    }
                    if (enabledDefault != 0) {
                        enabledValue = true
                    }
                    if (swipeDefault != 0) {
                        swipeValue = true
                    }
                    finalIcon = LambdaFns.defaultIcon()
                    durationValue = 500
                    paddingValue = 20.0f
                    maskedB = dirtyB and 0xf1ffffff.toInt()
                    thresholdValue = 40.0f
                    limitValue = 72.0f
                    finalModifier = empty
                }
                composer.endDefaults()
                // 131072 is leading's changed value in slot 5; only then, or on first composition,
                // is the remembered spec replaced, keeping leadingValue unless it is NoLeading.
                val leadingChanged = (dirty and 0x70000) == 131072
                var leadingInit = composer.rememberedValue()
                val emptyMarker = ComposerKeys.EMPTY
                if (leadingChanged || leadingInit === emptyMarker) {
                    leadingInit = if (leadingValue !is NoLeading) leadingValue else noLeading
                    composer.updateRememberedValue(leadingInit)
                }
                val leadingSpec = leadingInit as LeadingSpec
                val trailingChanged = (dirty and 0x380000) == 1048576
                var trailingInit = composer.rememberedValue()
                if (trailingChanged || trailingInit === emptyMarker) {
                    val trailingSpec: TrailingSpec? = if (trailingValue !is NoTrailing) trailingValue else noTrailing
                    composer.updateRememberedValue(trailingSpec)
                    trailingInit = trailingSpec
                }
                val trailingSpec = trailingInit as TrailingSpec
                var trailingClick: Function0<Any?>? = null
                // A trailing click exists only when the item is enabled and trailing is a
                // ClickTrailing.
                if (enabledValue && trailingSpec is ClickTrailing) {
                    trailingClick = trailingSpec.onClick
                }
                var interactionInit = composer.rememberedValue()
                if (interactionInit === emptyMarker) {
                    interactionInit = androidx.compose.runtime.g.i(null)
                    composer.updateRememberedValue(interactionInit)
                }
                val interactionState = interactionInit as MutableValue
                val density = composer.consume(androidx.compose.ui.platform.p.h) as DensityScale
                // Threshold and limit convert to pixels with the current density; at density 2.5,
                // 40 and 72 become 100 and 180.
                val thresholdPx = density.toPx(thresholdValue)
                val limitPx = density.toPx(limitValue)
                val dismissState = androidx.compose.runtime.g.l(onDismiss, composer)
                var offsetInit = composer.rememberedValue()
                if (offsetInit === emptyMarker) {
                    offsetInit = androidx.compose.runtime.g.e(0.0f)
                    composer.updateRememberedValue(offsetInit)
                }
                val offset = offsetInit as FloatState
                var releasedInit = composer.rememberedValue()
                if (releasedInit === emptyMarker) {
                    releasedInit = androidx.compose.runtime.g.i(false)
                    composer.updateRememberedValue(releasedInit)
                }
                val released = releasedInit as MutableValue
                // progress is |offset| / threshold clamped to 0..1, animated by a tween of 120
                // while dragging and 0 once released; an offset of -50 with threshold 100 targets
                // 0.5.
                val progress = androidx.compose.animation.core.b.b(
                    Guards.clamp(Math.abs(offset.value()) / thresholdPx, 0.0f, 1.0f),
                    AnimFns.tween(if (released.getValue() as Boolean) 0 else 120, 6, null),
                    "swipeDismissProgress", composer, 3072, 20
                )
                val rawOffset = offset.value()
                // The sign is split off first, so damping only reshapes the distance and the drag
                // direction is kept.
                val sign = if (rawOffset >= 0.0f) 1.0f else -1.0f
                var distance = Math.abs(rawOffset)
                // Past the threshold the drag distance is damped exponentially towards the limit
                if (!(distance <= thresholdPx)) {
                    // Past threshold t, distance d becomes t + L·(1 − e^(−(d − t)/L)), which
                    // approaches but never reaches t + L; with t = 100 and L = 180 a 280 drag
                    // shows about 214, while drags up to t pass unchanged.
                    distance = (1.0f - Math.exp((-(distance - thresholdPx) / limitPx).toDouble()).toFloat()) * limitPx + thresholdPx
                }
                val animatedOffset = androidx.compose.animation.core.b.b(
                    sign * distance,
                    AnimFns.tween(if (released.getValue() as Boolean) 0 else 120, 6, null),
                    "swipeDismissDistance", composer, 3072, 20
                )
                val unusedPadding = ItemDefaults.CONTENT_PADDING
                val shape = RoundedShape(28.0f)
                val baseColor = SharedUi.colors(composer).surfaceContainer
                val dismissColor = SharedUi.colors(composer).errorContainer
                // Background, title and summary colors each interpolate by progress from their
                // base color to the error-container color.
                val backgroundColor = AnimFns.lerpColor((progress.getValue() as Number).toFloat(), baseColor, dismissColor)
                val titleBase = SharedUi.colors(composer).onSurface
                val titleDismiss = SharedUi.colors(composer).onErrorContainer
                val titleColor = AnimFns.lerpColor((progress.getValue() as Number).toFloat(), titleBase, titleDismiss)
                val summaryBase = SharedUi.colors(composer).onSurfaceVariant
                val summaryDismiss = SharedUi.colors(composer).onErrorContainer
                val summaryColor = AnimFns.lerpColor((progress.getValue() as Number).toFloat(), summaryBase, summaryDismiss)
                val surface = DrawFns.background(
                    SharedFns.clipShape(finalModifier!!.then(SizeFns.FILL_WIDTH), shape), backgroundColor, shape
                )
                val gesture: UiModifier
                // Drag handling is attached only when both enabled and swipe are true; the handler
                // is keyed on the pixel threshold and rebuilt when the threshold or dismissState
                // changes.
                if (enabledValue && swipeValue) {
                    composer.startReplaceGroup(-2143706441)
                    val gestureKey: Float = thresholdPx
                    val handlerChanged = composer.changedFloat(thresholdPx) or composer.changed(dismissState)
                    var handler = composer.rememberedValue()
                    if (handlerChanged || handler === emptyMarker) {
                        handler = SwipeDismissHandler(released, offset, thresholdPx, dismissState)
                        composer.updateRememberedValue(handler)
                    }
                    gesture = PointerFns.pointerInput(empty, gestureKey, handler as PointerInputEventHandler)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-2140919789)
                    composer.endGroup(false)
                    gesture = empty
                }
                val combined = surface.then(gesture)
                val boxPolicy = BoxPolicy.measurePolicy(Alignments.TOP_START, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composer, combined)
                val factory = androidx.compose.ui.node.d.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.set(composer, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.reconcile(composer, androidx.compose.ui.node.d.h)
                NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                val iconTint = SharedUi.colors(composer).onErrorContainer
                // Negative offsets place the icon at the start edge with start padding, mask 14
                // keeping only start; others place it at the end edge with end padding, mask 11
                // keeping only end.
                val iconAlignment = if (offset.value() < 0.0f) Alignments.CENTER_START else Alignments.CENTER_END
                val aligned = BoxScopeRef.INSTANCE.align(empty, iconAlignment)
                val iconSpacing = if (offset.value() < 0.0f) {
                    padEachDefault(empty, paddingValue, 0.0f, 0.0f, 0.0f, 14)
                } else {
                    padEachDefault(empty, 0.0f, 0.0f, paddingValue, 0.0f, 11)
                }
                // The icon is sized 22 and its alpha follows progress, so it appears as the drag
                // nears the threshold.
                IconFns.icon(
                    finalIcon, null,
                    SizeFns.size(LayoutFns.alpha(aligned.then(iconSpacing), (progress.getValue() as Number).toFloat()), 22.0f),
                    iconTint, composer, 48, 0
                )
                val contentPadding = ItemDefaults.CONTENT_PADDING
                // The interaction value is passed on only when a trailing click exists.
                val interaction = if (trailingClick != null) interactionState.getValue() as InteractionRef? else null
                val offsetChanged = composer.changed(animatedOffset)
                var offsetProvider = composer.rememberedValue()
                // The offset function is rebuilt whenever the animated offset value object
                // changes.
                if (offsetChanged || offsetProvider === emptyMarker) {
                    offsetProvider = OffsetProvider(animatedOffset, 7)
                    composer.updateRememberedValue(offsetProvider)
                }
                val cardModifier = DefaultContents.offsetBy(empty, offsetProvider as Function1<Any?, Any?>)
                finalSummary = summaryValue
                finalEnabled = enabledValue
                val cardContent = LambdaFns.rememberLambda(
                    -1028563234,
                    SwipeItemContent(
                        leadingSpec, title, finalSummary, trailingSpec, finalEnabled, titleColor, summaryColor,
                        onClick, interactionState
                    ),
                    composer
                )
                // The card gets durationValue, the rounded shape of 28 and onClick, with
                // trailingClick and interaction passed alongside.
                Cards.clickableCard(
                    cardModifier, finalEnabled, 0.0f, contentPadding, null, null, durationValue, shape, onClick, null,
                    trailingClick, interaction, cardContent, composer,
                    ((maskedB shr 6) and 0x70) or 0x1b0d80 or ((dirty shl 21) and 0xe000000), 528
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
                finalModifier = modifier
                finalSummary = summary
                finalIcon = icon
                finalEnabled = enabledValue
            }
            // The restart block receives the values in effect, so defaults resolved on this pass
            // go back instead of the caller's originals.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SwipeItemRestart(
                    title, onClick, onDismiss, finalModifier, finalSummary, leadingValue, trailingValue, durationValue,
                    finalEnabled, swipeValue, thresholdValue, paddingValue, limitValue, finalIcon, changed, defaults
                )
            }
        }

        /**
         * User chat bubble: derives a bubble color from the theme, picks corner radii by position,
         * limits lines to what fits in maxHeight, and renders BubbleContent in a full-width box
         * aligned to the end.
         */
        @JvmStatic
        fun userBubble(
            text: String, modifier: UiModifier?, position: UserBubblePosition, maxHeight: Float,
            composer: AppComposer, changed: Int
        ) {
            composer.startRestartGroup(-1769566087)
            // 0x30 pins the modifier slot at 6, so the modifier never forces the body.
            var dirty = (if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInt(position.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedFloat(maxHeight)) 2048 else 1024)
            }
            val finalModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val themeKey = ThemeLocals.LOCAL_THEME
                val colors = (composer.consume(themeKey) as ThemeValues).colors
                val primary = colors.primary
                val tint = colors.surfaceTint
                // The bubble color is primary at alpha 0.18 composited over surfaceTint,
                // remembered until either color changes.
                val tinted = ColorBox.withAlpha(primary, 0.18f)
                val colorsChanged = composer.changedLong(tinted) or composer.changedLong(tint)
                var colorInit = composer.rememberedValue()
                val emptyMarker = ComposerKeys.EMPTY
                if (colorsChanged || colorInit === emptyMarker) {
                    val composite = AnimFns.compositeOver(tinted, tint)
                    colorInit = ColorBox(composite)
                    composer.updateRememberedValue(colorInit)
                }
                val bubbleColor = (colorInit as ColorBox).value
                // Ordinals 0 and 3 set the third radius to 0 and ordinals 1 and 2 set it to 2;
                // ordinals 2 and 3 also shrink the second radius to 2. Any other ordinal is
                // reported through Checks.failNoBranch and returns without a restart block.
                val shape = when (position.ordinal) {
                    0 -> Shapes.rounded(24.0f, 24.0f, 0.0f, 24.0f)
                    1 -> Shapes.rounded(24.0f, 24.0f, 2.0f, 24.0f)
                    2 -> Shapes.rounded(24.0f, 2.0f, 2.0f, 24.0f)
                    3 -> Shapes.rounded(24.0f, 2.0f, 0.0f, 24.0f)
                    else -> {
                        Checks.failNoBranch()
                        return
                    }
                }
                // Only Single and GroupLast positions show a tail.
                val showTail = position == UserBubblePosition.Single || position == UserBubblePosition.GroupLast
                // A NaN or non-positive maxHeight disables the line limit.
                val limited = !DpValue.isEqual(maxHeight, Float.NaN) && DpValue.compare(maxHeight, 0.0f) > 0
                val heightBits = dirty and 0x1c00
                // The expanded flag resets to false when text or maxHeight changes, since either
                // one rebuilds the state object.
                val expandDirty = ((dirty and 0xe) == 4) or (heightBits == 2048)
                var expandInit = composer.rememberedValue()
                if (expandDirty || expandInit === emptyMarker) {
                    expandInit = androidx.compose.runtime.g.i(false)
                    composer.updateRememberedValue(expandInit)
                }
                val expanded = expandInit as MutableValue
                val bodyStyle = (composer.consume(themeKey) as ThemeValues).typography.bodyStyle
                val density = composer.consume(androidx.compose.ui.platform.p.h) as DensityScale
                val lineChanged = composer.changed(bodyStyle) or composer.changed(density)
                var lineInit = composer.rememberedValue()
                if (lineChanged || lineInit === emptyMarker) {
                    val lineHeight = bodyStyle.paragraph.lineHeight
                    // Line height in pixels comes from the body style, or from 24 dp when the bits
                    // of lineHeight under 0xff00000000 are zero; it is recomputed when the style
                    // or density changes.
                    lineInit = if ((lineHeight and 0xff00000000L) == 0L) density.toPx(24.0f) else density.spToPx(lineHeight)
                    composer.updateRememberedValue(lineInit)
                }
                val lineHeightPx = (lineInit as Number).toFloat()
                val paddingPx = density.toPx(24.0f)
                val linesDirty = composer.changedBoolean(limited) or (heightBits == 2048) or
                        composer.changed(density) or composer.changedFloat(lineHeightPx)
                var linesInit = composer.rememberedValue()
                if (linesDirty || linesInit === emptyMarker) {
                    val maxLines: Int
                    // Lines that fit are (maxHeight in px − 24 dp in px) / line height, truncated
                    // and at least 1; density 2, maxHeight 200 and a 40 px line give (400 − 48) /
                    // 40 = 8.8, so 8 lines.
                    if (limited && lineHeightPx > 0.0f) {
                        val lines = ((density.toPx(maxHeight) - paddingPx) / lineHeightPx).toInt()
                        maxLines = if (lines < 1) 1 else lines
                    } else {
                        maxLines = Int.MAX_VALUE
                    }
                    linesInit = maxLines
                    composer.updateRememberedValue(linesInit)
                }
                val maxLines = (linesInit as Number).toInt()
                // The box fills the width and aligns the bubble content to the end.
                LayoutFns.box(
                    SizeFns.FILL_WIDTH, Alignments.CENTER_END,
                    LambdaFns.rememberLambda(
                        621036367,
                        BubbleContent(
                            showTail, tinted, shape, limited, bubbleColor, density, text, colors, maxLines, expanded,
                            bodyStyle, lineHeightPx
                        ),
                        composer
                    ),
                    composer, 3120, 4
                )
                finalModifier = EmptyModifier.INSTANCE
            } else {
                composer.skipToGroupEnd()
                finalModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = BubbleRestart(text, finalModifier, position, maxHeight, changed)
            }
        }
    }
}
