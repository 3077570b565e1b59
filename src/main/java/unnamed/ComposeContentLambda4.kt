/*
 * Implements one three-argument function whose work is chosen by caseIndex, each branch casting
 * the two stored values and the three call arguments to the types it needs. Cases 0 to 5 open a
 * node through the same po.a0 and rh5 sequence, fill it with text, a field, a card or a passed
 * content function, and close it with po.p(true). Cases 6, 7, 8, 10, 14, 15 and the default branch
 * hand the stored values to other builders. Case 9 moves a floating ball and dispatches a
 * dock-side intent, case 11 computes a Float bound, case 12 sets a typeface span and case 13
 * returns a modifier. Every branch returns the value read from g46.a, except cases 11 and 13.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.unit.LayoutDirection
import com.elsalix.uikit.base.BaseViewModel
import com.elsalix.zafiro.remoteview.floatingball.DockSide
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Each instance carries one case number and two captured values, and invoke reads all three on
 * every call, so one class serves call sites that differ only in caseIndex and in what the two
 * values hold.
 */
class ComposeContentLambda4 : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Selects the branch of invoke; any value outside 0 to 15 falls to the last branch, which
     * expects a String label and a click function.
     */
    @JvmField
    val caseIndex: Int

    @JvmField
    val secondArg: Any?

    @JvmField
    val firstArg: Any?

    constructor(caseIndex: Int, secondArg: Any?, firstArg: String?) {
        this.caseIndex = caseIndex
        this.secondArg = secondArg
        this.firstArg = firstArg
    }

    constructor(firstArg: Any?, caseIndex: Int, secondArg: Any?) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, params: Any?): Any? {
        val caseIndex = this.caseIndex
        val bj: BallJob? = null
        // baseModifier, empty and unit are read once per call and shared by the branches: empty is
        // compared by identity with what po.K returns, and unit is the result of every branch
        // except 11 and 13.
        val baseModifier = df3.b
        // target and state are written only by case 11; every other branch sees state as 0, so
        // case 12 uses 0 as its default style value and the state != 0 tests in cases 8, 10, 14
        // and the default branch are always false.
        var target = 0.0f
        val empty = rb0.a
        // sameBits is ORed into params in case 8 and the default branch when po.f returns false
        // for the row scope.
        val sameBits = 2
        val unit = g46.a
        var state = 0
        val secondArg = this.secondArg
        val firstArg = this.firstArg
        return when (caseIndex) {
            0 -> {
                val title = firstArg as String
                val subtitle = secondArg as String?
                val po = composer as po1
                val intValue = params as Int
                // po.N gets the low bit of params and whether params and 0x11 is exactly 16; e.g.
                // params 17 gives 1 and true, params 16 gives 0 and false. When it returns false,
                // po.Q runs and nothing below is emitted. Cases 1, 2, 3, 5, 7, 10 and 14 repeat
                // this test.
                if (po.N(intValue and 1, (intValue and 0x11) != 16)) {
                    val spacing = ub(1)
                    val arrangement = fl(8.0f, true, spacing)
                    val alignment = h51.x
                    val padding = n6.H(s35.a, 16.0f, 14.0f)
                    val measurePolicy = e80.a(arrangement, alignment, po, 54)
                    // The steps from here through the five rh5 calls run in the same order in
                    // cases 0 to 5: po.a0, then po.k with the factory when po.S is true or po.j0
                    // otherwise, then measure policy, locals, hashCode, the rh5.g call and the
                    // materialized modifier. Each such block is closed by po.p(true) after its
                    // children, so edits must keep that pairing.
                    val hashCode = po.T.hashCode()
                    val locals = po.l()
                    val materialized = androidx.compose.ui.b.c(po, padding)
                    val factory = androidx.compose.ui.node.d.b
                    po.a0()
                    if (po.S) {
                        po.k(factory)
                    } else {
                        po.j0()
                    }
                    rh5.h(po, measurePolicy, androidx.compose.ui.node.d.f)
                    rh5.h(po, locals, androidx.compose.ui.node.d.e)
                    rh5.h(po, hashCode, androidx.compose.ui.node.d.g)
                    rh5.g(po, androidx.compose.ui.node.d.h)
                    rh5.h(po, materialized, androidx.compose.ui.node.d.d)
                    val themeLocal = g73.a_2
                    val titleStyle = (po.j(themeLocal) as e73).b.j
                    aq5.b(
                        title, null, (po.j(themeLocal) as e73).a.q, 0L, null, null, 0L, dn5(3), 0L, 0, false, 0, 0,
                        null, titleStyle, po, 0, 0, 130042,
                    )
                    // The subtitle is emitted only when it is non-null and vc5.t0 returns false
                    // for it; each side of this test passes its own constant to po.W, and both
                    // paths reach the po.p(false) below.
                    if (subtitle != null && !vc5.t0(subtitle)) {
                        po.W(603912272)
                        val subtitleStyle = (po.j(themeLocal) as e73).b.k
                        aq5.b(
                            subtitle, null, (po.j(themeLocal) as e73).a.s, 0L, null, null, 0L, dn5(3), 0L, 0, false,
                            0, 0, null, subtitleStyle, po, 0, 0, 130042,
                        )
                    } else {
                        po.W(566806047)
                    }
                    po.p(false)
                    po.p(true)
                } else {
                    po.Q()
                }
                unit
            }
            1 -> {
                // Case 1 expects a gk1, which p66.q folds into the field modifier, and a ji3 whose
                // value is the field text and which is also handed to cd(text, 5) to build
                // onValueChange.
                val focusRequester = firstArg as gk1
                val text = secondArg as ji3
                val po = composer as po1
                val intValue = params as Int
                if (po.N(intValue and 1, (intValue and 0x11) != 16)) {
                    val padding = n6.I(baseModifier, 2.0f, 0.0f, 2)
                    val measurePolicy = pt.d(h51.k, false)
                    val hashCode = po.T.hashCode()
                    val locals = po.l()
                    val materialized = androidx.compose.ui.b.c(po, padding)
                    val factory = androidx.compose.ui.node.d.b
                    po.a0()
                    if (po.S) {
                        po.k(factory)
                    } else {
                        po.j0()
                    }
                    rh5.h(po, measurePolicy, androidx.compose.ui.node.d.f)
                    rh5.h(po, locals, androidx.compose.ui.node.d.e)
                    rh5.h(po, hashCode, androidx.compose.ui.node.d.g)
                    rh5.g(po, androidx.compose.ui.node.d.h)
                    rh5.h(po, materialized, androidx.compose.ui.node.d.d)
                    // The same rename-dialog hint resource is used for the label above the field
                    // and for the field placeholder.
                    val label = u51.S(com.elsalix.zafiro.R.string.ui_conversation_rename_dialog_hint, po)
                    val themeLocal = g73.a_2
                    val labelStyle = (po.j(themeLocal) as e73).b.k
                    val labelColor = (po.j(themeLocal) as e73).a.s
                    val fill = s35.a
                    aq5.b(
                        label, fill, labelColor, 0L, null, null, 0L, dn5(5), 0L, 0, false, 0, 0, null, labelStyle,
                        po, 48, 0, 130040,
                    )
                    // The block opened above is closed right after the label, so xe5.c below runs
                    // after that block ends, not inside it.
                    po.p(true)
                    val value = text.value as String?
                    val placeholder = u51.S(com.elsalix.zafiro.R.string.ui_conversation_rename_dialog_hint, po)
                    val fieldModifier = p66.q(fill, focusRequester)
                    // onValueChange is built and passed to po.g0 only when po.K returns the empty
                    // marker; otherwise whatever po.K returned is passed on unchanged.
                    var onValueChange = po.K()
                    if (onValueChange === empty) {
                        onValueChange = cd(text, 5)
                        po.g0(onValueChange)
                    }
                    xe5.c(
                        0.0f, 0, 1, 12779568, 16208, po, fieldModifier, null, value, placeholder,
                        onValueChange as Function1<*, *>, false, true, false,
                    )
                } else {
                    po.Q()
                }
                unit
            }
            2 -> {
                // Case 2 expects a CrashReport and a yp4; the report supplies every text line, and
                // both values reach the nested content only through xn0 at the end.
                val report = firstArg as CrashReport
                val scrollState = secondArg as yp4
                val po = composer as po1
                val intValue = params as Int
                if (po.N(intValue and 1, (intValue and 0x11) != 16)) {
                    val fill = s35.a
                    val padding = n6.K(fill, 0.0f, 4.0f, 0.0f, 0.0f, 13)
                    val spacing = ub(1)
                    val measurePolicy = e80.a(fl(6.0f, true, spacing), h51.w, po, 6)
                    val hashCode = po.T.hashCode()
                    val locals = po.l()
                    val materialized = androidx.compose.ui.b.c(po, padding)
                    val factory = androidx.compose.ui.node.d.b
                    po.a0()
                    if (po.S) {
                        po.k(factory)
                    } else {
                        po.j0()
                    }
                    rh5.h(po, measurePolicy, androidx.compose.ui.node.d.f)
                    rh5.h(po, locals, androidx.compose.ui.node.d.e)
                    rh5.h(po, hashCode, androidx.compose.ui.node.d.g)
                    rh5.g(po, androidx.compose.ui.node.d.h)
                    rh5.h(po, materialized, androidx.compose.ui.node.d.d)
                    val title = report.title
                    val titleStyle = g41.y(po).h
                    aq5.b(
                        title, null, g41.r(po).w, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, titleStyle,
                        po, 0, 24960, 110586,
                    )
                    val subtitle = report.subtitle
                    // As in case 0, the subtitle line appears only when it is non-null and vc5.t0
                    // returns false for it, with a distinct po.W constant on each side.
                    if (subtitle != null && !vc5.t0(subtitle)) {
                        po.W(1139169077)
                        val subtitleText = report.subtitle
                        val subtitleStyle = g41.y(po).k
                        aq5.b(
                            subtitleText, null, g41.r(po).s, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null,
                            subtitleStyle, po, 0, 24960, 110586,
                        )
                    } else {
                        po.W(1136537208)
                    }
                    po.p(false)
                    // zf1.m receives summaryStart, a bullet separator and summaryEnd, while the
                    // details line below is formatted inline.
                    val summary = zf1.m(report.summaryStart, " \u2022 ", report.summaryEnd)
                    val summaryStyle = g41.y(po).o
                    aq5.b(
                        summary, null, g41.r(po).A, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        summaryStyle, po, 0, 0, 131066,
                    )
                    // Two spaces and one bullet join the three detail parts: detailStart "A",
                    // detailMiddle "B" and detailEnd "C" give "A B • C".
                    val details = "${report.detailStart} ${report.detailMiddle} \u2022 ${report.detailEnd}"
                    val detailStyle = g41.y(po).o
                    aq5.b(
                        details, null, g41.r(po).A, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        detailStyle, po, 0, 0, 131066,
                    )
                    xf5.a(
                        s35.d(fill, 0.0f, 180.0f, 1), kj4.a(8.0f), g41.r(po).G, 0L, 0.0f, 0.0f, null,
                        p16.N(697319407, xn0(report, scrollState, 0), po), po, 12582918, 120,
                    )
                    po.p(true)
                } else {
                    po.Q()
                }
                unit
            }
            3 -> {
                val scrollState = firstArg as yp4
                val cardState = secondArg as fa5
                val po = composer as po1
                val intValue = params as Int
                if (po.N(intValue and 1, (intValue and 0x11) != 16)) {
                    // The padding nests three calls on s35.c: p66.E with scrollState, then n6.K
                    // with tf6.e(16) and tf6.d(168) in its second and fourth slots, then n6.I with
                    // 16. Case 5 builds the same chain with 20 in each of those places.
                    val padding = n6.I(
                        n6.K(
                            p66.E(s35.c, scrollState, false, 14), 0.0f, tf6.e(16.0f, po, 6, 0), 0.0f,
                            tf6.d(168.0f, po, 6, 0), 5,
                        ),
                        16.0f, 0.0f, 2,
                    )
                    val measurePolicy = e80.a(oc4.b_2, h51.w, po, 0)
                    val hashCode = po.T.hashCode()
                    val locals = po.l()
                    val materialized = androidx.compose.ui.b.c(po, padding)
                    val factory = androidx.compose.ui.node.d.b
                    po.a0()
                    if (po.S) {
                        po.k(factory)
                    } else {
                        po.j0()
                    }
                    rh5.h(po, measurePolicy, androidx.compose.ui.node.d.f)
                    rh5.h(po, locals, androidx.compose.ui.node.d.e)
                    rh5.h(po, hashCode, androidx.compose.ui.node.d.g)
                    rh5.g(po, androidx.compose.ui.node.d.h)
                    rh5.h(po, materialized, androidx.compose.ui.node.d.d)
                    // The only child is ns0.e, given the b field of cardState.value cast to g33
                    // and passed through zm.a.a; a value of another type makes the cast throw.
                    ns0.e(zm.a.a((cardState.value as g33).b), zo3.d_2, po, 56)
                    po.p(true)
                } else {
                    po.Q()
                }
                unit
            }
            4 -> {
                // Case 4 has no params test: it always emits the block, padded by n6.F with
                // contentPadding, and calls the captured content function inside it with h80.a, po
                // and 6 before closing it.
                val contentPadding = firstArg as ls3
                val content = secondArg as Function3<Any?, Any?, Any?, Any?>
                val po = composer as po1
                val padding = n6.F(s35.a, contentPadding)
                val measurePolicy = e80.a(oc4.b_2, h51.w, po, 0)
                val hashCode = po.T.hashCode()
                val locals = po.l()
                val materialized = androidx.compose.ui.b.c(po, padding)
                val factory = androidx.compose.ui.node.d.b
                po.a0()
                if (po.S) {
                    po.k(factory)
                } else {
                    po.j0()
                }
                rh5.h(po, measurePolicy, androidx.compose.ui.node.d.f)
                rh5.h(po, locals, androidx.compose.ui.node.d.e)
                rh5.h(po, hashCode, androidx.compose.ui.node.d.g)
                rh5.g(po, androidx.compose.ui.node.d.h)
                rh5.h(po, materialized, androidx.compose.ui.node.d.d)
                content.invoke(h80.a, po, 6)
                po.p(true)
                unit
            }
            5 -> {
                val scrollState = secondArg as yp4
                val title = firstArg as String
                val po = composer as po1
                val intValue = params as Int
                if (po.N(intValue and 1, (intValue and 0x11) != 16)) {
                    val padding = n6.I(
                        n6.K(
                            p66.E(s35.c, scrollState, false, 14), 0.0f, tf6.e(20.0f, po, 6, 0), 0.0f,
                            tf6.d(20.0f, po, 6, 0), 5,
                        ),
                        20.0f, 0.0f, 2,
                    )
                    val measurePolicy = e80.a(oc4.b_2, h51.w, po, 0)
                    val hashCode = po.T.hashCode()
                    val locals = po.l()
                    val materialized = androidx.compose.ui.b.c(po, padding)
                    val factory = androidx.compose.ui.node.d.b
                    po.a0()
                    if (po.S) {
                        po.k(factory)
                    } else {
                        po.j0()
                    }
                    rh5.h(po, measurePolicy, androidx.compose.ui.node.d.f)
                    rh5.h(po, locals, androidx.compose.ui.node.d.e)
                    rh5.h(po, hashCode, androidx.compose.ui.node.d.g)
                    rh5.g(po, androidx.compose.ui.node.d.h)
                    rh5.h(po, materialized, androidx.compose.ui.node.d.d)
                    // The only child comes from p51.l, with content that p16.N wraps around
                    // gf6(title, 10).
                    p51.l(null, p16.N(1886845865, gf6(title, 10), po), po, 48, 1)
                    po.p(true)
                } else {
                    po.Q()
                }
                unit
            }
            6 -> {
                // Case 6 emits nothing itself: it hands the captured function, secondArg and
                // params cast to hn0 to s51.j and returns unit; a params value of another type
                // makes the cast throw.
                val onEvent = firstArg as Function1<*, *>
                s51.j(onEvent, secondArg, params as hn0)
                unit
            }
            7 -> {
                val builder = firstArg as Function1<Any?, Any?>
                val style = secondArg as oi0
                val po = composer as po1
                val intValue = params as Int
                if (po.N(1 and intValue, (intValue and 0x11) != 16)) {
                    // The pi0 is created and passed to po.g0 only when po.K yields the empty
                    // marker; its a collection is cleared before builder runs, so each call
                    // refills it from builder alone before items.a(style, po, 0) is called.
                    var remembered = po.K()
                    if (remembered === empty) {
                        remembered = pi0()
                        po.g0(remembered)
                    }
                    val items = remembered as pi0
                    items.a.clear()
                    builder.invoke(items)
                    items.a(style, po, 0)
                } else {
                    po.Q()
                }
                unit
            }
            8 -> {
                val item = firstArg as op0
                val onClick = secondArg as Function0<*>
                val rowScope = scope as pk4
                val po = composer as po1
                var intValue = params as Int
                // When the bits worth 2 and 4 are both clear, 4 is ORed in if po.f returns true
                // for rowScope, else 2; e.g. params 0 with false gives 2, and 2 and 0x13 is 2, not
                // 18, so po.N gets true. Only params and 0xe goes on to cf5.c.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (po.f(rowScope)) 4 else sameBits
                }
                if (po.N(intValue and 1, if ((intValue and 0x13) != 18) true else state != 0)) {
                    // The default branch calls cf5.c the same way, with a plain label in item.c's
                    // slot, false in item.d's slot and 0x30000 ORed into the flags.
                    cf5.c(rowScope, item.c, onClick, null, false, item.d, po, intValue and 0xe, 12)
                } else {
                    po.Q()
                }
                unit
            }
            9 -> {
                // Case 9 reads the call arguments as x, y and a DockSide rather than scope,
                // composer and params; the ball in ballRef is moved to x and y before the view
                // model receives a FloatingBallIntent for that side.
                val ballRef = firstArg as ObjectRef<*>
                val viewModel: BaseViewModel = secondArg as FloatingBallViewModel
                val x = scope as Int
                val y = composer as Int
                val side = params as DockSide
                val ball = ballRef.element
                (if (ball != null) ball as BallJob else bj)!!.updatePosition(x, y)
                viewModel.dispatch(FloatingBallIntent(side))
                unit
            }
            10 -> {
                val onSelect = secondArg as Function1<*, *>
                val label = firstArg as String
                val po = composer as po1
                val intValue = params as Int
                if (po.N(intValue and 1, if ((intValue and 0x11) != 16) true else state != 0)) {
                    // onClick becomes z60(1, label, onSelect) when po.f reports true for onSelect
                    // or label, or when po.K yields the empty marker; the non-short-circuit or
                    // makes both po.f calls run every time.
                    val changed = po.f(onSelect) or po.f(label)
                    var onClick = po.K()
                    if (changed || onClick === empty) {
                        onClick = z60(1, label, onSelect)
                        po.g0(onClick)
                    }
                    u34.J(
                        onClick as Function0<*>, null, false, null, null, p16.N(-562939894, gf6(label, 7), po), po,
                        1572864, 62,
                    )
                } else {
                    po.Q()
                }
                unit
            }
            11 -> {
                // Chooses the page bound to settle on from the fling velocity and the current page offset.
                val pagerState = firstArg as ju0
                val layoutDirection = secondArg as LayoutDirection
                val velocity = scope as Float
                val lowerBound = composer as Float
                val upperBound = params as Float
                // reverse starts from u51.K for the velocity and is inverted when the orientation
                // is not Vertical and the direction is not Ltr, so a horizontal right-to-left
                // layout flips which bound the reverse checks below pick.
                var reverse = u51.K(pagerState, velocity)
                if (pagerState.m().e != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                    if (!reverse) {
                        reverse = true
                    } else {
                        reverse = false
                    }
                }
                val pageSize = pagerState.m().b
                val offset: Float
                // A page size of 0 gives offset 0 instead of dividing; otherwise offset is u51.t
                // over the page size, e.g. 150 over 200 gives 0.75, and fraction keeps only the
                // part after whole pages: 0.75 stays 0.75 and -1.3 becomes -0.3.
                if (pageSize == 0) {
                    offset = 0.0f
                } else {
                    offset = u51.t(pagerState) / pageSize
                }
                val fraction = offset - offset.toInt()
                val density = pagerState.n
                // A velocity whose magnitude is at least density.D0(400f) sets state to 1 when
                // positive and 2 otherwise, and those states pick upperBound and lowerBound
                // directly; below that value state stays 0 and the offset decides.
                if (!(Math.abs(velocity) < density.D0(400.0f))) {
                    if (velocity > 0.0f) {
                        state = 1
                    } else {
                        state = 2
                    }
                }
                if (state == 0) {
                    // A fraction beyond one half picks lowerBound unless reverse is set, e.g.
                    // fraction 0.75 with reverse false gives lowerBound.
                    if (Math.abs(fraction) > 0.5f) {
                        if (!reverse) {
                            target = lowerBound
                        } else {
                            target = upperBound
                        }
                    } else {
                        // Otherwise absOffset is compared with the smaller of density.D0(56f) and
                        // half of pagerState.o(), divided by pagerState.o(); at or above that,
                        // reverse true picks lowerBound and false upperBound, and below it the
                        // bound nearer zero wins, e.g. -0.3 against 0.7 gives lowerBound, with
                        // upperBound on a tie.
                        val absOffset = Math.abs(offset)
                        val snapDensity = pagerState.n
                        val snapPosition = qt3.a
                        if (if (absOffset >= Math.abs(Math.min(snapDensity.D0(56.0f), pagerState.o() / 2.0f) / pagerState.o())) reverse
                            else Math.abs(lowerBound) < Math.abs(upperBound)
                        ) {
                            target = lowerBound
                        } else {
                            target = upperBound
                        }
                    }
                } else if (state != 1) {
                    if (state == 2) {
                        target = lowerBound
                    }
                } else {
                    target = upperBound
                }
                // The chosen bound is returned as a Float, unlike the unit returned by most
                // branches.
                target
            }
            12 -> {
                val spannable = firstArg as Spannable
                val owner = secondArg as ob
                val spanStyle = scope as d85
                val start = composer as Int
                val end = params as Int
                // Missing style parts fall back before lookup: a null weight becomes ql1.k, a null
                // style value becomes state, which is 0 here, and a null synthesis value becomes
                // 65535; the family is passed as read.
                val fontFamily = spanStyle.f
                val fontWeight = spanStyle.c
                val weight = if (fontWeight == null) ql1.k else fontWeight
                val fontStyle = spanStyle.d
                val styleValue = if (fontStyle != null) fontStyle.a else state
                val fontSynthesis = spanStyle.e
                val synthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                // The lookup goes through owner.i cast to pb and its m field cast to uk1; a result
                // that is not s26 is wrapped in o26 with the previous intrinsics.r, stored back
                // into intrinsics.r, and its k value is the typeface, while an s26 result gives
                // its b value directly.
                val intrinsics = owner.i as pb
                val result = (intrinsics.m as uk1).b(fontFamily, weight, styleValue, synthesisValue)
                val typeface: Typeface
                if (result !is s26) {
                    val previous = intrinsics.r
                    val holder = o26(result, previous)
                    intrinsics.r = holder
                    val value = holder.k
                    typeface = value as Typeface
                } else {
                    val value = result.b
                    typeface = value as Typeface
                }
                // Flags 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE; the span covers start to end as
                // passed in, and wk1(1, typeface) carries the resolved typeface.
                spannable.setSpan(wk1(1, typeface), start, end, 33)
                unit
            }
            13 -> {
                val textState = firstArg as g15
                val selectionState = secondArg as nh3
                val po = composer as po1
                // Case 13 opens with po.W, closes with po.p(false) just before returning, does not
                // test params, and returns the modifier from fg5.a rather than unit.
                po.W(-102778667)
                // The pn0 value from u10.H and the holder from androidx.compose.runtime.g.i(null)
                // are each created and passed to po.g0 only when po.K yields the empty marker.
                var rememberedScope = po.K()
                if (rememberedScope === empty) {
                    rememberedScope = u10.H(po)
                    po.g0(rememberedScope)
                }
                val coroutineScope = rememberedScope as pn0
                var rememberedHolder = po.K()
                if (rememberedHolder === empty) {
                    rememberedHolder = androidx.compose.runtime.g.i(null)
                    po.g0(rememberedHolder)
                }
                val holder = rememberedHolder as ji3
                val currentState = androidx.compose.runtime.g.l(textState, po)
                // The effect is rebuilt whenever po.f reports true for selectionState, and u10.h
                // receives selectionState with it, so is3 always pairs the holder with the current
                // selectionState.
                val selectionChanged = po.f(selectionState)
                var effect = po.K()
                if (selectionChanged || effect === empty) {
                    effect = is3(holder, 21, selectionState)
                    po.g0(effect)
                }
                u10.h(selectionState, effect as Function1<*, *>, po)
                // The handler is rebuilt when po.h flags the pn0 value or po.f flags
                // selectionState or currentState; the non-short-circuit or makes all three checks
                // run every time.
                val changed = po.h(coroutineScope) or po.f(selectionState) or po.f(currentState)
                var handler = po.K()
                if (changed || handler === empty) {
                    handler = androidx.compose.foundation.text.g(coroutineScope, holder, selectionState, currentState)
                    po.g0(handler)
                }
                val modifier = fg5.a(baseModifier, selectionState, handler as PointerInputEventHandler)
                po.p(false)
                modifier
            }
            14 -> {
                val group = firstArg as ClipboardItemGroup
                val expanded = secondArg as ji3
                val po = composer as po1
                val intValue = params as Int
                if (po.N(intValue and 1, if ((intValue and 0x11) != 16) true else state != 0)) {
                    // One p66.e entry is emitted per item in group.items, in list order, so an
                    // empty list emits nothing; each item's zo2(item, 26, expanded) is rebuilt
                    // only when po.f reports true for that item or po.K yields the empty marker.
                    for (item in group.items as List<ClipboardItemModel>) {
                        val label = item.label
                        val changed = po.f(item)
                        var onClick = po.K()
                        if (changed || onClick === empty) {
                            onClick = zo2(item, 26, expanded)
                            po.g0(onClick)
                        }
                        p66.e(label, onClick as Function0<*>, null, false, null, null, po, 0, 124)
                    }
                } else {
                    po.Q()
                }
                unit
            }
            15 -> {
                val onClick = firstArg as Function0<*>
                val icon = secondArg as v70
                val po = composer as po1
                // Case 15 has no params test and always emits: the click function,
                // s35.h(baseModifier, 36f), and content that p16.N wraps around yf6(icon, 1).
                u34.J(
                    onClick, s35.h(baseModifier, 36.0f), false, null, null, p16.N(289389302, yf6(icon, 1), po), po,
                    1572912, 60,
                )
                unit
            }
            else -> {
                // Any caseIndex not listed above lands here and is cast as a String label and a
                // click function, so a stray index with other argument types makes the cast throw.
                val label = firstArg as String
                val onClick = secondArg as Function0<*>
                val rowScope = scope as pk4
                val po = composer as po1
                var intValue = params as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (po.f(rowScope)) 4 else sameBits
                }
                if (po.N(intValue and 1, if ((intValue and 0x13) != 18) true else state != 0)) {
                    cf5.c(rowScope, label, onClick, null, false, false, po, intValue and 0xe or 0x30000, 12)
                } else {
                    po.Q()
                }
                unit
            }
        }
    }
}
