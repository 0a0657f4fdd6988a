package cn.cynetec.xmsfnotichannel;

import android.content.Context;
import android.os.Bundle;

import java.lang.invoke.VarHandle;

import unnamed.AppSettings;
import unnamed.Animations;
import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.LicenseScreenState;
import unnamed.ThemeMode;
import unnamed.ThemeSource;
import unnamed.StateUtil;
import unnamed.AppUtils;
import unnamed.WindowSetup;

/**
 * Shows the license screen, using the saved theme mode and compact setting and the app's chosen
 * locale.
 */
public final class LicenseActivity extends BaseActivity {
    @Override
    public final void attachBaseContext(Context newBase) {
        newBase.getClass();
        super.attachBaseContext(AppUtils.wrapContext(newBase, AppUtils.localeOf(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSetup.apply(this);

        final AppSettings settings = Animations.loadSettings(this);
        ThemeMode themeMode;
        // An unknown or renamed theme name in settings falls back to following the system instead
        // of crashing.
        try { themeMode = ThemeMode.valueOf(settings.themeName); } catch (Exception e) { themeMode = ThemeMode.System; }
        boolean isCompact = settings.compactMode;
        StateUtil.applyLocale(this, settings.themeName);

        final LicenseScreenState state = new LicenseScreenState((byte) 0);
        state.themeMode = themeMode;
        state.activity = this;
        state.compactMode = isCompact;
        // Publishes the state fields before the state object is handed to the Compose host.
        VarHandle.storeStoreFence();
        ComposeHost.setContent(this, new ThemeSource(581264859, true, state));
    }
}
