/*
 * Holds the notification rule sets as observable state: rules from cloud.json or a built-in
 * fallback, plus user rules from custom.json. init must run before the getters return loaded data,
 * because until then both rule states are empty lists. getAllRules concatenates the active and
 * custom rules. saveCustomRules writes custom.json and updates the custom rules state only when
 * the write succeeds. fetchRemoteRules only returns downloaded text and never touches the stored
 * state.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class RuleManager {

   public static final RuleManager INSTANCE = new RuleManager();
   /**
    * Starts from a default CloudRuleMeta. init replaces it with details from cloud.json when that
    * file parses, and may reset it otherwise.
    */
   public static final ObservableState cloudMeta$delegate = StateUtil.newState(new CloudRuleMeta(31));
   public static final ObservableState customRules$delegate;
   public static final ObservableState activeRules$delegate;
   public static final List fallbackRules;
   public static volatile boolean initialized;

   public static CloudRuleMeta getCloudMeta() {
      return (CloudRuleMeta) cloudMeta$delegate.getValue();
   }

   static {
      EmptyListValue empty = EmptyListValue.INSTANCE;
      customRules$delegate = StateUtil.newState(empty);
      activeRules$delegate = StateUtil.newState(empty);
      // The built-in set takes the first keyword list as its third constructor argument and the
      // second list as its fourth. fallbackRules holds exactly one RuleSet.
      List promoKeywords = StdlibHelpers.listOfAll(new String[]{"运营消息", "运营活动", "运营通道", "运营推送", "个性化通道", "个性化推荐", "个性化推送", "营销", "推广", "广告", "促销", "特惠", "优惠", "优惠券", "红包", "折扣", "满减", "秒杀", "团购", "补贴", "返利", "福利", "活动通知", "平台活动", "精选活动", "活动优惠", "业务活动", "互动活动", "周年庆", "大促", "签到", "抢兑", "抽奖", "积分兑换", "任务奖励", "每日任务", "推荐", "精选", "猜你喜欢", "为你推荐", "兴趣内容", "智能推送", "资讯", "热点", "头条", "每日推荐", "社区内容", "内容社区", "商城", "店铺", "上新", "新品", "开售", "商品", "悬浮锁屏", "直播提醒", "直播动态", "直播预告", "promotion", "promo", "advert", "campaign", "coupon", "discount", "recommend", "lottery", "checkin"});
      List fallbackKeywords = StdlibHelpers.listOfAll(new String[]{"后台活动", "模拟活动", "实时活动", "安装进度", "下载", "上传", "转码", "安装", "更新服务", "版本更新", "新版本", "安全检测", "支付", "付款", "转账", "收款", "订单", "物流", "退款", "验证码", "电量", "充电", "网络", "蓝牙", "热点", "定位", "播放器", "通知栏", "控件", "前台服务"});
      fallbackRules = StdlibHelpers.listOfSingle(new RuleSet("fallback-official", "内置规则", promoKeywords, fallbackKeywords, 8));
   }

   public static List getCustomRules() {
      return (List) customRules$delegate.getValue();
   }

   /**
    * Returns a fresh list, active rules first and then custom ones. Callers can mutate it without
    * touching either state. Capacity is sized to the sum, for example 1 fallback set plus 2 custom
    * sets gives 3.
    */
   public static ArrayList getAllRules() {
      int size = ((List) activeRules$delegate.getValue()).size();
      int capacity = getCustomRules().size() + size;
      ArrayList list = new ArrayList<>(capacity);
      list.addAll((List) activeRules$delegate.getValue());
      list.addAll(getCustomRules());
      return list;
   }

   // Downloads the remote rule set as raw JSON text.
   public static String fetchRemoteRules() throws IOException {
      // Both the connect and read timeouts are 10000 ms. Redirects are followed before the status
      // check.
      URLConnection connection = new URL("https://config.example/main/rules.json").openConnection();
      HttpURLConnection httpConnection = (HttpURLConnection) connection;
      httpConnection.setConnectTimeout(10000);
      httpConnection.setReadTimeout(10000);
      httpConnection.setRequestMethod("GET");
      httpConnection.setRequestProperty("Accept", "application/json");
      httpConnection.setInstanceFollowRedirects(true);
      try {
         int responseCode = httpConnection.getResponseCode();
         // Only 200 through 299 are accepted. A 304 or 404, for example, throws
         // IllegalStateException with the message "HTTP 304" or "HTTP 404".
         if (200 > responseCode || responseCode >= 300) {
            throw new IllegalStateException("HTTP " + httpConnection.getResponseCode());
         }
         InputStream inputStream = httpConnection.getInputStream();
         Charset charset = TextCharsets.UTF_8;
         // The whole body is decoded as UTF-8 text. If reading throws, closeFinally closes the
         // reader before the exception is rethrown. The finally block disconnects on every path.
         BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
         String text;
         try {
            text = ReaderHelpers.readText(reader);
         } catch (Throwable e) {
            CloseHelpers.closeFinally(reader, e);
            throw e;
         }
         reader.close();
         return text;
      } finally {
         httpConnection.disconnect();
      }
   }

   public final void init(Context context) {
      // The check on the volatile flag lets later calls return without locking. The second check
      // inside the lock stops two racing first calls from both loading the files.
      if (initialized) {
         return;
      }
      synchronized (this) {
         if (!initialized) {
            File rulesDir = new File(context.getFilesDir(), "rules");
            rulesDir.mkdirs();
            RulesFile cloudFile = readRulesFile(new File(rulesDir, "cloud.json"));
            List activeRules;
            if (cloudFile != null) {
               cloudMeta$delegate.setValue(new CloudRuleMeta(cloudFile.version, cloudFile.source, cloudFile.name, true, new File(rulesDir, "cloud.json").lastModified()));
               activeRules = cloudFile.rules;
            } else {
               activeRules = fallbackRules;
            }

            activeRules$delegate.setValue(activeRules);
            // A loaded cloud file always sets fromCloud to true. Otherwise the meta is replaced
            // with a fresh default whenever its current value is not marked fromCloud.
            if (!getCloudMeta().fromCloud) {
               cloudMeta$delegate.setValue(new CloudRuleMeta(16));
            }

            RulesFile customFile = readRulesFile(new File(rulesDir, "custom.json"));
            // A missing or unparseable custom.json leaves the custom rules as the shared empty
            // list rather than null.
            Object customRules = customFile != null ? customFile.rules : null;
            if (customRules == null) {
               customRules = EmptyListValue.INSTANCE;
            }

            customRules$delegate.setValue(customRules);
            // Set last, after both states are filled, so a thread that reads true from the
            // volatile flag also sees the loaded rules.
            initialized = true;
         }
      }
   }

   /**
    * Returns null when the path is not a regular file or reading it throws. Read errors are
    * captured as a failure result instead of propagating. Otherwise it returns whatever
    * RulesParser.parse makes of the text.
    */
   public static RulesFile readRulesFile(File file) {
      if (file.isFile()) {
         Object result;
         try {
            result = SharedFunctions.readFileText(file, TextCharsets.UTF_8);
         } catch (Throwable e) {
            result = ResultHelpers.createFailure(e);
         }
         String text = (String) (result instanceof FailureResult ? null : result);
         if (text != null) {
            return RulesParser.parse(text);
         }
      }
      return null;
   }

   /**
    * Saves the given rules as a RulesFile with version 1, an empty source and a fixed name, as
    * JSON indented by 2 spaces. Any exception during serialization or writing is caught, and the
    * method then returns false.
    */
   public static boolean saveCustomRules(Context context, ArrayList rules) {
      File dir = new File(context.getFilesDir(), "rules");
      dir.mkdirs();
      RulesFile rulesFile = new RulesFile(1, "", "自定义规则", rules);
      Object result;
      try {
         File file = new File(dir, "custom.json");
         String json = rulesFile.toJson().toString(2);
         SharedFunctions.writeFileText(file, json);
         result = UnitValue.INSTANCE;
      } catch (Throwable e) {
         result = ResultHelpers.createFailure(e);
      }

      boolean failed = result instanceof FailureResult;
      // The in-memory custom rules change only after the file write succeeded, so the state does
      // not move ahead of the disk contents.
      if (!failed) {
         customRules$delegate.setValue(rules);
      }
      return !failed;
   }
}
