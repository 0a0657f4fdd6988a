/*
 * Runs one of two jobs, chosen by kind. Kind 0 takes a Context and builds a sorted list of
 * AppInfoItem records, one for each installed application, with package name, label, icon and
 * notification channel count. Any other kind takes a TextClassificationRequest and opens a text
 * classification session for it. create copies the stored source and kind into a fresh instance,
 * and invoke calls create and then invokeSuspend. invokeSuspend does all of its work in one pass
 * and never suspends. Each lookup for each app catches its own failure and falls back, so one bad
 * package does not empty or abort the list.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class AppInfoCoroutine extends SuspendLambda implements ContentFunction {
    /**
     * Picks the branch in create and invokeSuspend: 0 means source is a Context, and every other
     * value means source is a TextClassificationRequest.
     */
    public final byte kind;
    public final Object source;

    public AppInfoCoroutine(Object source, Continuation continuation, byte kind) {
        // Arity 2 matches the two-argument invoke below.
        super(2, continuation);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return new AppInfoCoroutine((Context) source, continuation, (byte) 0);
            default:
                return new AppInfoCoroutine((TextClassificationRequest) source, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        Animatable lr1 = (Animatable) obj;
        Continuation dq1 = (Continuation) obj2;
        switch (kind) {
            case 0:
                // Both branches pass Dispatchers.INSTANCE as the resume value; in invokeSuspend it
                // only goes through ResultUtils.throwOnFailure.
                return ((AppInfoCoroutine) create(dq1, lr1)).invokeSuspend(dispatchers);
            default:
                return ((AppInfoCoroutine) create(dq1, lr1)).invokeSuspend(dispatchers);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                Context context = (Context) source;
                PackageManager packageManager = context.getPackageManager();
                NotificationChannelManager notificationChannelManager = new NotificationChannelManager(context);
                Object m;
                try {
                    // Flag 0 asks for no extra metadata; if the call throws, the list falls back
                    // to EmptyList and the result is an empty sorted list.
                    m = packageManager.getInstalledApplications(0);
                } catch (Throwable e) {
                    m = ResultUtils.createFailure(e);
                }
                boolean z = m instanceof Failure;
                EmptyList emptyList = EmptyList.INSTANCE;
                List list = (List) (z ? emptyList : m);
                ArrayList arrayList = new ArrayList(list.size());
                for (ApplicationInfo applicationInfo : (List<ApplicationInfo>) list) {
                    String packageName = applicationInfo.packageName;
                    Object m2;
                    try {
                        m2 = applicationInfo.loadLabel(packageManager).toString();
                    } catch (Throwable e) {
                        m2 = ResultUtils.createFailure(e);
                    }
                    // If the label can't be loaded, the package name is used as the label.
                    if (m2 instanceof Failure) {
                        m2 = packageName;
                    }
                    String label = (String) m2;
                    Object m3;
                    try {
                        m3 = notificationChannelManager.readChannels(packageName);
                    } catch (Throwable e) {
                        m3 = ResultUtils.createFailure(e);
                    }
                    // A package whose channels can't be read is counted with zero channels.
                    if (m3 instanceof Failure) {
                        m3 = emptyList;
                    }
                    List list2 = (List) m3;
                    Object m4;
                    try {
                        // The shared icon cache is checked first, and only a miss calls
                        // AppIcons.load with the argument 108; any failure along the way leaves
                        // the icon null.
                        m4 = (AppIcon) AppIcons.cache.get(packageName);
                        if (m4 == null) {
                            m4 = AppIcons.load(context, packageName, applicationInfo.loadIcon(packageManager), 108);
                        }
                    } catch (Throwable e) {
                        m4 = ResultUtils.createFailure(e);
                    }
                    if (m4 instanceof Failure) {
                        m4 = null;
                    }
                    AppIcon appIcon = (AppIcon) m4;
                    packageName.getClass();
                    label.getClass();
                    int size = list2.size();
                    AppInfoItem appInfoItem = new AppInfoItem();
                    appInfoItem.packageName = packageName;
                    appInfoItem.label = label;
                    appInfoItem.icon = appIcon;
                    appInfoItem.channelCount = size;
                    // The fence publishes the item's fields before the item goes into the list.
                    VarHandle.storeStoreFence();
                    arrayList.add(appInfoItem);
                }
                // The comparator is a SortOrder built with kind 2 wrapping a SortKeySelector of
                // kind 9; sortedWith returns the sorted list, and that list is the coroutine's
                // result.
                SortKeySelector keySelector = new SortKeySelector((byte) 9);
                SortOrder sortOrder = new SortOrder((byte) 2);
                sortOrder.selector = keySelector;
                VarHandle.storeStoreFence();
                return SortUtils.sortedWith(arrayList, sortOrder);
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                TextClassificationRequest textClassificationRequest = (TextClassificationRequest) source;
                Context context2 = textClassificationRequest.context;
                WidgetKind widgetKind = textClassificationRequest.widgetKind;
                TextClassificationManager textClassificationManager = (TextClassificationManager) context2.getSystemService(TextClassificationManager.class);
                // Ordinal 0 gives the widget type "edittext" and ordinal 1 gives "textview"; any
                // other ordinal leaves str null, calls Logger.unreachable and returns null without
                // a session.
                int ordinal = widgetKind.ordinal();
                TextClassifier textClassifier = null;
                String str = ordinal != 0 ? ordinal != 1 ? null : "textview" : "edittext";
                if (str != null) {
                    String packageName2 = context2.getPackageName();
                    TextClassificationContext build = new TextClassificationContext.Builder(packageName2, str).build();
                    textClassifier = textClassificationManager.createTextClassificationSession(build);
                    // The session is stored on the request as well as returned, so holders of the
                    // request can reach it.
                    textClassificationRequest.session = textClassifier;
                } else {
                    Logger.unreachable();
                }
                return textClassifier;
        }
    }
}
