/*
 * Suspend-style task that runs one of three background jobs in r, each using the Context given at
 * construction. g makes a fresh copy through p, keeping variant and context and storing the
 * argument as receiver, then runs r with l02.a. Variant 0 returns a ChannelStats. Variant 1
 * returns a RuleUpdateSuccess or RuleUpdateFailure and, on success, updates RuleManager's rules
 * and ruleInfo. Variant 2 returns its UpdateInfo or converted failure wrapped in a pe1. Throwables
 * are turned into values through pp.u instead of escaping r.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.VarHandle;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONObject;

// variant 0: channel statistics, 1: cloud rule download, 2: latest release lookup
public final class UpdateChecker extends cs1 implements i70 {
    public Object receiver;
    public final byte variant;
    public final Context context;

    /**
     * p always passes 2 for the arity, and it reuses this instance's context for the copy.
     */
    public UpdateChecker(Context context, dq completion, byte variant) {
        super(2, completion);
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // All three branches run r on a new instance made by p, so the instance g is called on is
        // never run itself.
        byte variant = this.variant;
        l02 unit = l02.a;
        lr scope = (lr) obj;
        dq completion = (dq) obj2;
        switch (variant) {
            case 0:
                return ((UpdateChecker) p(completion, scope)).r(unit);
            case 1:
                return ((UpdateChecker) p(completion, scope)).r(unit);
            default:
                return ((UpdateChecker) p(completion, scope)).r(unit);
        }
    }

    @Override
    public final dq p(dq completion, Object obj) {
        UpdateChecker task;
        switch (this.variant) {
            case 0:
                task = new UpdateChecker(this.context, completion, (byte) 0);
                break;
            case 1:
                task = new UpdateChecker(this.context, completion, (byte) 1);
                break;
            default:
                task = new UpdateChecker(this.context, completion, (byte) 2);
                break;
        }
        task.receiver = obj;
        return task;
    }

    @Override
    public final Object r(Object result) {
        byte variant = this.variant;
        int disabled = 0;
        Context context = this.context;
        switch (variant) {
            case 0: {
                lr scope = (lr) this.receiver;
                mr suspended = mr.COROUTINE_SUSPENDED;
                pp.X(result);
                Object outcome;
                try {
                    // Every count below comes from this single list returned by ChannelReader.
                    ArrayList channels = new ChannelReader(context).readChannels();
                    int capacity = ck.J(channels);
                    ArrayList packageNames = new ArrayList<>(capacity);
                    for (ChannelEntry entry : (ArrayList<ChannelEntry>) channels) {
                        packageNames.add(entry.packageName);
                    }
                    // The LinkedHashSet drops repeated package names. For example, channels for
                    // packages a, b and a give a channel count of 3 and a package count of 2.
                    int distinctPackages = bk.c0(new LinkedHashSet<>(packageNames)).size();
                    Integer packageCount = new Integer(distinctPackages);
                    int total = channels.size();
                    Integer channelCount = new Integer(total);
                    if (!channels.isEmpty()) {
                        for (ChannelEntry entry : (ArrayList<ChannelEntry>) channels) {
                            // Only importance exactly 0 is counted. The ++disabled < 0 check
                            // throws ArithmeticException if the counter wraps past
                            // Integer.MAX_VALUE.
                            if (entry.channel.importance == 0 && ++disabled < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    Integer disabledCount = new Integer(disabled);
                    ChannelStats stats = new ChannelStats();
                    outcome = stats;
                    stats.packageCount = packageCount;
                    stats.channelCount = channelCount;
                    stats.disabledCount = disabledCount;
                    // The fence keeps the three field stores ordered before any later store that
                    // publishes stats.
                    VarHandle.storeStoreFence();
                } catch (Throwable throwable) {
                    outcome = pp.u(throwable);
                }
                // A failure caught above becomes the value from pp.u. When the outcome is an oe1,
                // the caller gets null rather than an exception.
                return outcome instanceof oe1 ? null : outcome;
            }
            case 1: {
                lr scope = (lr) this.receiver;
                mr suspended = mr.COROUTINE_SUSPENDED;
                pp.X(result);
                Object response;
                try {
                    RuleManager manager = RuleManager.instance;
                    // A Throwable from the fetch is captured as a value. When pe1.a yields null
                    // for it, the response is treated as the JSON string.
                    response = RuleManager.fetchCloudRules();
                } catch (Throwable throwable) {
                    response = pp.u(throwable);
                }
                Throwable failure = pe1.a(response);
                Object outcome;
                if (failure == null) {
                    String json = (String) response;
                    RuleSource source = RuleSource.BUILTIN;
                    RuleSet ruleSet = jp.parseRules(json);
                    // If jp.parseRules returns null, the update ends with a fixed failure message.
                    // Nothing is written and RuleManager is not touched.
                    if (ruleSet == null) {
                        RuleUpdateFailure parseFailure = new RuleUpdateFailure();
                        outcome = parseFailure;
                        parseFailure.message = "规则解析失败";
                        VarHandle.storeStoreFence();
                    } else {
                        ArrayList rules = ruleSet.rules;
                        File filesDir = context.getFilesDir();
                        File rulesDir = new File(filesDir, "rules");
                        // mkdirs creates the rules directory under getFilesDir, with any missing
                        // parents, before cloud.json is written there.
                        rulesDir.mkdirs();
                        Object written;
                        try {
                            qo.Q(new File(rulesDir, "cloud.json"), json);
                            written = l02.a;
                        } catch (Throwable throwable) {
                            written = pp.u(throwable);
                        }
                        Throwable writeFailure = pe1.a(written);
                        // The file is written before any in-memory change. On a write failure,
                        // RuleManager keeps its previous rules and info, and the message is a
                        // fixed prefix followed by the exception's message.
                        if (writeFailure != null) {
                            String message = "写入失败：" + writeFailure.getMessage();
                            RuleUpdateFailure writeResult = new RuleUpdateFailure();
                            writeResult.message = message;
                            VarHandle.storeStoreFence();
                            outcome = writeResult;
                        } else {
                            RuleManager manager = RuleManager.instance;
                            // The rules are published before ruleInfo. The RuleInfo records the
                            // set's version, name and description, true as its fourth argument,
                            // and the current time in milliseconds.
                            RuleManager.rules.setValue(rules);
                            int version = ruleSet.version;
                            String name = ruleSet.name;
                            String description = ruleSet.description;
                            long currentTimeMillis = System.currentTimeMillis();
                            RuleInfo info = new RuleInfo(version, name, description, true, currentTimeMillis);
                            RuleManager.ruleInfo.setValue(info);
                            int ruleCount = rules.size();
                            RuleUpdateSuccess success = new RuleUpdateSuccess();
                            outcome = success;
                            // ruleCount is the size of the parsed rule list, so a set of 12 rules
                            // reports 12, along with the set's version and name.
                            success.ruleCount = ruleCount;
                            success.version = ruleSet.version;
                            success.name = ruleSet.name;
                            VarHandle.storeStoreFence();
                        }
                    }
                } else {
                    String message = failure.getMessage();
                    // A fetch failure whose message is null falls back to a fixed network-failure
                    // text.
                    String text = message == null ? "网络请求失败" : message;
                    RuleUpdateFailure networkFailure = new RuleUpdateFailure();
                    outcome = networkFailure;
                    networkFailure.message = text;
                    VarHandle.storeStoreFence();
                }
                return outcome;
            }
            default: {
                String releasesUrl = "https://github.com/sample-dev/sample-app/releases";
                lr scope = (lr) this.receiver;
                mr suspended = mr.COROUTINE_SUSPENDED;
                pp.X(result);
                Object outcome;
                try {
                    String versionName;
                    try {
                        // A failure reading the installed version, or a null versionName, falls
                        // back to "1.0". That value is used in the User-Agent, as the current
                        // version and as the baseline of the comparison.
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        if (versionName == null) {
                            versionName = "1.0";
                        }
                    } catch (Exception e) {
                        versionName = "1.0";
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(
                            "https://api.github.com/repos/sample-dev/sample-app/releases/latest").openConnection();
                    try {
                        // Both timeouts are 15000 ms, so a stalled connect or read fails after 15
                        // seconds and becomes the caught outcome.
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        connection.setRequestMethod("GET");
                        // The User-Agent joins the package name and version with a slash. For
                        // example, package com.example at 2.1 sends com.example/2.1.
                        connection.setRequestProperty("User-Agent", context.getPackageName() + "/" + versionName);
                        connection.setRequestProperty("Accept", "application/vnd.github+json");
                        int responseCode = connection.getResponseCode();
                        // A 404 from the GitHub latest-release endpoint yields an UpdateInfo that
                        // repeats the current version as the latest, with empty title and notes
                        // and the update flag false.
                        if (responseCode == 404) {
                            outcome = new UpdateInfo(versionName, versionName,
                                    "https://github.com/sample-dev/sample-app/releases", "", "", false);
                        } else {
                            // Any other status besides 200 throws an exception naming the code,
                            // which the outer catch converts into the outcome.
                            if (responseCode != 200) {
                                throw new Exception("HTTP " + responseCode);
                            }
                            InputStream inputStream = connection.getInputStream();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, ej.a), 8192);
                            String body;
                            // If reading fails, q2.r receives the reader and the error before it
                            // is rethrown. On success the reader is closed explicitly.
                            try {
                                body = eo1.r(reader);
                            } catch (Throwable throwable) {
                                q2.r(reader, throwable);
                                throw throwable;
                            }
                            reader.close();
                            JSONObject jsonObject = new JSONObject(body);
                            String tagName = jsonObject.optString("tag_name", "");
                            String latestVersion = yq1.I(yq1.I(tagName, "v"), "V");
                            // If the processed tag is empty, the installed version stands in as
                            // the latest.
                            if (latestVersion.length() == 0) {
                                latestVersion = versionName;
                            }
                            String htmlUrl = jsonObject.optString("html_url",
                                    "https://github.com/sample-dev/sample-app/releases");
                            // An empty html_url falls back to the fixed releases page.
                            String releaseUrl = htmlUrl.length() != 0 ? htmlUrl : releasesUrl;
                            // A missing name defaults to the latest version string, and a missing
                            // body to empty notes.
                            String title = jsonObject.optString("name", latestVersion);
                            String notes = jsonObject.optString("body", "");
                            // hasUpdate comes only from VersionUtils.isNewerVersion, with the
                            // latest version first and the installed one second.
                            boolean hasUpdate = VersionUtils.isNewerVersion(latestVersion, versionName);
                            outcome = new UpdateInfo(versionName, latestVersion, releaseUrl, title, notes, hasUpdate);
                        }
                    } finally {
                        // disconnect sits in finally, so the connection is released after a 404, a
                        // success, or an exception thrown once it is open.
                        connection.disconnect();
                    }
                } catch (Throwable throwable) {
                    // Any Throwable from this block, including the HTTP status exception and JSON
                    // parsing errors, is converted through pp.u instead of being thrown.
                    outcome = pp.u(throwable);
                }
                // Unlike variants 0 and 1, this branch returns its outcome wrapped in a new pe1
                // whose d field holds either the UpdateInfo or the converted failure.
                pe1 boxed = new pe1();
                boxed.d = outcome;
                VarHandle.storeStoreFence();
                return boxed;
            }
        }
    }
}
