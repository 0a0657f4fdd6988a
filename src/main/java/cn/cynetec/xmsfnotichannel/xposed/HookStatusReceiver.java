/*
 * Handles hook-status broadcasts sent from hooked app processes. A report is accepted only after
 * the sender is matched to the claimed source package: by uid when one is available, and otherwise
 * by the hook specs' target packages. For the main process of a monitored package, it then updates
 * crash-loop counters in the safe-mode preferences and may turn safe mode on. After a module
 * version check, the reported keys that are in the known set are merged into HookStatusStore and
 * its observable state.
 */
package cn.cynetec.xmsfnotichannel.xposed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ArrayUtil;
import unnamed.CollectionUtil;
import unnamed.EmptyList;
import unnamed.Failure;
import unnamed.HookRegistry;
import unnamed.HookStatusStore;
import unnamed.IterableUtil;
import unnamed.MapUtil;
import unnamed.ObjectUtil;
import unnamed.OptionSpec;
import unnamed.Results;
import unnamed.SafeModeManager;
import unnamed.TextUtil;

public final class HookStatusReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (!ObjectUtil.areEqual(intent.getAction(), "cn.appdev.xmsfnotichannel.action.HOOKS_ACTIVE")) return;
        String sourcePackage = intent.getStringExtra("source_package");

        // The spec list is walked twice: once to build the accepted key set and once to gather
        // every spec's target packages as the fallback allow-list.
        Iterable known = CollectionUtil.toList(HookRegistry.INSTANCE.hookSpecs);
        HashSet knownKeys = new HashSet();
        for (OptionSpec spec : (Iterable<OptionSpec>) known) {
            knownKeys.add("search_name");
        }
        HashSet allowedSrc = new HashSet();
        for (OptionSpec spec : (Iterable<OptionSpec>) known) {
            IterableUtil.addAll(spec.targetPackages, allowedSrc);
        }

        // Any throwable from getSentFromUid becomes -1, which selects the allow-list check below.
        Object obj;
        try {
            obj = getSentFromUid();
        } catch (Throwable th) {
            obj = Results.createFailure(th);
        }
        Integer fallbackUid = -1;
        int reportedUid = ((Number) (obj instanceof Failure ? fallbackUid : obj)).intValue();

        boolean identityMatches;
        // With a known uid, the claimed package must be one of the packages that share that uid. A
        // null package, or a uid with no packages, fails.
        if (reportedUid >= 0) {
            String[] strArr = ctx.getPackageManager().getPackagesForUid(reportedUid);
            List pkgsForUid = ArrayUtil.asList(strArr == null ? new String[0] : strArr);
            identityMatches = sourcePackage != null && pkgsForUid.contains(sourcePackage);
        } else {
            // Without a uid, the claimed package only has to be one of the specs' target packages.
            identityMatches = sourcePackage != null && allowedSrc.contains(sourcePackage);
        }
        if (!identityMatches) {
            Log.w("HookStatus", "rejected hook report: identity/package mismatch uid=" + reportedUid + " pkg=" + sourcePackage);
            return;
        }

        // SafeModeManager is set up from the application context the first time this receiver
        // needs it, and its cached state is then refreshed.
        if (SafeModeManager.prefs == null) {
            SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences("safe_mode_store", 0);
            SafeModeManager.prefs = prefs;
            SafeModeManager.refresh();
        }
        // A missing process name falls back to the package name, which counts as the main process.
        String processName = intent.getStringExtra("source_process");
        if (processName == null) {
            processName = sourcePackage;
        }
        Set safeModes = SafeModeManager.monitoredPackages;
        // Counters are kept only for monitored packages and only for main processes. A name with a
        // colon, such as pkg:remote, is skipped.
        if (safeModes.contains(sourcePackage) && !TextUtil.containsChar(processName, ':')) {
            SharedPreferences prefs2 = SafeModeManager.prefs;
            if (prefs2 != null) {
                long now = System.currentTimeMillis();

                // A start from 0 to 30000 ms after a recorded user restart is not counted as a
                // crash. For example, a report 12000 ms after the marker resets the count to 1 and
                // clears the marker.
                long userKillTime = prefs2.getLong("user_restart_" + sourcePackage, 0L);
                boolean isUserRestart = (userKillTime != 0) && (now - userKillTime >= 0 && now - userKillTime < 30001);

                if (isUserRestart) {
                    SharedPreferences.Editor edit = prefs2.edit();
                    edit.putLong("last_start_" + sourcePackage, now);
                    edit.putInt("crash_count_" + sourcePackage, 1);
                    edit.remove("user_restart_" + sourcePackage);
                    edit.apply();
                    SafeModeManager.refresh();
                    SafeModeManager.notifyChanged();
                } else {
                    long lastStart = prefs2.getLong("last_start_" + sourcePackage, 0L);
                    // A start less than 15001 ms after the previous one counts as a crash loop. A
                    // negative gap, for example after a clock change, does not.
                    boolean isCrashLoop = (lastStart != 0) && (now - lastStart >= 0 && now - lastStart < 15001);

                    int count;
                    // Example: reports 5 s apart give counts 1, 2 and 3, and the third sets the
                    // safe_mode_ flag. A 20 s gap resets the count to 1.
                    if (isCrashLoop) {
                        count = prefs2.getInt("crash_count_" + sourcePackage, 0) + 1;
                    } else {
                        count = 1;
                    }
                    SharedPreferences.Editor edit2 = prefs2.edit();
                    edit2.putLong("last_start_" + sourcePackage, now);
                    edit2.putInt("crash_count_" + sourcePackage, count);
                    safeModes.contains(sourcePackage);
                    if (count >= 3) {
                        edit2.putBoolean("safe_mode_" + sourcePackage, true);
                    }
                    edit2.apply();
                    SafeModeManager.refresh();
                    SafeModeManager.notifyChanged();
                }
            }
        }

        // A version of 0 on either side passes the check. Only two non-zero versions that differ
        // reject the report.
        long incomingVersionCode = intent.getLongExtra("module_version", 0L);
        HookStatusStore.init(ctx);
        if (incomingVersionCode != 0L && HookStatusStore.versionCode != 0L && incomingVersionCode != HookStatusStore.versionCode) {
            Log.w("HookStatus", "rejected hook report: module version mismatch (" + incomingVersionCode + " != " + HookStatusStore.versionCode + ")");
            return;
        }

        // A missing installed_keys extra is treated as an empty list, so the report ends up
        // rejected.
        Iterable installedRaw = intent.getStringArrayListExtra("installed_keys");
        if (installedRaw == null) {
            installedRaw = EmptyList.INSTANCE;
        }
        ArrayList accepted = new ArrayList();
        for (Object element : installedRaw) {
            if (knownKeys.contains((String) element)) {
                accepted.add(element);
            }
        }

        // Existing keys come first in the LinkedHashSet and duplicates collapse, so a repeated
        // report does not grow the stored set.
        if (!accepted.isEmpty()) {
            HookStatusStore.init(ctx);
            if (!accepted.isEmpty()) {
                Set existing = HookStatusStore.getInstalledKeys();
                int initialSize = MapUtil.mapCapacity(existing.size() + accepted.size());
                LinkedHashSet merged = new LinkedHashSet(initialSize);
                merged.addAll(existing);
                IterableUtil.addAll(accepted, merged);

                SharedPreferences prefs3 = HookStatusStore.prefs;
                if (prefs3 != null) {
                    SharedPreferences.Editor edit3 = prefs3.edit();
                    // The version and boot count are written together with the key set. commit
                    // writes synchronously before the observable state receives the merged set.
                    edit3.putLong("version_code", HookStatusStore.versionCode);
                    edit3.putInt("boot_count", HookStatusStore.bootCount);
                    edit3.putStringSet("installed_keys", merged);
                    edit3.commit();
                    HookStatusStore.installedKeysState.updateState(null, merged);
                }
            }
            Log.i("HookStatus", "recorded " + accepted.size() + " applied hook keys from " + sourcePackage + ": " + accepted);
        } else {
            // The extra is read again only for logging, so reported can be null here.
            List reported = intent.getStringArrayListExtra("installed_keys");
            int knownCount = knownKeys.size();
            Log.w("HookStatus", "rejected hook report: no known keys from " + sourcePackage + " (reported=" + reported + ", known=" + knownCount + ")");
        }
    }
}
