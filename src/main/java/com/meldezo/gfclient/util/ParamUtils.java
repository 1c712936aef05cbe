/*
 * Builds and signs request parameters and formats numbers for display. joinParams turns a map into
 * a key=value string, and sign hashes it with MD5 together with a time bucket and a fixed suffix;
 * addSessionAndSign first adds the current user's session and uid. Most formatters throw on text
 * that is not a number.
 */
package com.meldezo.gfclient.util;

import com.meldezo.gfclient.domain.UserInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;

/**
 * @description 关于参数的工具类
 */
public class ParamUtils {

    public static String md5(String string) {
        byte[] hash;
        try {
            // Hashes the default-charset bytes and writes each byte as two lowercase hex digits,
            // giving 32 characters; a byte such as 0x0a is padded to "0a". An empty string is
            // returned if MD5 is unavailable.
            hash = MessageDigest.getInstance("md5").digest(
                    string.getBytes());
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                String str = Integer.toHexString(b & 0xFF);
                if (str.length() == 1) {
                    hex.append("0" + str);
                } else {
                    hex.append(str);
                }
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * 添加 session 和 签名
     *
     * @param params 参数
     * @return 签名
     */
    public static String addSessionAndSign(Map<String, String> params) {
        // Changes the caller's map: session is always overwritten, while uid is added only when
        // absent, so a caller's uid wins. A current user must be set.
        params.put("session", UserInfo.getCurrentUserInfo().getUssid());
        if (!params.containsKey("uid")) {
            params.put("uid", UserInfo.getCurrentUserInfo().getUid());
        }
        return sign(params);
    }

    public static String sign(Map<String, String> params) {
        String paramString = joinParams(params);
        Logger.log("tnt", "md5 params:" + md5(paramString));
        // Dividing the milliseconds by 100 000 gives a bucket that changes every 100 seconds, so
        // the same parameters give the same signature only within one bucket.
        String timeStr = String.valueOf(System.currentTimeMillis() / 100000);
        Logger.log("tnt", "timeStr:" + timeStr);

        // The result is md5(md5(joined params) + bucket + fixed suffix).
        String signature = md5(paramString) + timeStr + "SIGN_SECRET_PLACEHOLDER";

        signature = md5(signature);
        Logger.log("tnt", "sig:" + signature);
        return signature;
    }


    /**
     * 把分钟数格式化为分钟、小时或天
     *
     * @param duration 分钟数
     * @return 格式化后的文字
     */
    public static String formatDuration(String duration) {
        String durationText = "";
        if (duration != null) {
            // Null gives an empty string; text that is not an integer throws
            // NumberFormatException.
            int durations = Integer.parseInt(duration);
            double durationDouble = durations;

            if (durations < 60) {
                // 0 shows as 1分钟; other values below 60 show as they are, so 45 gives 45分钟.
                if (durations == 0) {
                    durationText = "1分钟";
                } else {
                    durationText = durations + "分钟";
                }
            } else if (durations < 60 * 24) {
                double hs;

                // Whole hours use integer division but print with a decimal, so 120 gives 2.0小时.
                if (durationDouble % 60 == 0.0) {
                    hs = durations / 60;
                } else {
                    // Otherwise hours are truncated to one decimal: 90 gives floor(15)/10 = 1.5,
                    // which shows as 1.5小时.
                    hs = Math.floor(durationDouble / 60 * 10) / 10;

                    // When truncation leaves no tenths, as with 61 giving 1.0, the integer form
                    // 1小时 is returned instead.
                    if ((int) (hs * 10) % 10 == 0) {
                        return (int) hs * 10 / 10 + "小时";
                    }
                }
                durationText = hs + "小时";
            } else {
                double days;
                // Days follow the same rules: 1440 gives 1.0天, and 2000 gives 2000/1440 = 1.38,
                // truncated to 1.3天.
                if (durationDouble % (24 * 60) == 0.0) {
                    days = durations / (24 * 60);
                } else {
                    days = Math.floor(durationDouble / 60 / 24 * 10) / 10;
                    if ((int) (days * 10) % 10 == 0) {
                        return (int) days * 10 / 10 + "天";
                    }
                }
                durationText = days + "天";
            }
        }
        return durationText;
    }

    public static String formatDistance(String distance) {
        Logger.log("planck", "distance:" + distance);
        try {
            // Values below 1000 come back unchanged, such as "850", and 100000 or more becomes
            // ">100千"; null or non-integer text becomes empty.
            int distanceInt = Integer.parseInt(distance);
            double distanceDouble = distanceInt;
            if (distanceInt < 1000) {
                return distance;
            }
            if (distanceInt >= 100000) {
                return ">100千";
            }
            double dis;
            // Thousands are truncated to one decimal: 1550 gives 1.5千, and 2000 gives 2.0, which
            // prints as 2千.
            dis = Math.floor(distanceDouble / 1000 * 10) / 10;

            if ((int) (dis * 10) % 10 == 0) {
                distance = (int) dis * 10 / 10 + "千";
            } else {
                distance = dis + "千";
            }
        } catch (Exception e) {
            distance = "";
        }
        return distance;
    }

    /**
     * Values 1 to 9 and negatives get two leading spaces, so "5" becomes "  5", while 0 becomes "
     * 0"; larger values are unchanged, and non-integer text throws.
     */
    public static String padNumber(String number) {
        int numberInt = Integer.parseInt(number);
        if (numberInt < 10) {
            if (numberInt == 0) {
                number = " 0";
            } else {
                number = "  " + number;
            }
        }
        return number;
    }

    /** The number in the text, or the default when it is missing or no number. */
    public static float parseFloatOrDefault(String value, float defaultValue) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Null or non-integer text yields the default.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Compares dot-separated numeric parts from left to right, counting missing parts as 0: "1.10"
     * against "1.9" gives 1, and "1.2" against "1.2.0" gives 0. A non-numeric part throws.
     */
    public static int compareVersions(String v1, String v2) {
        String[] v1Arr = v1.split("\\.");
        String[] v2Arr = v2.split("\\.");

        int count = Math.max(v1Arr.length, v2Arr.length);
        for (int i = 0; i < count; i++) {
            int number1 = 0;
            int number2 = 0;
            if (i < v1Arr.length) {
                number1 = Integer.parseInt(v1Arr[i]);
            }
            if (i < v2Arr.length) {
                number2 = Integer.parseInt(v2Arr[i]);
            }
            if (number1 > number2) {
                return 1;
            } else if (number1 < number2) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Joins entries as key=value with & in the map's iteration order, without URL encoding, and
     * drops any entry whose key or value is null or empty; {a=1, b=, c=3} gives a=1&c=3.
     */
    public static String joinParams(Map<String, String> params) {
        StringBuffer urlparams = new StringBuffer();
        Iterator<String> it = params.keySet().iterator();
        final String equal = "=", and = "&";
        int i = 0;
        String key;
        while (it.hasNext()) {
            key = it.next();
            final String v = params.get(key);
            if (key == null || "".equals(key) || v == null || "".equals(v)) {
                continue;
            }
            if (i != 0) {
                urlparams.append(and);
            }
            urlparams.append(key).append(equal).append(v);
            i++;
        }
        return urlparams.toString();
    }
}
