package cn.cynetec.xmsfnotichannel;

import android.app.Application;
import android.os.IBinder;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.AppScope;
import unnamed.AppUtils;
import unnamed.CoroutineContexts;
import unnamed.Coroutines;
import unnamed.DeathRecipient;
import unnamed.Dispatcher;
import unnamed.Dispatchers;
import unnamed.EmptyValues;
import unnamed.ExceptionHandlerContext;
import unnamed.FieldType;
import unnamed.FontCompatImpl;
import unnamed.HookBootstrap;
import unnamed.ListUtil;
import unnamed.OptionMap;
import unnamed.OptionSpec;
import unnamed.PrefsHolder;
import unnamed.RuleManager;
import unnamed.SafeMode;
import unnamed.ScopeFactory;
import unnamed.SearchIndex;
import unnamed.ServiceListener;
import unnamed.ServiceProxy;
import unnamed.ServiceRegistry;
import unnamed.SuspendTask;
import unnamed.ThemeConfig;
import unnamed.XposedServiceHolder;

/**
 * Application entry point: sets up preferences, search options, hooks, safe mode, the Xposed
 * service and rules.
 */
public final class TemplateApp extends Application {
    public final AppScope scope;

    /**
     * The app-wide scope runs on the IO context with an exception handler attached, so failed
     * launched tasks go to the handler.
     */
    public TemplateApp() {
        ExceptionHandlerContext handler = new ExceptionHandlerContext(null);
        Dispatcher main = Dispatchers.main;
        AppScope create = ScopeFactory.createScope(AppUtils.plus(handler, CoroutineContexts.io));
        this.scope = create;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (PrefsHolder.prefs == null) {
            PrefsHolder.prefs = getApplicationContext().getSharedPreferences("miuix_template_prefs", 0);
        }
        OptionMap themeConfig = ThemeConfig.map;
        // Repeats the null check so prefs is set before ThemeConfig.init reads it.
        if (PrefsHolder.prefs == null) {
            PrefsHolder.prefs = getApplicationContext().getSharedPreferences("miuix_template_prefs", 0);
        }
        if (!ThemeConfig.initialized) {
            ThemeConfig.init();
        }
        OptionMap searchIndex = SearchIndex.map;
        FieldType fieldType = FieldType.TEXT;
        EmptyValues emptyValues = EmptyValues.INSTANCE;
        OptionSpec spec = new OptionSpec();
        spec.title = "";
        spec.primaryItems = emptyValues;
        spec.secondaryItems = emptyValues;
        spec.extraItems = emptyValues;
        VarHandle.storeStoreFence();
        // Registers the single empty option under "search_name"; further entries with the same key
        // would replace it.
        for (OptionSpec entry : (List<OptionSpec>) ListUtil.listOf(spec)) {
            entry.getClass();
            SearchIndex.map.put("search_name", entry);
        }
        HookBootstrap.init(this);
        // Safe-mode storage is opened and prepared only once per process.
        if (SafeMode.store == null) {
            SafeMode.store = getApplicationContext().getSharedPreferences("safe_mode_store", 0);
            SafeMode.prepare();
        }
        FontCompatImpl xposedService = XposedServiceHolder.serviceImpl;
        HashSet pending = ServiceRegistry.pending;
        // Holding the pending set's lock keeps setting the impl and draining the listeners as one
        // step.
        synchronized (pending) {
            ServiceRegistry.impl = xposedService;
            if (!pending.isEmpty()) {
                Iterator it = pending.iterator();
                while (it.hasNext()) {
                    try {
                        ServiceListener serviceListener = (ServiceListener) it.next();
                        IBinder binder = ((ServiceProxy) serviceListener.service).binder;
                        DeathRecipient deathRecipient = new DeathRecipient((byte) 0);
                        deathRecipient.owner = serviceListener;
                        VarHandle.storeStoreFence();
                        // Links a death recipient to each pending listener's binder before
                        // applying the config.
                        binder.linkToDeath(deathRecipient, 0);
                        FontCompatImpl registeredImpl = ServiceRegistry.impl;
                        registeredImpl.getClass();
                        FontCompatImpl.applyConfig(serviceListener);
                    } catch (Throwable th) {
                        Log.e("XposedServiceHelper", "registerListener", th);
                        it.remove();
                    }
                }
                // Every pending listener has now been handled, so the set is emptied.
                ServiceRegistry.pending.clear();
            }
        }
        RuleManager.instance.init(this);
        // Starts the app's startup task on the app scope after all the setup above.
        Coroutines.launch(this.scope, null, new SuspendTask(this, null, (byte) 26), 3);
    }
}
