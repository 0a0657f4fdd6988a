package cn.cynetec.xmsfnotichannel;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.lang.invoke.VarHandle;

import unnamed.AppSettings;
import unnamed.AppLanguage;
import unnamed.Animations;
import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.MainScreenState;
import unnamed.ThemeMode;
import unnamed.ThemeSource;
import unnamed.StateRef2;
import unnamed.AppUtils;
import unnamed.WindowSetup;
import unnamed.StateUtil;

public final class MainActivity extends BaseActivity {
    @Override
    public final void attachBaseContext(Context newBase) {
        newBase.getClass();
        super.attachBaseContext(AppUtils.wrapContext(newBase, AppUtils.localeOf(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSetup.apply(this);
        getWindow().setNavigationBarContrastEnforced(false);

        final AppSettings settings = Animations.loadSettings(this);

        // 应用启动器别名显示开关
        final boolean launcherAliasEnabled = settings.launcherAliasEnabled;
        // A launcher alias component; turning it off removes that entry from the launcher.
        final ComponentName main = new ComponentName(getPackageName(), "cn.cynetec.xmsfnotichannel.LauncherAlias");
        // The alias flag is inverted: when the alias setting is on, the alias component is
        // disabled.
        final int mainState = launcherAliasEnabled ? android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED : android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        try {
            // DONT_KILL_APP keeps this activity alive while the component state changes; a failure
            // is only logged so the screen still opens.
            getPackageManager().setComponentEnabledSetting(main, mainState, android.content.pm.PackageManager.DONT_KILL_APP);
        } catch (Throwable th) {
            AppUtils.logError(th);
        }

        StateUtil.applyLocale(this, settings.themeName);

        final MainScreenState state = new MainScreenState((byte) 13);
        state.activity = this;
        state.settings = settings;
        // Publishes the state fields before the state is shared with the Compose host.
        VarHandle.storeStoreFence();

        ComposeHost.setContent(this, new ThemeSource(1522811725, true, state));
    }

    /**
     * Persists every setting from the UI state refs into "app_settings" with one asynchronous
     * apply.
     */
    public static final void saveSettings(MainActivity activity, StateRef2 themeMode, StateRef2 floatingNavbar, StateRef2 liquidGlass, StateRef2 blurEnabled, StateRef2 checkUpdateOnLaunch, StateRef2 hideLauncherIcon) {
        String themeName = ((ThemeMode) themeMode.getValue()).name();
        boolean floatingNavbarEnabled = ((Boolean) floatingNavbar.getValue()).booleanValue();
        boolean liquidGlassEnabled = ((Boolean) liquidGlass.getValue()).booleanValue();
        boolean blurEnabledValue = ((Boolean) blurEnabled.getValue()).booleanValue();
        boolean checkUpdateValue = ((Boolean) checkUpdateOnLaunch.getValue()).booleanValue();
        boolean hideLauncher = ((Boolean) hideLauncherIcon.getValue()).booleanValue();

        // Fails fast on a null theme name before anything is written.
        themeName.getClass();
        SharedPreferences prefs = activity.getSharedPreferences("app_settings", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("theme_mode", themeName);
        edit.putBoolean("floating_navbar", floatingNavbarEnabled);
        edit.putBoolean("liquid_glass", liquidGlassEnabled);
        edit.putBoolean("blur_enabled", blurEnabledValue);
        edit.putBoolean("check_update_on_launch", checkUpdateValue);
        edit.putBoolean("hide_launcher_icon", hideLauncher);
        edit.apply();

        java.util.List<AppLanguage> list = AppLanguage.all;
        // The selected code is always empty, so this stores whichever language has the empty code,
        // or SYSTEM if none does.
        String selectedCode = ""; // Default to following system
        AppLanguage matchedLang = null;
        for (Object obj : list) {
            if (((AppLanguage) obj).code.equals(selectedCode)) {
                matchedLang = (AppLanguage) obj;
                break;
            }
        }
        if (matchedLang == null) matchedLang = AppLanguage.SYSTEM;
        // The language goes to a separate "app_prefs" file, not to "app_settings".
        activity.getSharedPreferences("app_prefs", android.content.Context.MODE_PRIVATE).edit().putString("language_code", matchedLang.code).apply();
    }
}
