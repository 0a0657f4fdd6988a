/*
 * Runs one of three suspendable jobs against an AppHost, chosen by the state byte fixed at
 * construction. State 0 groups the host's application entries by package name, loads one font per
 * package, and returns FontGroup objects sorted by a name-based comparator. State 1 reports
 * whether the installed-application count is below 20. Any other state asks the host to refresh
 * and returns the unit value. invokeFunction first clones the task through create, so each call
 * runs on a fresh instance with the same host and state but the caller's continuation.
 */
package unnamed;

import android.content.Context;
import android.util.LruCache;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppListLoader extends SuspendTask implements ContentFunction {
    /**
     * Selects the job in invokeSuspend: 0 builds font groups, 1 checks the installed-app count,
     * and anything else refreshes the host.
     */
    public final byte state;
    public final AppHost host;

    public AppListLoader(AppHost host, TaskContinuation completion, byte state) {
        super(2, completion);
        this.state = state;
        this.host = host;
    }

    /**
     * For states 0 and 1 this returns whatever invokeSuspend returns; other states discard that
     * result and return the unit value instead.
     */
    @Override
    public final Object invokeFunction(Object receiver, Object completion) {
        byte state = this.state;
        UnitValue unit = UnitValue.instance;
        TaskScope scope = (TaskScope) receiver;
        TaskContinuation continuation = (TaskContinuation) completion;
        switch (state) {
            case 0:
                return ((AppListLoader) create(continuation, scope)).invokeSuspend(unit);
            case 1:
                return ((AppListLoader) create(continuation, scope)).invokeSuspend(unit);
            default:
                ((AppListLoader) create(continuation, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * The copy keeps the host and state and takes the new continuation; the receiver is not used.
     */
    @Override
    public final TaskContinuation create(TaskContinuation completion, Object receiver) {
        byte state = this.state;
        AppHost host = this.host;
        switch (state) {
            case 0:
                return new AppListLoader(host, completion, (byte) 0);
            case 1:
                return new AppListLoader(host, completion, (byte) 1);
            default:
                return new AppListLoader(host, completion, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte state = this.state;
        AppHost host = this.host;
        switch (state) {
            case 0:
                {
                    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                    ResultSupport.throwOnFailure(result);
                    // The same iterable is walked twice below, once to load fonts and once to
                    // build groups, so it must yield the same entries both times or a group can
                    // end up with a null font.
                    Iterable iterable = ((ApplicationsHolder) host.apps.getValue()).getApps();
                    HashMap map = new HashMap();
                    // Groups in first-seen package order; a package's list is created on its first
                    // entry, so every list holds at least one element and ListOps.first never sees
                    // an empty group.
                    LinkedHashMap map1 = new LinkedHashMap();
                    for (Object item : iterable) {
                        Object entryValue;
                        Object app = entryValue = item;
                        String packageName = ((AppEntry) entryValue).packageName;
                        Object group = map1.get(packageName);
                        if (group == null) {
                            group = new ArrayList();
                            map1.put(packageName, group);
                        }
                        ((List) group).add(app);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) map1.entrySet()) {
                        String key = (String)entry.getKey();
                        List value = (List)entry.getValue();
                        LruCache cache = FontLoader.cache;
                        // One font load per package, using the version of that package's first
                        // entry; the 120 is passed through unchanged.
                        map.put(key, FontLoader.load(host.context, key, ((AppEntry) ListOps.first(value)).version, 120));
                    }
                    LinkedHashMap map2 = new LinkedHashMap();
                    for (Object item : iterable) {
                        Object entryValue;
                        Object app = entryValue = item;
                        String packageName = ((AppEntry) entryValue).packageName;
                        Object group = map2.get(packageName);
                        if (group == null) {
                            group = new ArrayList();
                            map2.put(packageName, group);
                        }
                        ((List) group).add(app);
                    }
                    // Second grouping with the same keys as map1, used to size the result and to
                    // build one FontGroup per package.
                    int size = map2.size();
                    ArrayList list = new ArrayList(size);
                    for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                        String key = (String)entry.getKey();
                        List value = (List)entry.getValue();
                        // The label comes from the group's first entry; labels on later entries
                        // are ignored.
                        String label = ((AppEntry) ListOps.first(value)).label;
                        FontSpec font = (FontSpec)map.get(key);
                        int count = CollectionOps.count(value);
                        ArrayList entries = new ArrayList(count);
                        // One FontEntry per application entry, copying family, style and weight
                        // from its AppInfo and keeping the entry itself as the source.
                        for (AppEntry appEntry : (List<AppEntry>) value) {
                            AppInfo info = appEntry.info;
                            String family = info.family;
                            String style = info.style;
                            int weight = info.weight;
                            FontEntry fontEntry = new FontEntry();
                            fontEntry.family = family;
                            fontEntry.style = style;
                            fontEntry.source = appEntry;
                            fontEntry.weight = new IntHolder(weight);
                            VarHandle.storeStoreFence();
                            entries.add(fontEntry);
                        }
                        // A null package name throws NullPointerException here, before its group
                        // is built.
                        key.getClass();
                        FontGroup group = new FontGroup();
                        group.packageName = key;
                        group.label = label;
                        group.font = font;
                        group.entries = entries;
                        VarHandle.storeStoreFence();
                        list.add(group);
                    }
                    // Groups are returned sorted by the comparator wrapped around NameSelector,
                    // not in first-seen package order.
                    NameSelector selector = new NameSelector((byte)8);
                    ListComparator comparator = new ListComparator((byte)1);
                    comparator.selector = selector;
                    VarHandle.storeStoreFence();
                    return ListOps.sortedWith(list, comparator);
                }
            case 1:
                {
                    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                    ResultSupport.throwOnFailure(result);
                    Context context = host.context;
                    boolean found = false;
                    Object count;
                    try {
                        // Any throwable from the package manager is turned into a failure value
                        // instead of propagating.
                        count = context.getPackageManager().getInstalledApplications(0).size();
                    } catch (Throwable e) {
                        count = ResultSupport.createFailure(e);
                    }
                    // A failed query counts as -1, so it also yields true
                    Integer integer = -1;
                    // Example: 25 installed apps gives false, 12 gives true.
                    return !(((Number)(count instanceof FailureResult ? integer : count)).intValue() >= 20 ? true : found);
                }
            default:
                {
                    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                    ResultSupport.throwOnFailure(result);
                    // The only effect is the host refresh; the returned unit value carries no
                    // data.
                    host.refresh();
                    return UnitValue.instance;
                }
        }
    }
}
