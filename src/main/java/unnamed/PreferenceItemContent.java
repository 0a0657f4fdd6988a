/*
 * Composable body for a preference item: from a scope, a composer and a changed mask, it emits an
 * outer container holding a vertical column. The column holds a title text field bound to
 * $titleState, then a summary card when the summary text passes the yq1.F test, then a list
 * filling its width. Lambdas passed to children are cached in composer slots: composer.K reads a
 * slot, and the lambda is rebuilt only when the slot is empty or a key changed. If composer.N
 * returns false, the whole body is skipped through composer.Q.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PreferenceItemContent implements j70 {
    public boolean $clickable;
    public aa0 $onClick;
    public j01 $summaryState;
    public float $subtitleStartPadding;
    public i30 $leadingContent;
    public e70 $trailingContent;
    public i70 $containerColor;
    public nw0 $titleState;

    @Override
    public final Object f(Object o, Object o1, Object o2) {
        // The blank test and the card's text both read this one holder.
        o61 summaryText = this.$summaryState.f;
        l41 scope = (l41) o;
        a80 composer = (a80) o1;
        int changed = ((Integer) o2).intValue();
        // Throws NullPointerException at once if the scope is null.
        scope.getClass();
        // When bits 1 and 2 are both clear, composer.f(scope) decides: 4 if it returns true, 2
        // otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // N gets bit 0 and whether bits 0x13 differ from 0x12. Example: changed 18 gives 18 & 19
        // == 18, so the second argument is false.
        if (composer.N(changed & 1, (changed & 19) != 18)) {
            // With $clickable false, df.b receives a null handler.
            aa0 clickHandler = this.$clickable ? this.$onClick : null;
            gu0 baseModifier = gu0.a;
            ju0 rootModifier = df.b(baseModifier, clickHandler);
            dt0 boxPolicy = hf.c(g3.e, false);
            int boxHash = Long.hashCode(composer.T);
            v71 boxLocals = composer.l();
            ju0 boxModifier = tg0.z(composer, rootModifier);
            on.b.getClass();
            // Each container repeats this order: Y, then k or h0 depending on composer.S, then the
            // policy, locals, hash and modifier setters.
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.h0();
            }
            nn setPolicy = g3.x;
            kp1.l(setPolicy, composer, boxPolicy);
            nn setLocals = g3.w;
            kp1.l(setLocals, composer, boxLocals);
            nn setHash = g3.y;
            kp1.l(setHash, composer, Integer.valueOf(boxHash));
            // This step appears only in the outer container; the later groups set the hash through
            // x4.s instead.
            kp1.k(composer);
            nn setModifier = g3.v;
            kp1.l(setModifier, composer, boxModifier);
            p30 fillModifier = in1.c;
            nb verticalArrangement = ls.e;
            ke horizontalAlignment = g3.q;
            il columnPolicy = gl.a(verticalArrangement, horizontalAlignment, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            v71 columnLocals = composer.l();
            ju0 columnModifier = tg0.z(composer, fillModifier);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.h0();
            }
            kp1.l(setPolicy, composer, columnPolicy);
            kp1.l(setLocals, composer, columnLocals);
            x4.s(columnHash, composer, setHash, composer);
            kp1.l(setModifier, composer, columnModifier);
            String title = (String) this.$titleState.getValue();
            String label = eo1.t(2131296357, composer);
            p30 widthModifier = in1.a;
            ju0 fieldModifier = iz.N(iz.M(widthModifier, 12.0f, 0.0f, 2), 0.0f, scope.d(), 0.0f, 8.0f, 5);
            // The slot uses no keys, so the o8 title updater is built once, when the slot holds
            // un.a, and is reused on later runs.
            Object onTitleChange = composer.K();
            hr1 emptySlot = un.a;
            if (onTitleChange == emptySlot) {
                o8 updateTitle = new o8((byte) 11);
                onTitleChange = updateTitle;
                updateTitle.e = this.$titleState;
                VarHandle.storeStoreFence();
                composer.e0(onTitleChange);
            }
            // The field shows the current title and the label resource, and passes edits to the
            // cached updater, which holds $titleState.
            ls.g(title, (e70) onTitleChange, fieldModifier, 0L, null, 0.0f, label, false, null, null, null, true, 0, 0, null, null, null, composer, 48);
            // Each branch opens its own keyed group with V and closes it with p(false), so the two
            // shapes use different slot layouts.
            if (!yq1.F((String) summaryText.getValue())) {
                composer.V(-1719575253);
                ju0 cardShape = tg0.o(iz.N(iz.M(widthModifier, 12.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 8.0f, 7), kf1.a(12.0f));
                sq1 colorsKey = fl.a;
                // The card background uses the k() colour of the el read through colorsKey, with
                // shape v52.o and 12 and 10 passed to iz.L.
                ju0 cardModifier = iz.L(iz.h(cardShape, ((el) composer.j(colorsKey)).k(), v52.o), 12.0f, 10.0f);
                il cardPolicy = gl.a(verticalArrangement, horizontalAlignment, composer, 0);
                int cardHash = Long.hashCode(composer.T);
                v71 cardLocals = composer.l();
                ju0 cardMaterialized = tg0.z(composer, cardModifier);
                composer.Y();
                if (composer.S) {
                    composer.k();
                } else {
                    composer.h0();
                }
                kp1.l(setPolicy, composer, cardPolicy);
                kp1.l(setLocals, composer, cardLocals);
                x4.s(cardHash, composer, setHash, composer);
                kp1.l(setModifier, composer, cardMaterialized);
                le rowAlignment = g3.o;
                of1 rowPolicy = nf1.a(ls.c, rowAlignment, composer, 48);
                int rowHash = Long.hashCode(composer.T);
                v71 rowLocals = composer.l();
                ju0 rowModifier = tg0.z(composer, baseModifier);
                composer.Y();
                if (composer.S) {
                    composer.k();
                } else {
                    composer.h0();
                }
                kp1.l(setPolicy, composer, rowPolicy);
                kp1.l(setLocals, composer, rowLocals);
                x4.s(rowHash, composer, setHash, composer);
                kp1.l(setModifier, composer, rowModifier);
                zc0 icon = yo.r();
                long iconTint = ((el) composer.j(colorsKey)).e();
                // The icon and heading share the e() colour, and only the heading gets weight
                // j60.g.
                vc0.b(icon, null, in1.f(baseModifier, 16.0f), iconTint, composer, 432, 0);
                String heading = eo1.t(2131296569, composer);
                sq1 typographyKey = vw1.a;
                tw1 headingStyle = (tw1) ((uw1) composer.j(typographyKey)).f.getValue();
                j60 headingWeight = j60.g;
                long headingColor = ((el) composer.j(colorsKey)).e();
                ip1.c(heading, iz.N(baseModifier, 8.0f, 0.0f, 0.0f, 0.0f, 14), headingColor, 0L, headingWeight, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 1572912, 0, 131000);
                // This closes the row; the next p(true) closes the card column after the summary
                // text.
                composer.p(true);
                String summary = (String) summaryText.getValue();
                tw1 summaryStyle = (tw1) ((uw1) composer.j(typographyKey)).f.getValue();
                long summaryColor = ((el) composer.j(colorsKey)).e();
                ip1.c(summary, iz.N(baseModifier, 24.0f, 4.0f, 0.0f, 0.0f, 12), summaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 48, 0, 131064);
                composer.p(true);
                composer.p(false);
            } else {
                composer.V(-1717905996);
                composer.p(false);
            }
            ju0 listModifier = df.e(new hk0(1.0f, true).c(widthModifier), this.$leadingContent);
            // Only one padding value is non-zero, namely scope.c() plus $subtitleStartPadding.
            // Example: 16 and 8 give 24.
            n41 listPadding = iz.d(0.0f, 0.0f, 0.0f, scope.c() + this.$subtitleStartPadding, 7);
            // The non-short-circuit | makes all three composer checks run on every pass, even when
            // an earlier one is already true.
            boolean keysChanged = composer.h(this.$summaryState) | composer.f(this.$trailingContent) | composer.f(this.$containerColor);
            Object listContent = composer.K();
            // $titleState is captured as well but is not a key, so a new title state object alone
            // does not rebuild the lambda.
            if (keysChanged || listContent == emptySlot) {
                e9 contentLambda = new e9((byte) 8);
                listContent = contentLambda;
                contentLambda.e = this.$summaryState;
                contentLambda.f = this.$titleState;
                contentLambda.g = this.$trailingContent;
                contentLambda.h = this.$containerColor;
                VarHandle.storeStoreFence();
                composer.e0(listContent);
            }
            sp.k(0, 506, null, null, null, (e70) listContent, composer, null, listModifier, null, listPadding, false);
            // These two calls close the column and then the outer container.
            composer.p(true);
            composer.p(true);
        } else {
            composer.Q();
        }
        // Both paths return l02.a.
        return l02.a;
    }
}
