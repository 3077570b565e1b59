/*
 * Builds the page for the current holder and hands it to PageContent. navState.id and
 * themeState.id go to k41.h, whose result is used as the selected flag. It caches the callbacks
 * PageContent needs, reads the current title and subtitle text, and passes all of it, plus the
 * theme, to PageContent. Callbacks that capture host are rebuilt when composer.f(host) is true.
 * The title and subtitle callbacks are built once, since they capture the state holders rather
 * than their values, and the dialog effect is keyed on dialogState.
 */
package com.elsalix.zafiro.app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.DialogState;
import unnamed.MultiRoleHelper;
import unnamed.PageContentKt;
import unnamed.ThemeStyle;
import unnamed.ViewModelHolder;
import unnamed.de2;
import unnamed.dp5;
import unnamed.g46;
import unnamed.hs4;
import unnamed.ji3;
import unnamed.k41;
import unnamed.k8;
import unnamed.po1;
import unnamed.q55;
import unnamed.rb0;

public final class ZafiroAppContent implements Function2 {
     public final DialogState dialogState;
    public final MultiRoleHelper host;
     public final ji3 itemState;
     public final ViewModelHolder navState;
     public final ji3 subtitleState;
    public final ViewModelHolder themeState;
     public final ji3 titleState;
 public final ThemeStyle theme;

    public ZafiroAppContent(ViewModelHolder themeState, ThemeStyle theme, ViewModelHolder navState, MultiRoleHelper host, DialogState dialogState, ji3 itemState, ji3 titleState, ji3 subtitleState) {
        this.themeState = themeState;
        this.theme = theme;
        this.navState = navState;
        this.host = host;
        this.dialogState = dialogState;
        this.itemState = itemState;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        po1 composer = (po1) o;
        int changed = (Integer) o1;
        // When the check fails, nothing is built and only composer.Q() runs. As worked values,
        // changed = 3 gives the arguments 1 and true, while changed = 2 gives 0 and false.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            String navId = navState.id;
            ViewModelHolder current = this.themeState;
            boolean selected = k41.h(navId, current.id);
            MultiRoleHelper host = this.host;
            // Host-bound callbacks are rebuilt only when the host changes.
            boolean hostChanged = composer.f(host);
            // Each callback follows the same pattern: read the cached value with composer.K(),
            // then build and store a new one with g0 only when the key check is true or the read
            // returned rb0.a. The reads run in the same fixed order on every pass, with no branch
            // between them.
            Object remembered = composer.K();
            ji3 itemState = this.itemState;
            k8 empty = rb0.a;
            if (hostChanged || remembered == empty) {
                remembered = new ZafiroAppKt$ZafiroApp$6$1$1$4$1$2$1$1$1$1(host, itemState);
                composer.g0(remembered);
            }
            Function1 itemCallback = (Function1) (de2) remembered;
            hostChanged = composer.f(host);
            remembered = composer.K();
            if (hostChanged || remembered == empty) {
                remembered = new ZafiroAppKt$ZafiroApp$6$1$1$4$1$2$1$1$2$1(host, itemState);
                composer.g0(remembered);
            }
            Function1 secondItemCallback = (Function1) (de2) remembered;
            hostChanged = composer.f(host);
            remembered = composer.K();
            if (hostChanged || remembered == empty) {
                remembered = new q55(13, host);
                composer.g0(remembered);
            }
            Function0 hostAction = (Function0) remembered;
            hostChanged = composer.f(host);
            remembered = composer.K();
            if (hostChanged || remembered == empty) {
                remembered = new hs4(23, host);
                composer.g0(remembered);
            }
            Function1 hostCallback = (Function1) remembered;
            hostChanged = composer.f(host);
            remembered = composer.K();
            if (hostChanged || remembered == empty) {
                // Unlike the item callbacks, this one and the two before it capture only host, not
                // itemState.
                remembered = new ZafiroAppKt$ZafiroApp$6$1$1$4$1$2$1$1$5$1(host);
                composer.g0(remembered);
            }
            Function0 secondHostAction = (Function0) (de2) remembered;
            hostChanged = composer.f(host);
            remembered = composer.K();
            if (hostChanged || remembered == empty) {
                remembered = new ZafiroAppKt$ZafiroApp$6$1$1$4$1$2$1$1$6$1(host, itemState);
                composer.g0(remembered);
            }
            Function1 thirdItemCallback = (Function1) (de2) remembered;
            ji3 titleState = this.titleState;
            // Title and subtitle text are read afresh on every pass and passed as plain strings.
            // Their callbacks keep the ji3 holder itself, so they need no rebuild when the text
            // changes.
            String title = (String) titleState.getValue();
            remembered = composer.K();
            // Built only when the read returns rb0.a; there is no key check, so later passes reuse
            // the first instance.
            if (remembered == empty) {
                remembered = new dp5(titleState, 5);
                composer.g0(remembered);
            }
            Function1 titleCallback = (Function1) remembered;
            remembered = composer.K();
            if (remembered == empty) {
                remembered = new dp5(titleState, 6);
                composer.g0(remembered);
            }
            Function1 secondTitleCallback = (Function1) remembered;
            ji3 subtitleState = this.subtitleState;
            String subtitle = (String) subtitleState.getValue();
            remembered = composer.K();
            if (remembered == empty) {
                remembered = new dp5(subtitleState, 7);
                composer.g0(remembered);
            }
            Function1 subtitleCallback = (Function1) remembered;
            DialogState dialogState = this.dialogState;
            boolean dialogChanged = composer.f(dialogState);
            remembered = composer.K();
            if (dialogChanged || remembered == empty) {
                // The effect captures dialogState and subtitleState and gets null as its third
                // argument; it is rebuilt only when composer.f(dialogState) is true or nothing is
                // cached.
                remembered = new ZafiroAppKt$ZafiroApp$6$1$1$4$1$2$1$1$10$1(dialogState, subtitleState, null);
                composer.g0(remembered);
            }
            Function2 dialogEffect = (Function2) remembered;
            // PageContent receives current, the theme holder, not navState; navState only feeds
            // the selected flag.
            PageContentKt.PageContent(current, theme, selected, itemCallback, secondItemCallback, hostAction,
                    hostCallback, secondHostAction, thirdItemCallback, title, titleCallback, secondTitleCallback,
                    subtitle, subtitleCallback, dialogEffect, composer, 8);
        } else {
            composer.Q();
        }
        return g46.a;
    }
}
