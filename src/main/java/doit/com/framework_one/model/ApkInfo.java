/*
 * Finds the newest installable build on the server and decides whether it is newer than the
 * running app. getNewestApkInfoFromServer fetches the list through the repository, then keeps only
 * entries whose name contains the ServiceSky-major.minor.patch pattern. It sorts those in place,
 * newest first, and returns the head, or null when nothing matched. isNewerAppVersion then parses
 * this entry's name and the app's version into {major, minor, patch} triples and compares them
 * part by part.
 */
package doit.com.framework_one.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import doit.com.framework_one.server.d_server.okhttp.model.apk_info.ApkInfoRepository;
import doit.com.framework_one.server.d_server.okhttp.model.apk_info.specification.GetAllApkInfoOkhttpSpecification;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.api.Api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ApkInfo {
  /**
   * Three captured digit groups; find() is used with it, so a version only has to appear somewhere
   * in the text.
   */
  private static final String VERSION_NUMBER_REGEX = "([0-9]+)\\.([0-9]+)\\.([0-9]+)";

  private String name;// "ServiceSky-1.0.227.apk"
  private int size;

  /**
   * Runs the server request inline and returns null rather than throwing when the list is empty or
   * no name matches.
   */
  public static ApkInfo getNewestApkInfoFromServer() {
    // 從server端取得所有apk的資訊
    List<ApkInfo> apkInfoList = getApkInfoFromServer();
    // 取出符合命名格式的apk(name)
    apkInfoList = filterApkInfo(apkInfoList);
    // 從符合命名格式的apk中，取得版本號最新的
    sortApkInfo(apkInfoList);

    return apkInfoList.size() > 0 ? apkInfoList.get(0) : null;
  }

  private static List<ApkInfo> getApkInfoFromServer() {
    ApkInfoRepository repository =
              new ApkInfoRepository(Api.getClient(), GsonUtils.getGson());
    HttpResponse response = repository.request(new GetAllApkInfoOkhttpSpecification());

    Log.d("API", "getApkInfoFromServer: getResult()" + response.getResult());
    Log.d("API", "getApkInfoFromServer: getMsg()" + response.getMsg());

    // Status 0 is taken as success; any other status yields an empty list, so later steps never
    // see a failed response.
    return response.getStatus() == 0 ? response.getResult() : new ArrayList<ApkInfo>();
  }

  private static List<ApkInfo> filterApkInfo(@NonNull List<ApkInfo> apkInfos) {
    List<ApkInfo> validApkInfos = new ArrayList<>();
    String apkNameRegex = getApkNameRegex();
    if (apkNameRegex != null) {
      for (ApkInfo apkInfo : apkInfos) {
        // Entries with a null name are dropped here, so the comparator normally sees only names
        // that match the pattern.
        if (apkInfo.getName() != null && matcher(apkNameRegex, apkInfo.getName()).find()) {
          validApkInfos.add(apkInfo);
        }
      }
    }
    return validApkInfos;
  }

  /**
   * Sorts the given list in place; the comparator returns a negative value when o1 has the higher
   * version, which puts the newest first.
   */
  private static void sortApkInfo(@NonNull List<ApkInfo> apkInfos) {
    Collections.sort(apkInfos, new Comparator<ApkInfo>() {
      @Override public int compare(ApkInfo o1, ApkInfo o2) {
        String apkNameRegex = getApkNameRegex();
        // Pairs that cannot be compared count as equal, so they keep their relative order instead
        // of breaking the sort.
        if (apkNameRegex == null || o1.getName() == null || o2.getName() == null) return 0;

        Matcher m1 = matcher(apkNameRegex, o1.getName());
        Matcher m2 = matcher(apkNameRegex, o2.getName());
        // Each matcher must find the pattern before its groups can be read; otherwise the pair
        // counts as equal.
        if (m1.find() && m2.find()) {
          try {
            int v1 = Integer.valueOf(m1.group(1));
            int v2 = Integer.valueOf(m1.group(2));
            int v3 = Integer.valueOf(m1.group(3));
            int v4 = Integer.valueOf(m2.group(1));
            int v5 = Integer.valueOf(m2.group(2));
            int v6 = Integer.valueOf(m2.group(3));

            // Newest version first
            if (v1 > v4) return -1;
            if (v1 < v4) return 1;
            if (v2 > v5) return -1;
            if (v2 < v5) return 1;
            if (v3 > v6) return -1;
            if (v3 < v6) return 1;
          } catch (NumberFormatException e) {
            // Do nothing.
          }
        }
        return 0;
      }
    });
  }

  private int[] getApkVersionNumber() {
    return getVersionNumber(getApkNameRegex(), name);
  }

  /**
   * The app side is read from the fixed text "1.0.213", giving {1, 0, 213}.
   */
  private int[] getAppVersionNumber() {
    return getVersionNumber(getVersionNameRegex(), "1.0.213");
  }

  private int[] getVersionNumber(@Nullable String regex, @Nullable String target) {
    // Starts at {0, 0, 0}, so a missing regex, a missing target or no match all yield zeros.
    int[] versionNumber = {0, 0, 0};
    if (regex == null || target == null) return versionNumber;

    Matcher matcher = matcher(regex, target);
    if (matcher.find()) {
      try {
        versionNumber[0] = Integer.valueOf(matcher.group(1));
        versionNumber[1] = Integer.valueOf(matcher.group(2));
        versionNumber[2] = Integer.valueOf(matcher.group(3));
      } catch (NumberFormatException e) {
        // Do nothing.
      }
    }
    return versionNumber;
  }

  private static Matcher matcher(@NonNull String regex, @NonNull String target) {
    // The pattern is compiled again on every call, including every comparison made during the
    // sort.
    Pattern pattern = Pattern.compile(regex);
    return pattern.matcher(target);
  }

  public boolean isNewerAppVersion() {
    // Format: {major, minor, patch}, ex: {1, 0, 245}
    int[] apkVersions = getApkVersionNumber();
    int[] appVersions = getAppVersionNumber();

    // Lexicographic comparison: the first differing part decides. A name that does not match gives
    // {0, 0, 0}, which loses to {1, 0, 213} on the major part, so the result is false.
    if (apkVersions[0] != appVersions[0]) return apkVersions[0] > appVersions[0];
    if (apkVersions[1] != appVersions[1]) return apkVersions[1] > appVersions[1];
    // Equal versions give false, so only a strictly higher patch counts as newer.
    return apkVersions[2] > appVersions[2];
  }

  private static String getApkNameRegex() {
    return "ServiceSky-([0-9]+)\\.([0-9]+)\\.([0-9]+).apk";
  }

  private static String getVersionNameRegex() {
    return VERSION_NUMBER_REGEX;
  }

}
