/*
 * Shows the scope app list with a search filter as a composable screen. Content reads the context,
 * density, resources, the scope app list and the safe-mode package set, and keeps an effect block,
 * an animatable and the query text in remembered slots. It recomputes the filtered list when the
 * apps or the query change. It then packs everything into a remembered ScopeListContent and passes
 * that and the padding to Util.lazyList. When the restart group ends it registers a RestartLambda
 * holding the same arguments, so Content can run again later.
 */
package cn.cynetec.xmsfnotichannel.ui.screen.scope;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.Animatable;
import unnamed.ComposeScreenActivity;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.CompositionLocals;
import unnamed.ContentFunction;
import unnamed.Density;
import unnamed.Dispatchers;
import unnamed.EffectBlock;
import unnamed.Effects;
import unnamed.Failure;
import unnamed.IsDarkTheme;
import unnamed.LayoutPolicy;
import unnamed.Modifier;
import unnamed.Modifiers;
import unnamed.PaddingValues;
import unnamed.RestartLambda;
import unnamed.RestartScope;
import unnamed.Results;
import unnamed.SafeModeManager;
import unnamed.ScopeListContent;
import unnamed.ScopeStore;
import unnamed.StateRef2;
import unnamed.StateUtil;
import unnamed.SuspendBlock;
import unnamed.TextUtil;
import unnamed.ThemeValue;
import unnamed.Unit;
import unnamed.Util;
import unnamed.v4;

public final class ScopeListActivity extends ComposeScreenActivity {
    public static final int STABLE;

    static {
        STABLE = 0;
    }

    /**
     * Resource id that getTitleRes returns as the screen title.
     */
    public final int titleRes = 2131296381;

    @Override
    public final int getTitleRes() {
        return titleRes;
    }

    @Override
    public final void Content(boolean enabled, PaddingValues _paddingValues, Composer $composer, int $changed) {
        // This call is matched by endRestartGroup below on both the run path and the skip path, so
        // the group always closes.
        $composer.startRestartGroup(-2062097392);
        int $dirty2;
        // When both bits of mask 48 are clear, the caller did not say whether the padding changed,
        // so the composer compares it: 32 marks changed and 16 marks unchanged. Otherwise the
        // caller's bits are used as they are.
        if (($changed & 48) == 0) {
            $dirty2 = $changed | ($composer.changed(_paddingValues) ? 32 : 16);
        } else {
            $dirty2 = $changed;
        }
        // The second argument is false only when the padding is marked unchanged (16) and bit 1 is
        // clear. For example, $dirty2 = 16 gives 16 & 17 == 16, so the composer may take the skip
        // branch.
        if ($composer.shouldExecute($dirty2 & 1, ($dirty2 & 17) != 16)) {
            // A stored value equal to the EMPTY sentinel means the slot was never filled, so the
            // effect block is built and stored only on the first run and reused after that.
            Object function0 = $composer.rememberedValue();
            LayoutPolicy empty = ComposerEmpty.EMPTY;
            if (function0 == empty) {
                function0 = new EffectBlock(2, null, (byte) 1);
                $composer.updateRememberedValue(function0);
            }
            Effects.launch((SuspendBlock) function0, $composer, Dispatchers.DEFAULT);
            Context context = (Context) $composer.consume(v4.LOCAL_CONTEXT);
            Density density = (Density) $composer.consume(CompositionLocals.LOCAL_DENSITY);
            Resources resources = (Resources) $composer.consume(v4.LOCAL_RESOURCES);
            // The current scope apps and safe-mode packages are read here and passed on to the
            // list content below.
            List apps = (List) ScopeStore.scopeApps.getValue();
            Set safeModePackages = (Set) SafeModeManager.safeModePackages.getValue();
            Object obj2 = $composer.rememberedValue();
            if (obj2 == empty) {
                obj2 = Effects.createAnimatable($composer);
                $composer.updateRememberedValue(obj2);
            }
            // Created once and kept across runs, so the list content always receives the same
            // animatable.
            Animatable shimmerPos = (Animatable) obj2;
            ThemeValue themeValue = (ThemeValue) $composer.consume(IsDarkTheme.LOCAL);
            Object obj13 = $composer.rememberedValue();
            if (obj13 == empty) {
                obj13 = StateUtil.mutableStateOf("");
                $composer.updateRememberedValue(obj13);
            }
            // The search text starts empty and lives in remembered state, so it survives
            // recomposition.
            StateRef2 query = (StateRef2) obj13;
            final PackageManager pm = context.getPackageManager();
            String query2 = (String) query.getValue();
            // The filter runs again only when the app list or the query text changed, or on the
            // first run. The non-short-circuit | makes both changed calls happen every time.
            boolean invalid$iv$iv = $composer.changed(apps) | $composer.changed(query2);
            Object filteredValue = $composer.rememberedValue();
            if (invalid$iv$iv || filteredValue == empty) {
                // The query is trimmed and lower-cased in Locale.ROOT. An empty result means the
                // whole app list is shown unfiltered.
                String lowerCase = TextUtil.trim((String) query.getValue()).toString().toLowerCase(Locale.ROOT);
                if (lowerCase.length() == 0) {
                    filteredValue = apps;
                } else {
                    ArrayList<String> filtered = new ArrayList<>();
                    for (Object element : apps) {
                        String pkg = (String) element;
                        Object applicationInfo2;
                        // A package that cannot be resolved becomes a null ApplicationInfo instead
                        // of ending the loop.
                        try {
                            applicationInfo2 = pm.getApplicationInfo(pkg, 0);
                        } catch (Throwable th) {
                            applicationInfo2 = Results.createFailure(th);
                        }
                        if (applicationInfo2 instanceof Failure) {
                            applicationInfo2 = null;
                        }
                        ApplicationInfo applicationInfo3 = (ApplicationInfo) applicationInfo2;
                        String label;
                        if (applicationInfo3 != null) {
                            Object obj14;
                            try {
                                obj14 = pm.getApplicationLabel(applicationInfo3).toString();
                            } catch (Throwable th2) {
                                obj14 = Results.createFailure(th2);
                            }
                            if (obj14 instanceof Failure) {
                                obj14 = null;
                            }
                            label = (String) obj14;
                        } else {
                            label = null;
                        }
                        // Without a label, only the package name can match.
                        if (label == null) {
                            label = "";
                        }
                        // An app is kept when the query occurs in its lower-cased package name or
                        // label. For example, the query " Mail " becomes mail and keeps any
                        // package whose name contains mail or whose label is Mail.
                        if (!TextUtil.contains(pkg.toLowerCase(Locale.ROOT), lowerCase, false)
                                && !TextUtil.contains(label.toLowerCase(Locale.ROOT), lowerCase, false)) {
                            continue;
                        }
                        filtered.add(pkg);
                    }
                    filteredValue = filtered;
                }
                $composer.updateRememberedValue(filteredValue);
            }
            List filteredApps = (List) filteredValue;
            Modifier selectableGroup = Modifiers.ROOT;
            Modifier modifier = Unit.INSTANCE;
            // The root modifier is followed by the theme modifier when a dark-theme value is
            // present, and by the Unit modifier otherwise.
            Modifier obj14 = selectableGroup.then(themeValue != null ? IsDarkTheme.apply(modifier, themeValue) : modifier);
            // The content object is rebuilt when any captured input changed. The query is not
            // checked because the same remembered state object is kept for the whole composition.
            boolean invalid$iv$ivx = $composer.changedInstance(filteredApps) | $composer.changedInstance(apps)
                    | $composer.changedInstance(context) | $composer.changed(density)
                    | $composer.changedInstance(safeModePackages) | $composer.changedInstance(resources)
                    | $composer.changedInstance(shimmerPos);
            Object modifierFactory = $composer.rememberedValue();
            if (invalid$iv$ivx || modifierFactory == empty) {
                ScopeListContent content = new ScopeListContent();
                modifierFactory = content;
                content.filtered = filteredApps;
                content.query = query;
                content.apps = apps;
                content.context = context;
                content.density = density;
                content.safeModePackages = safeModePackages;
                content.animatable = shimmerPos;
                content.resources = resources;
                // The fence orders the field writes before the object is stored as a remembered
                // value, so a reader on another thread sees them set.
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(modifierFactory);
            }
            // Shifting by 3 moves the padding change bits into the list call's mask 896. For
            // example, bit 32 of $dirty2 becomes 256.
            Util.lazyList(($dirty2 << 3) & 896, 506, null, null, null, (ContentFunction) modifierFactory, $composer, null, obj14, null, _paddingValues, false);
        } else {
            // A skipped run leaves the previous output in place.
            $composer.skipToGroupEnd();
        }
        // When a scope is returned, the lambda keeps this activity, the flag, the padding and the
        // original $changed, so Content can be called again with the same arguments.
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            RestartLambda restart = new RestartLambda((byte) 2);
            restart.owner = this;
            restart.flag = enabled;
            restart.value = _paddingValues;
            restart.changed = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateBlock = restart;
        }
    }
}
